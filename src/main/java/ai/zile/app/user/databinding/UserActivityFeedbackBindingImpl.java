/*
 * Resolves the feedback layout's two views and stores a FeedbackActivity passed through
 * setActivity or setVariable. It attaches no listeners and binds no values, so executeBindings has
 * nothing to do.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.feedback.FeedbackActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UserActivityFeedbackBindingImpl extends UserActivityFeedbackBinding {
    /**
     * Slot 1 is the text input and slot 2 the counter; three slots fit index 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etFeedback, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
    }

    public UserActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2]);
        // The root tag lets DataBindingUtil find this binding from the root view. No invalidateAll
        // follows, since executeBindings binds nothing.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller it was not bound.
        if (BR.activity == variableId) {
            setActivity((FeedbackActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }
}

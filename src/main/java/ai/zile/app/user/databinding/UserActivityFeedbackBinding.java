/*
 * Declares the feedback screen's text input and counter views, set once by the constructor, plus
 * the FeedbackActivity that a subclass stores through setActivity.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.feedback.FeedbackActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final TextView tvCount;
    /**
     * Only set through setActivity; this class offers no getter for it.
     */
    @Nullable
    protected FeedbackActivity mActivity;

    protected UserActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etFeedback, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.etFeedback = etFeedback;
        this.tvCount = tvCount;
    }

    public abstract void setActivity(@Nullable FeedbackActivity activity);
}

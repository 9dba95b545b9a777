/*
 * Binds the web page layout, which has no variables. The public constructor has mapBindings walk
 * the root and collect the views with ids into a three-slot array. The private constructor then
 * casts slots 1 and 2 to the two fields, tags the root and schedules a bind pass.
 */
package ai.zile.app.base.databinding;

import ai.zile.app.base.R;
import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.bridge.DWebView;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** A web page with its loading bar. */
public class BaseActivityWebViewBindingImpl extends BaseActivityWebViewBinding {
    /**
     * Maps each view id to its slot in the bindings array; neither view is given slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.webprogress, 2);
    }

    public BaseActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BaseActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DWebView) bindings[1], (WebProgressBarView) bindings[2]);
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // Schedules executeBindings, which has nothing to bind here.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables, so every id is refused and the caller learns the variable
        // was not set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

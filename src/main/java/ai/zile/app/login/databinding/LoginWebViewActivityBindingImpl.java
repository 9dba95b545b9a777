/*
 * Builds the web view screen's binding from an inflated root by mapping the layout's single view
 * into a one-slot array, passing it up as the web view, tagging the root with this binding and
 * requesting a rebind.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.web.bridge.DWebView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The privacy page: the web view is the layout's root. */
public class LoginWebViewActivityBindingImpl extends LoginWebViewActivityBinding {

    public LoginWebViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's views into an array of size 1, and slot 0 is passed on
        // as the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LoginWebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DWebView) bindings[0]);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

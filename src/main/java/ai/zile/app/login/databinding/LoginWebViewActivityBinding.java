/*
 * Base binding for the web view screen: it exposes the layout's DWebView as a final field and
 * leaves variable handling to its subclass.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.web.bridge.DWebView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginWebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final DWebView webView;

    protected LoginWebViewActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}

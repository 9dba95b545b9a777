/*
 * Abstract binding for the web page layout that exposes its web view and progress bar as final
 * fields. The generated subclass finds both views in the inflated root and passes them to this
 * constructor.
 */
package ai.zile.app.base.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.bridge.DWebView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final DWebView webView;
    @NonNull
    public final WebProgressBarView webProgress;

    /**
     * localFieldCount is how many observable fields the binding watches; the subclass passes 0.
     */
    protected BaseActivityWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DWebView webView, WebProgressBarView webProgress) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.webProgress = webProgress;
    }
}

/*
 * Abstract binding of the device-binding scan screen. It exposes the title bar, title, scan tips,
 * QR code reader and scan line views, and it holds the BindDeviceActivity that the implementation
 * calls when the tips view is clicked.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.bind.BindDeviceActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public abstract class LoginActivityBindDeviceBinding extends ViewDataBinding {
    public final View titleBar;
    public final TextView tvTitle;
    public final TextView tvScanTips;
    public final QRCodeReaderView qrCodeReaderView;
    public final ImageView ivScanLine;

    /**
     * Marked bindable, but only setActivity in the implementation writes it, and binding reads
     * nothing from it.
     */
    @Bindable
    protected BindDeviceActivity mActivity;

    protected LoginActivityBindDeviceBinding(DataBindingComponent component, View root, int localFieldCount, View titleBar,
            TextView tvTitle, TextView tvScanTips, QRCodeReaderView qrCodeReaderView, ImageView ivScanLine) {
        super(component, root, localFieldCount);
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvScanTips = tvScanTips;
        this.qrCodeReaderView = qrCodeReaderView;
        this.ivScanLine = ivScanLine;
    }

    public abstract void setActivity(@Nullable BindDeviceActivity activity);
}

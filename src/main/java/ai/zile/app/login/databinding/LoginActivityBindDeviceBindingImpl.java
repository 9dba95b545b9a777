/*
 * Builds the scan screen's binding. Five views come from the id table and a sixth, the tips view,
 * comes from slot 1; a single click listener on the tips view calls the activity's showQrCodeTips.
 * executeBindings is empty, so setting the activity changes only where clicks go.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.login.BR;
import ai.zile.app.login.R;
import ai.zile.app.login.device.bind.BindDeviceActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/** The scan screen; the tips icon (slot 1) calls showQrCodeTips. */
public class LoginActivityBindDeviceBindingImpl extends LoginActivityBindDeviceBinding implements ViewClickListener.Callback {
    /**
     * Slot 1 has no entry here, so mapBindings places the tips view there by its binding tag
     * rather than its id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvScanTips, 4);
        sViewsWithIds.put(R.id.qrCodeReaderView, 5);
        sViewsWithIds.put(R.id.ivScanLine, 6);
    }

    private final View tips;
    /**
     * This is the only listener, so onClick can ignore the id it is passed.
     */
    private final ViewClickListener tipsClick = new ViewClickListener(this, 1);

    public LoginActivityBindDeviceBindingImpl(@Nullable DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private LoginActivityBindDeviceBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (View) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (QRCodeReaderView) bindings[5], (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        tips = (View) bindings[1];
        // Its tag is cleared once it has served to place the view, as the root's tag is above.
        tips.setTag(null);
        setRootTag(root);
        BindingAdapters.setOnClick(tips, tipsClick);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity != variableId) {
            return false;
        }
        setActivity((BindDeviceActivity) variable);
        return true;
    }

    @Override
    public void setActivity(@Nullable BindDeviceActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View v) {
        // A click before setActivity does nothing.
        if (mActivity != null) {
            mActivity.showQrCodeTips();
        }
    }
}

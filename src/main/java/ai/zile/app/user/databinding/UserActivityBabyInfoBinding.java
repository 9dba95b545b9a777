/*
 * Declares the baby profile screen's views as public final fields, each set once by the
 * constructor, and holds the BabyInfoActivity that clicks are sent to. A concrete subclass passes
 * in the views it found in the layout and implements setActivity; getActivity returns whatever was
 * last set, possibly null.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.baby.BabyInfoActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityBabyInfoBinding extends ViewDataBinding {
    @NonNull public final EditText etFullName;
    @NonNull public final EditText etName;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivBack;
    @NonNull public final RadioButton rbBoy;
    @NonNull public final RadioButton rbGirl;
    @NonNull public final RadioGroup rgGender;
    @NonNull public final TextView tvArea;
    @NonNull public final TextView tvBirthday;
    @NonNull public final TextView tvRelation;
    @NonNull public final TextView tvSave;
    @NonNull public final TextView tvTitle;

    /**
     * Null until setActivity is called; subclasses read it when a click arrives.
     */
    protected BabyInfoActivity mActivity;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding as the number of observable fields it
     * tracks.
     */
    protected UserActivityBabyInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etFullName, EditText etName, ImageView ivAvatar, ImageView ivBack, RadioButton rbBoy,
            RadioButton rbGirl, RadioGroup rgGender, TextView tvArea, TextView tvBirthday, TextView tvRelation,
            TextView tvSave, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etFullName = etFullName;
        this.etName = etName;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.rbBoy = rbBoy;
        this.rbGirl = rbGirl;
        this.rgGender = rgGender;
        this.tvArea = tvArea;
        this.tvBirthday = tvBirthday;
        this.tvRelation = tvRelation;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the activity in mActivity; UserActivityBabyInfoBindingImpl also
     * requests a rebind.
     */
    public abstract void setActivity(@Nullable BabyInfoActivity activity);

    @Nullable
    public BabyInfoActivity getActivity() {
        return mActivity;
    }
}

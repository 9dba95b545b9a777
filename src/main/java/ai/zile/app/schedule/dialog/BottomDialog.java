package ai.zile.app.schedule.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A dialog of the schedule editor: its bound layout across the bottom of the screen. */
abstract class BottomDialog<B extends ViewDataBinding> extends Dialog {
    protected final B binding;

    BottomDialog(Activity activity, int layoutId, int gravity) {
        super(activity);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, null, false);
        setContentView(binding.getRoot());
        getWindow().setGravity(gravity);
        getWindow().setLayout(gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The layout's variable is set: its clicks work from now on. */
    protected void bound() {
        binding.executePendingBindings();
    }
}

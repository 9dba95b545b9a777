package ai.zile.app.base.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

/** The hint over a course web page: the page plays sound, to be learnt with a grown-up beside. */
public class WebHintDialog {

    public static void show(ViewDataBinding binding) {
        new AlertDialog.Builder(binding.getRoot().getContext())
                .setMessage("课程页面会播放声音，请在家长陪同下学习哦~")
                .setPositiveButton("知道了", null)
                .show();
    }
}

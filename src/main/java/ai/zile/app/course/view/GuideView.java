package ai.zile.app.course.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The first visit's guide to a new report: it leads to committing the work. */
public class GuideView {

    /** onCommit runs when the guide's button is pressed. */
    public static void show(Context context, Runnable onCommit) {
        new AlertDialog.Builder(context)
                .setMessage("作品已生成，提交后就可以分享给家人啦")
                .setPositiveButton("提交作品", (dialog, which) -> onCommit.run())
                .setNegativeButton("先看看", null)
                .show();
    }
}

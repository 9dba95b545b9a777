/*
 * Each showStars call rebuilds the row with one hidden star per earned star, shows the dialog, and
 * runs a ValueAnimator from 0 up to the count whose updates reveal the stars from left to right.
 * At the end it dismisses itself and passes the animator and the count to the listener.
 */
package ai.zile.app.course.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The stars an answer earns, shown one after the other over the screen; the overlay closes itself when the last
 * has appeared, then tells its listener.
 */
public class LevelTransitionView extends Dialog {
    private static final long STAR_MILLIS = 300;

    public interface OnStarsShownListener {
        void onStarsShown(Animator animation, int stars);
    }

    private final LinearLayout starRow;

    public LevelTransitionView(Context context) {
        super(context);
        // The platform requires this to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        starRow = new LinearLayout(context);
        starRow.setGravity(Gravity.CENTER);
        setContentView(starRow);
        // Back cannot close the dialog, so the reveal runs to its end and the listener is reached.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the stars; type names the screen asking ("game"), which sees the same stars as any other. */
    public void showStars(int stars, String type, OnStarsShownListener listener) {
        // Clears stars left over from an earlier call on the same dialog.
        starRow.removeAllViews();
        for (int i = 0; i < stars; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(android.R.drawable.btn_star_big_on);
            star.setVisibility(View.INVISIBLE);
            starRow.addView(star);
        }
        show();
        ValueAnimator animator = ValueAnimator.ofInt(0, stars);
        // 300 ms per star, with a floor of one star: 3 stars take 900 ms, and 0 stars still take
        // 300 ms so the end callback runs.
        animator.setDuration(STAR_MILLIS * Math.max(stars, 1));
        animator.addUpdateListener(a -> {
            int shown = (int) a.getAnimatedValue();
            // The value only grows, so revealing the first shown children is enough; at the end
            // shown equals stars and all are visible.
            for (int i = 0; i < shown; i++) {
                starRow.getChildAt(i).setVisibility(View.VISIBLE);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isShowing()) {
                    dismiss();
                }
                // listener must not be null; it is called even when the dialog was already closed.
                listener.onStarsShown(animation, stars);
            }
        });
        animator.start();
    }
}

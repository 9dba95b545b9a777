package ai.zile.app.course.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/** A hand that taps, over and over, on what the child should press. */
public class HandHintAnimator {

    /** Shows view and starts its tapping; cancel the returned set to stop it. */
    public static AnimatorSet play(View view) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet tapping = new AnimatorSet();
        tapping.playTogether(tap(view, "scaleX"), tap(view, "scaleY"));
        tapping.setDuration(500);
        tapping.start();
        return tapping;
    }

    private static ObjectAnimator tap(View view, String property) {
        ObjectAnimator tap = ObjectAnimator.ofFloat(view, property, 1f, 0.8f);
        tap.setRepeatCount(ValueAnimator.INFINITE);
        tap.setRepeatMode(ValueAnimator.REVERSE);
        return tap;
    }
}

/*
 * Holds the eight views of a word detail page as final fields: an index label, a word image and
 * word text, an icon image, a Lottie icon, a hint label, a play button and a hand image. The
 * constructor takes them in field order. There are no bindable variables, so a subclass only has
 * to find the views and pass them in.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseFragmentWordMouldDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView textIndex;
    @NonNull
    public final ImageView imageWord;
    @NonNull
    public final TextView textWord;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LottieAnimationView lottieIcon;
    /**
     * Typed as TextView, so text is set on it directly.
     */
    @NonNull
    public final TextView layoutHint;
    @NonNull
    public final ImageView buttonPlay;
    @NonNull
    public final ImageView imageViewHand;

    /**
     * The eight views follow localFieldCount in field order. Swapping two views of the same type
     * would still compile but bind the wrong view.
     */
    protected CourseFragmentWordMouldDetailBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView textIndex, ImageView imageWord, TextView textWord, ImageView imageIcon,
            LottieAnimationView lottieIcon, TextView layoutHint, ImageView buttonPlay, ImageView imageViewHand) {
        super(bindingComponent, root, localFieldCount);
        this.textIndex = textIndex;
        this.imageWord = imageWord;
        this.textWord = textWord;
        this.imageIcon = imageIcon;
        this.lottieIcon = lottieIcon;
        this.layoutHint = layoutHint;
        this.buttonPlay = buttonPlay;
        this.imageViewHand = imageViewHand;
    }
}

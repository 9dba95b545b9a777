/*
 * Declares the listen-and-choose game screen's views, namely the choice view, the speaker icon and
 * the progress text, and its one layout variable. Subclasses store the ListenChooseActivity in
 * mActivity through setActivity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityListenChooseBinding extends ViewDataBinding {
    @NonNull
    public final ListenChooseView listenChooseView;
    @NonNull
    public final ImageView ivSpeaker;
    @NonNull
    public final TextView tvProgress;
    /**
     * Named mActivity but bound under the activity variable; the bind pass reads it for the star
     * count and for the done click.
     */
    @Bindable
    protected ListenChooseActivity mActivity;

    protected CourseActivityListenChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ListenChooseView listenChooseView, ImageView ivSpeaker, TextView tvProgress) {
        super(bindingComponent, root, localFieldCount);
        this.listenChooseView = listenChooseView;
        this.ivSpeaker = ivSpeaker;
        this.tvProgress = tvProgress;
    }

    public abstract void setActivity(@Nullable ListenChooseActivity activity);
}

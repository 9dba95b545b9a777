/*
 * Declares one lesson row's two bindable variables: the lesson data and the presenter that handles
 * taps. It exposes no view fields, so subclasses keep the row's views privately.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HainimanCourseItemContentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ai.zile.app.course.bean.HaiNiManLessonBean mItem;
    /**
     * Receives tap callbacks from the subclass together with the current lesson.
     */
    @Bindable
    protected ai.zile.app.base.adapter.ItemPresenter mPresenter;
    /**
     * Only the root and the field count reach the parent; no views are passed up.
     */
    protected HainimanCourseItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.course.bean.HaiNiManLessonBean item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemPresenter presenter);
}

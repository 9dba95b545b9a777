/*
 * Declares the views of a screen that a binding exposes: an app bar, two back images, a header
 * image, a lesson list and a title. The constructor hands each one in once, and each is kept
 * final. It also holds one bindable variable, the presenter. Subclasses supply its setter, and the
 * getter returns whatever was last stored, or null before any set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CourseActivityThemeClassDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView backRoundBtn;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @Bindable
    protected ThemeClassDetailCourseActivity mPresenter;

    protected CourseActivityThemeClassDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView backBtn, ImageView backRoundBtn, ImageView headerImage, RecyclerView recyclerView, TextView title) {
        // localFieldCount is the number of observable fields the subclass watches; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.backRoundBtn = backRoundBtn;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setPresenter(@Nullable ThemeClassDetailCourseActivity presenter);

    @Nullable
    public ThemeClassDetailCourseActivity getPresenter() {
        return mPresenter;
    }
}

/*
 * Finds the six views of a theme level page by id, passes them to the base class, and accepts one
 * variable, the presenter. Setting the presenter stores it and asks for a rebind. executeBindings
 * does nothing, so the presenter is held for callers of getPresenter and never pushed into the
 * views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/** A theme level's page: header image, collapsing bar with title and back buttons, lesson list. */
public class CourseActivityThemeClassDetailBindingImpl extends CourseActivityThemeClassDetailBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root, so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.backRoundBtn, 3);
        sViewsWithIds.put(R.id.headerImage, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public CourseActivityThemeClassDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CourseActivityThemeClassDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6]);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a first binding pass, which here has nothing to do.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.presenter == variableId) {
            setPresenter((ThemeClassDetailCourseActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ThemeClassDetailCourseActivity presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

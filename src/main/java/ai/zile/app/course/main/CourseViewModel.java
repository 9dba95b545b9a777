/*
 * Supplies a CourseModel as the base view model's data model and navigates to the
 * /course/word/mole route through the ARouter singleton.
 */
package ai.zile.app.course.main;

import ai.zile.app.base.model.DataModel;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

public class CourseViewModel extends BaseViewModel {

    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DataModel createModel() {
        return new CourseModel();
    }

    public void navigateToWordMole() {
        // The path must match a route registered with ARouter, or navigation finds no destination.
        ARouter.getInstance().build("/course/word/mole").navigation();
    }
}

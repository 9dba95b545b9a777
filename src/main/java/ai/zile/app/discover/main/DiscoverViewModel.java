/*
 * Loads the discover page's course sections for the UI. Each loadCourseCategories call starts its
 * own repository request and hands back a fresh LiveData, which gets either the sections or null.
 * A failure also goes to the error LiveData that BaseViewModel shares.
 */
package ai.zile.app.discover.main;

import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.discover.bean.CourseCategory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

public class DiscoverViewModel extends BaseViewModel<DiscoverRepository> {

    public DiscoverViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected DiscoverRepository getRepository() {
        return new DiscoverRepository();
    }

    /**
     * A new LiveData per call; its value is the course sections, or null when the request failed.
     */
    public MutableLiveData<List<CourseCategory>> loadCourseCategories() {
        MutableLiveData<List<CourseCategory>> categories = new MutableLiveData<>();
        // AutoDispose ties the subscription to this view model's scope, so a reply that arrives
        // after that scope ends is dropped instead of being written to the LiveData.
        repository.getCourseCategories()
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(categories::setValue, throwable -> {
                error.setValue(throwable);
                categories.setValue(null);
            });
        return categories;
    }
}

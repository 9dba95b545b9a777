/*
 * Builds the discover course request through the shared API client, running it on the io scheduler
 * and delivering the answer on the ui scheduler. The BaseResult wrapper is returned without
 * unwrapping.
 */
package ai.zile.app.discover.main;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.discover.api.DiscoverService;
import ai.zile.app.discover.bean.CourseCategory;

import java.util.List;

import io.reactivex.Flowable;

public class DiscoverRepository implements BaseRepository {

    public Flowable<BaseResult<List<CourseCategory>>> getCourseCategories() {
        return BaseApiClient.getInstance().create(DiscoverService.class).fetchCourseCategories()
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}

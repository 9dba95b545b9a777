/*
 * Declares the GET request for the discover page's courses, answered as a list of categories
 * wrapped in BaseResult.
 */
package ai.zile.app.discover.api;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.bean.CourseCategory;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;

public interface DiscoverService {

    // 发现页课程
    @GET("/content/api/v1/discover/courses")
    Flowable<BaseResult<List<CourseCategory>>> fetchCourseCategories();
}

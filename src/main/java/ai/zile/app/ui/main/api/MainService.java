package ai.zile.app.ui.main.api;

import ai.zile.app.base.retrofit.BaseResult;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit declarations of the main screen.
 */
public interface MainService {

    // 课程数, the badge of the course tab
    @GET("/aienglish-course/api/v1/course/count")
    Flowable<BaseResult<Integer>> fetchCourseCount(@Query("kidId") String kidId);
}

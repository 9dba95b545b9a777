/*
 * Runs the favorites requests. Each public method starts a repository call, ties the subscription
 * to this ViewModel with AutoDispose, and returns a new MutableLiveData that a nested consumer
 * fills when the reply arrives. The result consumers cast the reply to BaseResult and compare its
 * code with BaseResult.SUCCESS; on any other code they show the server message as a toast. Fetch,
 * delete and sort post a value only on success, and their error consumers only print the stack
 * trace. Update and control post false on both failure paths. Only sendControlEntity also passes
 * its stream through RxTransformers.handleGlobalError with the given activity.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.ext.rxweaver.RxTransformers
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.user.bean.DislikeListBean
import ai.zile.app.user.bean.FavoriteBean
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.player.bean.ScheduleControlEntity3
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer
import okhttp3.RequestBody

class FavoriteViewModel(application: Application) : BaseViewModel<FavoriteRepository>(application) {
    override fun getRepository(): FavoriteRepository {
        return FavoriteRepository()
    }

    /**
     * 获取收藏列表
     *
     * @param type 类型
     */
    fun fetchFavorites(type: Int): MutableLiveData<List<FavoriteListBean.ListBean>> {
        // A new LiveData per call, so observers see only this request's result; it gets no value
        // if the request fails.
        val listBeanData = MutableLiveData<List<FavoriteListBean.ListBean>>()
        // Using this ViewModel as the AutoDispose scope disposes the request when the scope ends,
        // so no late reply is delivered.
        repository.getFavoriteList(type)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(FetchResultConsumer(listBeanData), FetchErrorConsumer)
        return listBeanData
    }

    /**
     * 移除不喜欢
     */
    fun removeDislike(dislikeListBean: DislikeListBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Observers of the returned value get true on success and nothing on failure.
        repository.removeDislike(dislikeListBean)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(DeleteResultConsumer<Any?>(data), DeleteErrorConsumer)
        return data
    }

    /**
     * 排序
     */
    fun sortFavorites(resortBody: RequestBody): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.resortFavorites(resortBody)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(SortResultConsumer<Any?>(data), SortErrorConsumer)
        return data
    }

    /**
     * 更新收藏
     */
    fun updateFavorite(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.updateFavorite(favoriteBean)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(UpdateResultConsumer(data), UpdateErrorConsumer(data))
        return data
    }


    /**
     * 发送控制指令
     */
    fun sendControlEntity(activity: FragmentActivity?, controlEntity: ScheduleControlEntity3): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // User id, device id and token are read from SpUtils when the call is made, not when the
        // ViewModel is created.
        repository.sendControl(SpUtils.getUserId(), SpUtils.getDeviceId(), SpUtils.getToken(), controlEntity)
                .compose(RxTransformers.handleGlobalError(activity))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(ControlResultConsumer(data), ControlErrorConsumer(data))
        return data
    }

    /**
     * 处理收藏列表结果
     */
    class FetchResultConsumer(private val data: MutableLiveData<List<FavoriteListBean.ListBean>>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            // An unchecked cast. If the reply has another type, accept throws, and RxJava sends
            // that exception to FetchErrorConsumer, which only logs it.
            val result = t as BaseResult<FavoriteListBean>
            if (result.code == BaseResult.SUCCESS) {
                // If data is null, null is posted, so observers must handle a null list.
                data.value = result.data?.list
            } else {
                // A null message becomes the text "null" through the concatenation.
                ToastUtils2.show(result.message + "")
            }
        }
    }

    /**
     * 处理收藏列表请求失败
     */
    object FetchErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 处理删除结果
     */
    class DeleteResultConsumer<T>(private val data: MutableLiveData<Boolean>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            // Only code and message are read, so the type argument of the cast has no effect.
            handleDeleteResult(t as BaseResult<FavoriteListBean>)
        }

        /**
         * 处理删除结果
         */
        fun handleDeleteResult(result: BaseResult<FavoriteListBean>) {
            if (result.code == BaseResult.SUCCESS) {
                // setValue must run on the main thread, so the repository stream has to emit
                // there.
                data.value = true
                ToastUtils2.show("完成删除")
            } else {
                ToastUtils2.show(result.message + "")
            }
        }


    }

    /**
     * 处理删除请求失败
     */
    object DeleteErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }


    /**
     * 处理排序结果
     */
    class SortResultConsumer<T>(private val data: MutableLiveData<Boolean>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            handleSortResult(t as BaseResult<FavoriteListBean>)
        }

        /**
         * 处理排序结果
         */
        fun handleSortResult(result: BaseResult<FavoriteListBean>) {
            if (result.code == BaseResult.SUCCESS) {
                data.value = true
                ToastUtils2.show("完成排序")
            } else {
                ToastUtils2.show(result.message + "")
            }
        }


    }

    /**
     * 处理排序请求失败
     */
    object SortErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 处理更新收藏结果
     */
    class UpdateResultConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val result = t as BaseResult<*>
            // On a non-success code, false is posted before the toast, so observers can reset the
            // UI even if the message is empty.
            if (result.code == BaseResult.SUCCESS) {
                data.value = true
            } else {
                data.value = false
                ToastUtils2.show(result.message + "")
            }
        }
    }

    /**
     * 处理更新收藏请求失败
     */
    class UpdateErrorConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            // Posts false without a message or a log, so the caller cannot tell a network error
            // from a rejected update.
            data.value = false
        }
    }

    /**
     * 处理控制指令结果
     */
    class ControlResultConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(t: Any) {
            val result = t as BaseResult<*>
            if (result.code == BaseResult.SUCCESS) {
                data.value = true
            } else {
                data.value = false
                ToastUtils2.show(result.message + "")
            }
        }
    }

    /**
     * 处理控制指令请求失败
     */
    class ControlErrorConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            // Unlike FetchErrorConsumer, this one posts false, so the caller's observer runs on
            // every outcome.
            data.value = false
        }
    }


}

/*
 * Shows a pull-to-refresh list of parent-course seasons and opens a season's lessons on tap.
 * loadData asks the view model for the first 20 seasons and, on each result, refills the list held
 * by the adapter in reverse order, then picks the content, network-error or empty state. A swipe
 * and an event-bus signal both trigger the same reload. Tapping a season checks its expiration
 * string against the current time before routing to the lesson screen with the season's name and
 * id.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseAdapter
import ai.zile.app.course.bean.ParentCourseSeason
import ai.zile.app.course.databinding.ParentCourseItemContentBinding
import ai.zile.app.course.databinding.ParentCourseSeasonFragmentBinding
import ai.zile.app.base.bus.EventBus
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

@Route(path = "/course/fragment/parentseason")
class ParentCourseSeasonFragment : BaseFragment<ParentCourseSeasonViewModel, ParentCourseSeasonFragmentBinding>(), ItemPresenter<ParentCourseSeason>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Staging copy that gets reversed before being copied into observableSeasons, the list handed
     * to the adapter.
     */
    public val seasons = ArrayList<ParentCourseSeason>()
    public val observableSeasons = ObservableArrayList<ParentCourseSeason>()
    private var adapter: ParentCourseAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.parent_course_season_fragment
    }

    override fun initView() {
        binding.setLifecycleOwner(this)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(mActivity))
         adapter = ParentCourseAdapter(mActivity, observableSeasons)
        adapter!!.setItemDecorator(this)
        adapter!!.setItemPresenter(this)
        binding.recyclerView.setAdapter(adapter)
        binding.swipeLayout.setOnRefreshListener(this)
        // Reload the seasons whenever the bus emits event 26
        EventBus.getInstance()
            .toObservable(26, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(Consumer {value ->loadData()})
    }

    override fun onRefresh() {
        binding.swipeLayout.setRefreshing(true)
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Every call creates and observes a fresh LiveData tied to this fragment's lifecycle,
        // fetching offset 0 with a limit of 20.
        viewModel.loadSeasons(0,20)?.observe(this, Observer { result->
            binding.swipeLayout.setRefreshing(false)

            // A null result or null data leaves the previous items in place, so a failed reload
            // after a good one still shows content.
            if (result != null && result.getData()!=null) {
                seasons.clear()
                seasons.addAll(result.getData())
                // Reverses the server order: items arriving as A, B, C are shown as C, B, A.
                Collections.reverse(seasons)
                observableSeasons.clear()
                observableSeasons.addAll(seasons)
            }

            if (observableSeasons.size > 0) {
                showContent()
            } else if (result == null) {
                showNetworkError()
            } else {
                showEmpty()
            }
        })
    }

    /**
     * 查看本季课程
     */
    override fun onItemClick(v: View, dataBean: ParentCourseSeason) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        if (dataBean.expirationDate!=null) {
            // Both sides are strings compared character by character, so this orders correctly
            // only when expirationDate uses the same zero-padded pattern; a current time later
            // than it blocks navigation with a toast.
            if(dateFormat.format(Date()).compareTo(dataBean.expirationDate)>0) {
                ToastUtils2.show("课程已过期")
                return
            }
        }
        ARouter.getInstance()
                .build("/course/fragment/parentlesson")
                .withString("title", dataBean.name)
                .withInt("courseId", dataBean.id)
                .navigation()
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int) {
        if (holder.getBinding() is ParentCourseItemContentBinding) {
            val contentBinding = holder.getBinding() as ParentCourseItemContentBinding

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a pull-to-refresh list of parent course seasons loaded through
 * ParentCourseSeasonViewModel. initView wires the RecyclerView to a ParentCourseAdapter over
 * seasonList. It also subscribes to a bus event that reloads data, and a swipe refresh reloads as
 * well. loadData observes the LiveData from loadSeasons, reverses the result and copies it into
 * seasonList, the observable list handed to the adapter.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseAdapter
import ai.zile.app.course.bean.ParentCourseSeason
import ai.zile.app.course.course.parentcourse.ParentCourseSeasonViewModel
import ai.zile.app.course.databinding.ParentCourseItemContentBinding
import ai.zile.app.course.databinding.ParentCourseLessonActivityBinding
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.uber.autodispose.AutoDispose

@Route(path = "/course/fragment/parent")
class ParentCourseFragment : BaseFragment<ParentCourseSeasonViewModel, ParentCourseLessonActivityBinding>(), ItemPresenter<Any>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Staging copy used to reverse the fetched order before publishing, cleared on every
     * successful load.
     */
    val seasons = ArrayList<ParentCourseSeason>()

    /**
     * Backing list passed to the adapter, replaced wholesale on each successful load and left
     * untouched on failure.
     */
    val seasonList = ObservableArrayList<ParentCourseSeason>()

    override fun onItemClick(view: View, data: Any) = onSeasonClick(view, data as ParentCourseSeason)

    override fun getLayoutId() = R.layout.parent_course_lesson_activity

    override fun initView() {
        binding.lifecycleOwner = this
        val mLayoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.layoutManager = mLayoutManager
        //适配器
        mAdapter = ParentCourseAdapter(mActivity, seasonList)
        mAdapter!!.setItemDecorator(this)
        mAdapter!!.setItemPresenter(this)
        binding.recyclerView.adapter = mAdapter

        binding.swipeLayout.setOnRefreshListener(this)
        // initialize bus
        EventBus.getInstance().toObservable(26, Int::class.javaObjectType).observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable<Int>(scopeProvider))
                .subscribe {
                    // Runs on the UI thread because of observeOn, and the subscription ends with
                    // scopeProvider through AutoDispose.
                    loadData()
                }
    }

    override fun onRefresh() {
        binding.swipeLayout.isRefreshing = true
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Each call asks the view model for new LiveData, and a null return skips observing
        // entirely, leaving the spinner as it was.
        val list = viewModel.loadSeasons(0, 20)
        list?.observe(this, Observer {
            // A null value is the failure signal: the spinner stops and the network error view
            // appears while seasonList keeps its previous items.
            if (it == null) {
                binding.swipeLayout.isRefreshing = false
                showNetworkError()
                return@Observer
            }
            seasons.clear()
            seasons.addAll(it.data)
            // Reversal flips the received order, so seasons A, B, C are shown as C, B, A.
            seasons.reverse()
            seasonList.clear()
            seasonList.addAll(seasons)
            binding.swipeLayout.isRefreshing = false
            showContent()
        })
    }

    override fun decorator(viewHolder: BindingViewHolder<*>, position: Int, viewType: Int) {
        if (viewHolder.binding is ParentCourseItemContentBinding) {
            val binding = viewHolder.binding as ParentCourseItemContentBinding
        }
    }

    fun onSeasonClick(v: View, dataBean: ParentCourseSeason) {
    }

    private var mAdapter : ParentCourseAdapter? = null
}

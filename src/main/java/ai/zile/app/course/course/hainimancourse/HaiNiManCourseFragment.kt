/*
 * Lists the lessons of the user's courses, loading them one course at a time and appending each
 * course's lessons in reverse to an observable list that the adapter watches. loadData resets the
 * state and starts the chain at course 0. Each loadCourseLessons call observes one request and, on
 * its result, appends that course's lessons and calls itself for the next index. After the last
 * course, each lesson gets its position as its index and the screen shows content, empty or error.
 * Pull-to-refresh and bus event 26 both restart the chain, and tapping a lesson opens the player
 * with the whole list.
 */
package ai.zile.app.course.course.hainimancourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.bus.EventBus
import ai.zile.app.course.R
import ai.zile.app.course.adapter.HaiNiManCourseAdapter
import ai.zile.app.course.bean.CourseList
import ai.zile.app.course.bean.HaiNiManLessonBean
import ai.zile.app.course.databinding.HainimanCourseFragmentBinding
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose
import java.util.Date

@Route(path = "/coursefragment/hainiman")
class HaiNiManCourseFragment
    : BaseFragment<HaiNiManCourseViewModel, HainimanCourseFragmentBinding>(),
        ItemPresenter<Any>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {

    private var adapter: HaiNiManCourseAdapter? = null
    // Scratch buffer for one course's lessons, cleared and refilled on every result.
    val lessonList = ArrayList<HaiNiManLessonBean>()
    private var pendingLessons = ObservableArrayList<HaiNiManLessonBean>()
    // The adapter observes this list, so each clear or addAll here also updates the RecyclerView.
    val displayLessons = ObservableArrayList<HaiNiManLessonBean>()

    private var userCourses = ArrayList<CourseList.UserCourses>()
    // The request of the running chain; a new load stops observing it, so the old chain ends.
    private var pendingLoad: LiveData<*>? = null
    // Whether a course of the running chain failed, so an empty result shows the error.
    private var loadFailed = false

    override fun onItemClick(view: View, item: Any) {
        // Casts the clicked item to a lesson, and any other type throws ClassCastException.
        openLesson(view, item as HaiNiManLessonBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.hainiman_course_fragment
    }

    override fun initView() {
        // Throws if the fragment was created without arguments.
        userCourses = arguments!!.getParcelableArrayList("list")

        binding.lifecycleOwner = this

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = HaiNiManCourseAdapter(mActivity, displayLessons)
        adapter!!.setItemDecorator(this)
        adapter!!.setItemPresenter(this)
        recyclerView.adapter = adapter
        binding.swipeLayout.setOnRefreshListener(this)

        // Each event of code 26 on the bus reloads all lessons on the UI thread, and the
        // subscription ends through the fragment's scope provider.
        EventBus.getInstance()
                .toObservable(26, Int::class.javaObjectType)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe {
                    loadData()
                }
    }

    override fun onRefresh() {
        // loadCourseLessons turns the spinner off again once the last course is handled.
        binding.swipeLayout.isRefreshing = true
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // With no courses, no request is made and the content view is shown as it is.
        if (userCourses == null || userCourses.size == 0) {
            binding.swipeLayout.isRefreshing = false
            showContent()
            return
        }
        // Clears the shown lessons before the chain starts, and drops a chain still running, so a
        // refresh replaces them instead of adding duplicates.
        pendingLoad?.removeObservers(this)
        loadFailed = false
        displayLessons.clear()
        loadCourseLessons(0)
    }

    fun loadCourseLessons(index: Int) {
        if (index >= userCourses.size) {
            // Numbers the lessons by their position in displayLessons, which is the list and index
            // that openLesson hands to the player.
            displayLessons.forEachIndexed { position, lesson -> lesson.index = position }
            binding.swipeLayout.isRefreshing = false
            if (displayLessons.size <= 0) {
                if (loadFailed) showNetworkError() else showEmpty()
            } else {
                showContent()
            }
        } else {
            val course = userCourses[index]
            val courseId = course.id
            Log.e("mira","递归请求：courseId="+courseId);
            val data = viewModel.loadLessons(courseId)
            pendingLoad = data
            if (null != data) {
                data.observe(this, Observer { listBaseResult ->
                    if (listBaseResult != null) {
                        lessonList.clear()
                        if (null != listBaseResult.data && listBaseResult.data.size > 0) {
                            lessonList.addAll(listBaseResult.data)
                        }
                        // Reversed before appending: a course returning L1, L2, L3 adds L3, L2, L1
                        // after the earlier courses' lessons.
                        lessonList.reverse()
                        displayLessons.addAll(lessonList)
                        // The recursion happens inside the observer, so the next request starts
                        // only after this one answers.
                        loadCourseLessons(index + 1)
                    } else {
                        // A failed course is skipped; the chain goes on with the next one.
                        loadFailed = true
                        loadCourseLessons(index + 1)
                    }
                })
            }
        }
    }


    fun openLesson(v: View, dataBean: HaiNiManLessonBean) {
        Log.e("mira","点击："+dataBean.name);
        if (dataBean.isExpire) {
            ToastUtils2.show("课程已过期")
            return
        }
        // The player gets the full shown list plus this lesson's id and its index in that list.
        ARouter.getInstance().build("/course/player/videoplayer")
            .withParcelableArrayList("haiNiManListBean", displayLessons)
            .withString("from", "HaiNiMan")
            .withInt("lessonId", dataBean.id)
            .withInt("currentIndex", dataBean.index)
            .navigation()
        Log.e("mira","点击222222");
    }

    // The adapter calls this after binding each row, with the row's position and view type.
    override fun decorator(holder: BindingViewHolder<*>, position: Int, viewType: Int) {
        val itemBinding = holder.binding
        if (itemBinding is HainimanCourseFragmentBinding) {
            val now = Date()
            val currentMonth = String.format("%tm", now)
            val currentDay = String.format("%te", now)
            val weekDay = String.format("%tA", now)
            val currentWeek = weekDay.substring(2)
        }
    }

}

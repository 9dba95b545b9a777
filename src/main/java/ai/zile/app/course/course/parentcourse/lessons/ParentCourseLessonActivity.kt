/*
 * Lists the lessons of one parent course, chosen by the courseId and title intent extras, and
 * opens a lesson's detail screen on tap. fetchLessons runs on every resume and on swipe refresh.
 * It asks ParentCourseLessonViewModel for a LiveData and moves the result into lessonList, which
 * backs ParentCourseLessonAdapter. decorator paints each row's three stars from the lesson's
 * score, and onLessonClick stops locked lessons with a toast before routing with the lesson's
 * fields as extras.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.course.R
import ai.zile.app.course.bean.OompLesson
import ai.zile.app.course.databinding.ParentCourseItemContentBinding
import ai.zile.app.course.databinding.ParentCourseLessonActivityBinding
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose

@Route(path = "/course/fragment/parentlesson")
class ParentCourseLessonActivity : BaseActivity<ParentCourseLessonViewModel, ParentCourseLessonActivityBinding>(), ItemPresenter<Any>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scratch copy filled from each result, and it is cleared before the null check, so every
     * response, even a failed one, empties it.
     */
    val lessons = ArrayList<OompLesson>()

    /**
     * Observable list handed to the adapter, and it is what the rows on screen are built from.
     */
    val lessonList = ObservableArrayList<OompLesson>()


    override fun onItemClick(view: View, data: Any) = onLessonClick(view, data as OompLesson)

    override fun getLayoutId() = R.layout.parent_course_lesson_activity

    override fun initView() {
        binding.activity = this
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        //适配器
        mAdapter = ParentCourseLessonAdapter(activity, lessonList)
        mAdapter!!.setItemDecorator(this)
        mAdapter!!.setItemPresenter(this)
        binding.recyclerView.adapter = mAdapter

        binding.swipeLayout.setOnRefreshListener(this)
        // The title comes from the launching intent, and a missing extra leaves the title text
        // empty.
        binding.titleView.text = intent.getStringExtra("title")
        // initialize bus
        EventBus.getInstance().toObservable(26, Int::class.javaObjectType).observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable<Int>(scopeProvider))
                .subscribe {
                    // Bus events trigger initData on the UI thread, and the subscription is bound
                    // to scopeProvider through AutoDispose.
                    initData()
                }
    }

    override fun onRefresh() {
        fetchLessons()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the activity resumes, which covers its first start and every return
        // from the detail screen.
        fetchLessons()
    }

    private fun fetchLessons() {
        binding.swipeLayout.isRefreshing = true
        // courseId defaults to 0 when the extra is absent, and each call creates a fresh LiveData
        // plus a new observer tied to this activity's lifecycle.
        val result = viewModel.fetchLessons(intent.getIntExtra("courseId", 0))
        result?.observe(this, Observer {
            binding.swipeLayout.isRefreshing = false
            this@ParentCourseLessonActivity.lessons.clear()
            // A null value is the error signal from LessonErrorConsumer, and lessonList is not
            // cleared here, so old rows stay behind the network error view.
            if (it == null) {
                showNetworkError()
                return@Observer
            }
            // Null data and an empty list both lead to the empty view with lessonList cleared.
            if (it.data != null && it.data.size > 0) {
                this@ParentCourseLessonActivity.lessons.addAll(it.data)
                lessonList.clear()
                lessonList.addAll(this@ParentCourseLessonActivity.lessons)
                showContent()
                return@Observer
            } else {
                lessonList.clear()
                showEmpty()
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    fun onLessonClick(v: View, dataBean: OompLesson) {
        // A lockState of 1 stops here with a toast and no navigation.
        if (dataBean.lockState == 1) {
            ToastUtils2.show(" 暂未开课哦~ ")
            return
        }
        // Lesson fields travel as extras to the detail route: subName as title, courseName as
        // description, sumScore as stars, sectionCount as count and id as lessonId.
        ARouter.getInstance().build("/course/fragment/parentdetail")
                .withString("title", dataBean.subName)
                .withString("description", dataBean.courseName)
                .withString("imgUrl", dataBean.iconUrl)
                .withInt("stars", dataBean.sumScore)
                .withInt("count", dataBean.sectionCount)
                .withInt("lessonId", dataBean.id)
                .navigation()
    }

    override fun decorator(viewHolder: BindingViewHolder<*>, position: Int, viewType: Int) {
        if (viewHolder.binding is ParentCourseItemContentBinding) {
            // Rows are matched to lessons by adapter position, so lessonList must be exactly the
            // list the adapter is showing.
            val lesson = lessonList[position]
            val sectionCount = lessonList[position].sectionCount
            // A non-positive section count falls back to 100 sections, which avoids dividing by
            // zero and makes any score rate low, e.g. sumScore 40 gives 40 / 500 = 0.08, one star.
            val baseline = if (sectionCount <= 0) 100 else sectionCount
            // Share of the maximum score (five per section) decides how many of the three stars are lit
            val score = (lessonList[position].sumScore / (baseline * 5.0))
            // Thresholds are checked top-down: with 4 sections the maximum is 20, so sumScore 14
            // (0.7) lights three stars, 7 (0.35) two, 1 (0.05) one, and 0 or less none.
            when {
                score >= 0.66 -> {
                    (viewHolder.binding as ParentCourseItemContentBinding).star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                }
                score >= 0.33 -> {
                    (viewHolder.binding as ParentCourseItemContentBinding).star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                }
                score > 0 -> {
                    (viewHolder.binding as ParentCourseItemContentBinding).star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                }
                else -> {
                    (viewHolder.binding as ParentCourseItemContentBinding).star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                    (viewHolder.binding as ParentCourseItemContentBinding).star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                }
            }
        }
    }

    private var mAdapter : ParentCourseLessonAdapter? = null
}

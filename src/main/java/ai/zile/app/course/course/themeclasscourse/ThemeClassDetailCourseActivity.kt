/*
 * Shows the lessons of one theme class level under a collapsing app bar, marks the most recently
 * studied lesson, and opens the lesson page on tap. The level fields sent by the list fragment are
 * marked for ARouter injection. initView builds the title, adapter and app bar listener, and
 * onResume reloads the lessons each time the screen comes back. The items list holds a header bean
 * followed by either the lessons or one error bean. detailBeans keeps only the lessons, so they
 * can be passed on together with a position. The id of the last tapped lesson is stored in SpUtils
 * under the level id and read back on each load to set recentStudy.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeClassDetailAdapter
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailBinding
import ai.zile.app.course.utils.AppBarState

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout

/**
 * 课程首页-主题课-初始页-二级页
 */
@Route(path = "/course/course/themeClassDetail")
class ThemeClassDetailCourseActivity : BaseActivity<ThemeClassDetailViewModel, CourseActivityThemeClassDetailBinding>(), ItemPresenter<Any>, ItemDecorator {
    /**
     * Marked for ARouter injection from the extra of the same name. It is kept as a string and
     * converted with parseLevelId when the request is made.
     */
    @JvmField
    @Autowired
    var levelId: String? = null

    @JvmField
    @Autowired
    var iconUrl: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var subTitle: String? = null

    @JvmField
    @Autowired
    var displayLevelName: String? = null

    private var adapter: ThemeClassDetailAdapter? = null
    /**
     * The adapter's mixed list. After a load, index 0 is the header bean, followed by the lessons
     * or a single error placeholder.
     */
    private val items = ObservableArrayList<Any>()
    /**
     * The last app bar state seen by the offset listener. It starts as null, so the first offset
     * event always records a state.
     */
    private var appBarState: AppBarState? = null
    /**
     * Lessons from the last load, without the header. The position sent on navigation is taken
     * from this list, so the header does not shift it.
     */
    private var detailBeans: List<ThemeClassDetailCourseBean>? = null
    fun getItems(): ObservableArrayList<Any> {
        return items
    }

    fun setAppBarState(appBarState: AppBarState?) {
        this.appBarState = appBarState
    }

    fun getAppBarState(): AppBarState? {
        return appBarState
    }

    fun setDetailBeans(detailBeans: List<ThemeClassDetailCourseBean>?) {
        this.detailBeans = detailBeans
    }

    override fun getLayoutId(): Int {
        return R.layout.course_activity_theme_class_detail
    }

    override fun initView() {
        //设置标题
        binding!!.title.text = "主题应用课$displayLevelName"
        binding!!.let { p ->
            p.presenter = this@ThemeClassDetailCourseActivity
            p.lifecycleOwner = this@ThemeClassDetailCourseActivity
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = ThemeClassDetailAdapter(activity, items)
        adapter!!.setItemDecorator(this)
        adapter!!.setItemPresenter(this)
        binding!!.recyclerView.adapter = adapter

        //监听
        binding!!.backBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
        binding!!.backRoundBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
        // Switches between the two back buttons: the title and plain back button show only when
        // the bar is fully collapsed, and the round button shows otherwise. verticalOffset is 0
        // when the bar is expanded and grows negative as it collapses. With a scroll range of 300,
        // an offset of -300 counts as collapsed and -150 as intermediate. Views change only when
        // the state changes, so leaving COLLAPSED in either direction restores the round button.
        binding!!.appBar.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    if (getAppBarState() === AppBarState.COLLAPSED) {
                        binding!!.title.setVisibility(View.GONE)
                        binding!!.backBtn.setVisibility(View.GONE)
                        binding!!.backRoundBtn.setVisibility(View.VISIBLE)
                    }
                    if (getAppBarState() !== AppBarState.EXPANDED) setAppBarState(AppBarState.EXPANDED)
                }
                else if (Math.abs(verticalOffset) >= binding!!.appBar.getTotalScrollRange()) {
                    if (getAppBarState() !== AppBarState.COLLAPSED) {
                        setAppBarState(AppBarState.COLLAPSED)
                        binding!!.title.setVisibility(View.VISIBLE)
                        binding!!.backBtn.setVisibility(View.VISIBLE)
                        binding!!.backRoundBtn.setVisibility(View.GONE)
                    }
                }
                else {
                    if (getAppBarState() !== AppBarState.INTERNEDIATE) {
                        if (getAppBarState() === AppBarState.COLLAPSED) {
                            binding!!.title.setVisibility(View.GONE)
                            binding!!.backBtn.setVisibility(View.GONE)
                            binding!!.backRoundBtn.setVisibility(View.VISIBLE)
                        }
                        setAppBarState(AppBarState.INTERNEDIATE)
                    }
                }
            }
        })


        // Loads the header image from the iconUrl extra.
        Glide.with(activity).load(iconUrl).into(binding!!.headerImage)
    }

    //转int
    private fun parseLevelId(): Int {
        val level = levelId
        // A null or blank levelId becomes 0, and any other text that is not a number makes toInt
        // throw NumberFormatException.
        return if (level == null || level.isBlank()) 0 else level.toInt()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a lesson page reloads the list and its
        // recent-study mark.
        initData()
    }

    //初始化数据
    override fun initData() {
        super.initData()
        // On a null result the error view is shown and items is left untouched. Otherwise items is
        // rebuilt from scratch, header first.
        viewModel.loadThemeClassDetail(parseLevelId())?.observe(this, Observer<BaseResult<List<ThemeClassDetailCourseBean>>?> { result: BaseResult<List<ThemeClassDetailCourseBean>>? ->
            if (result == null) {
                showNetworkError()
                return@Observer
            }
            // Reads the lesson id that onItemClick saved under this level's key. Each lesson whose
            // id matches it gets recentStudy set to true.
            val recentLessonId = SpUtils.getLong(levelId)
            items.clear()
            setDetailBeans(result.data)
            items.add(
                ThemeClassDetailCourseHeaderBean(
                    title, subTitle, displayLevelName
                )
            )
            // If data is null or empty, the header is still added, followed by a single error
            // bean, and showContent still runs.
            if (!result.data.isNullOrEmpty()) {
                for (bean in result.data) {
                    if (recentLessonId == bean.id.toLong()) {
                        bean.recentStudy.set(true)
                    }
                }
                items.addAll(result.data)
            } else {
                items.add(ThemeClassErrorBean())
            }
            showContent()
        })
    }

    override fun onItemClick(view: View, bean: Any) {
        if (bean is ThemeClassDetailCourseBean) {
            // The id is saved before navigating, so the reload on resume marks this lesson.
            // markRecentStudy updates the current rows at once, and the lesson page receives all
            // lessons along with the tapped index.
            SpUtils.put(levelId, bean.id)

            //更新数据
            markRecentStudy(bean.id.toLong())

            //跳转详情
            ARouter.getInstance().build("/course/course/themeClassDetailDetail")
                    .withString("levelId", levelId)
                    .withString("displayLevelName", displayLevelName)
                    .withObject("allData", detailBeans)
                    .withInt("position", indexOfBean(bean))
                    .navigation()

        }
    }

    /**
     * Returns -1 when detailBeans is null or does not contain the bean. The tapped bean comes from
     * items, which holds the same objects as detailBeans after a load.
     */
    private fun indexOfBean(bean: ThemeClassDetailCourseBean): Int {
        return detailBeans?.indexOf(bean) ?: -1
    }
    //更新最近选修的数据
    private fun markRecentStudy(id: Long) {
        //更新最近选修的数据
        for (item in items) {
            // Sets the flag on lessons with this id and clears it on all others, so the highlight
            // moves to the tapped lesson without a reload.
            if (item is ThemeClassDetailCourseBean) {
                item.recentStudy.set(item.id.toLong() == id)
            }
        }
    }

    override fun decorator(holder: BindingViewHolder<*>, position: Int, viewType: Int) {

    }
}

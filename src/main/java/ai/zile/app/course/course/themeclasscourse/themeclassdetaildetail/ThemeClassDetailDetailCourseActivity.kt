/*
 * Plays one lesson of a theme course as a video in a collapsible header, with the lesson's slide
 * pages below it, switching between a PPT fragment and a menu fragment. The lesson is picked from
 * allData by lessonPosition. The currentLessonId derived from them keys the saved video progress,
 * the saved page and the view-model requests. initData loads the video and slide data and opens
 * the PPT fragment, and a finished video schedules playNextLesson, which advances lessonPosition
 * and reloads both. Page changes travel over EventBus: this page posts id 32 with the new page and
 * receives id 33 to change page and toggle fragments, all sharing currentPage, pageList and
 * currentFragment.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.course.R
import ai.zile.app.course.bean.FreshThemeDetailDetailBean
import ai.zile.app.course.bean.NextThemeDetailDetailMenu
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailDetailBinding
import ai.zile.app.course.player.video.HalfPlayer
import ai.zile.app.course.utils.AppBarState

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.AutoDispose

import kotlin.math.abs

/**
 * Opened through ARouter at this path; the injected fields below are filled by the generated
 * syringe, while the lesson index comes from a plain int extra read in onCreate.
 */
@Route(path = "/course/course/themeClassDetailDetail")
class ThemeClassDetailDetailCourseActivity :
    BaseActivity<ThemeClassDetailDetailViewModel, CourseActivityThemeClassDetailDetailBinding>() {

    /**
     * Read from the "levelId" string extra; used as the first key for saved PPT pages and for the
     * last-lesson record.
     */
    @JvmField
    @Autowired
    var levelId: String? = null
    /**
     * Shown as is in the header; an absent extra shows an empty label.
     */
    @JvmField
    @Autowired
    var displayLevelName: String? = null

    //上个页面传送过来的所有课程，用于播放下一课
    @JvmField
    @Autowired
    var allData: List<ThemeClassDetailCourseBean>? = null

    /**
     * 知识课件Fragment
     */
    private var menuFragment: Fragment? = null

    /**
     * PPT Fragment
     */
    private var pptFragment: Fragment? = null

    /**
     * 当前Fragment
     */
    private var currentFragment: Fragment? = null

    /**
     * 当前课程的PPT页列表
     */
    private var pageList: List<ThemeDetailDetailPPT.PptDataBean.PageListBean>? = null

    /**
     * 当前显示的页码
     */
    private var currentPage: Int = 0

    /**
     * Index into allData of the lesson on screen, taken from the "position" extra; -1 when the
     * extra is absent, and moved forward by one in playNextLesson.
     */
    private var lessonPosition: Int? = null

    /**
     * Each read recomputes the id, so it follows lessonPosition at once; when allData or
     * lessonPosition is null it shows a toast and yields 0, and every such read repeats the toast.
     * Example: lessonPosition 2 gives allData[2].id as an Int.
     */
    private val currentLessonId: Int
        get() {
            return if (allData != null && lessonPosition != null) {
                allData!![lessonPosition ?: 0].id.toInt()
            } else {
                // 处理无效情况，提示并返回默认值
                ToastUtils.showShort("网络发生错误，请退出页面重试")
                0
            }
        }
    /**
     * 获取 课程名称
     */
    private val lessonName: String
        get() {
            if (allData != null) {
                // A null lessonPosition reads the first lesson, and a null name gives an empty
                // string.
                return allData!![lessonPosition ?: 0]?.name ?: ""
            }
            return ""
        }

    /**
     * Null until the first offset callback, so that first callback at offset 0 only records
     * EXPANDED without touching the views.
     */
    var appBarState: AppBarState? = null

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread creating the
     * activity; the autoplay delay and the menu-hiding delay share it, and onDestroy clears both.
     */
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {

            // Read before super.onCreate so the index is already set for anything the base class
            // runs while creating the page; a missing extra gives -1.
            lessonPosition = intent.getIntExtra("position", -1)
        }
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId(): Int {
        return R.layout.course_activity_theme_class_detail_detail
    }

    private fun setupAppBarBehavior() {
        val appBarLayout = binding.appBar
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // Reuses the existing behavior when there is one, so only its drag callback changes.
        val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                // Refusing drag means touches that start on the app bar itself don't collapse or
                // expand it.
                return false
            }
        })
        params.behavior = behavior
    }

    override fun initView() {
        // updateTitles repeats these title lines when the lesson changes.
        binding.title0.text = lessonName
        binding.titleTop.text = "主题课${lessonName}"

        binding.displayLevelName.text = displayLevelName ?: ""
        binding.setActivity(this)
        binding.setLifecycleOwner(this)

        binding.backBtn.setOnClickListener { finish() }
        binding.bannerBackBtn.setOnClickListener { finish() }
        /**
         * 回调播放完毕自动播放下一集
         */
        binding.player.setListener(object : HalfPlayer.PlayerListener {
            override fun onComplete() {
                // Only schedules the switch; playNextLesson decides whether a next lesson exists,
                // so this toast also appears after the last lesson.
                ToastUtils2.show("三秒后播放下集~")
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        playNextLesson()
                    }
                }, 3000) // 3 秒后执行 playNextLesson()

            }
        })

        // Fires on every progress callback once progress reaches 60, so the report repeats rather
        // than being sent once.
        binding.player.setProgress { progress, position, duration ->
            if (progress >= 60) {
                viewModel.reportLessonWatched(currentLessonId)
            }
        }

        setupAppBarBehavior()

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Example with totalScrollRange 300: offset 0 is expanded, -300 is collapsed and
                // -150 is intermediate; views change only when the state actually changes.
                when {
                    verticalOffset == 0 -> {
                        // 完全展开
                        if (appBarState != AppBarState.EXPANDED) {
                            // Straight from COLLAPSED, the compact title and banner back button go too.
                            if (appBarState == AppBarState.COLLAPSED) {
                                binding.titleTop.visibility = View.GONE
                                binding.bannerBackBtn.visibility = View.GONE
                                binding.backBtn.visibility = View.VISIBLE
                            }
                            appBarState = AppBarState.EXPANDED
                        }
                    }
                    abs(verticalOffset) >= binding.appBar.totalScrollRange -> {
                        // 完全折叠
                        if (appBarState != AppBarState.COLLAPSED) {
                            appBarState = AppBarState.COLLAPSED
                            binding.titleTop.visibility = View.VISIBLE
                            binding.bannerBackBtn.visibility = View.VISIBLE
                            binding.backBtn.visibility = View.GONE
                        }
                    }
                    else -> {
                        // 中间状态
                        if (appBarState != AppBarState.INTERNEDIATE) {
                            if (appBarState == AppBarState.COLLAPSED) {
                                // 折叠状态恢复到中间状态时处理
                                binding.titleTop.visibility = View.GONE
                                binding.bannerBackBtn.visibility = View.GONE
                                binding.backBtn.visibility = View.VISIBLE
                            }
                            // 设置中间状态的 UI
                            appBarState = AppBarState.INTERNEDIATE
                        }
                    }
                }
            }
        })
        // Event id 33 carries a page index; currentPage is updated regardless, but the title and
        // the fragment toggle only happen when that page has a non-null title.
        EventBus.getInstance().toObservable(33, FreshThemeDetailDetailBean::class.java).observeOn(RxSchedulers.ui).`as`(
            AutoDispose.autoDisposable<FreshThemeDetailDetailBean>(scopeProvider)).subscribe({
            // 在这里处理事件
            currentPage = it.position
            pageList?.get(currentPage)?.title?.let { title ->
                binding.pinTitle.text = title
                // refreshFragmentUi swaps between menu and PPT, so this event closes the menu when
                // it is open.
                refreshFragmentUi()
            }

        }, { it.printStackTrace() })

    }

    /**
     * Pins fragmentContainer2 to the bottom, start and end of constraintLayout and sizes its
     * height from the view pager's position, then shows or hides it; the constraints are rebuilt
     * on each call.
     */
    fun showFragmentContainer(isShow: Boolean) {
        val set = ConstraintSet()
        val layout = binding.fragmentContainer2

        // 添加约束以保持底部和左右对齐
        set.connect(layout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(layout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(layout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        val viewPager = binding.viewPager

        val location = IntArray(2)
        viewPager.getLocationInWindow(location)

        val screenHeight = ScreenUtils.getScreenHeight()
        val viewPagerBottom = location[1]
        // location[1] is the view pager's top y in the window. Example: screen height 1920, y 600
        // and 50dp at 3x density (150px) give a height of 1170px.
        val newHeight = screenHeight - viewPagerBottom - SizeUtils.dp2px(50F)

        // 设置固定高度和宽度
        set.constrainHeight(layout.id, newHeight)
        // Width 0 is match-constraint, so the container spans between its start and end
        // constraints.
        set.constrainWidth(layout.id, 0)

        set.applyTo(binding.constraintLayout)

        // 根据 isShow 设置可见性
        layout.visibility = if (isShow) View.VISIBLE else View.GONE
    }




    /**
     * 切换Fragment
     *
     * @param index 0：菜单，1：PPT
     */
    private fun switchFragment(index: Int) {
        // The transaction is committed only at the end; each `?: return` before that leaves it
        // uncommitted, so a null fragment makes the call change nothing but the views already
        // touched.
        val transaction = supportFragmentManager.beginTransaction()
        // Slide-in animation for the menu; the PPT branch replaces it with its own enter
        // animation.
        transaction.setCustomAnimations(R.anim.course_slide_in_bottom, R.anim.course_slide_out_bottom)
        // PPT菜单列表
        if (index == 0) {

            // 显示菜单容器
            showFragmentContainer(true) // 显示Fragment


            // The menu goes into fragment_container2 above the PPT, which stays shown in
            // fragment_container.
            if (menuFragment?.isAdded ?: return) {  // 这里判断是否添加过.
                transaction.show(menuFragment ?: return)
            } else {
                if (currentFragment == null) {
                    // 第一次添加,直接add显示
                    transaction.add(R.id.fragment_container2, menuFragment ?: return)

                } else {
                    // 没有添加过则add
                    transaction.add(R.id.fragment_container2, menuFragment ?: return)

                }
            }
            // currentFragment now names the menu, which is what refreshFragmentUi and
            // updateMenuVisibility test.
            currentFragment = menuFragment
        } else {
            // PPT

            transaction.setCustomAnimations(R.anim.course_normal_in_bottom, R.anim.course_slide_out_bottom)

            // Hides currentFragment, which is the menu when coming back from it, then shows the
            // PPT; when currentFragment is null the PPT itself is hidden and then shown.
            if (pptFragment?.isAdded ?: return) {
                // 已添加过,隐藏当前Fragment后显示PPT Fragment
                transaction.hide(currentFragment ?: pptFragment ?: return).show(pptFragment ?: return)
            } else {
                // 没有任何的add则进入
                if (currentFragment == null) {
                    // The PPT lives in fragment_container, separate from the menu's
                    // fragment_container2.
                    transaction.add(R.id.fragment_container, pptFragment ?: return)
                } else {
                    // 隐藏当前Fragment后添加PPT Fragment
                    transaction.hide(currentFragment!!).add(R.id.fragment_container, pptFragment ?: return)
                }
            }
            currentFragment = pptFragment
            // The menu container is hidden after 200ms rather than at once, giving the menu's
            // slide-out animation time to run first.
            handler.postDelayed({
                binding.fragmentContainer2.visibility = View.GONE
            }, 200) // 200 毫秒后隐藏菜单容器

        }
        transaction.commit()

    }

    /**
     * 切换Fragment
     * 当前为菜单时切换到PPT，当前为PPT时切换到菜单
     */
    fun refreshFragmentUi() {
        // From no fragment, this call sets currentFragment to the PPT fragment, so the checks
        // below switch again; if it is a ThemeClassDetailPptFragment the end state is the menu.
        if (currentFragment == null) {
            switchFragment(1)
        }
        if (currentFragment is ThemeClassDetailMenuFragment) {
            // Leaving the menu shows bottomBlock; opening the menu hides it.
            binding.bottomBlock.visibility = View.VISIBLE
            switchFragment(1)
        } else if (currentFragment is ThemeClassDetailPptFragment) {
            binding.bottomBlock.visibility = View.GONE
            switchFragment(0)
        }

        updateMenuVisibility()
    }

    /**
     * menuPpt is shown when the PPT is current or nothing is, and menuTitle only while the menu is
     * current; any other fragment type leaves both as they are.
     */
    private fun updateMenuVisibility() {
        if (currentFragment == null) {
            binding.menuPpt.visibility = View.VISIBLE
            binding.menuTitle.visibility = View.GONE
        }
        when (currentFragment) {
            is ThemeClassDetailMenuFragment -> {
                binding.menuPpt.visibility = View.GONE
                binding.menuTitle.visibility = View.VISIBLE
            }
            is ThemeClassDetailPptFragment -> {
                binding.menuPpt.visibility = View.VISIBLE
                binding.menuTitle.visibility = View.GONE
            }

        }
    }

    private fun playNextLesson() {
        // The id is captured before lessonPosition moves, so progress is saved under the lesson
        // just finished; the later reads of this.currentLessonId give the new lesson's id.
        val currentLessonId = currentLessonId
        SpUtils.saveVideoProgress(currentLessonId, binding.player.currentPosition, binding.player.getDuration())
        // 检查当前课程是否是最后一个
        if ((lessonPosition ?: 0) >= (allData?.size ?: 0) - 1) {
            ToastUtils.showShort("没有课要播放了")
            return
        }
        // 增加 lessonPosition 获得下集的id
        lessonPosition = lessonPosition?.plus(1)
        // 读取下集保存的页码
        currentPage = SpUtils.getPptPage(levelId, this.currentLessonId.toString())
        SpUtils.saveLastLesson(levelId, this.currentLessonId.toLong())

        // Each call asks the view model for the new lesson's video and slide data and observes
        // what it returns.
        observeVideoData()
        observePptData()

        // 更新吸顶标题和课程名字
        updateTitles()

    }





    private fun updateTitles() {
        binding.title0.text = lessonName
        binding.titleTop.text = "主题课${lessonName}"
        binding.displayLevelName.text = displayLevelName ?: ""
    }

    private fun observePptData() {
        // When the menu fragment is already added it is updated through event id 35; otherwise a
        // new one is built with the data, to be added the next time switchFragment(0) runs. Event
        // id 34 goes out in both cases.
        val pptLiveData = viewModel.getPptData(currentLessonId)
        pptLiveData?.observe(this, Observer { resource ->
            resource ?: return@Observer
            pageList = resource.data?.pptData?.pageList

            // 判断当前 menuFragment 是否已经被添加
            if (menuFragment?.isAdded == true) {
                // 如果已经被添加，调用 EventBus 更新数据
                EventBus.getInstance().post(35,
                    NextThemeDetailDetailMenu(currentLessonId.toString(), resource.data))
            } else {
                // 如果未被添加，通过 ARouter 创建新的 Fragment 实例
                menuFragment = ARouter.getInstance()
                    .build("/course/course/themeClassDetailDetailFragmentMenu")
                    .withObject("pptData", resource.data)
                    .withString("levelId", levelId)
                    .withString("lessonId", currentLessonId.toString())
                    .navigation() as Fragment
            }


            EventBus.getInstance().post(34,
                NextThemeDetailDetailMenu(currentLessonId.toString(), resource.data))

            // 更新 UI
            binding.pinTitle.text = if (currentPage >= resource.data.pptData.pageList.size) {
                ""
            } else {
                // A page index past the end gives an empty title; the index itself is left as is
                // here.
                resource.data.pptData.pageList[currentPage]?.title.toString()
            }
        })
    }

    private fun observeVideoData() {
        // The position saved under this lesson id, with the same key onPause and playNextLesson
        // use, becomes the start point.
        val videoLiveData = viewModel.getVideoData(currentLessonId)
        videoLiveData?.observe(this, Observer { resource ->
            resource ?: return@Observer

            // 获取新的章节的视频数据
            val theme = resource.data

            // 更新视频播放器内容
            binding.player.setUp(theme.videoUrl, "", 0)
            // 读取当前课程id，无效时会提示
            currentLessonId
            val historyPosition = SpUtils.getVideoProgress(currentLessonId)
            // Must be assigned before startVideo() below.
            binding.player.seekToInAdvance = historyPosition

            // 更新视频播放器状态
            binding.player.startVideo()
        })
    }



    /**
     * Runs the first load: the video, then the slide data, which builds both fragments and opens
     * the PPT; playNextLesson uses observePptData instead, which reuses an added menu.
     */
    override fun initData() {
        super.initData()

        observeVideoData()

        val pptLiveData = viewModel.getPptData(currentLessonId)
        pptLiveData?.observe(this, Observer { resource ->
            resource ?: return@Observer

            // 获取当前课程id
            val currentLessonId = currentLessonId

            // 获取当前课程保存的页码
            currentPage = SpUtils.getPptPage(levelId, currentLessonId.toString())

            // 如果保存的页码超出本课程的页数，则从第一页开始
            if (currentPage > resource.data.pptData.pageList.size - 1) {
                // Example: a saved page 12 with 10 pages gives 12 > 9, so it restarts at 0; an
                // empty list gives a limit of -1, so any saved page resets to 0.
                currentPage = 0
            }

            // 获取当前课程id的页码集
            pageList = resource.data?.pptData?.pageList

            // 初始化 菜单和PPT Fragment
            menuFragment = ARouter.getInstance().build("/course/course/themeClassDetailDetailFragmentMenu").withObject("pptData", resource.data).withString("levelId", levelId).withString("lessonId", currentLessonId.toString()).navigation() as Fragment
            // Both fragments get the same data, level and lesson id; only their route paths
            // differ.
            pptFragment = ARouter.getInstance().build("/course/course/themeClassDetailDetailFragmentPPt").withObject("pptData", resource.data).withString("levelId", levelId).withString("lessonId", currentLessonId.toString()).navigation() as Fragment
            binding.pinTitle.text = if (currentPage >= resource.data.pptData.pageList.size) {
                // 如果超过总页数，标题置空
                ""
            } else {
                resource.data.pptData.pageList[currentPage]?.title.toString()
            }
            // The PPT fragment is added before showContent reveals the page.
            switchFragment(1)
            showContent()
            binding.bottomBlock.visibility = View.VISIBLE
        })
    }


    fun showNextPage() {
        // Example: with 10 pages the last index is 9, so page 9 stops here; a null pageList makes
        // the limit 0, so no move happens.
        if (currentPage >= (pageList?.size?.minus(1) ?: 0)) {
            ToastUtils.showShort("已经是最后一页了")
            return
        }

        // The pre-increment changes currentPage first, so event id 32 carries the new page; the
        // page is saved only when it has a non-null title.
        EventBus.getInstance().post(32, FreshThemeDetailDetailBean(++currentPage))
        pageList?.get(currentPage)?.title?.let {
            binding.pinTitle.text = it
            SpUtils.savePptPage(levelId, currentLessonId.toString(), currentPage)
        }
    }

    fun showPreviousPage() {
        if (currentPage <= 0) {
            ToastUtils.showShort("已经是第一页了")
            return
        }

        // Mirrors showNextPage: page 0 is the floor, and the decremented page is posted, and saved
        // when it has a title.
        EventBus.getInstance().post(32, FreshThemeDetailDetailBean(--currentPage))
        pageList?.get(currentPage)?.title?.let {
            binding.pinTitle.text = it
            SpUtils.savePptPage(levelId, currentLessonId.toString(), currentPage)
        }
    }


    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the page stays.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause();
        // Progress is saved on every pause, before Jzvd.releaseAllVideos().
        SpUtils.saveVideoProgress(currentLessonId, binding.player.currentPosition, binding.player.getDuration())
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // A next lesson still waiting for its three seconds is not started on a closed page.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}

/*
 * Shows the current lesson's PPT pages in a horizontal list that only code can move, opening at
 * the page saved for the level and lesson. Fields come from ARouter injection. Page jumps from the
 * activity's buttons and from the menu are merged into one stream that scrolls the list. A new
 * lesson arriving on the bus swaps lessonId and the pages, then scrolls to that lesson's saved
 * page.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.R
import ai.zile.app.course.bean.FreshThemeDetailDetailBean
import ai.zile.app.course.bean.NextThemeDetailDetailMenu
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean
import ai.zile.app.course.databinding.ThemeClassCoursePptFragmentBinding
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable

/**
 * The lesson's PPT, one page at a time, opened at the lesson's saved page. The page changes only through the
 * activity's page buttons (bus 32) and the menu (bus 33); the next lesson's pages arrive on bus 34.
 */
@Route(path = "/course/course/themeClassDetailDetailFragmentPPt")
class ThemeClassDetailPptFragment : BaseFragment<BaseViewModel<BaseRepository>, ThemeClassCoursePptFragmentBinding>() {
    @JvmField
    @Autowired
    var pptData: ThemeDetailDetailPPT? = null

    @JvmField
    @Autowired
    var levelId: String? = null

    @JvmField
    @Autowired
    var lessonId: String? = null

    private val pages = ObservableArrayList<PageListBean>()

    override fun getLayoutId(): Int = R.layout.theme_class_course_ppt_fragment

    override fun initView() {
        // Runs before showPages, which needs pptData for the pages and levelId and lessonId for
        // the saved page.
        ARouter.getInstance().inject(this)
        // PageLayoutManager blocks finger swipes, so the scrollToPosition calls below are the only
        // way the shown page changes.
        binding.recyclerView.layoutManager = PageLayoutManager(mActivity)
        binding.recyclerView.adapter = PptPageAdapter(mActivity, pages, R.layout.theme_class_course_detail_detail_ppt_item_content)
        showPages(pptData)
        // Buttons and menu share one handler because both send a FreshThemeDetailDetailBean whose
        // position is the page to show; for example, position 4 shows the fifth page.
        Observable.merge(EventBus.getInstance().toObservable(32, FreshThemeDetailDetailBean::class.java),
            EventBus.getInstance().toObservable(33, FreshThemeDetailDetailBean::class.java))
            .observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { binding.recyclerView.scrollToPosition(it.position) }
        // Handled on the UI thread and ended with the fragment's scope, like the page stream
        // above.
        EventBus.getInstance().toObservable(34, NextThemeDetailDetailMenu::class.java).observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // Set before showPages so the saved-page lookup there uses the new lesson's key.
                lessonId = it.lessonId
                showPages(it.data)
            }
    }

    private fun showPages(ppt: ThemeDetailDetailPPT?) {
        // Clearing first keeps the old lesson's pages from lingering when the new PPT, pptData or
        // page list is null.
        pages.clear()
        ppt?.pptData?.pageList?.let { pages.addAll(it) }
        // Opens at the page saved under this level and lesson, the same key the menu writes when a
        // title is tapped.
        binding.recyclerView.scrollToPosition(SpUtils.getPptPage(levelId, lessonId))
    }

    /** Pages side by side that a finger cannot scroll. */
    private class PageLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * Returning false stops drags. scrollToPosition still works, because it sets a target
         * position and lays the list out again without a scroll gesture.
         */
        override fun canScrollHorizontally(): Boolean = false
    }
}

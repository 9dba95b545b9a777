/*
 * Lists the page titles of the current lesson's PPT and turns a tap into a page jump. Routed
 * fields arrive through ARouter injection, the pages list feeds a PptPageAdapter, and this
 * fragment acts as the adapter's item presenter. levelId and lessonId together form the key under
 * which a tapped page is saved. A new lesson arriving on the bus replaces both lessonId and the
 * list.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.adapter.ItemPresenter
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
import ai.zile.app.course.databinding.ThemeClassCourseMenuFragmentBinding
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose

/**
 * The lesson's PPT menu: its page titles. A tapped page becomes the lesson's saved page and is shown in the PPT
 * (bus 33); the next lesson's pages arrive on bus 35.
 */
@Route(path = "/course/course/themeClassDetailDetailFragmentMenu")
class ThemeClassDetailMenuFragment : BaseFragment<BaseViewModel<BaseRepository>, ThemeClassCourseMenuFragmentBinding>(),
    ItemPresenter<PageListBean> {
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

    override fun getLayoutId(): Int = R.layout.theme_class_course_menu_fragment

    override fun initView() {
        // Must run first, because showPages just below and every later tap read the fields it
        // fills.
        ARouter.getInstance().inject(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        val adapter = PptPageAdapter(mActivity, pages, R.layout.theme_class_course_detail_detail_menu_item_content)
        // Without this, taps on rows never reach onItemClick.
        adapter.setItemPresenter(this)
        binding.recyclerView.adapter = adapter
        showPages(pptData)
        // Events move to the UI thread because they change the list behind the RecyclerView, and
        // AutoDispose ends the subscription with the fragment's scope.
        EventBus.getInstance().toObservable(35, NextThemeDetailDetailMenu::class.java).observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe {
                // lessonId is updated before the list, so taps on the new pages are saved under
                // the new lesson.
                lessonId = it.lessonId
                showPages(it.data)
            }
    }

    private fun showPages(ppt: ThemeDetailDetailPPT?) {
        // Clearing first means that a null PPT, pptData or page list leaves the menu empty instead
        // of showing the previous lesson's pages.
        pages.clear()
        ppt?.pptData?.pageList?.let { pages.addAll(it) }
    }

    override fun onItemClick(view: View, item: PageListBean) {
        // The tapped page's position in the current list; for example, tapping the third title
        // gives 2, and 2 is both saved and posted.
        val page = pages.indexOf(item)
        SpUtils.savePptPage(levelId, lessonId, page)
        EventBus.getInstance().post(33, FreshThemeDetailDetailBean(page))
    }
}

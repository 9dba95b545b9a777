/*
 * Shows the theme class levels in a swipe-to-refresh RecyclerView and opens the detail page for
 * the level the user taps. initView gives the adapter the shared themeClasses list and registers
 * this fragment as item presenter, decorator and refresh listener. loadData then observes the view
 * model's LiveData and copies every result that carries data into that list. A pull to refresh
 * turns the spinner on and calls loadData again, and the observer turns it off on each emission. A
 * tap routes to the detail activity, sending the level's fields as string extras.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeClassAdapter
import ai.zile.app.course.bean.ThemeClassBean
import ai.zile.app.course.databinding.ThemeClassCourseFragmentBinding

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 课程首页-主题课-初始页
 */
@Route(path = "/course/fragment/themeclass")
class ThemeClassCourseFragment : BaseFragment<ThemeClassCourseViewModel, ThemeClassCourseFragmentBinding>(), ItemPresenter<Any>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: ThemeClassAdapter? = null
    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place and is
     * never reassigned.
     */
    private val themeClasses = ObservableArrayList<ThemeClassBean>()
    override fun onItemClick(view: View, item: Any) {
        openDetail(view, item as ThemeClassBean)
    }

    fun getThemeClasses(): ObservableArrayList<ThemeClassBean> {
        return themeClasses
    }

    override fun getLayoutId(): Int {
        return R.layout.theme_class_course_fragment
    }

    override fun initView() {
        binding!!.lifecycleOwner = this
        binding!!.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = ThemeClassAdapter(mActivity, themeClasses)
        adapter!!.setItemDecorator(this)
        adapter!!.setItemPresenter(this)
        binding!!.recyclerView.adapter = adapter
        binding!!.swipeLayout.setOnRefreshListener(this)
    }

    //刷新
    override fun onRefresh() {
        binding!!.swipeLayout.isRefreshing = true
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // A null result is what the error consumers in this package post on failure, while a
        // result with null data leaves the list as it was. The screen state depends on the list,
        // not only on the latest result. For example, if the list already holds 3 items and a
        // refresh fails, the old items stay and showContent runs. With an empty list, a null
        // result gives showNetworkError and a non-null one gives showEmpty.
        viewModel.getThemeClassLiveData()?.observe(this, Observer { result: BaseResult<List<ThemeClassBean>>? ->
            binding!!.swipeLayout.isRefreshing = false
            if (result != null && result.data != null) {
                themeClasses.clear()
                themeClasses.addAll(result.data)
            }
            if (themeClasses.size > 0) {
                showContent()
            } else if (result == null) {
                showNetworkError()
            } else {
                showEmpty()
            }
        })
    }

    //跳转到主题课二级页面
    fun openDetail(v: View?, item: ThemeClassBean) {
        // The detail activity parses levelId back to an int. A null iconUrl is sent as an empty
        // string, and lessonCount is wrapped in parentheses, so 12 becomes "(12)" for the
        // subtitle.
        ARouter.getInstance().build("/course/course/themeClassDetail")
                .withString("levelId", item.id.toString())
                .withString("iconUrl", item.iconUrl ?: "")
                .withString("title", item.levelName)
                .withString("subTitle", "(" + item.lessonCount + ")")
                .withString("displayLevelName", item.displayLevelName)
                .navigation()


    }

    override fun decorator(holder: BindingViewHolder<*>, position: Int, viewType: Int) {

    }
}

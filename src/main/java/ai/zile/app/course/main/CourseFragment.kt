/*
 * Builds a tabbed course screen whose pages are course fragments obtained from ARouter paths and
 * shown in a ViewPager with custom tab views. loadData fills two parallel lists, fragmentList and
 * titleList, either with one fixed page when the user is not logged in or from the course list the
 * view model returns. Only after the lists are filled does setupViewPager attach the adapter,
 * label each tab from titleList and style the selected tab through updateTabStyle.
 */
package ai.zile.app.course.main

import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.course.R
import ai.zile.app.course.bean.CourseList
import ai.zile.app.course.bean.CourseList.UserCourses
import ai.zile.app.course.course.parentcourse.ParentCourseSeasonViewModel
import ai.zile.app.course.databinding.CourseFragmentLayoutBinding

import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout

@Route(path = "/course/fragment/course")
class CourseFragment : BaseFragment<ParentCourseSeasonViewModel, CourseFragmentLayoutBinding>() {
    /**
     * Holds the text view of whichever tab was styled last; updateTabStyle overwrites it on every
     * call.
     */
    private var selectedTabText: TextView? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Index i here must match index i in titleList, because tab i takes its label from
     * titleList[i] and its page from fragmentList[i].
     */
    val fragmentList: MutableList<Fragment> = mutableListOf()
    private val titleList: ArrayList<String> = arrayListOf()
    val userCourseList: ArrayList<UserCourses> = arrayListOf()
    private var currentPosition = 0

    override fun getLayoutId(): Int = R.layout.course_fragment_layout

    override fun initView() {

    }

    override fun loadData() {
        super.loadData()
        // Both lists are cleared together so that a reload starts from empty lists and the two
        // stay aligned.
        fragmentList.clear()
        titleList.clear()
        // Users who are not logged in get only the three-teacher entry.
        if (!SpUtils.isLogin()) {
            addThreeTeacherFragment()
            setupViewPager()
            showContent()
        } else {
            // If this returns null, nothing is observed, so neither the pager nor the content view
            // is set up.
            val result = viewModel.loadCourseList()
            result?.observe(this, Observer {
                // A null emission is the only case treated as a network error; a response with
                // null or empty data still reaches setupViewPager with no pages.
                if (it == null) {
                    showNetworkError()
                    return@Observer
                } else {
                    val data = it.data
                    if (null != data && data.isNotEmpty()) {
                        data.forEach {
                            // Pages are added in the order the entries arrive, and types other
                            // than 1, 3, 4 and 9 add no page. For example, types [3, 9] give two
                            // tabs: the parent course page first, then the hainiman page.
                            when (it.type) {
                                1 -> addThreeTeacherFragment()
                                3 -> addParentCourseFragment()
                                4 -> addThemeCourseFragment()
                                9 -> {
                                    // userCourseList is cleared first so it holds only the courses
                                    // of the current type 9 entry before it is passed on.
                                    userCourseList.clear()
                                    userCourseList.addAll(it.userCoursesList)
                                    addHainimanFragment(userCourseList)
                                }
                            }
                        }
                    }
                    setupViewPager()
                    showContent()
                }
            })
        }
    }

    private fun addHainimanFragment(list: ArrayList<UserCourses>) {
        titleList.add("海尼曼")
        // The navigation result is cast to Fragment, so the route must resolve to a Fragment
        // instance.
        fragmentList.add(
                ARouter.getInstance().build("/coursefragment/hainiman").withParcelableArrayList("list", list).navigation() as Fragment
        )
    }

    private fun addParentCourseFragment() {
        titleList.add("家长课")
        fragmentList.add(ARouter.getInstance().build("/course/fragment/parentseason").navigation() as Fragment)
    }

    private fun addThemeCourseFragment() {
        titleList.add("主题课")
        fragmentList.add(ARouter.getInstance().build("/course/fragment/themeclass").navigation() as Fragment)
    }

    private fun addThreeTeacherFragment() {
        titleList.add("三师课")
        fragmentList.add(ARouter.getInstance().build("/course/fragment/threeteacher").navigation() as Fragment)
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        // The adapter is created only once and reads fragmentList live, so later calls reuse it
        // with the lists' current contents.
        if (pagerAdapter == null) {
            pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getCount(): Int {
                    return fragmentList.size
                }

                // Every page returns the same title, but the loop below replaces each tab's label
                // with its entry from titleList.
                override fun getPageTitle(position: Int): CharSequence {
                    return "日程表"
                }
            }
        }
        binding.scheduleViewPager.adapter = pagerAdapter
        // This creates one tab per adapter page, so each index in fragmentList is expected to have
        // a tab for the non-null assertions below.
        binding.tabLayout.setupWithViewPager(binding.scheduleViewPager)
        for (i in fragmentList.indices) {
            val tabAt = binding.tabLayout.getTabAt(i)
            tabAt?.setCustomView(R.layout.course_main_tablayout_item)
            val tablayoutCustomView = tabAt!!.customView
            val tvTab = tablayoutCustomView!!.findViewById<TextView>(R.id.tv_tab)
            tvTab.text = titleList[i]
        }
        //默认选中第一个
        val tabAt = binding.tabLayout.getTabAt(0)
        if (tabAt != null) {
            updateTabStyle(tabAt, true)
        }
        // Selection moves the bold, larger style to the new tab, and the unselect callback resets
        // the previous tab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = binding.tabLayout.selectedTabPosition
                updateTabStyle(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }
        })
    }

    /**
     * 选中状态更新UI
     * @param tab TabLayout Tab
     * @param selected 是否选中状态
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view are left unstyled.
        if (tab.customView == null) {
            return
        }
        selectedTabText = tab.customView!!.findViewById(R.id.tv_tab)
        if (selected) {
            selectedTabText!!.isSelected = true
            selectedTabText!!.textSize = dp2px(7)
            selectedTabText!!.typeface = Typeface.DEFAULT_BOLD
        } else {
            selectedTabText!!.isSelected = false
            selectedTabText!!.textSize = dp2px(5)
            selectedTabText!!.typeface = Typeface.DEFAULT
        }
    }

    /**
     * dp转px
     * @param size 转换大小
     */
    private fun dp2px(size: Int): Float {
        // The value is the size multiplied by the screen density, plus 0.5. For example, at
        // density 3, dp2px(7) gives 21.5 and dp2px(5) gives 15.5, which are then used as text
        // sizes.
        return size * Resources.getSystem().displayMetrics.density + 0.5f
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}

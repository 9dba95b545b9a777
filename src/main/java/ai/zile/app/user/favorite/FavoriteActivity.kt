/*
 * Shows the favorites screen as two pages, each a fragment obtained by route with a type of 1 or
 * 2, in a ViewPager linked to a TabLayout whose tabs use custom views. initView needs its steps in
 * order: build the fragments, set the adapter, link the tabs, then attach and label the custom
 * views, because setupWithViewPager creates the tabs from the adapter. Tab selection restyles the
 * custom views and records tracking events, while page changes update currentPage. edit toggles an
 * edit mode by posting event 30 with 1 or 2 on the event bus and swapping the button label.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.tracking.TrackingManager
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.user.R
import ai.zile.app.user.databinding.UserFavoriteLayoutBinding
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @Describe收藏启蒙
 */
@Route(path = "/user/activity/favorite")
class FavoriteActivity : BaseActivity<FavoriteViewModel?, UserFavoriteLayoutBinding?>() {
    /**
     * Shared by initView and the pager adapter; its order is the page order, and titles must hold
     * an entry at the same index.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Read by index in the tab loop, so a fragment without a matching title makes that loop throw.
     */
    private var titles = ArrayList<String>()
    /**
     * Written only by onPageSelected; when initView reads it, it is still 0.
     */
    private var currentPage = 0
    private var selectedTabPosition = 0
    private val pagerAdapter: FragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {

        override fun getPageTitle(position: Int): CharSequence {
            // Every page gets the same title; the visible labels come from the titles written into
            // the custom tab views in initView.
            return "收藏表"
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int { //设置几个页面
            return fragments.size
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_favorite_layout
    }

    override fun initView() {
        binding!!.setActivity(this)
        binding!!.setLifecycleOwner(this)
        titles.add("儿歌")
        titles.add("故事")
        // Page 0 (儿歌) gets type 1 and page 1 (故事) gets type 2; the cast fails if navigation yields
        // no Fragment.
        fragments.add(ARouter.getInstance().build("/user/fragment/favorite").withInt("type", 1).navigation() as Fragment)
        fragments.add(ARouter.getInstance().build("/user/fragment/favorite").withInt("type", 2).navigation() as Fragment)
        binding!!.viewPager.setAdapter(pagerAdapter)
        // Creates one tab per adapter page, so the loop below can index tabs by fragment position.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        for (index in fragments.indices) {
            val tabAt = binding!!.tabLayout.getTabAt(index)
            // The !! throws if there are fewer tabs than fragments, for example if this loop ran
            // before setupWithViewPager.
            tabAt!!.setCustomView(R.layout.user_main_tablayout_item)
            val tabText = tabAt.customView!!.findViewById<TextView>(R.id.tv_tab)
            tabText.text = titles[index]
        }
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = binding!!.tabLayout.selectedTabPosition
                // Bold text, a visible indicator and the selected colour; onTabUnselected undoes
                // this on the previous tab.
                updateTabState(tab, true)
                TrackingManager.getInstance().onTabChanged()
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab, false)
            }
        })
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        // Since currentPage is still 0 here, the first page is shown.
        binding!!.viewPager.currentItem = currentPage
        // The listener fires only on later changes, so the first styling is applied by hand. It is
        // fixed to two tabs: tab 0 selected, tab 1 not.
        updateTabState(binding!!.tabLayout.getTabAt(0)!!, true)
        updateTabState(binding!!.tabLayout.getTabAt(1)!!, false)
        showContent()
    }

    /**
     * 编辑和完成
     */
    fun edit(v: View) {
        var textView = v as TextView
        var text = textView.text
        // The label holds the state: while it reads 编辑, a tap posts 30 with 1 and shows 保存; any
        // other label posts 30 with 2 and shows 编辑 again.
        if (text == "编辑") {
            EventBus.getInstance().post(30, 1)
            textView.text = "保存"
        } else {
            EventBus.getInstance().post(30, 2)
            textView.text = "编辑"
        }
    }

    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are left unstyled instead of failing on the lookups below.
        if (tab.customView == null) {
            return
        }
        val tabText = tab.customView!!.findViewById<TextView>(R.id.tv_tab)
        val indicatorImageView = tab.customView!!.findViewById<View>(R.id.imageViewIndicator)
        if (isSelected) {
            tabText.isSelected = true
            indicatorImageView.visibility = View.VISIBLE
            tabText.typeface = Typeface.DEFAULT_BOLD
            tabText.setTextColor(resources.getColor(R.color.device_unbind_text_color))
        } else {
            // INVISIBLE, not GONE, keeps the indicator's space, so the tab keeps its size when it
            // is deselected.
            indicatorImageView.visibility = View.INVISIBLE
            tabText.isSelected = false
            tabText.typeface = Typeface.DEFAULT
            tabText.setTextColor(resources.getColor(R.color.schedule_time_text_color))
        }
    }

}

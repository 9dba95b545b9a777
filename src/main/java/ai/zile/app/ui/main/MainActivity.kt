/*
 * Hosts the app's main screen: a view pager of four routed tab fragments driven by a bottom
 * navigation bar, plus an audio-player entry whose cover image rotates while the player reports
 * playback. initView sets up event-bus subscriptions that close the screen, switch tabs, refresh
 * the badge count, open an album page, or turn incoming list and JSON payloads into player items
 * for the player dialog. showAudioPlayer must run before any referenceData call, because it
 * creates the dialog and the rotation animator that later callbacks use. For that reason each
 * player subscription calls it first and hands over its data 500 ms later on mainHandler. Badge
 * counts from the view model are drawn by inflating one shared badge view into a navigation item.
 */
package ai.zile.app.ui.main

import ai.zile.app.R
import ai.zile.app.base.bus.BusEvent
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.tracking.TrackingManager
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import ai.zile.app.base.view.NoScrollViewPager
import ai.zile.app.course.lesson.cache.LessonCacheManager
import ai.zile.app.databinding.AppActivityMainBinding
import ai.zile.app.incentive.IncentiveManager
import ai.zile.app.player.bean.AudioBean
import ai.zile.app.player.bean.AudioListBean.ListBean
import ai.zile.app.player.main.AudioPlayerDialogFragment
import ai.zile.app.schedule.bean.AudioListBean
import ai.zile.app.schedule.bean.LoginSchedule
import ai.zile.app.schedule.bean.TaskDetail
import ai.zile.app.user.baby.BabyInfoModel
import ai.zile.app.user.bean.FavoriteListBean

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose

import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with ARouter under this path so other modules open it by route. The class also acts
 * as its own pager listener, registered in initView.
 */
@Route(path = "/app/main/")
class MainActivity : BaseActivity<MainViewModel, AppActivityMainBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * One badge view, inflated lazily by setBadgeCount and reused; removeBadge detaches it from an
     * item before it is added again, since a view can have only one parent.
     */
    private var badgeView: View? = null
    /**
     * Null until the first showAudioPlayer call, then reused for the activity's life and released
     * in onDestroy; every delayed referenceData call dereferences it with !!.
     */
    private var audioPlayerDialog: AudioPlayerDialogFragment? = null
    /**
     * Frame animation taken from playerIcon2's drawable, started once when the dialog is first
     * created.
     */
    private var playerIconAnimation: AnimationDrawable? = null

    /**
     * Endless spin of the cover image, built in showAudioPlayer and started or cancelled by the
     * player's status callback.
     */
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Created while the activity is constructed on the main thread, so the delayed player updates
     * posted to it run on the UI thread.
     */
    val mainHandler = Handler()

    override fun getLayoutId(): Int = R.layout.app_activity_main

    /**
     * Builds a new list of four fragments on every read, in pager order 0 to 3, which must match
     * the menu item order used by selectTab and the tab event. When logged in, each read also
     * starts a baby info load observed with this activity as lifecycle owner.
     */
    val fragments: List<Fragment>
        get() {
            if (SpUtils.isLogin()) {
                val babyInfoModel = BabyInfoModel(application)
                val loaded = babyInfoModel.loadBabyInfo(this)
                loaded.observe(this, BabyInfoObserver(babyInfoModel))
            }
            return arrayListOf(
                createTabFragment(0),
                createTabFragment(1),
                createTabFragment(2),
                createTabFragment(3)
            )
        }

    /**
     * Sends the user to the baby info page when a load reports an update but the baby has no name.
     * The emitted value is cast to Boolean, so any other type throws.
     */
    private class BabyInfoObserver(private val babyInfoModel: BabyInfoModel) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            onBabyInfoChanged(t as Boolean)
        }

        fun onBabyInfoChanged(updated: Boolean) {
            if (updated) {
                // Relies on the model having filled babyInfo whenever the load reports true.
                val babyInfo = babyInfoModel.babyInfo.value!!
                val name = babyInfo.getFullName()
                // A null name counts as length 0, so both null and an empty name trigger the
                // redirect.
                val nameLength: Int = name?.length ?: 0
                if (nameLength == 0) {
                    ARouter.getInstance().build("/user/baby/babyinfo")
                        .withString("from", "MainActivity")
                        .navigation()
                }
            }
        }

    }

    /**
     * Starts from the discover route and replaces it for 1, 2 or 3, so index 0 and any other
     * index, e.g. 7, both yield the discover fragment. Each call navigates again and returns a new
     * instance.
     */
    fun createTabFragment(pageIndex: Int): Fragment {
        var fragment =
            ARouter.getInstance().build("/discover/fragment/discover").navigation() as Fragment
        when (pageIndex) {
            1 -> fragment =
                ARouter.getInstance().build("/course/fragment/course").navigation() as Fragment
            2 -> fragment =
                ARouter.getInstance().build("/device/fragment/device").navigation() as Fragment
            3 -> fragment =
                ARouter.getInstance().build("/user/fragment/user").navigation() as Fragment
        }
        return fragment
    }

    override fun initView() {
        binding.setMainActivity(this@MainActivity)

        // Event 0 closes this screen; AutoDispose ties each subscription here to scopeProvider, so
        // it is disposed with the activity's lifecycle.
        EventBus.getInstance().toObservable(0, BusEvent::class.java)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { finish() }

        //切换选项卡
        EventBus.getInstance().toObservable(5, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The payload is the tab index; getItem throws for an index outside the menu.
                // Setting the pager page afterwards also fires onPageSelected for that page.
                binding.navigation.menu.getItem(it).isChecked = true
                selectTab(it)
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(it)
                sendTabEvents(it)
            }

        EventBus.getInstance().toObservable(12, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The payload is ignored; any event 12 refetches the badge count with argument 1.
                viewModel.getBadgeCount(1)
            }

        //开启播放器
        EventBus.getInstance().toObservable(28, AudioListBean::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                // Creates or re-shows the dialog first so the delayed call below finds it
                // non-null.
                showAudioPlayer()
                val listBeans = ArrayList<ListBean>()
                // Only this path copies the task id; the favorites path leaves taskId unset.
                for (bean: TaskDetail.TaskInfo in it.list) {
                    val listBean = ListBean()
                    listBean.taskId = bean.id
                    listBean.audioName = bean.contentName
                    listBean.imageUrl = bean.imageUrl
                    listBean.audioId = bean.contentId
                    listBean.albumId = bean.albumId
                    listBeans.add(listBean)
                }

                // The item list and the event's index and push target are captured now and
                // delivered 500 ms later.
                mainHandler.postDelayed({
                    audioPlayerDialog!!.referenceData(listBeans, it.index, it.pushDeviceBean)
                }, 500)
            })

        //开启播放器--我的收藏
        EventBus.getInstance().toObservable(29, FavoriteListBean::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                showAudioPlayer()
                val listBeans = ArrayList<ListBean>()
                // Favorites go to a different referenceData overload, passing true and the
                // favorite type instead of a push target.
                for (bean: FavoriteListBean.ListBean in it.list) {
                    val listBean = ListBean()
                    listBean.audioName = bean.audioName
                    listBean.imageUrl = bean.imageUrl
                    listBean.audioId = bean.audioId
                    listBean.albumId = bean.albumId
                    listBeans.add(listBean)
                }

                mainHandler.postDelayed({
                    audioPlayerDialog!!.referenceData(
                        listBeans, it.index,
                        true, it.favoriteType
                    )
                }, 500)
            })

        //开启播放器--schedule不带图片
        //{"albumId":"aa1bc70b-6792-41e1-a06d-81f92ae5715b","audioIndex":1,"audioId":137}
        EventBus.getInstance().toObservable(27, Any::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                showAudioPlayer()
                val audioBean = AudioBean()
                try {
                    // A missing key throws JSONException, which is caught: fields read before it
                    // stay set, later ones keep AudioBean's defaults, and the bean is still sent
                    // to the player.
                    val json = it as JSONObject
                    audioBean.albumId = json.getString("albumId")
                    audioBean.audioIndex = json.getInt("audioIndex")
                    audioBean.audioId = json.getInt("audioId")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                mainHandler.postDelayed({
                    audioPlayerDialog!!.referenceData(audioBean)//AudioBean：刷新播放器的的界面
                }, 500)
            })

        //跳转到音频列表
        EventBus.getInstance().toObservable(24, String::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ openAlbumDetail(it) })



        //更换首页背景
        Glide.with(activity).load(ColorDrawable(Color.WHITE))
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.audioPlayerBg1)
        //更换首页的专辑封面图片
        Glide.with(activity).load(ColorDrawable(0x30000000))
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.audioPlayerBg)

        // With this listener registered, onPageSelected runs for every page change, whether from
        // the navigation bar or from event 5.
        binding.viewPager.addOnPageChangeListener(this)

        // Incentive handling is started before it is refreshed.
        IncentiveManager.getInstance().start()
        IncentiveManager.getInstance().refresh()
        // Gives the lesson cache the current user's id from preferences.
        LessonCacheManager.getInstance().setUserId(SpUtils.getUserId())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The listener consumes the system window insets, so views under the root layout
            // receive none of them.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.rootLayout,
                WindowInsetsListener
            )
        }

        // The agreement dialog is shown at most once per set flag; the flag is cleared at the end
        // of initView whether or not the dialog was shown.
        if (SpUtils.needNotifyAgreement()) {
            val fragment =
                ARouter.getInstance().build("/app/notifyagreement/").navigation() as DialogFragment
            fragment.show(
                supportFragmentManager,
                "NotifyAgreementDialogFragment"
            )
            viewModel.markNotifyAgreementShown()
        }

        // A null tint list makes the navigation icons draw in their own colors instead of a shared
        // tint.
        binding.navigation.itemIconTintList = null
        //watch the current badge count
        val badgeCount = viewModel.getBadgeCount(0)
        // Counts from this LiveData are drawn on item 1, the course tab.
        badgeCount.observe(this, Observer { setBadgeCount(1, it) })
        SpUtils.setNeedNotifyAgreement(false)
        showContent()
    }

    /**
     * Parses the album JSON from event 24 and opens the schedule page for that album. A null parse
     * result shows an error toast and stops.
     */
    private fun openAlbumDetail(listStr: String) {
        val albumDetailBean: LoginSchedule.ScheduleEventListBean.AlbumDetailBean? =
            Gson().fromJson(listStr, LoginSchedule.ScheduleEventListBean.AlbumDetailBean::class.java)
        if (albumDetailBean == null) {
            ToastUtils2.show("数据有误请重试")
            return
        }
        // Type 1 selects the video route argument; every other value, including 0, selects audio.
        val funcType = if (albumDetailBean.type == 1) "video-album" else "audio-album"

        // The target page reads the album through a ScheduleEventListBean, so the album is wrapped
        // in one with its id copied to the outer bean; the extra keys below must match what that
        // page reads.
        val scheduleEventListBean = LoginSchedule.ScheduleEventListBean()
        scheduleEventListBean.albumDetail = albumDetailBean
        scheduleEventListBean.albumId = albumDetailBean.albumId
        ARouter.getInstance()
            .build("/schedule/change/schedule")
            .withInt("type", 0)
            .withInt("isSystemSchedule", 1)
            .withBoolean("isLogin", true)
            .withSerializable("scheduleEventListBean", scheduleEventListBean)
            .withString("formTaskDetailActivityTitile", albumDetailBean.albumName)
            .withString("formTaskDetailActivityImageUrl", albumDetailBean.imageUrl)
            .withString("funcType", funcType)
            .navigation()
    }

    /**
     * Posts the events that belong to entering the given tab.
     */
    private fun sendTabEvents(id: Int) {
        // Only tab 2 posts events, 23 and 19 with payload 1; other tabs post nothing. This runs
        // only for tab switches from event 5, not for taps on the bar.
        when (id) {
            2 -> {
                EventBus.getInstance().post(23, 1)
                EventBus.getInstance().post(19, 1)
            }
        }
    }


    /**
     * Walks items 0 through currentTab, checking the target and unchecking the ones before it;
     * later items are untouched. Example: currentTab 2 unchecks 0 and 1, checks 2 and leaves 3.
     * Negative input returns at once, and nothing changes while the bar is not visible.
     */
    fun selectTab(currentTab: Int) {
        if (currentTab < 0) return
        for (tab: Int in 0..currentTab) {
            val visible = findViewById<BottomNavigationView>(R.id.navigation).visibility == View.VISIBLE
            if (visible) {//只在底部导航可见时更新选中状态
                val item =
                    findViewById<BottomNavigationView>(R.id.navigation).menu.getItem(tab)
                item.isChecked = currentTab == tab
            }
            if (tab == currentTab) {
                return
            }
        }
    }

    /**
     * Maps menu ids to pager pages 0 to 3. Schedule and user tab tracking happens here, while
     * discover and course tracking happens in onPageSelected.
     */
    fun onNavigationItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.nav_discover -> {
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(0)

            }
            R.id.nav_course -> {
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(1)

            }
            R.id.nav_schedule -> {
                TrackingManager.getInstance().trackScheduleTab()
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(2)
            }
            R.id.nav_user -> {
                TrackingManager.getInstance().trackUserTab()
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(3)
            }
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }


    /**
     * Required by the pager listener interface; scroll state and offsets are not used.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Page 1 reloads the badge count with argument 0 and page 3 posts event 14 with 0; page 2 has
     * no action here.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> TrackingManager.getInstance().trackDiscoverTab()
            1 -> {
                viewModel.getBadgeCount(0)
                TrackingManager.getInstance().trackCourseTab(0)
            }
            3 -> EventBus.getInstance().post(14, 0)
        }
    }


    /**
     * The first call creates the dialog with a status callback, starts the icon animation and
     * builds the rotation animator; later calls only show the existing dialog again.
     */
    fun showAudioPlayer() {
        if (audioPlayerDialog == null) {
            audioPlayerDialog = AudioPlayerDialogFragment.showDialog(
                activity,
                object : AudioPlayerDialogFragment.ReferenceStatus {
                    override fun reference(showAnimation: Boolean, imageUrl: String) {
                        // An empty image URL keeps the cover image already shown.
                        if (imageUrl != "") {
                            Glide.with(activity!!).load(imageUrl)
                                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(
                                    binding.audioPlayerBg
                                )
                        }
                        // While playing, the animated icon replaces the still icon and the cover
                        // spins; otherwise the icons swap back and a running spin is cancelled.
                        if (showAnimation) {
                            binding.playerIcon.visibility = View.GONE
                            binding.playerIcon2.visibility = View.VISIBLE
                            if (!rotationAnimator!!.isRunning) {
                                rotationAnimator!!.start()
                            }
                        } else {
                            binding.playerIcon.visibility = View.VISIBLE
                            binding.playerIcon2.visibility = View.GONE
                            if (rotationAnimator != null && rotationAnimator!!.isRunning) {
                                rotationAnimator!!.cancel()
                            }
                        }
                    }
                })
            // playerIcon2 must hold an AnimationDrawable for this cast and the start below.
            playerIconAnimation = binding.playerIcon2.drawable as AnimationDrawable?
            //没在播放才开始
            if (!playerIconAnimation!!.isRunning)
                playerIconAnimation!!.start()

            // One turn per 20000 ms with a linear interpolator and infinite repeats gives a steady
            // 18 degrees per second.
            rotationAnimator =
                ObjectAnimator.ofFloat(binding.audioPlayerBg, "rotation", 0.0f, 360.0f).setDuration(20000L)
            rotationAnimator!!.interpolator = LinearInterpolator()
            rotationAnimator!!.repeatCount = ObjectAnimator.INFINITE
        }
        audioPlayerDialog!!.show(
            supportFragmentManager,
            "AudioPlayerDialogFragment"
        )
    }


    /**
     * The player dialog is released before the activity's own teardown.
     */
    override fun onDestroy() {
        if (audioPlayerDialog != null) {
            audioPlayerDialog!!.release()
        }
        super.onDestroy()
    }

    /**
     * Counts of zero or below remove the badge. Otherwise 5 shows the text "5", while 150, being
     * above 99, hides the number and shows only the dot view. Positions past the last item are
     * ignored.
     */
    private fun setBadgeCount(position: Int, msgCount: Int) {
        if (msgCount < 0 || msgCount == 0) {
            removeBadge(position)
            return
        }
        val bottomNavigationMenuView =
            binding.navigation.getChildAt(0) as BottomNavigationMenuView
        // The bottom navigation view's first child is cast to the menu view that holds one child
        // per item.
        if (position >= bottomNavigationMenuView.childCount) {
            return
        }
        // Detaching first keeps the shared badge from being added twice to the same item.
        removeBadge(position)
        val itemView =
            bottomNavigationMenuView.getChildAt(position) as BottomNavigationItemView
        if (badgeView == null) {
            badgeView =
                LayoutInflater.from(this)
                    .inflate(R.layout.app_layout_badge, itemView, false)
        }
        val textView = badgeView!!.findViewById<TextView>(R.id.textViewMsgCount)
        val textViewPoint =
            badgeView!!.findViewById<TextView>(R.id.textViewPoint)
        if (msgCount > 99) {
            textView.visibility = View.GONE
            textViewPoint.visibility = View.VISIBLE
        } else {
            textView.text = msgCount.toString()
            textView.visibility = View.VISIBLE
            textViewPoint.visibility = View.GONE
        }
        itemView.addView(badgeView)
    }

    /**
     * Detaches the shared badge from the item at this position; positions past the last item and a
     * badge not yet inflated change nothing.
     */
    private fun removeBadge(position: Int) {
        val bottomNavigationMenuView =
            binding.navigation.getChildAt(0) as BottomNavigationMenuView
        if (position >= bottomNavigationMenuView.childCount) {
            return
        }
        val itemView =
            bottomNavigationMenuView.getChildAt(position) as BottomNavigationItemView
        if (badgeView != null) {
            itemView.removeView(badgeView)
        }
    }

    /**
     * Stateless, so one shared object serves as the root layout's insets listener.
     */
    private object WindowInsetsListener : OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            return insets.consumeSystemWindowInsets()
        }

    }
}

/*
 * Shows a lesson's section list with a header image, a star rating and a collapsing app bar, and
 * opens the video player for a tapped section. initView copies the intent extras into showBean,
 * builds the adapter on the shared sectionList, loads the header image and subscribes to two
 * EventBus events. onResume fetches the sections through the view model and refills sectionList.
 * The activity is also the adapter's presenter and decorator, so taps come back to onItemClick and
 * each bound row passes through decorator. One event subscriber stores the last played section id
 * in SpUtils under the lesson id, and decorator reads it back to mark that row.
 */
package ai.zile.app.course.course.parentcourse.parentcoursedetail

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.ItemPresenter
import ai.zile.app.base.bus.EventBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseDetailAdapter
import ai.zile.app.course.bean.OompSection
import ai.zile.app.course.bean.ParentCourseDetailShowBean
import ai.zile.app.course.databinding.ParentCourseDetailActivityBinding
import ai.zile.app.course.databinding.ParentCourseDetailItemContentBinding
import ai.zile.app.course.utils.AppBarState

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.AutoDispose

import kotlin.math.abs

@Route(path = "/course/fragment/parentdetail")
public class ParentCourseDetailActivity : BaseActivity<ParentCourseDetailViewModel, ParentCourseDetailActivityBinding>(),
    ItemPresenter<OompSection>, ItemDecorator {
    private var adapter: ParentCourseDetailAdapter? = null
    /**
     * Last list fetched in onResume, kept so the event 26 subscriber can refill sectionList
     * without a new request.
     */
    var sections: List<OompSection>? = null
    /**
     * Filled from the intent extras in initView; its id is the lesson id that serves as the
     * SpUtils key and is passed to the player.
     */
    val showBean: ParentCourseDetailShowBean = ParentCourseDetailShowBean()
    /**
     * The adapter is built on this list, so clearing and refilling it changes what the
     * RecyclerView shows; onItemClick also hands it to the player.
     */
    val sectionList: ObservableArrayList<OompSection> = ObservableArrayList()
    /**
     * Last app bar state seen by the offset listener; it is null until the first callback, so the
     * first offset always records a state.
     */
    var collapseState: AppBarState? = null
    /**
     * Receives the header image requested in initView and sets it as the background of allCL, then
     * starts a second Glide request into allCL for a fixed-colour drawable with the same circle
     * crop.
     */
    private val imageTarget: SimpleTarget<Drawable> = object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding!!.allCL.background = resource
            val overlayRequest = Glide.with(activity)
                .load(ColorDrawable(0x70000000))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
            overlayRequest.into(binding!!.allCL)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.parent_course_detail_activity

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {
        // Missing int extras fall back to their defaults, so stars is 0, count is 100 and both ids
        // are 0 when absent.
        showBean.title1 = intent.getStringExtra("title")
        showBean.title2 = intent.getStringExtra("description")
        showBean.imgURL = intent.getStringExtra("imgUrl")
        showBean.alreadyItem = intent.getIntegerArrayListExtra("alreadyItem")
        showBean.stars = intent.getIntExtra("stars", 0)
        showBean.count = intent.getIntExtra("count", 100)
        showBean.albumId = intent.getIntExtra("albumId", 0)
        showBean.id = intent.getIntExtra("lessonId", 0)
        // Lets the layout's binding expressions reach this activity, and the lifecycle owner lets
        // them observe LiveData.
        binding.setActivity(this)
        binding.setLifecycleOwner(this)

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.run {
            setLayoutManager(layoutManager)

            val sectionAdapter = ParentCourseDetailAdapter(activity, sectionList)
            this@ParentCourseDetailActivity.adapter = sectionAdapter
            sectionAdapter.setItemPresenter(this@ParentCourseDetailActivity)
            sectionAdapter.setItemDecorator(this@ParentCourseDetailActivity)
            setAdapter(sectionAdapter)
        }

        // Event 26: reload the section list
        EventBus.getInstance()
            .toObservable(26, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Clearing first replaces the list instead of appending a second copy.
                sectionList.clear()
                // Until onResume has loaded sections, there are none to show.
                sectionList.addAll(sections.orEmpty())
                onRefreshDone()
            }

        // CircleCrop is applied before the result reaches imageTarget, which uses it as a
        // background rather than loading it into an ImageView.
        Glide.with(activity)
            .load(showBean.imgURL)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageTarget)

        // Both back buttons close the screen; the offset listener below shows only one of them at
        // a time.
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.bannerBackBtn.setOnClickListener {
            finish()
        }
        // verticalOffset is 0 when the bar is fully expanded and becomes more negative as it
        // collapses. With totalScrollRange 300, an offset of 0 is expanded, -120 is the middle
        // state and -300 is collapsed. Views change only when the state changes, not on every
        // scroll step.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    // Expanded
                    if (collapseState != AppBarState.EXPANDED) {
                        // Straight from COLLAPSED, the toolbar is reset as in the middle state.
                        if (collapseState == AppBarState.COLLAPSED) {
                            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                            binding.titleTop.visibility = View.GONE
                            binding.bannerBackBtn.visibility = View.GONE
                            binding.backBtn.visibility = View.VISIBLE
                        }
                        collapseState = AppBarState.EXPANDED
                    }
                } else if (abs(verticalOffset) >= binding.appBar.totalScrollRange) {
                    // Collapsed
                    if (collapseState != AppBarState.COLLAPSED) {
                        collapseState = AppBarState.COLLAPSED
                        binding.toolbar.setBackgroundColor(Color.WHITE)
                        binding.titleTop.visibility = View.VISIBLE
                        binding.bannerBackBtn.visibility = View.VISIBLE
                        binding.backBtn.visibility = View.GONE
                    }
                } else {
                    // Internediate
                    if (collapseState != AppBarState.INTERNEDIATE) {
                        // Entering from EXPANDED or from null leaves the views as they are.
                        if (collapseState == AppBarState.COLLAPSED) {
                            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                            binding.titleTop.visibility = View.GONE
                            binding.bannerBackBtn.visibility = View.GONE
                            binding.backBtn.visibility = View.VISIBLE
                        }
                        collapseState = AppBarState.INTERNEDIATE

                    }
                }
            }

        })

        // Event 36: remember the last played section id of this lesson
        EventBus.getInstance()
            .toObservable(36, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { sectionId ->
                SpUtils.putLong(showBean.id.toString(), sectionId.toLong())
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the player requests the sections again and binds
        // a new LiveData. The lesson id is read from the intent again instead of from showBean.
        viewModel.fetchSections(intent.getIntExtra("lessonId", 0))
            ?.observe(this, Observer { sectionsResult ->
                if (null == sectionsResult) {
                    return@Observer
                }
                // stars sums every section's score, and sectionCount counts the sections. If data is
                // null, both stay 0.
                var stars = 0
                var sectionCount = 0
                sectionsResult.data?.forEach { section ->
                    stars += section.score
                    sectionCount += 1
                }
                sections = sectionsResult.data
                sectionList.clear()
                sectionList.addAll(sections.orEmpty())
                showContent()
                // Example: three sections scoring 5, 4 and 0 pass 9 and 3, which updateStars turns
                // into two stars.
                updateStars(stars, sectionCount)
            })
    }

    override fun initData() {
        super.initData()
        // Shows the rating from the intent extras; onResume recomputes it from the fetched section
        // scores.
        updateStars(showBean.stars, showBean.count)
    }

    /**
     * Counts each section as worth 5 points and maps the fraction earned to stars: at least 0.66
     * gives three, at least 0.33 gives two, above 0 gives one, and anything else gives none. A
     * count of 0 or less is treated as 100. Example: stars 9 and count 3 give 9 / 15 = 0.6, so two
     * stars.
     */
    private fun updateStars(stars: Int, count: Int) {
        val sectionCount = if (count <= 0) 100 else count
        // Multiplying by 1.0 makes the division floating point; integer division would round 9 /
        // 15 down to 0.
        val average: Double = stars / (5 * sectionCount * 1.0)
        if (average >= 0.66) {
            binding.star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            binding.star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            binding.star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
        } else if (average >= 0.33) {
            binding.star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            binding.star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            binding.star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
        } else if (average > 0) {
            binding.star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            binding.star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
            binding.star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
        } else {
            binding.star1.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
            binding.star2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
            binding.star3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
        }
    }

    private fun onRefreshDone() {}

    /**
     * 打开视频播放页面
     */
    override fun onItemClick(v: View, item: OompSection) {
        // Linear search by equality. If the item is not found, the player starts at index 0;
        // tapping the third row gives 2.
        var currPosition: Int = 0
        var index = 0
        for (section in sectionList) {
            if (item == section) {
                currPosition = index
                break
            }
            index += 1
        }
        // withParcelableArrayList needs an ArrayList of Parcelable items, which
        // ObservableArrayList of OompSection satisfies.
        ARouter.getInstance().build("/course/player/videoplayer")
            .withParcelableArrayList("listBean", sectionList)
            .withInt("lessonId", showBean.id)
            .withInt("currentIndex", currPosition)
            .withString("from", "ParentCourseDetail")
            .navigation()
    }

    /**
     * Called for each bound row. Only rows using ParentCourseDetailItemContentBinding are touched,
     * and they show idLastPlayTag when their id matches the section id the event 36 subscriber
     * stored for this lesson.
     */
    override fun decorator(holder: BindingViewHolder<*>, position: Int, viewType: Int) {
        val binding = holder.binding
        if (binding is ParentCourseDetailItemContentBinding) {
            val data = sectionList[position]
            val lastPlayedId = SpUtils.getLong(showBean.id.toString())
            // Both branches set the visibility because recycled holders keep the previous row's
            // state.
            if (data.id == lastPlayedId.toInt()) {
                binding.idLastPlayTag.visibility = View.VISIBLE
            } else {
                binding.idLastPlayTag.visibility = View.GONE
            }
        }
    }


}

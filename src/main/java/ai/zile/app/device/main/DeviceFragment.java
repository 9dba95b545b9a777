/*
 * Shows the device tab and picks one of three states: a scan/promote view when no usable binding
 * exists, an SKU activation page when the device is bound but not activated, and a bound view with
 * a level row and a tabbed pager of schedule pages. A refresh runs a chain of view-model lookups:
 * bind status, then SKU status, then task status, then the level view and its tab fragments.
 * Refreshes come from event bus codes, the visible hint, and onResume when a stored flag asks for
 * one. Punch card state arrives on the bus as JSON, and the card's date and punched flag are kept
 * for the punch card click.
 */
package ai.zile.app.device.main;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.PunchCardStateBean;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.device.databinding.DeviceFragmentBinding;
import ai.zile.app.device.dialog.ScheduleSelectDialog;
import ai.zile.app.course.utils.AppBarState;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * @desscription 设备绑定
 */
@Route(path = "/device/fragment/device")
public class DeviceFragment extends BaseFragment<DeviceViewModel, DeviceFragmentBinding> {
    /**
     * Pages of the pager, rebuilt by buildTabFragments; the adapter's getItem and getCount read
     * this list directly, so the pager sees whatever it holds at that moment.
     */
    List<Fragment> fragments = new ArrayList<>();
    DevicePrometeItemAdapter prometeAdapter;
    //记录上一次的绑定状态
    String lastBindStatus = "";
    //记录tab标题
    List<String> tabTitles = new ArrayList<>();
    /**
     * Last SKU status from the BIND path, possibly holding null; showScheduleDialog reads its
     * bilingual flag.
     */
    MutableLiveData<SkuStatus> skuStatus = new MutableLiveData<>();
    /**
     * Current activation child fragment; showActivationPage uses it to skip a second replace while
     * the activation layout is already visible.
     */
    private Fragment skuFragment;
    /**
     * Chooses which schedule page buildTabFragments adds: the open-ask page when true, the
     * schedule tab page when false.
     */
    private boolean isOpenAsk;
    /**
     * Data of the last task status result, which may be null; onResetConfirm then falls back to
     * "0" for both query values.
     */
    private TaskStatus taskStatus;
    /**
     * Index of the selected tab; the tab listener sets it, onSwitchToTask resets it, and
     * updateLevelView restyles the tabs from it after a rebuild.
     */
    private int tabPosition = 0;
    //滚动页面记录
    private int pagePosition = 0;
    /**
     * Scratch reference that each updateTabStyle call overwrites with the tab's text view.
     */
    private TextView tabTextView;
    /**
     * Created once on the first level view; the null check keeps the adapter, tab custom views and
     * tab listener from being set up again on later refreshes.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Stays null until the first offset callback, so the first callback always assigns a state.
     */
    private AppBarState appBarState = null;
    /**
     * Copied from the activated SKU status; it decides whether the level row and the task tab
     * appear.
     */
    private boolean isBilingual = false;
    /**
     * Starts as today's date in yyyy-MM-dd when the fragment is built, and is replaced by the
     * card's date from each punch card state event.
     */
    String punchDate = getTodayDate();
    boolean isPunched = false;
    /**
     * Drawables listed by the promote RecyclerView; showScanView clears and refills it.
     */
    ObservableArrayList promoteItems = new ObservableArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment;
    }

    @Override
    public void loadData() {
        // Entry to the refresh chain; the refresh and reset bus events call it as well.
        observeSkuActivation();
    }

    @Override
    protected void initView() {
        // Stores today's date as yyyy-MM-dd through Joda's LocalDate.
        SpUtils.setLastDate(LocalDate.now().toString("yyyy-MM-dd"));
        // Hands this fragment to the data-binding layout as its fragment variable.
        binding.setFragment(this);
        // Each bus stream is keyed by an integer code and observed on the UI scheduler because the
        // handlers touch views; AutoDispose ends each subscription with the fragment's scope. Code
        // 5 reloads the bind status.
        EventBus.getInstance().toObservable(5, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onRefreshEvent);
        // Code 17 reloads like code 5 but shows the loading state first.
        EventBus.getInstance().toObservable(17, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onResetEvent, DeviceFragment::ignoreResetEventError);
        // Code 22 opens the schedule selection dialog.
        EventBus.getInstance().toObservable(22, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onScheduleDialogEvent, DeviceFragment::ignoreScheduleDialogEventError);
        // Code 25 reloads with the first tab and page selected.
        EventBus.getInstance().toObservable(25, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onSwitchToTask, DeviceFragment::ignoreSwitchToTaskError);
        // Code 31 carries the punch card state as a JSON string.
        EventBus.getInstance().toObservable(31, String.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onPunchCardState, DeviceFragment::ignorePunchCardStateError);

        // Maps the offset to a state: 0 is expanded, a magnitude at or beyond the total scroll
        // range is collapsed, anything between is intermediate. With a range of 300, -300 gives
        // collapsed and -120 intermediate. The collapsed title turns visible on entering collapsed
        // and is hidden when moving from collapsed to intermediate; comparing with the stored
        // state means visibility changes once per transition, not on every pixel of scrolling.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                                                           @Override
                                                                           public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                                                               if (verticalOffset == 0) {
                                                                                   if (appBarState != AppBarState.EXPANDED) {
                                                                                       appBarState = AppBarState.EXPANDED;
                                                                                   }
                                                                               } else if (Math.abs(verticalOffset) >= binding.appBarLayout.getTotalScrollRange()) {
                                                                                   if (appBarState != AppBarState.COLLAPSED) {
                                                                                       appBarState = AppBarState.COLLAPSED;
                                                                                       binding.collapsedTitle.setVisibility(View.VISIBLE);
                                                                                   }
                                                                               } else {
                                                                                   if (appBarState != AppBarState.INTERNEDIATE) {
                                                                                       if (appBarState == AppBarState.COLLAPSED) {
                                                                                           binding.collapsedTitle.setVisibility(View.GONE);
                                                                                       }
                                                                                       appBarState = AppBarState.INTERNEDIATE;
                                                                                   }
                                                                               }
                                                                           }
                                                                       }
        );
    }

    private void onRefreshEvent(Integer event) throws Exception {
        loadData();
    }

    private void onResetEvent(Integer event) throws Exception {
        // Shows loading before the reload; showContent is called later, on whichever branch of the
        // chain draws a view.
        showLoading();
        loadData();
    }

    private void onScheduleDialogEvent(Integer event) throws Exception {
        showScheduleDialog();
    }

    /**
     * Both indexes are set before reloading, so the rebuilt level view opens on the first tab,
     * which is the task tab when bilingual.
     */
    private void onSwitchToTask(Integer event) throws Exception {
        tabPosition = 0;
        pagePosition = 0;
        observeSkuActivation();
    }

    private void onPunchCardState(String state) throws Exception {
        // Gson turns the JSON string into the state bean; the views are updated, then the task
        // status is fetched again so the level progress matches the new punch state.
        PunchCardStateBean punchCardStateBean = new Gson().fromJson(state, PunchCardStateBean.class);
        updatePunchCardView(punchCardStateBean);
        observeTaskStatus();
    }

    /**
     * 获取当前日期
     */
    private String getTodayDate() {
        // %tY gives a four-digit year and %tm a two-digit month, while %te gives the day without a
        // leading zero, so padZero is what turns a day of "7" into "07".
        return padZero(String.format("%tY", new Date())) + "-" + padZero(String.format("%tm", new Date())) + "-" + padZero(String.format("%te", new Date()));
    }

    /**
     * 日期补零
     */
    private String padZero(String str) {
        // Only one-character strings get a leading zero; longer and empty strings come back
        // unchanged.
        if (str.length() == 1) {
            return "0" + str;
        }
        return str;
    }

    /**
     * 更新打卡状态
     */
    private void updatePunchCardView(PunchCardStateBean punchCardStateBean) {
        // The card's date replaces punchDate for the click check and the punch card page; the
        // expanded and collapsed labels get the same icon, colour and text, green with "已打卡" when
        // punched, brown with "打卡" otherwise.
        punchDate = punchCardStateBean.getDate();
        if (punchCardStateBean.isPunch()) {
            binding.tvPunchCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date2, 0, 0, 0);
            binding.tvPunchCard.setTextColor(Color.parseColor("#00BE74"));
            binding.tvPunchCard.setText("已打卡");
            binding.tvPunchCardCollapsed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date2, 0, 0, 0);
            binding.tvPunchCardCollapsed.setTextColor(Color.parseColor("#00BE74"));
            binding.tvPunchCardCollapsed.setText("已打卡");
            isPunched = true;
        } else {
            binding.tvPunchCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date, 0, 0, 0);
            binding.tvPunchCard.setTextColor(Color.parseColor("#6D5E47"));
            binding.tvPunchCard.setText("打卡");
            binding.tvPunchCardCollapsed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date, 0, 0, 0);
            binding.tvPunchCardCollapsed.setTextColor(Color.parseColor("#6D5E47"));
            binding.tvPunchCardCollapsed.setText("打卡");
            isPunched = false;
        }
    }

    /**
     * 获取等级信息
     */
    private void observeTaskStatus() {
        // The raw Observer casts each value to BaseResult<TaskStatus>. taskStatus is assigned even
        // when the data is null, but only non-null data draws the level view and calls
        // showContent.
        viewModel.getTaskStatus(getActivity()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleResult((BaseResult<TaskStatus>) o);
            }

            public void handleResult(BaseResult<TaskStatus> result) {
                taskStatus = result.getData();
                if (result.getData() != null) {
                    updateLevelView(taskStatus);
                    showContent();
                }
            }
        });
    }

    /**
     * 从后台获取绑定状态
     */
    private void observeSkuActivation() {
        // Sets the device-requested flag before asking the view model for the bind status; each
        // result goes to updateBindStatus.
        SpUtils.setDeviceRequested(true);
        viewModel.getBindStatus(getActivity()).observe(this, this::updateBindStatus);
    }

    /**
     * 更新绑定状态
     */
    private void updateBindStatus(String bindStatus) {
        // A null status throws NullPointerException here, since a switch on a String calls
        // hashCode on it.
        switch (bindStatus) {
            case "BIND":
                // With a token, the SKU status decides the view: status 1 means activated, so the
                // bind status is recorded, the bilingual flag is copied and the task status is
                // fetched; null or any other status shows the activation page. Without a token the
                // scan view is shown. On this BIND branch lastBindStatus is set only after
                // activation.
                if (!TextUtils.isEmpty(SpUtils.getToken())) { //判断是否有token
                    viewModel.getSkuStatus(getActivity()).observe(this, new Observer() {
                        @Override
                        public void onChanged(Object value) {
                            handleSkuStatus((SkuStatus) value);
                        }

                        public void handleSkuStatus(SkuStatus value) {
                            skuStatus.setValue(value);
                            if (value != null && value.getStatus() == 1) {
                                lastBindStatus = bindStatus;
                                isBilingual = value.isIsBilingual();
                                observeTaskStatus();
                            } else {
                                showActivationPage();
                                showContent();
                            }
                        }
                    });
                } else {
                    showScanView();
                    showContent();
                }
                break;
            // UNBIND, UNBUY, "token" and any unknown status all show the scan view and record the
            // status; onStatusClick treats UNBIND apart from the rest.
            case "UNBIND":
                showScanView();
                showContent();
                lastBindStatus = bindStatus;
                break;
            case "UNBUY":
                showScanView();
                showContent();
                lastBindStatus = bindStatus;
                break;
            case "token":
            default:
                showScanView();
                showContent();
                lastBindStatus = bindStatus;
                break;
        }
    }

    /**
     * 更新逻辑
     */
    private void updateLevelView(TaskStatus taskStatus) {
        // Hides the unbind and activation layouts and shows the bound one. The level row appears
        // only when bilingual and the level id is set.
        binding.layoutUnbind.setVisibility(View.GONE);
        binding.layoutActivation.setVisibility(View.GONE);
        binding.layoutBound.setVisibility(View.VISIBLE);
        if (isBilingual) {
            binding.layoutLevel.setVisibility(View.VISIBLE);
            if (taskStatus.getLevelId() != null) {
                // 等级
                binding.tvLevelName.setText(taskStatus.getLevelName());
                binding.tvLevelNameCollapsed.setText(taskStatus.getLevelName());
                // 进度
                binding.tvLearningProgress.setText("已学习 " + taskStatus.getLearningDays() + " / " + taskStatus.getDaysToLearn() + " 天");
                // Progress is an integer percent: 3 learning days of 7 gives 300 / 7 = 42. The
                // zero check keeps a plan of 0 days from dividing by zero.
                if (taskStatus.getDaysToLearn() == 0) {
                    binding.progressLevel.setProgress(0);
                } else {
                    binding.progressLevel.setProgress((taskStatus.getLearningDays() * 100) / taskStatus.getDaysToLearn());
                }
            } else {
                binding.layoutLevel.setVisibility(View.GONE);
            }
        }
        // The fragment list is rebuilt on each call, while the adapter and tab custom views are
        // made only on the first.
        buildTabFragments(taskStatus);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return "日程表";
                }
            };
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Gives each tab the custom layout and the title at the same index in tabTitles.
            for (int i = 0; i < fragments.size(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                tab.setCustomView(R.layout.device_main_tablayout_item);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(tabTitles.get(i));
            }
            // Selecting a tab stores its index, bolds it and reports the selection to Sensors;
            // unselecting restores the plain style.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    tabPosition = binding.tabLayout.getSelectedTabPosition();
                    updateTabStyle(tab, true);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // Records the shown page so the next rebuild can return to it.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the page recorded before the rebuild.
        binding.viewPager.setCurrentItem(pagePosition);
        // Bilingual mode has two tabs, task then schedule, styled from tabPosition; otherwise only
        // the schedule tab exists and is styled as selected.
        if (isBilingual) {
            if (tabPosition == 0) {
                updateTabStyle(binding.tabLayout.getTabAt(0), true);
                updateTabStyle(binding.tabLayout.getTabAt(1), false);
            } else {
                updateTabStyle(binding.tabLayout.getTabAt(0), false);
                updateTabStyle(binding.tabLayout.getTabAt(1), true);
            }
        } else {
            updateTabStyle(binding.tabLayout.getTabAt(0), true);
        }

    }

    /**
     * 更新tab状态
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        // Tabs without a custom view are left alone. Every styling call, including the restyling
        // after a rebuild, reports a tab switch to TrackingManager.
        if (tab.getCustomView() == null) {
            return;
        }
        tabTextView = tab.getCustomView().findViewById(R.id.tv_tab);
        if (select) {
            tabTextView.setSelected(true);
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
            tabTextView.setTextColor(getResources().getColor(R.color.device_unbind_text_color));
        } else {
            tabTextView.setSelected(false);
            tabTextView.setTypeface(Typeface.DEFAULT);
            tabTextView.setTextColor(getResources().getColor(R.color.schedule_time_text_color));
        }
        TrackingManager.getInstance().trackTabSwitch();
    }

    /**
     * 显示扫码绑定view
     */
    private void showScanView() {
        // Each call gives the list a new layout manager and adapter over the cleared item list,
        // then adds the one promote image; the adapter is set before the add, so the image arrives
        // through the list it holds.
        promoteItems.clear();
        binding.rvPromote.setVisibility(View.VISIBLE);
        binding.rvPromote.setLayoutManager(new LinearLayoutManager(mActivity));
        prometeAdapter = new DevicePrometeItemAdapter(
                mActivity,
                promoteItems
        );
        binding.rvPromote.setAdapter(prometeAdapter);
        promoteItems.add(ContextCompat.getDrawable(getActivity(), R.mipmap.promete_img_01));

        binding.layoutBound.setVisibility(View.GONE);
        binding.layoutActivation.setVisibility(View.GONE);
        binding.layoutUnbind.setVisibility(View.VISIBLE);
        binding.layoutScan.setVisibility(View.VISIBLE);
        binding.btnScan.setText(R.string.device_btn_scan);
    }

    /**
     * 显示sku激活页面
     */
    private void showActivationPage() {
        // When the activation layout is already showing an activation fragment, returns early so
        // the child fragment is not replaced again.
        if (binding.layoutActivation.getVisibility() == View.VISIBLE && skuFragment != null && skuFragment instanceof SkuActivationFragment) {
            LogUtils.d("=====sku激活页面重复");
            return;
        }

        binding.layoutBound.setVisibility(View.GONE);
        binding.layoutActivation.setVisibility(View.VISIBLE);
        binding.layoutUnbind.setVisibility(View.GONE);
        binding.layoutScan.setVisibility(View.GONE);
        // ARouter builds the activation fragment, which then replaces whatever is in the
        // framelayout container.
        skuFragment = (Fragment) ARouter.getInstance().build("/device/fragment/device/sku/activation").navigation();
        getChildFragmentManager().beginTransaction().replace(R.id.framelayout, skuFragment).commit();
    }

    /**
     * task日程表
     */
    public List<Fragment> buildTabFragments(TaskStatus taskStatus) {
        // Clears the fragment list before adding. In bilingual mode the task page, given the
        // task's create date, comes first, so index 0 is the task tab; the schedule page follows.
        fragments.clear();
        if (isBilingual) {
            tabTitles.add("任务");
            fragments.add((Fragment) ARouter.getInstance()
                    .build("/schedule/fragment/task")
                    .withString("createDate", taskStatus.getCreateDate())
                    .navigation());
        }
        tabTitles.add("日程");
        if (isOpenAsk) {
            fragments.add((Fragment) ARouter.getInstance()
                    .build("/schedule/fragment/open/ask")
                    .navigation());
        } else {
            fragments.add((Fragment) ARouter.getInstance()
                    .build("/schedule/fragment/schedule/tab")
                    .navigation());
        }
        return fragments;
    }

    /**
     * 等级菜单
     */
    public void showLevelMenu(View view) {
        // Inflates the level menu in a popup anchored to the tapped view.
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater().inflate(R.menu.level_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this::onLevelMenuItemClick);
        popup.show();
    }

    private boolean onLevelMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Both item ids are checked in turn, and each opens a confirm dialog; returning false
        // leaves the click unconsumed.
        if (itemId == R.id.reset_level) {
            //重置内容
            new AlertDialog.Builder(getContext())
                    .setTitle("重置内容")
                    .setMessage("重置内容会清除今天的完成数据，确认要重置？")
                    .setPositiveButton("确定", this::onResetConfirm)
                    .setNegativeButton("取消", DeviceFragment::onResetCancel)
                    .show();
        }
        if (itemId == R.id.change_level) {
            //变更级别
            new AlertDialog.Builder(getContext())
                    .setTitle("更改级别")
                    .setMessage("更改级别会清除今天的完成数据，确认要更改？")
                    .setPositiveButton("确定", DeviceFragment::onChangeConfirm)
                    .setNegativeButton("取消", DeviceFragment::onChangeCancel)
                    .show();
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onResetConfirm(DialogInterface dialog, int which) {
        // The task's id goes in as pid and its current level as id, e.g. 12 and 3 give
        // RESET_LEVEL_URL + "pid=12&id=3"; with no task status both are "0".
        String pid = taskStatus == null ? "0" : String.valueOf(taskStatus.getId());
        String id = taskStatus == null ? "0" : String.valueOf(taskStatus.getCurrentLevel());
        String url = AppConfig.WebUrls.RESET_LEVEL_URL + "pid=" + pid + "&id=" + id;

        ARouter.getInstance()
                .build("/base/web/webview")
                .withString("url", url)
                .withBoolean("mIsFixed", false)
                .navigation();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onResetCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onChangeConfirm(DialogInterface dialog, int which) {
        // Opens the fixed change-level URL in the web view with mIsFixed set to true, where reset
        // passes false.
        ARouter.getInstance()
                .build("/base/web/webview")
                .withString("url", AppConfig.WebUrls.CHANGE_LEVEL_URL)
                .withBoolean("mIsFixed", true)
                .navigation();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onChangeCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void onPunchCardClick() {
        // Removing the dashes turns yyyy-MM-dd into yyyyMMdd, whose integer order matches calendar
        // order, so a card date after today shows a toast and stops here.
        int todayDate = Integer.valueOf(getTodayDate().replaceAll("-", ""));
        // punchDate is today's yyyy-MM-dd date until onPunchCardState brings the card's date.
        int punchDay = Integer.valueOf(punchDate.replaceAll("-", ""));
        if (punchDay > todayDate) {
            ToastUtils2.show("今日打卡日期为:" + getTodayDate() + ",不能提前打卡喔");
            return;
        }
        // Tracks the click, then loads baby info; nothing more happens when loading reports false.
        DeviceUtils.track("daka_click", "click");
        viewModel.loadBabyInfo(mActivity).observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                handleBabyInfoLoaded((Boolean) value);
            }

            public void handleBabyInfoLoaded(Boolean value) {
                if (value) {
                    BabyInfo babyInfo = viewModel.babyInfo.getValue();
                    // A baby with no semester number opens the remedy info activity with request
                    // code 111, which onActivityResult matches; otherwise the punch card page
                    // opens with a label of "<semester>期 No.<student>号 <name>".
                    if (babyInfo.getSemesterNo() == null || babyInfo.getSemesterNo().isEmpty()) {
                        RouteNavigator.INSTANCE.build(DeviceFragment.this, "/device/activity/remedyinfo").navigation(111);
                    } else {
                        ARouter.getInstance()
                                .build("/schedule/fragment/punchcard")
                                .withString("date", punchDate)
                                .withString("avatar", babyInfo.getAvatarUrl())
                                .withString("No", babyInfo.getSemesterNo() + "期" + " No." + babyInfo.getStudentNo() + "号 " + babyInfo.getFullName())
                                .withBoolean("isIssued", isPunched)
                                .navigation();
                    }
                }
            }
        });
    }

    public void onStatusClick() {
        // Logged-in users go by the last recorded bind status: none recorded does nothing, UNBIND
        // opens device binding, and any other status goes through NavigatorFragment. Logged-out
        // users go to the splash route.
        TrackingManager.getInstance().trackDeviceStatusClick();
        if (SpUtils.isLogin()) {
            if (TextUtils.isEmpty(lastBindStatus)) {
                return;
            }
            switch (lastBindStatus) {
                case "UNBIND": {
                    ARouter.getInstance().build("/login/device/binddevice").navigation();
                    break;
                }
                case "UNBUY":
                case "token":
                default: {
                    NavigatorFragment.navigate(this);
                    break;
                }
            }
        } else {
            ARouter.getInstance().build("/login/splash/").navigation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The bind status is fetched again each time the fragment is hinted as visible.
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint()可得知当前是否可见
        if (getUserVisibleHint()) {
            observeSkuActivation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the stored refresh flag asks for it.
        if (SpUtils.needRefreshDevice()) {
            observeSkuActivation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 111 match the remedy info navigation; the returned semester and
        // student numbers go into the cached baby info before it is saved.
        if (data != null && requestCode == 111 && resultCode == 111) {
            String semesterNo = data.getStringExtra("semesterNo");
            String studentNo = data.getStringExtra("studentNo");
            BabyInfo babyInfo = viewModel.babyInfo.getValue();
            babyInfo.setSemesterNo(semesterNo);
            babyInfo.setStudentNo(studentNo);
            viewModel.saveBabyInfo(mActivity).observe(this, (Boolean value) -> onBabyInfoSaved(babyInfo, value));
        }
    }

    private void onBabyInfoSaved(BabyInfo babyInfo, Boolean value) {
        // After a successful save, the punch card page opens as from a baby that had its term already.
        if (value) {
            ToastUtils2.show("保存宝宝信息成功");
            ARouter.getInstance()
                    .build("/schedule/fragment/punchcard")
                    .withString("date", punchDate)
                    .withString("avatar", babyInfo.getAvatarUrl())
                    .withString("No", babyInfo.getSemesterNo() + "期" + " No." + babyInfo.getStudentNo() + "号 " + babyInfo.getFullName())
                    .withBoolean("isIssued", isPunched)
                    .navigation();
        }
    }

    public void showScheduleDialog() {
        // Reads the bilingual flag from the last SKU status and shows the schedule dialog under
        // its tag in the child fragment manager.
        ScheduleSelectDialog dialog = new ScheduleSelectDialog(skuStatus.getValue().isIsBilingual());
        dialog.show(getChildFragmentManager(), ScheduleSelectDialog.TAG);
    }

    /**
     * Takes an error from the punch card state stream and does nothing with it.
     */
    private static void ignorePunchCardStateError(Throwable it) throws Exception {
    }

    /**
     * Takes an error from the switch-to-task stream and does nothing with it.
     */
    private static void ignoreSwitchToTaskError(Throwable it) throws Exception {
    }

    /**
     * Takes an error from the schedule dialog stream and does nothing with it.
     */
    private static void ignoreScheduleDialogEventError(Throwable it) throws Exception {
    }

    /**
     * Takes an error from the reset stream and does nothing with it.
     */
    private static void ignoreResetEventError(Throwable it) throws Exception {
    }
}

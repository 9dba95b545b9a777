/*
 * Shows one day's schedule as a list and handles taps on it. initView reads the date and day
 * offset from the arguments, binds the list adapter over items with the fragment as both row
 * decorator and click presenter, and subscribes to bus event 19 to reload. loadData asks
 * ScheduleViewModel for the day's schedule. A non-empty result is kept in scheduleEvents and
 * triggers a bilingual content request, whose answer attaches album names and covers to matching
 * events before the list is rebuilt with a trailing add entry. Edits and additions open the change
 * screen with request code 1, and onActivityResult either reloads or removes the last selected
 * event.
 */
package ai.zile.app.schedule.main;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AddSchedule;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;
import ai.zile.app.schedule.databinding.ScheduleFragmentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBinding;
import ai.zile.app.schedule.login.ScheduleContentAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this router path so it can be opened by path. initView reads the "date" and
 * "number" arguments, so whoever creates it must set both.
 */
@Route(path = "/schedule/fragment/schedule")
public class ScheduleFragment extends BaseFragment<ScheduleViewModel, ScheduleFragmentBinding> implements ItemPresenter<Object>, ItemDecorator {
    /**
     * Day being shown, taken from the "date" argument and passed to both the schedule request and
     * the bilingual content request.
     */
    public String scheduleDate;
    /**
     * Events of the latest non-empty schedule result. onBilingualContentLoaded fills their album
     * details and copies them into items, so it needs this set first. That holds because the
     * bilingual request is only made right after this field is assigned.
     */
    List<LoginSchedule.ScheduleEventListBean> scheduleEvents;

    /**
     * Value of the "number" argument; an enabled event shows its send-to-device button only on the
     * page where this is 0.
     */
    private int dayOffset;
    /**
     * Backing list of the adapter: the day's events in server order followed by one AddSchedule
     * entry. decorator reads rows from it by position and onActivityResult edits it directly.
     */
    ObservableArrayList items = new ObservableArrayList();

    public ScheduleContentAdapter contentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment;
    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    protected void initView() {
        scheduleDate = getArguments().getString("date");
        dayOffset = getArguments().getInt("number");

        // The fragment is the layout's variable and its lifecycle owner, so LiveData values bound
        // in the layout update the views while the fragment is active.
        binding.setFragment(this);
        binding.setLifecycleOwner(this);

        //列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Clearing first means a repeated initView on the same fragment instance starts from an
        // empty list rather than the rows of an earlier load.
        items.clear();
        contentAdapter = new ScheduleContentAdapter(mActivity, items);
        // The fragment styles each bound row through decorator and receives row clicks through
        // onItemClick.
        contentAdapter.setItemDecorator(this);
        contentAdapter.setItemPresenter(this);

        binding.recyclerView.setAdapter(contentAdapter);

        container.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        // The loading indicator is moved from the center of its RelativeLayout parent to
        // horizontally centered with the dp_m_30 top margin. removeRule exists only from API 17,
        // so on older devices the centering rule stays.
        RelativeLayout.LayoutParams loadingLayoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            loadingLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_m_30);

        //刷新日程事件
        EventBus.getInstance()
                .toObservable(19, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(
                        progress -> {
                            // Every bus event 19 triggers a full reload and the Integer payload is
                            // not used. observeOn delivers it on the UI thread, where the loading
                            // view is touched, and AutoDispose ends the subscription with the
                            // fragment's scope.
                            onScheduleRefresh(progress);
                        },
                        error -> {
                            // Errors from the bus stream are dropped without action, and an Rx
                            // error still ends the subscription, so no later refresh events arrive
                            // after one.
                            ScheduleFragment.ignoreError(error);
                        }
                );
    }


    /**
     * Shows the loading view before the reload. The empty-state view in onScheduleLoaded or
     * showContent in onBilingualContentLoaded replaces it once results arrive.
     */
    private void onScheduleRefresh(Integer progress) throws Exception {
        showLoading();
        loadData();
        System.out.println("999000postDelayedInvalidate JUMP_TYPE_REFRESH_SCHEDULE");
    }


    @Override
    public void loadData() {
        // The fetch starts before the observers are attached. LiveData hands its latest value to a
        // newly attached observer, so a fast result is not lost. The fragment itself is the
        // lifecycle owner. They are attached on the first load only: a reload's new observers would
        // be handed the old values at once, and each answer would reach every observer.
        viewModel.fetchSchedule(getActivity(), scheduleDate);
        if (viewModel.scheduleData.hasObservers()) return;

        viewModel.scheduleData.observe(
                this,
                loginSchedule -> {
                    onScheduleLoaded(loginSchedule);
                }
        );

        viewModel.bilingualData.observe(
                this,
                bilingualContent -> {
                    onBilingualContentLoaded(bilingualContent);
                }
        );
    }//加载数据

    private static void ignoreError(Throwable error) throws Exception {
    }


    /**
     * Handles each value of scheduleData. A null or empty event list shows the empty-state view,
     * whose action opens the same add screen as the AddSchedule row. Otherwise the events are kept
     * and the whole day's bilingual content is requested with an empty id string, and its answer
     * arrives through bilingualData.
     */
    private void onScheduleLoaded(LoginSchedule loginSchedule) {
        if (loginSchedule.getScheduleEventList() == null || loginSchedule.getScheduleEventList().size() == 0) {
            showErrorWithAction("暂无日程", new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Request code 1 sends the change screen's result to onActivityResult, where
                    // an OK result with no option reloads the day.
                    RouteNavigator.INSTANCE
                            .build(ScheduleFragment.this, "/schedule/change/schedule")
                            .with("type", 0)
                            .with("isSystemSchedule", 1)
                            .with("funcType", "bilingual")
                            .navigation(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            scheduleEvents = loginSchedule.getScheduleEventList();
            viewModel.fetchBilingualContent(
                    getActivity(),
                    "",
                    scheduleDate
            );


        }
    }

    /**
     * Joins bilingual content lists to events by comparing each list's id with the event's
     * contentListId, which ScheduleViewModel.fetchBilingualItems set from the event params. A
     * match gets a new album detail with the list title as album name and its cover as image.
     * Example: a list with id 12 titled "ABC" gives every event with contentListId 12 the album
     * name "ABC". Events with no match keep their detail.
     */
    private void onBilingualContentLoaded(BilingualContent bilingualContent) {
        for (BilingualContent.BilingualContentListsBean bilingualList : bilingualContent.getBilingualContentLists()) {
            for (LoginSchedule.ScheduleEventListBean scheduleEventListBean : scheduleEvents) {
                if (bilingualList.getId() == scheduleEventListBean.getContentListId()) {
                    LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = new LoginSchedule.ScheduleEventListBean.AlbumDetailBean();
                    albumDetail.setAlbumName(bilingualList.getTitle());
                    albumDetail.setImageUrl(bilingualList.getCoverUrl());
                    scheduleEventListBean.setAlbumDetail(albumDetail);
                }
            }
        }
        // The list is rebuilt from scratch on each answer, so the AddSchedule entry ends up last
        // and appears once.
        items.clear();
        items.addAll(scheduleEvents);
        items.add(new AddSchedule());
        showContent();
    }//显示日程


    @Override
    public void onItemClick(View v, Object item) {
        // A tap on an event row either pushes it to the device, when the tapped view is the send
        // button, or opens the change screen in edit mode. A tap on the AddSchedule row opens it
        // in add mode.
        if (item instanceof LoginSchedule.ScheduleEventListBean) {//点击列表
            if (v.getId() == R.id.ivSendVideo) {//推送设备
                // The event id is a string and is parsed to a long for the push request. The
                // LiveData returned by pushSchedule is not observed here, so the only feedback
                // comes from its toasts.
                viewModel.pushSchedule(getActivity(),
                        new ScheduleControlEntity(Long.parseLong(((LoginSchedule.ScheduleEventListBean) item).getId())));
            } else {//编辑活动
                TrackingManager.getScheduleTracker().track(true, ((LoginSchedule.ScheduleEventListBean) item).getName());
                // Remembered so that a "delete" result in onActivityResult can remove this same
                // event from items.
                selectedEvent = (LoginSchedule.ScheduleEventListBean) item;
                // type 1 selects edit mode and the event object itself is passed along. Request
                // code 1 routes the result to onActivityResult.
                RouteNavigator.INSTANCE.build(this, "/schedule/change/schedule")
                        .with("type", 1)
                        .with("isSystemSchedule", !((LoginSchedule.ScheduleEventListBean) item).isSysSchedule() ? 1 : 0)
                        .with("scheduleEventListBean", selectedEvent)
                        .with("funcType", ((LoginSchedule.ScheduleEventListBean) item).getFuncType())
                        .with("isLogin", true)
                        .navigation(1);

            }
        } else if (item instanceof AddSchedule) {
            // Same add-mode request as the empty-state action: type 0 with the bilingual function
            // type.
            RouteNavigator.INSTANCE.build(this, "/schedule/change/schedule")
                    .with("type", 0)
                    .with("isSystemSchedule", 1)
                    .with("funcType", "bilingual")
                    .navigation(1);
        }
    }

    /**
     * Only the edit path of onItemClick assigns it, and it stays set after the change screen
     * closes.
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;//选中事件

    /**
     * Styles each row after the adapter binds it. Only rows using the schedule content binding are
     * handled, and the event is read from items by position, so rows of that binding must stand
     * for events, not for the AddSchedule entry.
     */
    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> viewHolder, int position, int viewType) {

        ViewDataBinding binding = viewHolder.getBinding();
        if (binding instanceof ScheduleItemScheduleContentBinding) {
            ScheduleItemScheduleContentBinding itemBinding = (ScheduleItemScheduleContentBinding) binding;

            itemBinding.ivSendVideo.setVisibility(View.VISIBLE);

            LoginSchedule.ScheduleEventListBean bean = (LoginSchedule.ScheduleEventListBean) items.get(position);
            int type = bean.getType();
            // Enabled events get dark text and the open background. Disabled ones are greyed, show
            // the switched-off overlay and never show the send button.
            if (bean.isSwitchOn()) {
                itemBinding.tvTime.setTextColor(Color.parseColor("#2B2D2E"));
                itemBinding.tvName.setTextColor(Color.parseColor("#2B2D2E"));
                itemBinding.tvDescription.setTextColor(Color.parseColor("#2B2D2E"));

                itemBinding.layoutContent.setBackground(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_open_bg, null));
                // The send button appears only on the page whose dayOffset is 0; with a "number"
                // argument of 1, no row has it.
                itemBinding.ivSendVideo.setVisibility(dayOffset == 0 ? View.VISIBLE : View.GONE);
                itemBinding.viewSwitchOff.setVisibility(View.GONE);

            } else {
                itemBinding.tvTime.setTextColor(Color.parseColor("#999999"));
                itemBinding.tvName.setTextColor(Color.parseColor("#999999"));
                itemBinding.tvDescription.setTextColor(Color.parseColor("#999999"));

                itemBinding.layoutContent.setBackground(
                        ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_bg, null));
                itemBinding.ivSendVideo.setVisibility(View.GONE);
                itemBinding.viewSwitchOff.setVisibility(View.VISIBLE);
            }

            // Alarm rows take their description from the "tips" field of the event's JSON params.
            // optString gives an empty string when the key is absent, and unparsable params leave
            // tips null, which the TextView shows as empty.
            if (bean.getFuncType().equals(LoginSchedule.ScheduleType.ALARM.getName())) {
                itemBinding.ivIcon.setImageResource(bean.isSwitchOn() ? R.mipmap.schedule_ic_alarm : R.mipmap.schedule_ic_alarm_false);
                itemBinding.tvTime.setText(bean.getStartAt());
                itemBinding.tvName.setText(bean.getName());

                String tips = null;
                try {
                    JSONObject jsonObject = new JSONObject(bean.getParams());
                    tips = jsonObject.optString("tips");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                itemBinding.tvDescription.setText(tips);
                // 闹钟

            } else if (bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                // Bilingual rows pick the video or voice icon by whether funcType contains
                // "video", each in its enabled or disabled form.
                itemBinding.ivIcon.setImageResource(bean.getFuncType().contains("video") ? (bean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false) : (bean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false));
                itemBinding.tvTime.setText(bean.getStartAt());
                itemBinding.tvName.setText(bean.getName());

                // The description shows the album only when the event carries a first item, set by
                // ScheduleViewModel.applyBilingualItems. Events matched there to a null first item
                // were already removed.
                if (bean.getContentListItemsBean() != null) {
                    if (bean.getAlbumDetail() != null && bean.getAlbumDetail().getAlbumName() != null) {
                        itemBinding.tvDescription.setText(bean.getAlbumDetail().getAlbumName());
                    } else {
                        itemBinding.tvDescription.setText("");
                    }
                } else {
                    itemBinding.tvDescription.setText("");
                }
            } else {
                // Other function types branch on the numeric type. Type 1 uses the course icon and
                // the album name, falling back to the event name without album detail. Type 4 uses
                // the video icon and the event name. Types 6 and 7 show a fixed label, and any
                // other type shows the album name or nothing.
                itemBinding.tvName.setText(bean.getName());
                // For type 1 with isCourse() equal to 3, the time column shows liveTime instead of
                // startAt.
                if (type == 1 && bean.isCourse() == 3) {
                    itemBinding.tvTime.setText(bean.getLiveTime());//启动时间
                } else {
                    itemBinding.tvTime.setText(bean.getStartAt());//启动时间
                }

                LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = bean.getAlbumDetail();
                if (type == 1 || type == 4) {
                    itemBinding.ivIcon.setImageResource(type == 1 ? R.mipmap.schedule_ic_course : (bean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false));
                    itemBinding.tvDescription.setText(type == 1 ? (albumDetail == null ? bean.getName() : albumDetail.getAlbumName()) : bean.getName());
                } else if (type == 6 || type == 7) {//6-儿歌 7-故事
                    itemBinding.ivIcon.setImageResource(bean.getFuncType().contains("video") ? (bean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false) : (bean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false));
                    itemBinding.tvDescription.setText(type == 6 ? "儿歌" : "故事");
                } else {
                    itemBinding.ivIcon.setImageResource(bean.getFuncType().contains("video") ? (bean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false) : (bean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false));
                    // Without album detail the description is empty.
                    if (albumDetail != null) {
                        if (albumDetail.getAlbumName() != null) {
                            itemBinding.tvDescription.setText(albumDetail.getAlbumName());
                        } else {
                            itemBinding.tvDescription.setText("");
                        }
                    } else {
                        itemBinding.tvDescription.setText("");
                    }
                }
            }
        }
    }//日程内容列表item

    /**
     * Receives the results of the change screen opened with request code 1. With RESULT_OK, an
     * empty or missing "option" extra reloads the whole day, "delete" removes only the selected
     * event from items, and any other option changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//需要刷新日程界面
            String option = data.getStringExtra("option");
            if (TextUtils.isEmpty(option)) {
                showLoading();
                loadData();
            } else if ("delete".equals(option)) {//删除日程 去掉指定的数据
                // No request is made here, so the list changes only locally until the next reload.
                items.remove(selectedEvent);
            }
        }
    }
}

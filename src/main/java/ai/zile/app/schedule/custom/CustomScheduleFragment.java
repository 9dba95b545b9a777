/*
 * Shows the user's custom schedule events as a list, with an empty view when there are none, and
 * opens the event editor route to add or edit an event. loadData observes viewModel.loadSchedule,
 * and showSchedule replaces the events list that the adapter reads. decorator styles each row by
 * the event's type and on/off switch. Adding and editing both navigate with request code 1.
 * onActivityResult then reloads, or removes the event remembered in selectedEvent when the editor
 * reports "delete".
 */
package ai.zile.app.schedule.custom;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleCustomFragmentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleContentBinding;
import ai.zile.app.schedule.login.LoginScheduleAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义时间活动
 */
@Route(path = "/schedule/fragment/custom/schedule")
public class CustomScheduleFragment extends BaseFragment<CustomScheduleViewModel, ScheduleCustomFragmentBinding> implements ItemPresenter, ItemDecorator {
    /**
     * Adapter over events; decorator and onItemClick are wired into it in initView.
     */
    public LoginScheduleAdapter adapter;

    /**
     * Raw observable list shared with the adapter. decorator reads rows from it by position.
     */
    ObservableArrayList events = new ObservableArrayList();
    /**
     * The last event the user tapped. onActivityResult removes it from events when the editor
     * returns "delete".
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;


    @Override
    protected int getLayoutId() {
        return R.layout.schedule_custom_fragment;
    }


    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        events.clear();
        adapter = new LoginScheduleAdapter(mActivity, events);
        adapter.setItemDecorator((holder, position, itemViewType) -> decorator(holder, position, itemViewType));
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
        container.setBackgroundColor(getResources().getColor(R.color.colorWhite));


    }

    @Override
    public void loadData() {
        // Every LiveData emission goes to showSchedule, so each reload replaces the rows.
        viewModel.loadSchedule().observe(this, (schedule) -> {
            showSchedule(schedule);
        });


    }

    private void showSchedule(LoginSchedule schedule) {
        // A null schedule, a null list and an empty list all show the empty view, with no rows.
        if (schedule != null && schedule.getScheduleEventList() != null && schedule.getScheduleEventList().size() != 0) {
            binding.emptyView.setVisibility(View.GONE);
            // Clearing before addAll replaces the rows, so a reload does not duplicate events.
            events.clear();
            events.addAll(schedule.getScheduleEventList());
            // Forces every visible row to rebind through decorator.
            adapter.notifyDataSetChanged();
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            events.clear();
        }
        // showContent runs in both branches, so the loading state ends whether or not there are
        // events.
        showContent();
    }

    /**
     * Logs the add event, then opens the editor with type 0 (editing uses 1) and isSystemSchedule
     * 1. Request code 1 sends the result back to onActivityResult.
     */
    public void onAddScheduleClick() {

        //埋点添加自定义活动
        TrackingManager.getInstance().logAddCustomEvent();

        RouteNavigator.INSTANCE
                .build(this, "/schedule/change/schedule")
                .withInt("type", 0)
                .withInt("isSystemSchedule", 1)
                .navigation(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result is expected to carry an Intent, because data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            String action = data.getStringExtra("option");
            // TextUtils.isEmpty is true for both null and "", so a result with no option reloads
            // the list the same way "add" does.
            if (TextUtils.isEmpty(action)) {
                //重新加载数据
                showLoading();
                loadData();

            } else if ("delete".equals(action)) {
                // Removes the event recorded by the last item click. If that leaves no rows, the
                // empty view is shown. An unrecognised option changes nothing.
                events.remove(selectedEvent);
                if (events.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else if ("add".equals(action)) {
                //重新加载数据
                showLoading();
                loadData();
            }
        }
    }


    /**
     * Called for each row bind. The tracking call below therefore logs again every time a row is
     * bound, for example when it scrolls back into view.
     */
    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        if (viewDataBinding instanceof ScheduleItemLoginScheduleContentBinding) {
            ScheduleItemLoginScheduleContentBinding contentBinding = (ScheduleItemLoginScheduleContentBinding) viewDataBinding;
            LoginSchedule.ScheduleEventListBean event = (LoginSchedule.ScheduleEventListBean) events.get(position);

            //埋点处理
            TrackingManager.getInstance().logScheduleEvent(false, event.getName());

            // The mask covers rows whose switch is off.
            contentBinding.switchOffMask.setVisibility(event.isSwitchOn() ? View.GONE : View.VISIBLE);
            contentBinding.tvStartAt.setText(event.getStartAt());
            LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = event.getAlbumDetail();

            // Types 1 to 5 each pick an icon and a time-label color. Every other type takes the
            // default custom style. In each case, when the switch is off, the time label and start
            // time use the same shared off color.
            switch (event.getType()) {
                case 1:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_learn);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#FF6A55"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#FF6A55"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_learn_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 2:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_getup);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#73A4FF"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#73A4FF"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_getup_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 3:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_washing);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#73A4FF"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#73A4FF"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_custom_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 4:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_game);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#FF7C3E"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#FF7C3E"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_game_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 5:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_sleep);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#B163F2"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#B163F2"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_sleep_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                default:
                    if (event.isSwitchOn()) {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_custom);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#FF7C3E"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#FF7C3E"));
                    } else {
                        contentBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_custom_off);
                        contentBinding.tvStartAt.setTextColor(Color.parseColor("#CACACA"));
                        contentBinding.tvTimeLabel.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
            }
            // The album cover is requested only when album detail exists. Otherwise the image view
            // keeps whatever it showed before.
            if (albumDetail != null) {
                Glide.with(mActivity).load(albumDetail.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(contentBinding.ivAlbumCover);
            }
            // Types 1 and 4 are shown as video, with the default cover and the event's own name.
            // Every other type is shown as audio and named after its album.
            if (event.getType() == 1 || event.getType() == 4) {
                contentBinding.ivMediaType.setImageResource(event.isSwitchOn() ? R.mipmap.schedule_ic_video :
                        R.mipmap.schedule_ic_video_off);
                // The album cover requested above would replace the default cover when it arrives.
                Glide.with(mActivity).clear(contentBinding.ivAlbumCover);
                contentBinding.ivAlbumCover.setImageResource(R.mipmap.schedule_ic_image_defualt);
                contentBinding.tvMediaType.setText("视频");
                contentBinding.tvContentName.setText(event.getName());

            } else {
                contentBinding.ivMediaType.setImageResource(event.isSwitchOn() ? R.mipmap.schedule_ic_voice :
                        R.mipmap.schedule_ic_voice_off);
                contentBinding.tvMediaType.setText("音频");
                // The content name is set only when album detail exists.
                if (albumDetail != null) {
                    contentBinding.tvContentName.setText(albumDetail.getAlbumName());

                }
            }
            // The content-name and media-type text colors follow the switch state, matching the
            // mask above.
            if (event.isSwitchOn()) {
                contentBinding.tvContentName.setTextColor(Color.parseColor("#475460"));
                contentBinding.tvMediaType.setTextColor(Color.parseColor("#2B2D2E"));
            } else {
                contentBinding.tvContentName.setTextColor(Color.parseColor("#CACACA"));
                contentBinding.tvMediaType.setTextColor(Color.parseColor("#CACACA"));

            }
        }
    }

    /**
     * Only schedule events react to a tap. The tapped event is stored before navigating so that a
     * later "delete" result knows which row to remove. It is also passed to the editor under
     * "scheduleEventListBean", with type 1 for editing.
     */
    @Override
    public void onItemClick(View view, Object schedule) {
        if (schedule instanceof LoginSchedule.ScheduleEventListBean) {
            selectedEvent = (LoginSchedule.ScheduleEventListBean) schedule;

            RouteNavigator.INSTANCE
                    .build(this, "/schedule/change/schedule")
                    .withInt("type", 1)
                    .withInt("isSystemSchedule", 1)
                    .withObject("scheduleEventListBean", selectedEvent)
                    .navigation(1);

        }
    }


}

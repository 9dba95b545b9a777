/*
 * Shows the schedule during sign-in and lets the user edit, delete or save its events.
 * scheduleItems starts with a placeholder object for the header. The events from the view model's
 * LiveData follow it, and a Footer closes the list. The adapter picks one of three row layouts
 * from each item's type. decorator fills in each event row. Tapping an event opens the editor for
 * a result, and onActivityResult writes the change into both scheduleItems and the view model's
 * list. Tapping any other row saves through the view model; on success it opens the main screen,
 * posts a bus event and finishes.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ActivityUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.BarFlags;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleContentBinding;
import ai.zile.app.schedule.databinding.ScheduleLoginScheduleBinding;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

@Route(path = "/schedule/login/schedule")
public class LoginScheduleActivity extends BaseActivity<LoginScheduleViewModel, ScheduleLoginScheduleBinding> implements ItemPresenter<Object>, ItemDecorator {
    @Autowired
    String bindCode;
    LoginScheduleAdapter adapter;

    /**
     * Layout of the list: index 0 is the header placeholder, then the events in view-model order,
     * then a Footer, so an event at index i sits at i - 1 in the view model's list.
     */
    ObservableArrayList scheduleItems = new ObservableArrayList();
    /**
     * Remembers the tapped event so onActivityResult can find its row after the editor returns.
     */
    private LoginSchedule.ScheduleEventListBean selectedItem;
    private LinearLayoutManager layoutManager;
    /**
     * Estimated pixels scrolled, used only to switch the title bar style.
     */
    private int scrollOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_login_schedule;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new LoginScheduleAdapter(activity, scheduleItems);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Treats every row as the height of the first visible one; for example, height
                // 200, position 2 and top -50 give 2 * 200 + 50 = 450.
                int position = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(position);
                int itemHeight = view.getHeight();
                int top = view.getTop();
                //高度*position-top = 实时偏移量
                scrollOffset = itemHeight * position - top;

                //根据滑动方向与偏移量切换标题栏样式
                if (dy > 0 && scrollOffset > getResources().getDimension(R.dimen.dp_69)) {
                    binding.titleBar.setBackgroundColor(Color.WHITE);
                    binding.titleView.setVisibility(View.VISIBLE);
                }
                if (dy < 0 && scrollOffset < getResources().getDimension(R.dimen.dp_69)) {
                    binding.titleBar.setBackgroundColor(Color.TRANSPARENT);
                    binding.titleView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The plain Object seeds index 0, which the adapter maps to the header layout.
        scheduleItems.clear();
        scheduleItems.add(new Object());
        // showSchedule runs each time the view model delivers a schedule, appending its events
        // after the header.
        viewModel.getSchedule().observe(this, this::showSchedule);
    }


    private void showSchedule(LoginSchedule schedule) {
        // A null or empty event list shows the "no schedule" error and adds no rows; otherwise the
        // events and a Footer are appended.
        if (schedule.getScheduleEventList() == null || schedule.getScheduleEventList().size() == 0) {
            showError("您还没有课表");
        } else {
            scheduleItems.addAll(schedule.getScheduleEventList());
            scheduleItems.add(new Footer());
            showContent();
        }
    }

    @Override
    public void onItemClick(View v, Object bean) {
        // Events open the editor; any other row (header or footer) triggers a save.
        if (bean instanceof LoginSchedule.ScheduleEventListBean) {
            this.selectedItem = (LoginSchedule.ScheduleEventListBean) bean;
            // Request code 1 brings the result back to onActivityResult; isCourse is passed as
            // isSystemSchedule and isLogin is true.
            ARouter.getInstance().build("/schedule/change/schedule").withInt("type", 1).withInt("isSystemSchedule", selectedItem.isCourse()).withBoolean("isLogin", true).withSerializable("scheduleEventListBean", selectedItem).navigation(activity, 1);
        } else
            saveSchedule();
    }

    public void saveSchedule() {
        // Saves the view model's event list rather than scheduleItems, so edits only persist if
        // they are mirrored there, as onActivityResult does.
        if (ActivityUtils.isNetworkConnected(activity)) {
            viewModel.saveSchedule(viewModel.scheduleLiveData.getValue().getScheduleEventList(), this).observe(this, this::onSaveResult);
        } else {
            ToastUtils2.show(getResources().getString(R.string.base_network_error));
        }
    }

    private void onSaveResult(Boolean saved) {
        // A failed save does nothing; success opens the main screen, posts event 5 with value 2
        // and closes this screen.
        if (saved) {
            ARouter.getInstance().build("/app/main/").navigation();
            EventBus.getInstance().post(5, 2);
            finish();
        }
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> binder, int position, int viewType) {
        ViewDataBinding dataBinding = binder.getBinding();
        // Header and footer rows are left as inflated; only event rows are decorated.
        if (dataBinding instanceof ScheduleItemLoginScheduleContentBinding) {
            ScheduleItemLoginScheduleContentBinding itemBinding = (ScheduleItemLoginScheduleContentBinding) dataBinding;
            // Position maps directly into scheduleItems because the adapter shows that same list.
            LoginSchedule.ScheduleEventListBean bean = (LoginSchedule.ScheduleEventListBean) scheduleItems.get(position);
            // Events that are switched off get the mask shown over them.
            itemBinding.switchOffMask.setVisibility(bean.isSwitchOn() ? View.GONE : View.VISIBLE);
            int type = bean.getType();
            // Types 1 to 5 set the icon and the time color; any other type keeps whatever the
            // reused view already had.
            switch (type) {
                case 1:
                    itemBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_learn);
                    itemBinding.tvStartAt.setTextColor(Color.parseColor("#FF6A55"));
                    itemBinding.tvTimeLabel.setTextColor(Color.parseColor("#FF6A55"));
                    break;
                case 2:
                    itemBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_getup);
                    itemBinding.tvStartAt.setTextColor(Color.parseColor("#73A4FF"));
                    itemBinding.tvTimeLabel.setTextColor(Color.parseColor("#73A4FF"));
                    break;
                case 3:
                    itemBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_washing);
                    itemBinding.tvStartAt.setTextColor(Color.parseColor("#73A4FF"));
                    itemBinding.tvTimeLabel.setTextColor(Color.parseColor("#73A4FF"));
                    break;
                case 4:
                    itemBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_game);
                    itemBinding.tvStartAt.setTextColor(Color.parseColor("#FF7C3E"));
                    itemBinding.tvTimeLabel.setTextColor(Color.parseColor("#FF7C3E"));
                    break;
                case 5:
                    itemBinding.ivEventType.setImageResource(R.mipmap.schedule_ic_sleep);
                    itemBinding.tvStartAt.setTextColor(Color.parseColor("#B163F2"));
                    itemBinding.tvTimeLabel.setTextColor(Color.parseColor("#B163F2"));
                    break;
            }
            // A type 1 event with isCourse 3 shows its live time in place of the start time.
            if (type == 1 && bean.isCourse() == 3) {
                itemBinding.tvStartAt.setText(bean.getLiveTime());
            } else {
                itemBinding.tvStartAt.setText(bean.getStartAt());
            }
            LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = bean.getAlbumDetail();
            // Types 1 and 4 are labelled course and video; type 1 prefers the album name, while
            // type 4 always uses the event name. Every other type is labelled audio and uses the
            // album name when an album exists.
            if (type == 1 || type == 4) {
                itemBinding.ivMediaType.setImageResource(type == 1 ? R.mipmap.schedule_ic_course : R.mipmap.schedule_ic_video);
                if (albumDetail != null) {
                    // Loads the album cover with 10-pixel rounded corners; without an album the
                    // default image is shown.
                    Glide.with(activity)
                            .load(albumDetail.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(itemBinding.ivAlbumCover);
                } else {
                    itemBinding.ivAlbumCover.setImageResource(R.mipmap.schedule_ic_image_defualt);
                }
                itemBinding.tvMediaType.setText(type == 1 ? "课程" : "视频");
                itemBinding.tvContentName.setText(type == 1 ? (albumDetail == null ? bean.getName() : albumDetail.getAlbumName()) : bean.getName());
            } else {
                itemBinding.ivMediaType.setImageResource(R.mipmap.schedule_ic_voice);
                itemBinding.tvMediaType.setText("音频");
                if (albumDetail != null) {
                    itemBinding.tvContentName.setText(albumDetail.getAlbumName());
                    Glide.with(activity)
                            .load(albumDetail.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(itemBinding.ivAlbumCover);
                } else {
                    itemBinding.tvContentName.setText(bean.getName());
                    itemBinding.ivAlbumCover.setImageResource(R.mipmap.schedule_ic_image_defualt);
                }
            }
            // The course time line only appears for type 1 events that have a non-empty course
            // time.
            if (type == 1 && !TextUtils.isEmpty(bean.getCourseTime())) {
                itemBinding.textViewCourseTime.setVisibility(View.VISIBLE);
                itemBinding.textViewCourseTime.setText(bean.getCourseTime());
            } else {
                itemBinding.textViewCourseTime.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing; an empty option means the editor returned an updated
        // event, and "delete" removes the selected one.
        if (resultCode == RESULT_OK) {
            String option = data.getStringExtra("option");
            if (TextUtils.isEmpty(option)) {
                LoginSchedule.ScheduleEventListBean scheduleEventListBean = (LoginSchedule.ScheduleEventListBean) data.getSerializableExtra("data");
                // For example, an event at scheduleItems index 3 is replaced there and at index 2
                // in the view model's list, because of the header row.
                int index = scheduleItems.indexOf(selectedItem);
                scheduleItems.set(index, scheduleEventListBean);
                List<LoginSchedule.ScheduleEventListBean> list = viewModel.scheduleLiveData.getValue().getScheduleEventList();
                list.set(index - 1, scheduleEventListBean);
                // Writes the list back so the save sends the edited event.
                viewModel.scheduleLiveData.getValue().setScheduleEventList(list);
                // Redraws only the changed row.
                adapter.notifyItemChanged(index);
            } else if ("delete".equals(option)) {
                scheduleItems.remove(selectedItem);
                // Removes the event from the view model's list too, so it is not saved.
                viewModel.scheduleLiveData.getValue().getScheduleEventList().remove(selectedItem);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Full screen with the navigation bar hidden and dark status bar icons.
        ImmersionBar.with(this).fullScreen(true).hideBar(BarFlags.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true, .2f).init();
    }
}

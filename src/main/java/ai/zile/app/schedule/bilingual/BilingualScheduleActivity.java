/*
 * Shows the schedule list for a bilingual plan and lets the user edit its events and apply it.
 * initData first asks checkPlan; on a false result it seeds items with a placeholder and calls
 * loadSchedule, otherwise it goes to the main route. Each contentLiveData emission requests the
 * schedules, which showSchedules appends with a trailing Footer. Tapping an event records it in
 * selectedEvent and opens the change screen, whose result onActivityResult applies to both items
 * and the list inside scheduleLiveData. applySchedule saves that same list after a confirm dialog,
 * and decorator styles each content row as it is bound.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ActivityUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.BarFlags;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AddSchedule;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleBilingualScheduleBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBinding;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/schedule/bilingual/schedule")
public class BilingualScheduleActivity extends BaseActivity<BilingualScheduleViewModel, ScheduleBilingualScheduleBinding> implements ItemPresenter<Object>, ItemDecorator {

    /**
     * Backing list shared with the adapter: the placeholder Object from initData comes first, then
     * loaded schedules, then a Footer.
     */
    ObservableArrayList items = new ObservableArrayList<>();
    BilingualScheduleAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_bilingual_schedule;
    }

    @Override
    protected void initView() {

        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new BilingualScheduleAdapter(activity, items);

        // decorator runs for every bound row, so row styling is recomputed from the item at that
        // position on each bind.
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
            }
        });

        binding.titleBar.setBackgroundColor(Color.WHITE);

        binding.btnApply.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Registered before checkPlan so that any content emission caused by loading is handled by
        // onContentLoaded.
        viewModel.contentLiveData.observe(this, this::onContentLoaded);
        viewModel.checkPlan(this).observe(this, new Observer<BaseResult<CheckPlan>>() {
            @Override
            public void onChanged(BaseResult<CheckPlan> result) {
                // The result and its data are dereferenced directly, so both must be non-null when
                // the observer fires.
                if (!result.getData().isCheckResult()) {
                    items.clear();
                    // The bare Object takes the first adapter position ahead of any schedule rows.
                    items.add(new Object());
                    viewModel.loadSchedule(BilingualScheduleActivity.this, null);
                } else {
                    ARouter.getInstance().build("/app/main/").navigation();
                    EventBus.getInstance().post(5, 2);
                }
            }
        });

    }

    private void onContentLoaded(BilingualContent content) {
        // Every content emission subscribes a fresh observer to loadSchedules, and each delivered
        // list goes through showSchedules.
        viewModel.loadSchedules(this).observe(this, this::showSchedules);
    }

    private void showSchedules(List schedules) {
        // A null or empty list shows the error state without adding a Footer, so items keep only
        // what was already there.
        if (schedules == null || schedules.size() == 0) {
            showError("您还没有课表");
            return;
        }
        items.addAll(schedules);
        // The Footer is added after the schedules, so after a non-empty load it is the last row.
        items.add(new Footer());
        showContent();
    }


    @Override
    public void onItemClick(View view, Object data) {

        if (data instanceof LoginSchedule.ScheduleEventListBean) {
            // A click that comes from the ivSendVideo view inside the row is ignored here.
            if (view.getId() != R.id.ivSendVideo) {
                TrackingManager.getTracker().track(true, ((LoginSchedule.ScheduleEventListBean) data).getName());
                // Kept so onActivityResult can find this row again when the change screen returns.
                selectedEvent = (LoginSchedule.ScheduleEventListBean) data;
                // isSystemSchedule is inverted: 0 for a system schedule, 1 otherwise. Request code
                // 1 routes the result back to onActivityResult.
                ARouter.getInstance().build("/schedule/change/schedule")
                        .withInt("type", 1)
                        .withInt("isSystemSchedule", selectedEvent.isSysSchedule() ? 0 : 1)
                        .withSerializable("scheduleEventListBean", selectedEvent)
                        .withString("funcType", ((LoginSchedule.ScheduleEventListBean) data).getFuncType())
                        .withBoolean("isLogin", true)
                        .withBoolean("isInitialSchedule", true)
                        .navigation(activity, 1);
            }
        } else if (data instanceof AddSchedule) {
            // Launched without an activity or request code, so no result comes back to this screen
            // for an added schedule.
            ARouter.getInstance().build("/schedule/change/schedule")
                    .withInt("type", 0)
                    .withInt("isSystemSchedule", 1)
                    .navigation();
        }

    }

    /**
     * The last event row the user tapped; null until a row is tapped.
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;

    /**
     * True from the dialog's confirm until the save result arrives; while it is set, applySchedule
     * returns early.
     */
    boolean isSaving;

    /**
     * Checks run in order: connectivity (toast and return), a save already in flight (return),
     * then the confirm dialog.
     */
    public void applySchedule() {
        if (!ActivityUtils.isNetworkConnected(activity)) {
            ToastUtils2.show(getResources().getString(R.string.base_network_error));
            return;
        }

        if (isSaving) return;

        ConfirmDialog.show(activity, "确定", "取消", "应用后将会覆盖之前的日程", null, new ConfirmDialog.ButtonCallback() {
            @Override
            public void onConfirm() {
                isSaving = true;
                // Saves the list held in scheduleLiveData, which must already have a value; edits
                // made in onActivityResult land in this same list.
                viewModel.saveSchedules(viewModel.scheduleLiveData.getValue().getScheduleEventList(), BilingualScheduleActivity.this).observe(BilingualScheduleActivity.this, this::onSaveResult);
            }

            private void onSaveResult(Boolean result) {
                isSaving = false;
                // On a false result the screen stays open with isSaving cleared, so the user can
                // apply again.
                if (result) {
                    ARouter.getInstance().build("/app/main/").navigation();
                    EventBus.getInstance().post(5, 2);
                    finish();
                }
            }
        });

    }


    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding binding = holder.getBinding();

        // Only content rows are styled; other row bindings are left as the adapter bound them.
        if (binding instanceof ScheduleItemScheduleContentBinding) {
            ((ScheduleItemScheduleContentBinding) binding).viewSwitchOn.setVisibility(View.VISIBLE);
            // Assumes a content row's position holds a ScheduleEventListBean in items.
            LoginSchedule.ScheduleEventListBean data = (LoginSchedule.ScheduleEventListBean) items.get(position);
            int type = data.getType();

            // The switch state picks the text colours, the background drawable and which of the
            // two switch views is visible.
            if (data.isSwitchOn()) {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setTextColor(Color.parseColor("#2B2D2E"));
                ((ScheduleItemScheduleContentBinding) binding).tvName.setTextColor(Color.parseColor("#2B2D2E"));
                ((ScheduleItemScheduleContentBinding) binding).tvDescription.setTextColor(Color.parseColor("#2B2D2E"));
                ((ScheduleItemScheduleContentBinding) binding).layoutContent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_open_bg, null));
                ((ScheduleItemScheduleContentBinding) binding).viewSwitchOn.setVisibility(View.VISIBLE);
                ((ScheduleItemScheduleContentBinding) binding).viewSwitchOff.setVisibility(View.GONE);
            } else {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).tvName.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).tvDescription.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).layoutContent.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_bg, null));
                ((ScheduleItemScheduleContentBinding) binding).viewSwitchOn.setVisibility(View.GONE);
                ((ScheduleItemScheduleContentBinding) binding).viewSwitchOff.setVisibility(View.VISIBLE);
            }

            // Branches are tried in order: alarm, then bilingual audio or video, then the numeric
            // type. The first two return early, and getFuncType must be non-null.
            if (data.getFuncType().equals(LoginSchedule.ScheduleType.ALARM.getName())) {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(R.mipmap.schedule_ic_alarm);
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(data.getStartAt());
                ((ScheduleItemScheduleContentBinding) binding).tvName.setText(data.getName());
                String tips = null;
                try {
                    // The description comes from the "tips" key of the params JSON. A missing key
                    // gives an empty string, and malformed JSON leaves tips null.
                    tips = new JSONObject(data.getParams()).optString("tips");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ScheduleItemScheduleContentBinding) binding).tvDescription.setText(tips);
                return;
            }

            if (data.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) || data.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(data.getFuncType().contains("video") ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_voice);
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(data.getStartAt());
                ((ScheduleItemScheduleContentBinding) binding).tvName.setText(data.getName());

                // Without a content bean the description is not set, so it keeps whatever text the
                // recycled view already had.
                if (data.getContentListItemsBean() != null) {
                    ((ScheduleItemScheduleContentBinding) binding).tvDescription.setText(data.getContentListItemsBean().getAlbumName());
                }

                return;
            }

            ((ScheduleItemScheduleContentBinding) binding).tvName.setText(data.getName());
            // Live time is used only when type is 1 and isCourse() returns 3; every other case
            // shows getStartAt.
            if (type == 1 && data.isCourse() == 3) {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(data.getLiveTime());
            } else {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(data.getStartAt());
            }
            LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetailBean = data.getAlbumDetail();

            // Type 1 shows the course icon and the album name, or the event name if there is no
            // album detail. Type 4 shows the video icon and the event name. Any other type shows
            // the voice icon and the album name when present.
            if (type == 1 || type == 4) {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(type == 1 ? R.mipmap.schedule_ic_course : R.mipmap.schedule_ic_video);
                ((ScheduleItemScheduleContentBinding) binding).tvDescription.setText(type == 1 ? (albumDetailBean == null ? data.getName() : albumDetailBean.getAlbumName()) : data.getName());
            } else {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(R.mipmap.schedule_ic_voice);
                if (albumDetailBean != null) {
                    ((ScheduleItemScheduleContentBinding) binding).tvDescription.setText(albumDetailBean.getAlbumName());
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK changes anything, and then data is used without a null check; any other
        // result code leaves both lists alone.
        switch (resultCode) {
            case RESULT_OK:
                String option = data.getStringExtra("option");
                LoginSchedule.ScheduleEventListBean scheduleExtra = (LoginSchedule.ScheduleEventListBean) data.getSerializableExtra("data");
                // Located through the bean's equals; -1 if the event is no longer in items.
                int i = items.indexOf(selectedEvent);
                List<LoginSchedule.ScheduleEventListBean> scheduleList = viewModel.scheduleLiveData.getValue().getScheduleEventList();

                // schedule list indices are two behind the adapter items
                if (TextUtils.isEmpty(option)) {
                    // An empty or null option means an edit. For example, with selectedEvent at
                    // items index 5, items[5] and scheduleList[3] are replaced and row 5 is
                    // rebound.
                    items.set(i, scheduleExtra);
                    scheduleList.set(i - 1 - 1, scheduleExtra);
                    adapter.notifyItemChanged(i);
                } else if ("delete".equals(option)) {
                    // A "delete" option removes the event from items by object and from
                    // scheduleList by the shifted index. Any other option leaves both lists
                    // unchanged.
                    items.remove(selectedEvent);
                    scheduleList.remove(i - 1 - 1);
                }
                // The list is written back to the LiveData's current value, which applySchedule
                // later saves.
                viewModel.scheduleLiveData.getValue().setScheduleEventList(scheduleList);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {


        // Full screen with the navigation bar hidden and dark status-bar text.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarFlags.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

}

/*
 * Shows the daily ranges in which use is allowed, as "HH:mm-HH:mm" strings, and sends each add or
 * edit to the range-setting screen with request code 1. Two lists are kept: allowUseTimes, the
 * working copy that is saved, and timeList, the observable copy the adapter draws.
 * onActivityResult first applies the returned add, change or delete to allowUseTimes and saves the
 * whole list with the allowUse flag through the view model. Only after a successful save is the
 * edit mirrored into timeList; a failed save rolls allowUseTimes back from timeList.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.AllCartoonControlEntity;
import ai.zile.app.device.databinding.DeviceActivityAllowUseTimeBinding;
import ai.zile.app.device.databinding.DeviceItemAllowUseTimeBinding;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 限制可使用时间段.
 */

@Route(path = "/device/device/indulge/timeduration/allowusetime")
public class AllowUseTimeActivity extends BaseActivity<AllowUseTimeViewModel, DeviceActivityAllowUseTimeBinding> implements ItemPresenter<Object>, ItemDecorator {
    private AllowTimeAdapter adapter;
    private LinearLayoutManager layoutManager;
    //可使用时间列表
    @Autowired
    ArrayList<String> allowUseTimes;
    //是否开启限制可使用时间段
    @Autowired
    boolean allowUse;
    /**
     * The adapter's source list; it changes only after a save reports success, so it holds the
     * last saved state that a failed save restores from.
     */
    ObservableArrayList timeList = new ObservableArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_allow_use_time;
    }

    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AllowTimeAdapter(activity, timeList);
        adapter.setItemDecorator(this);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);

        if (allowUseTimes != null) {
            // For zero-padded "HH:mm-HH:mm" strings, text order is start-time order, e.g.
            // "08:00-09:00" sorts before "14:00-15:00".
            Collections.sort(allowUseTimes);
            timeList.addAll(allowUseTimes);
        } else {
            // An absent extra becomes an empty list, so the later add, remove and loops have a
            // list to work on.
            allowUseTimes = new ArrayList<>();
        }

        showContent();

    }


    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int action) {
        ViewDataBinding binding = holder.getBinding();
        // Only rows of the allow-use item layout get text; position indexes timeList, the same
        // list the adapter was built on.
        if (binding instanceof DeviceItemAllowUseTimeBinding) {
            ((DeviceItemAllowUseTimeBinding) binding).tvTime.setText("每天 " + timeList.get(position));
        }
    }

    @Override
    public void onItemClick(View view, Object item) {
        LogUtils.d("=========item" + item);
        // The tapped range is left out of the list sent on, so the setting screen does not count
        // the range being edited as overlapping itself.
        ArrayList<String> selectedList = new ArrayList<>();
        for (String str : allowUseTimes) {

            // If the same text appears more than once, every copy is dropped.
            if (!str.equals(item)) {
                selectedList.add(str);
            }
        }

        // position is the tapped range's index in timeList; it comes back in the result so a
        // change can replace the right entry.
        ARouter.getInstance()
                .build("/device/device/indulge/timesetting/settingtime")
                .withString("time", (String) item)
                .withInt("position", timeList.indexOf(item))
                .withStringArrayList("allowUseTime", selectedList)
                .navigation(activity, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled this way, whatever its request code.
        if (resultCode == RESULT_OK) {
            String option = data.getStringExtra("option");
            String result = data.getStringExtra("time");
            int curPosition = data.getIntExtra("position", -1);
            if ("delete".equals(option)) {
                allowUseTimes.remove(result);
            } else if ("change".equals(option)) {
                if (curPosition != -1) {
                    // Finds the old text through its shown position, then overwrites that entry;
                    // e.g. timeList ["08:00-09:00","14:00-15:00"], position 1 and result
                    // "13:00-14:30" replace index 1, and the sort below reorders.
                    allowUseTimes.set(allowUseTimes.indexOf(timeList.get(curPosition)), result);
                }
            } else if ("add".equals(option)) {
                // A range whose start or end still holds the "未设置" placeholder is not added.
                if (!result.contains("未设置")) {
                    allowUseTimes.add(result);
                }
            }
            Collections.sort(allowUseTimes);
            // No save runs for a placeholder range, and for an add the list was left untouched
            // above.
            if (!result.contains("未设置")) {
                // The entity carries the current allowUse flag and the whole sorted list, not just
                // the edited range.
                viewModel.saveAllowUseTime(this, new AllCartoonControlEntity(allowUse, allowUseTimes)).observe(this, success -> {
                    if (success) {
                        if ("delete".equals(option)) {
                            timeList.remove(result);
                        } else if ("change".equals(option)) {
                            if (curPosition != -1) {
                                timeList.set(curPosition, result);
                            }
                            // Re-sorting and a full redraw are needed because the edited range may
                            // move to another index.
                            Collections.sort(timeList);
                            adapter.notifyDataSetChanged();

                        } else if ("add".equals(option)) {
                            if (!result.contains("未设置")) {
                                timeList.add(result);
                            }
                            Collections.sort(timeList);
                            adapter.notifyDataSetChanged();

                        }

                        // An event with code 15 is posted on the app bus after each successful
                        // save.
                        EventBus.getInstance().post(15, 0);
                    } else {
                        // The refused edit is dropped, so that the list is again the one shown.
                        allowUseTimes.clear();
                        allowUseTimes.addAll(timeList);
                    }
                });


            }


        }
    }

    public void addTime() {
        // Opens the setting screen in add mode with the whole current list, so a new range is
        // checked against every existing one.
        ARouter.getInstance()
                .build("/device/device/indulge/timesetting/settingtime")
                .withBoolean("isAdd", true)
                .withStringArrayList("allowUseTime", allowUseTimes)
                .navigation(activity, 1);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).init();
    }
}

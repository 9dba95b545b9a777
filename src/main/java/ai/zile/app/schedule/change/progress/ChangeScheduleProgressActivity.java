/*
 * Shows the day-by-day tasks of one content list and lets the user move the schedule's progress to
 * a chosen day. initView attaches the adapter to the shared tasks list and makes this activity
 * both the row click handler and the row decorator. initData then fills tasks from the view
 * model's LiveData and calls showContent. Clicking a task opens a confirm dialog. Confirming calls
 * changeProgress with that task's day number, and when the result arrives the activity returns
 * RESULT_OK with the task under "data" and finishes.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.BilingualTOdayContent.ScheduleTasksBean;
import ai.zile.app.schedule.databinding.ScheduleActivityChangeScheduleProgressBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 更换每日计划的内容
 */
@Route(path = "/schedule/bilingual/list")
public class ChangeScheduleProgressActivity extends BaseActivity<ChangeScheduleProgressModel, ScheduleActivityChangeScheduleProgressBinding> implements ItemPresenter<Object>, ItemDecorator {
    /**
     * Route parameter. It is sent as a string to loadScheduleTasks and as an int to
     * changeProgress, so both calls refer to the same list.
     */
    @Autowired
    int contentListId;
    /**
     * Route parameter, shown unchanged as the screen title in initView.
     */
    @Autowired
    String scheduleName;
    @Autowired
    String type;
    private ScheduleProgressAdapter adapter;
    /**
     * Holds the most recently loaded content object; in this class it is only assigned.
     */
    private Object scheduleContent;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_change_schedule_progress;
    }

    /**
     * Raw observable list shared with the adapter. decorator reads it by adapter position, so it
     * must stay in the same order as the rows the adapter shows.
     */
    ObservableArrayList tasks = new ObservableArrayList();

    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Clearing before the adapter is built means the adapter starts with no rows.
        tasks.clear();
        adapter = new ScheduleProgressAdapter(activity, tasks);
        adapter.setItemDecorator((holder, position, itemViewType) -> decorator(holder, position, itemViewType));
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.tvTitle.setText(scheduleName);

    }

    @Override
    protected void initData() {
        tasks.clear();
        // contentListId + "" turns the id into text, so 12 becomes "12". Observing with this
        // activity as owner ties the callback to the activity's lifecycle.
        viewModel.loadScheduleTasks(this, contentListId + "").observe(this, new Observer<BilingualTOdayContent>() {
            @Override
            public void onChanged(BilingualTOdayContent bilingualTOdayContent) {
                loadContent(bilingualTOdayContent);
            }

            public void loadContent(BilingualTOdayContent content) {
                // Each emission is appended to tasks with addAll rather than replacing them, and
                // showContent is called after every load.
                tasks.addAll(content.getScheduleTasks());
                scheduleContent = content;
                showContent();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onItemClick(View view, Object schedule) {
        // Only task rows go through the confirm dialog; every other item takes the else branch.
        if (schedule instanceof BilingualTOdayContent.ScheduleTasksBean) {
            ScheduleTasksBean task = (ScheduleTasksBean) schedule;
            ConfirmDialog.show(activity, "确定", "取消", "切换进度至",
                    task.getAlbumName(), new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    // The day number of the chosen task is what moves the progress. The result is
                    // observed with the activity as owner.
                    viewModel.changeProgress(ChangeScheduleProgressActivity.this, contentListId, task.getDayNo()).observe(ChangeScheduleProgressActivity.this, aBoolean -> {
                        returnSelectedTask(task, aBoolean);
                    });
                }


                // schedule + "" stores the task's string form under "data", not the object itself,
                // and the activity finishes right after setting the result.
                private void returnSelectedTask(ScheduleTasksBean schedule, Boolean aBoolean) {
                    Intent intent = new Intent();
                    intent.putExtra("data", schedule + "");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // Any non-task item is cast to BilingualContentListsBean, so an item of another type
            // would throw ClassCastException here.
            Intent intent = new Intent();
            intent.putExtra("data", (BilingualContentListsBean) schedule);
            setResult(Activity.RESULT_OK, intent);
        }

    }

    /**
     * Binds one row. Rows are skipped if their binding is not a progress-row binding or their item
     * is not a task.
     */
    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        if (viewDataBinding instanceof ScheduleItemScheduleProgressBinding) {
            if (tasks.get(position) instanceof ScheduleTasksBean) {
                ScheduleTasksBean task = (ScheduleTasksBean) tasks.get(position);
                ScheduleItemScheduleProgressBinding progressBinding = (ScheduleItemScheduleProgressBinding) viewDataBinding;
                // Builds the day label around the day number, so day 3 reads "第3天".
                progressBinding.tvDay.setText("第" + task.getDayNo() + "天");
                progressBinding.tvContentName.setText(task.getContentName());
                progressBinding.tvAlbumName.setText(task.getAlbumName());
                // A null completeAt counts as not completed, which hides the completed icon. Any
                // non-null value shows it.
                if (task.getCompleteAt() == null) {
                    progressBinding.ivCompleted.setVisibility(View.GONE);
                } else {
                    progressBinding.ivCompleted.setVisibility(View.VISIBLE);
                }
            }

        }
    }


}

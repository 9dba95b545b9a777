/*
 * Takes its day from the "date" argument, fetches that day's plan from ScheduleRepository in
 * loadData and flattens it into one row list: a heading string, then for each content list its
 * TaskDetail followed by that list's tasks. The adapter picks each row's layout from the row's
 * class. Tapping a TaskDetail row opens the task detail route with the list, the day and the
 * list's name; other rows do nothing here.
 */
package ai.zile.app.schedule.tab;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Task;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabTaskBinding;
import ai.zile.app.schedule.main.ScheduleRepository;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

/**
 * One day's tasks (argument "date"): each content list of the plan with its tasks; a list opens
 * its detail with the day's date.
 */
@Route(path = "/schedule/fragment/task/tab")
public class TaskTabFragment extends BaseFragment<BaseViewModel, ScheduleFragmentTabTaskBinding> implements ItemPresenter<Object> {
    private final ObservableArrayList<Object> rows = new ObservableArrayList<>();
    private String date;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment_tab_task;
    }

    @Override
    protected void initView() {
        // Missing arguments leave date null, and that null is still sent to the server and to the
        // detail page.
        date = getArguments() == null ? null : getArguments().getString("date");
        ScheduleBindingViewAdapter<Object> adapter = new ScheduleBindingViewAdapter<Object>(mActivity, rows) {
            @Override
            public int getViewType(Object item) {
                // Layout by class: a String is the heading, a TaskDetail is a list header, and
                // anything else is a task row; 0, 1 and 2 map to the layouts registered below.
                return item instanceof String ? 0 : item instanceof TaskDetail ? 1 : 2;
            }
        };
        adapter.addViewTypeToLayoutMap(0, R.layout.schedule_item_task_head);
        adapter.addViewTypeToLayoutMap(1, R.layout.schedule_item_task_group_header);
        adapter.addViewTypeToLayoutMap(2, R.layout.schedule_item_task);
        adapter.setItemPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoading();
        new ScheduleRepository().getPlanTask(date)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(result -> {
                    // A failing code shows the server's message with a retry that runs loadData
                    // again, and the rows stay as they were.
                    if (result.getCode() != BaseResult.SUCCESS) {
                        showErrorWithAction(result.getMessage(), v -> loadData());
                        return;
                    }
                    Task task = (Task) result.getData();
                    // The rows are cleared only on success, so a failed reload leaves the last
                    // loaded rows in place.
                    rows.clear();
                    // A missing task, missing lists or an empty list all give the single 这天没有任务
                    // heading and no other rows.
                    boolean none = task == null || task.getContentLists() == null || task.getContentLists().isEmpty();
                    rows.add(none ? "这天没有任务" : date + " 的任务");
                    if (!none) {
                        for (TaskDetail list : task.getContentLists()) {
                            rows.add(list);
                            // Each list's tasks come right after its header, so the row order
                            // groups tasks under their list.
                            rows.addAll(list.getTaskInfo());
                        }
                    }
                    showContent();
                }, error -> {
                    // A failed request shows the error's message and the network-error state; no
                    // retry is attached here.
                    ToastUtils2.show(error.getMessage());
                    showNetworkError();
                });
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof TaskDetail) {
            ARouter.getInstance().build("/schedule/task/detail")
                    .withSerializable("detail", (TaskDetail) item)
                    .withString("date", date)
                    .withString("scheduleName", ((TaskDetail) item).getContentListName())
                    .navigation(mActivity);
        }
    }
}

/*
 * Fills a recycler list with a hard-coded mix of items: a prompt string, nine empty Task objects
 * and the Integer 1. initView creates OpenTaskAdapter over taskList, and loadData then appends to
 * that same list before showContent. The click and decoration hooks are empty, so rows get no
 * per-position binding or click handling here.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.Task;
import ai.zile.app.schedule.databinding.ScheduleFragmentOpenTaskBinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/fragment/open/ask")
public class OpenTaskFragment extends BaseFragment<OpenTaskViewModel,ScheduleFragmentOpenTaskBinding>
        implements ItemPresenter<Object>, ItemDecorator {


    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment_open_task;
    }

    public OpenTaskAdapter adapter;
    /**
     * A raw list holding String, Task and Integer entries, shared by reference with the adapter.
     */
    ObservableArrayList taskList = new ObservableArrayList();

     @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        taskList.clear();
        adapter = new OpenTaskAdapter(mActivity, taskList);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The list is not cleared here, so each call appends another eleven items.
        taskList.add("推荐您设置一日流程，开启后会自动提醒孩子");
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        taskList.add(new Task());
        // An Integer entry is added last, after the nine Task rows.
        taskList.add(1);
        showContent();
    }

    /**
     * Clicks on any row are ignored.
     */
    @Override
    public void onItemClick(View view, Object entity) {

    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int itemType) {

    }
}

/*
 * Builds a horizontal strip of ISO dates from a start day up to today and puts the chosen day's
 * task fragment, looked up by route, into taskContainer. The start is the "createDate" argument,
 * or today when that is absent or empty, and is never earlier than MAX_DAYS days ago. The strip
 * opens scrolled to its last date, today, and shows that day's tasks; tapping a date replaces the
 * tasks below with that day's.
 */
package ai.zile.app.schedule.task;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.databinding.ScheduleFragmentTaskBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.time.LocalDate;

/**
 * The device tab's task page: the days from the plan's start ("createDate") to today, at most a
 * month back, and the chosen day's tasks (a TaskTabFragment) below them; today is shown first.
 */
@Route(path = "/schedule/fragment/task")
public class TaskFragment extends BaseFragment<BaseViewModel, ScheduleFragmentTaskBinding> implements ItemPresenter<Object> {
    private static final int MAX_DAYS = 30;
    private final ObservableArrayList<Object> dates = new ObservableArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment_task;
    }

    @Override
    protected void initView() {
        String createDate = getArguments() == null ? null : getArguments().getString("createDate");
        LocalDate today = LocalDate.now();
        // createDate must be in ISO yyyy-MM-dd form for LocalDate.parse, which throws on any other
        // form.
        LocalDate first = TextUtils.isEmpty(createDate) ? today : LocalDate.parse(createDate);
        // With MAX_DAYS at 30, the strip holds at most 31 days: 30 days back through today, both
        // ends included.
        if (first.isBefore(today.minusDays(MAX_DAYS))) {
            first = today.minusDays(MAX_DAYS);
        }
        dates.clear();
        // Each day is stored as its ISO string, the same string later passed on as "date".
        for (LocalDate day = first; !day.isAfter(today); day = day.plusDays(1)) {
            dates.add(day.toString());
        }
        // A start after today, such as a future createDate, yields no days; today is then added so
        // the strip and the shown tasks are never empty.
        if (dates.isEmpty()) {
            dates.add(today.toString());
        }
        ScheduleBindingViewAdapter<Object> adapter = new ScheduleBindingViewAdapter<Object>(mActivity, dates) {
            @Override
            public int getViewType(Object item) {
                return 0;
            }
        };
        adapter.addViewTypeToLayoutMap(0, R.layout.schedule_date_item_task);
        adapter.setItemPresenter(this);
        binding.dateList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.dateList.setAdapter(adapter);
        binding.dateList.scrollToPosition(dates.size() - 1);
        showDay((String) dates.get(dates.size() - 1));
        showContent();
    }

    @Override
    public void onItemClick(View view, Object item) {
        showDay((String) item);
    }

    private void showDay(String date) {
        Fragment day = (Fragment) ARouter.getInstance().build("/schedule/fragment/task/tab")
                .withString("date", date)
                .navigation();
        // replace removes the previous day's fragment, so the container only ever holds one day's
        // tasks.
        getChildFragmentManager().beginTransaction().replace(R.id.taskContainer, day).commit();
    }
}

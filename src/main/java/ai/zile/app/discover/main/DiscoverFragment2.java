/*
 * Fills one flat rows list with the server's course sections, each CourseCategory followed by its
 * CourseInfo items, and DiscoverCourseAdapter renders these by item class. loadData shows a
 * loading state and observes the view model's answer for the view's lifetime. It then switches to
 * an error, empty or content state.
 */
package ai.zile.app.discover.main;

import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverCourseAdapter;
import ai.zile.app.discover.bean.CourseCategory;
import ai.zile.app.discover.databinding.DiscoverFragmentBinding;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * The discover tab: the server's courses, each section's title followed by its courses.
 */
@Route(path = "/discover/fragment/discover")
public class DiscoverFragment2 extends BaseFragment<DiscoverViewModel, DiscoverFragmentBinding> {

    /**
     * The same list object is handed to the adapter, so rows added here are what the adapter
     * shows.
     */
    private final ObservableArrayList<Object> rows = new ObservableArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment;
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(new DiscoverCourseAdapter(mActivity, rows));
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoading();
        viewModel.loadCourseCategories().observe(getViewLifecycleOwner(), this::showCategories);
    }

    private void showCategories(List<CourseCategory> categories) {
        // null marks a failed load; the previous rows are left as they were.
        if (categories == null) {
            showNetworkError();
            return;
        }
        // Cleared before refilling so a reload does not repeat rows. For example, two sections
        // with 2 and 3 courses give 7 rows.
        rows.clear();
        for (CourseCategory category : categories) {
            rows.add(category);
            rows.addAll(category.getCourses());
        }
        // Only an empty category list leaves rows empty, because a section without courses still
        // adds its title row.
        if (rows.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }
}

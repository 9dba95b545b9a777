/*
 * Picks each row's layout by the item's class: CourseCategory items get the head layout and
 * everything else gets the content layout. The type-to-layout map is filled in the constructor,
 * before any row is created.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.CourseCategory;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

/**
 * Rows are CourseCategory titles followed by their CourseInfo courses.
 */
public class DiscoverCourseAdapter extends ScheduleBindingViewAdapter<Object> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_CONTENT = 2;

    public DiscoverCourseAdapter(Context context, ObservableArrayList<Object> list) {
        super(context, list);
        addViewTypeToLayoutMap(TYPE_HEAD, R.layout.discover_item_course_head);
        addViewTypeToLayoutMap(TYPE_CONTENT, R.layout.discover_item_course_content);
    }

    @Override
    public int getViewType(@NonNull Object item) {
        // Any item that is not a CourseCategory, such as a CourseInfo, falls to TYPE_CONTENT.
        return item instanceof CourseCategory ? TYPE_HEAD : TYPE_CONTENT;
    }
}

/*
 * Shows a schedule's progress list with the rows, view types and binding of
 * BilingualStudyListAdapter, and adds nothing of its own.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.schedule.bilingual.list.BilingualStudyListAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class ScheduleProgressAdapter extends BilingualStudyListAdapter {

    public ScheduleProgressAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
    }
}

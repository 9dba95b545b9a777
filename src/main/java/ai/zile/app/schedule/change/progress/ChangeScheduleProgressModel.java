/*
 * Loads the day-by-day tasks of one content list for the current kid, using the request and api
 * helpers it inherits from BilingualModel.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bilingual.BilingualModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public class ChangeScheduleProgressModel extends BilingualModel {

    public ChangeScheduleProgressModel(@NonNull Application application) {
        super(application);
    }

    /** The content list's tasks, one a day. */
    public LiveData<BilingualTOdayContent> loadScheduleTasks(FragmentActivity activity, String contentListId) {
        // The kid id is read from SpUtils at call time, so each call uses whichever kid is stored
        // then.
        return request(activity, api().getScheduleTask(SpUtils.getKidId(), contentListId));
    }
}

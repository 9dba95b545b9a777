/*
 * Fetches a content list's days and the kid's current day. It uses BilingualModel's request path,
 * which unwraps the answer and posts its data; moving progress comes from changeProgress in the
 * same base class.
 */
package ai.zile.app.schedule.bilingual.list;

import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.bilingual.BilingualModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public class BilingualStudyListModel extends BilingualModel {

    public BilingualStudyListModel(@NonNull Application application) {
        super(application);
    }

    /** The days of the content list and the kid's current day. */
    public LiveData<BilingualContentProgress> getProgress(FragmentActivity activity, String contentListId) {
        // kidId comes from stored preferences; contentListId is passed on as given.
        return request(activity, api().getContentListItems(SpUtils.getKidId(), contentListId));
    }
}

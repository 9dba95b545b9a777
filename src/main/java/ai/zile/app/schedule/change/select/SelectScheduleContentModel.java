/*
 * Fetches all bilingual content lists and can narrow them to one type before the inherited request
 * helper turns the result into LiveData.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bilingual.BilingualModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public class SelectScheduleContentModel extends BilingualModel {

    public SelectScheduleContentModel(@NonNull Application application) {
        super(application);
    }

    /** The content lists; type "audio" or "video" keeps only the lists of that kind. */
    public LiveData<BilingualContent> loadContentList(FragmentActivity activity, String type) {
        return request(activity, api().getBilingualContentLists().map(result -> {
            // An empty or null type keeps every list, and a missing data or list object skips the
            // filter instead of failing.
            if (!TextUtils.isEmpty(type) && result.getData() != null && result.getData().getBilingualContentLists() != null) {
                // Removes in place from the result's own list; when a type is given, a list whose
                // type is null is dropped too.
                result.getData().getBilingualContentLists().removeIf(list -> !type.equals(list.getType()));
            }
            return result;
        }));
    }
}

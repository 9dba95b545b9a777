/*
 * Loads the calling-code list from a JSON asset into AreaInfo objects on the IO scheduler and
 * hands it to the UI thread through a new LiveData for each call. A missing asset or malformed
 * JSON posts an empty list instead, so observers get one value unless this ViewModel's scope ends
 * first.
 */
package ai.zile.app.login.device.area;

import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.login.bean.AreaInfo;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** The calling codes, read from the list the app ships (assets/login_area_codes.json) off the main thread. */
public class AreaSelectorModel extends BaseViewModel {
    static final String AREA_FILE = "login_area_codes.json";

    public AreaSelectorModel(@NonNull Application application) {
        super(application);
    }

    /** Posts the list, or an empty one when the file cannot be read. */
    public LiveData<List<AreaInfo>> getAreaList(Activity activity) {
        MutableLiveData<List<AreaInfo>> areas = new MutableLiveData<>();
        // The asset is opened inside the callable, so an IOException from opening it also runs on
        // the IO thread and reaches the error handler.
        Single.fromCallable(() -> read(activity.getApplicationContext().getAssets().open(AREA_FILE)))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(areas::setValue, e -> areas.setValue(new ArrayList<>()));
        return areas;
    }

    private static List<AreaInfo> read(java.io.InputStream in) throws Exception {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The TypeToken keeps the List<AreaInfo> element type past erasure, and the reader,
            // with the asset stream under it, closes when this returns.
            return new Gson().fromJson(reader, new TypeToken<List<AreaInfo>>() {
            }.getType());
        }
    }
}

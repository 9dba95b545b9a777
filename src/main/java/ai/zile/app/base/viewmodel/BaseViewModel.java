package ai.zile.app.base.viewmodel;

import ai.zile.app.base.model.BaseModel;
import ai.zile.app.base.repository.BaseRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

/**
 * A screen's view model. It is an AutoDispose scope: streams bound to it with AutoDispose.autoDisposable(this)
 * are disposed when it is cleared.
 *
 * @param <R> the type of its repository
 */
public abstract class BaseViewModel<R extends BaseRepository> extends AndroidViewModel implements ScopeProvider {
    /** Taken once from getRepository(). */
    protected R repository;
    /** Taken once from createModel(). */
    protected BaseModel model;
    /** The last failure of a request, for the screen to show. */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    /** The activity of attach(), until it is destroyed. */
    protected FragmentActivity activity;

    private final CompletableSubject cleared = CompletableSubject.create();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        repository = getRepository();
        model = createModel();
    }

    /** Called from the constructor: it must not read the subclass's own fields. */
    protected R getRepository() {
        return null;
    }

    /** Called from the constructor: it must not read the subclass's own fields. */
    protected BaseModel createModel() {
        return null;
    }

    /** Ties the view model to the activity that shows it, for requests that need it. */
    public void attach(FragmentActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && this.activity == owner) {
                this.activity = null;
            }
        });
    }

    @Override
    public CompletableSource requestScope() {
        return cleared;
    }

    @Override
    protected void onCleared() {
        cleared.onComplete();
        super.onCleared();
    }
}

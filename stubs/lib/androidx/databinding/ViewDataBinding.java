// Stand-in for the Android Data Binding runtime (not served on Maven Central): only the members this app uses.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base of the binding classes. A binding that keeps no dirty flags of its own may rely on the
 * defaults here: any rebind request marks it dirty, and any change of a registered field rebinds
 * everything. A binding with its own flags overrides invalidateAll, hasPendingBindings and
 * onFieldChange.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    // Keys the binding on its root view. The runtime's own id resource is not here; package byte
    // 0x7e is below the app's 0x7f, so no resource can take this id.
    private static final int BINDING_KEY = 0x7e000001;

    private final View mRoot;
    private final Handler mUIThreadHandler;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final FieldListener[] mLocalFieldObservers;
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mDirty;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
        mUIThreadHandler = new Handler(Looper.myLooper());
    }

    /** Marker type of the included-layout tables; no binding here has includes. */
    protected static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(BINDING_KEY);
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public void invalidateAll() {
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return mDirty;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    /**
     * Posts one rebind to this thread's looper; later requests join the pending one. While a
     * lifecycle owner is set and not yet started, nothing is posted: the bindings run at ON_START.
     */
    protected void requestRebind() {
        synchronized (this) {
            mDirty = true;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Runs executeBindings now if anything is pending; a call from inside it is deferred. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        synchronized (this) {
            mDirty = false;
        }
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Also the owner that registered LiveData fields are observed with. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.stop();
                listener.listen(lifecycleOwner);
            }
        }
        // Last: a started owner runs the pending bindings at once.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /**
     * Makes local field localFieldId listen to the given object (null: to nothing). A change then
     * calls onFieldChange, and requestRebind when that returns true. Returns whether the
     * registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> list) {
        return register(localFieldId, list);
    }

    /** Observed with the lifecycle owner, and only while one is set. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mInLiveDataRegisterObserver = true;
        try {
            return register(localFieldId, liveData);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean register(int localFieldId, Object target) {
        FieldListener old = mLocalFieldObservers[localFieldId];
        if (old != null && old.target == target) {
            return false;
        }
        if (old != null) {
            old.stop();
        }
        mLocalFieldObservers[localFieldId] = target == null ? null : new FieldListener(this, localFieldId, target);
        if (target != null) {
            mLocalFieldObservers[localFieldId].listen(mLifecycleOwner);
        }
        return old != null || target != null;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    /**
     * Fills one slot per bound view: the root tagged "layout/<name>_<n>" goes to slot n (0), a view
     * tagged "binding_<n>" to slot n, and an untagged view whose id is in viewsWithIds to that
     * slot. A view that already has a binding is skipped with its children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        String number = null;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            number = tag.substring(tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            number = tag.substring(BINDING_TAG_PREFIX.length());
        }
        int index = number != null && number.matches("\\d+") ? Integer.parseInt(number) : -1;
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Listens to one local field's object and holds its binding weakly, as the runtime does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class FieldListener extends WeakReference<ViewDataBinding> implements Observer<Object> {
        final int localFieldId;
        final Object target;
        private final Observable.OnPropertyChangedCallback onProperty = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int fieldId) {
                changed(fieldId);
            }
        };
        private final ObservableList.OnListChangedCallback onList = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                changed(0);
            }
        };

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            super(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void listen(LifecycleOwner owner) {
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(onProperty);
            } else if (target instanceof ObservableList) {
                ((ObservableList) target).addOnListChangedCallback(onList);
            } else if (owner != null) {
                ((LiveData) target).observe(owner, this);
            }
        }

        void stop() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(onProperty);
            } else if (target instanceof ObservableList) {
                ((ObservableList) target).removeOnListChangedCallback(onList);
            } else {
                ((LiveData) target).removeObserver(this);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }

        private void changed(int fieldId) {
            ViewDataBinding binding = get();
            if (binding == null) {
                stop();
            } else if (!binding.mInLiveDataRegisterObserver && binding.onFieldChange(localFieldId, target, fieldId)) {
                binding.requestRebind();
            }
        }
    }
}

/*
 * Builds the word detail binding. The static table places the eight ids in slots 1 to 8,
 * mapBindings fills a nine-slot array from the root, and the private constructor casts each slot
 * to the parent's field type. It then registers the binding on the root and invalidates it. The
 * bindings pass is empty, so that pass changes no view.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/** No variables: the page fills its views itself. */
public class CourseFragmentWordMouldDetailBindingImpl extends CourseFragmentWordMouldDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textIndex, 1);
        sViewsWithIds.put(R.id.imageWord, 2);
        sViewsWithIds.put(R.id.textWord, 3);
        sViewsWithIds.put(R.id.imageIcon, 4);
        sViewsWithIds.put(R.id.lottieIcon, 5);
        sViewsWithIds.put(R.id.layoutHint, 6);
        sViewsWithIds.put(R.id.buttonPlay, 7);
        sViewsWithIds.put(R.id.imageViewHand, 8);
    }

    public CourseFragmentWordMouldDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine is the root plus eight ids. Adding a view to the table means raising this count so
        // that its slot stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CourseFragmentWordMouldDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers must line up with the table. For example, slot 5 is lottieIcon and is cast
        // to LottieAnimationView, so a mismatch fails at construction with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (LottieAnimationView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id gives false, so generic setVariable callers learn that nothing was set.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

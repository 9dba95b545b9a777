/*
 * Abstract holder for the video-trimming screen's views: three text views, a frame image, a
 * recycler of frames and two seek bars. Each view is assigned once in the constructor and exposed
 * as a public final field.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityTrimeVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final ImageView ivFrame;
    @NonNull
    public final RecyclerView rvFrames;
    @NonNull
    public final SeekBar sbStart;
    @NonNull
    public final SeekBar sbEnd;

    /**
     * The parameter order is the contract that subclasses follow when they pass views found by id.
     * Two TextView arguments swapped at the call site would still compile but would put the wrong
     * views in tvCancel, tvRange and tvDone.
     */
    protected ScheduleActivityTrimeVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvCancel, TextView tvRange, TextView tvDone, ImageView ivFrame, RecyclerView rvFrames,
            SeekBar sbStart, SeekBar sbEnd) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvRange = tvRange;
        this.tvDone = tvDone;
        this.ivFrame = ivFrame;
        this.rvFrames = rvFrames;
        this.sbStart = sbStart;
        this.sbEnd = sbEnd;
    }
}

/*
 * A dialog that asks whether to add a photo or a video. The two listeners given to the constructor
 * are attached as they are to the two choices, so closing the dialog is up to them.
 * cancelOnTouchOutside decides whether a touch outside the dialog closes it.
 */
package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Asks whether to add a photo or a video; the screen's listeners do the rest (and dismiss). */
public class PicAndVideoSelectDialogFragment extends DialogFragment {
    private final View.OnClickListener onPicture;
    private final View.OnClickListener onVideo;
    private final boolean cancelOnTouchOutside;

    public PicAndVideoSelectDialogFragment(View.OnClickListener onPicture, View.OnClickListener onVideo,
            boolean cancelOnTouchOutside) {
        this.onPicture = onPicture;
        this.onVideo = onVideo;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_dialog_pic_video_select, container, false);
        // The listeners are attached directly, without a dismiss() around them.
        view.findViewById(R.id.tvPicture).setOnClickListener(onPicture);
        view.findViewById(R.id.tvVideo).setOnClickListener(onVideo);
        // Runs in onCreateView, when the dialog object already exists.
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        return view;
    }
}

/*
 * A bottom sheet that lets the user pick where a picture comes from. The caller supplies the album
 * and camera listeners; this fragment only wires them to the layout's views and closes itself on
 * cancel. onCreateView builds and wires the content, and onStart then sizes the dialog's window.
 */
package ai.zile.app.user.dialog;

import ai.zile.app.user.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Asks where a new picture comes from: the album or the camera; cancel closes it. */
public class PicSelectDialogFragment extends DialogFragment {
    /**
     * The listeners are kept as given and attached to the views, so they receive the clicked view
     * and decide for themselves whether to dismiss.
     */
    private final View.OnClickListener onAlbum, onCamera;

    public PicSelectDialogFragment(View.OnClickListener onAlbum, View.OnClickListener onCamera) {
        this.onAlbum = onAlbum;
        this.onCamera = onCamera;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_pic_select, container, false);
        view.findViewById(R.id.tvAlbum).setOnClickListener(onAlbum);
        view.findViewById(R.id.tvCamera).setOnClickListener(onCamera);
        // Only cancel closes the sheet here; the album and camera listeners do not dismiss it
        // unless they do so themselves.
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist, so the window can be docked at the bottom
        // and stretched to full width with content height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

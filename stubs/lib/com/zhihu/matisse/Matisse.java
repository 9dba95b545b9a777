// Stand-in for Matisse (com.zhihu.android:matisse): the pick is handed to the phone's gallery (ACTION_PICK) for the
// chosen kinds, whose answer comes back to the activity's onActivityResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Where the real picker puts its selection; a gallery answers with the intent's data instead. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picked items; empty for none. */
    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return Collections.emptyList();
        }
        ArrayList<Uri> selected = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selected != null) {
            return selected;
        }
        if (data.getClipData() != null) {
            List<Uri> uris = new ArrayList<>();
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
            return uris;
        }
        return data.getData() == null ? Collections.emptyList() : Collections.singletonList(data.getData());
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

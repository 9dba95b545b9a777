// Stand-in for Matisse's SelectionCreator (com.zhihu.android:matisse): the pick's options, then the pick itself.
package com.zhihu.matisse;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * Unlike Matisse, which opens its own gallery screen, forResult here sends the system ACTION_PICK
 * intent and picks videos only when every type is a video; the countable, grid, orientation,
 * thumbnail and engine settings are ignored.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        boolean videos = !mimeTypes.isEmpty() && mimeTypes.stream().allMatch(m -> m.type.startsWith("video/"));
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                videos ? "video/*" : "image/*");
        String[] types = mimeTypes.stream().map(m -> m.type).toArray(String[]::new);
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.start(pick, requestCode);
    }
}

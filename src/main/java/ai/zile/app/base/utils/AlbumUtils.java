package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Intent;
import android.provider.MediaStore;

public class AlbumUtils {

    /** True when an app on the phone can pick an image. */
    public static boolean hasAlbum() {
        return pickImage().resolveActivity(BaseApp.getContext().getPackageManager()) != null;
    }

    /** The request to pick an image from the phone's pictures. */
    static Intent pickImage() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return pick;
    }
}

package ai.zile.app.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a picture for the activity from the album (request 202) or the camera (201), then has it cropped to a square
 * (203); the results come to the activity's onActivityResult.
 */
public class CameraHelper {
    public static final int REQUEST_CAMERA = 201, REQUEST_ALBUM = 202, REQUEST_CROP = 203;

    private final Activity activity;
    private final File cameraFile, cropFile;
    private Uri cameraUri;

    public CameraHelper(Activity activity) {
        this.activity = activity;
        // the cropper writes its output itself: a folder other apps may write to
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        cameraFile = new File(dir, "camera.jpg");
        cropFile = new File(dir, "crop.jpg");
    }

    public void openAlbum() {
        activity.startActivityForResult(AlbumUtils.pickImage(), REQUEST_ALBUM);
    }

    /** Throws ActivityNotFoundException without a camera app. */
    public void openCamera() {
        cameraUri = shared(cameraFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(capture, REQUEST_CAMERA);
    }

    /** Where openCamera has the photo written, also for a helper made anew after the activity was. */
    public Uri getCameraUri() {
        return cameraUri != null ? cameraUri : shared(cameraFile);
    }

    /** Crops the image to 300x300 into getCropFile(); fromCamera: the image is this app's own, lent to the cropper. */
    public void startCrop(Uri image, boolean fromCamera) {
        cropFile.delete();
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(image, "image/*");
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("outputX", 300);
        crop.putExtra("outputY", 300);
        crop.putExtra("return-data", false);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        if (fromCamera) {
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(crop, REQUEST_CROP);
    }

    public File getCropFile() {
        return cropFile;
    }

    private Uri shared(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}

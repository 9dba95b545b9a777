package ai.zile.app.course.utils.share;

import ai.zile.app.base.retrofit.RxSchedulers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Single;

/** Makes share pictures as JPEG files in the app's share folder. */
public class PicShareHelper {

    /** The folder, with a trailing separator, in external storage when there is any so WeChat can read it. */
    public static String getShareDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "share");
        }
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Draws info and writes it as fileName in the share folder; the callback hears on the main thread. */
    public static void createPic(Context context, ShareInfo info, String fileName, PicCreateView.ShareCallback callback) {
        PicCreateView view = new PicCreateView(context, info);
        File file = new File(getShareDir(context), fileName);
        Single.fromCallable(() -> write(view, file))
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(callback::onSuccess, error -> callback.onFailure());
    }

    private static String write(View view, File file) throws IOException {
        view.measure(View.MeasureSpec.makeMeasureSpec(PicCreateView.WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(PicCreateView.HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, PicCreateView.WIDTH, PicCreateView.HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(PicCreateView.WIDTH, PicCreateView.HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}

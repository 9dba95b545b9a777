/*
 * Renders a detached PicCreateView into a 720x1080 bitmap, saves it, and reports through the
 * callback on the calling thread before returning.
 */
package ai.zile.app.base.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes share pictures as JPEG files under the app's files/share. */
public class ShareUtils {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1080;

    public static void createSharePic(Context context, ShareTvClassInfo info, String fileName,
            PicCreateView.PicCreateCallback callback) {
        PicCreateView view = new PicCreateView(context, info);
        // The view is never attached, so it is measured and laid out by hand; without this
        // getWidth() is 0 and the picture is drawn at no size.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A repeated fileName overwrites the earlier picture.
        File file = new File(new File(context.getFilesDir(), "share"), fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; onFail runs on an IOException, such as the file not opening.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            callback.onCreated(file.getAbsolutePath());
        } catch (IOException e) {
            callback.onFail();
        }
    }
}

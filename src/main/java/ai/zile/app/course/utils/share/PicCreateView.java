/*
 * Paints a white card from a ShareInfo using absolute pixel positions for a WIDTH by HEIGHT
 * canvas. Any image or text line whose data is null is skipped, and the layout does not move to
 * fill its place.
 */
package ai.zile.app.course.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** The share picture of a lesson report, drawn at WIDTH x HEIGHT: lesson icon, the kid, the counts, stars, QR. */
public class PicCreateView extends View {
    /**
     * PicShareHelper measures, lays out and makes its bitmap at exactly these values.
     */
    static final int WIDTH = 720;
    static final int HEIGHT = 1280;

    /** The outcome of making a share picture. */
    public interface ShareCallback {
        void onSuccess(String picPath);

        void onFailure();
    }

    private final ShareInfo info;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PicCreateView(Context context, ShareInfo info) {
        super(context);
        this.info = info;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // The icon band spans x 60 to 660 and y 60 to 520; each bitmap is stretched to fill its
        // rectangle.
        drawBitmap(canvas, info.lessonIcon, new Rect(60, 60, WIDTH - 60, 520));
        drawBitmap(canvas, info.kidAvatar, new Rect(60, 560, 200, 700));
        paint.setColor(Color.BLACK);
        paint.setTextSize(44);
        drawText(canvas, info.babyName, 230, 645);
        paint.setTextSize(34);
        drawText(canvas, label("累计学习课程", info.lessonCount), 60, 790);
        drawText(canvas, label("累计开口次数", info.speakCount), 60, 850);
        drawText(canvas, label("本课开口次数", info.lessonSpeakCount), 60, 910);
        // A null star count draws no stars.
        int stars = info.stars == null ? 0 : info.stars;
        paint.setColor(Color.rgb(255, 190, 0));
        for (int i = 0; i < stars; i++) {
            // Star i is centred at x = 90 + 70i, so three stars sit at 90, 160 and 230, each with
            // radius 26.
            canvas.drawCircle(90 + i * 70, 990, 26, paint);
        }
        drawBitmap(canvas, info.qrCode, new Rect(WIDTH - 260, HEIGHT - 260, WIDTH - 60, HEIGHT - 60));
    }

    private static String label(String name, String value) {
        // A null value gives a null label, which drawText then skips, so the line is left out
        // along with its name.
        return value == null ? null : name + " " + value;
    }

    private void drawText(Canvas canvas, String text, float x, float y) {
        if (text != null) {
            canvas.drawText(text, x, y, paint);
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, Rect into) {
        if (bitmap != null) {
            // A null source rectangle means the whole bitmap is scaled into the target.
            canvas.drawBitmap(bitmap, null, into, paint);
        }
    }
}

/*
 * Draws the TV-class share picture: a white page with the child's report heading, three count
 * lines and a QR code of the share page in the lower right. ShareUtils reports the written file
 * through PicCreateCallback.
 */
package ai.zile.app.base.utils.share;

import ai.zile.app.base.utils.QrCodeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The share picture of a TV class: the child's name, the counts, and a QR code of the share page. */
public class PicCreateView extends View {

    public interface PicCreateCallback {
        void onCreated(String path);

        void onFail();
    }

    private final ShareTvClassInfo info;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PicCreateView(Context context, ShareTvClassInfo info) {
        super(context);
        this.info = info;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.BLACK);
        // Sizes follow the width: at ShareUtils's 720 px the text is 40 px and a row is 60 px, so
        // rows fall at y 120, 240, 300 and 360.
        paint.setTextSize(getWidth() / 18f);
        float line = getWidth() / 12f;
        canvas.drawText(info.kidName + "的学习报告", line, line * 2, paint);
        canvas.drawText("累计学习" + info.cumuLessonCount + "节课", line, line * 4, paint);
        canvas.drawText("累计开口" + info.cumuSpeakCount + "次", line, line * 5, paint);
        canvas.drawText("本课开口" + info.cumuLessonSpeakCount + "次", line, line * 6, paint);
        int size = getWidth() / 3;
        Bitmap qr = QrCodeUtils.createQrCode(info.shareH5Url, size, size);
        if (qr != null) {
            // At 720x1080 the 240 px code sits at (420, 780), one row in from the right and bottom
            // edges.
            canvas.drawBitmap(qr, getWidth() - size - line, getHeight() - size - line, null);
        }
    }
}

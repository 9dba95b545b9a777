/*
 * Holder built once with all eight values; PicCreateView reads its package-private fields
 * directly.
 */
package ai.zile.app.course.utils.share;

import android.graphics.Bitmap;

/** What a lesson report's share picture shows; a missing bitmap or text is left out. */
public class ShareInfo {
    final Bitmap lessonIcon;
    /**
     * The three counts are text and are drawn after their label; null leaves the line out.
     */
    final String lessonCount;
    final String speakCount;
    final String lessonSpeakCount;
    final Bitmap kidAvatar;
    final String babyName;
    /**
     * Boxed so that it can be null, which PicCreateView draws as zero stars.
     */
    final Integer stars;
    final Bitmap qrCode;

    public ShareInfo(Bitmap lessonIcon, String lessonCount, String speakCount, String lessonSpeakCount,
            Bitmap kidAvatar, String babyName, Integer stars, Bitmap qrCode) {
        this.lessonIcon = lessonIcon;
        this.lessonCount = lessonCount;
        this.speakCount = speakCount;
        this.lessonSpeakCount = lessonSpeakCount;
        this.kidAvatar = kidAvatar;
        this.babyName = babyName;
        this.stars = stars;
        this.qrCode = qrCode;
    }
}

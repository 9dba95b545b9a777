/*
 * Holds the share picture's texts. PicCreateView reads the package-private fields directly, and
 * the counts are already strings that it concatenates as given.
 */
package ai.zile.app.base.utils.share;

/** What the TV-class share picture shows. */
public class ShareTvClassInfo {
    final String lessonIconUrl;
    final String cumuLessonCount;
    final String cumuSpeakCount;
    final String cumuLessonSpeakCount;
    final String kidAvatar;
    final String kidName;
    final String shareH5Url;

    /**
     * All seven parameters are strings, so arguments passed in the wrong order still compile.
     */
    public ShareTvClassInfo(String lessonIconUrl, String cumuLessonCount, String cumuSpeakCount,
            String cumuLessonSpeakCount, String kidAvatar, String kidName, String shareH5Url) {
        this.lessonIconUrl = lessonIconUrl;
        this.cumuLessonCount = cumuLessonCount;
        this.cumuSpeakCount = cumuSpeakCount;
        this.cumuLessonSpeakCount = cumuLessonSpeakCount;
        this.kidAvatar = kidAvatar;
        this.kidName = kidName;
        this.shareH5Url = shareH5Url;
    }
}

/*
 * Request body for pushing a lesson: the caller sets a category and a ContentBean describing the
 * lesson. It has setters and no getters, so its fields are only read by something that reads
 * fields directly.
 */
package ai.zile.app.course.bean;

/** Body of a push of a lesson to the speaker. */
public class PushCourseBean {
    private String category;
    /**
     * This is null until setContent is called. The nested bean is held by reference, so setting
     * its fields after setContent still changes this body.
     */
    private ContentBean content;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private int courseId;
        private int lessonId;
        private String lessonName;
        private String lessonCoverUrl;
        /**
         * type and scriptVersion stay 0 when never set.
         */
        private int type;
        private int scriptVersion;

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setLessonCoverUrl(String lessonCoverUrl) {
            this.lessonCoverUrl = lessonCoverUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setScriptVersion(int scriptVersion) {
            this.scriptVersion = scriptVersion;
        }
    }
}

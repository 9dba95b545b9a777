package ai.zile.app.course.bean;

/** Bus payload: the lesson now playing and its PPT pages. */
public class NextThemeDetailDetailMenu {
    private final String lessonId;
    private final ThemeDetailDetailPPT data;

    public NextThemeDetailDetailMenu(String lessonId, ThemeDetailDetailPPT data) {
        this.lessonId = lessonId;
        this.data = data;
    }

    public String getLessonId() {
        return lessonId;
    }

    public ThemeDetailDetailPPT getData() {
        return data;
    }
}

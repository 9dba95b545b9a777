package ai.zile.app.course.lesson;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.course.api.CourseRequests;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.lesson.cache.entity.SectionReport;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson being taken: its levels (the section count of each), the section on screen, and the progress reports
 * to the server. A report that cannot be delivered (no network) is kept and sent again before the next one.
 */
public class LessonManager {
    private static final String TAG = "LessonManager";
    private static final String SECTION_PROGRESS = "section_progress";
    private static final LessonManager INSTANCE = new LessonManager();

    /** Sections per level of the lesson taken; null before any. */
    private int[] sectionCounts;
    private int sectionId;
    private final List<SectionReport> pending = new ArrayList<>();

    public static LessonManager getInstance() {
        return INSTANCE;
    }

    /** The levels of the lesson taken: level i has sectionCounts[i] sections. */
    public void setLevels(int... sectionCounts) {
        this.sectionCounts = sectionCounts;
    }

    /** The server id of the section on screen, which the reports name. */
    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }

    /** True when no section of the started lesson follows this one (also when the levels are unknown). */
    public boolean isLastSection(int levelIndex, int sectionIndex) {
        if (sectionCounts == null || levelIndex < 0) {
            return true;
        }
        if (levelIndex < sectionCounts.length - 1) {
            return false;
        }
        return levelIndex >= sectionCounts.length || sectionIndex >= sectionCounts[levelIndex] - 1;
    }

    /** Reports a section of the level done; stars 0 for none. */
    public void saveProgress(int courseId, int lessonId, int levelIndex, int sectionIndex, int stars) {
        send(SECTION_PROGRESS, "{\"courseId\":" + courseId + ",\"lessonId\":" + lessonId + ",\"levelIndex\":"
                + levelIndex + ",\"sectionIndex\":" + sectionIndex + ",\"stars\":" + stars + "}");
    }

    public void completeLevel(int courseId, int lessonId, int levelIndex) {
        completeLevel(courseId, lessonId, levelIndex, 0);
    }

    /** Reports the level's section complete, with its stars when there are any. */
    public void completeLevel(int courseId, int lessonId, int levelIndex, int stars) {
        send(LevelEventType.SECTION_COMPLETE.getEvent(), stars > 0 ? "{\"stars\":" + stars + "}" : null);
    }

    private void send(String eventType, String reportJson) {
        if (sectionId <= 0) {
            LogUtils.w(TAG, eventType + " not sent: no section on screen");
            return;
        }
        List<SectionReport> reports = new ArrayList<>(pending);
        pending.clear();
        reports.add(new SectionReport(sectionId, eventType, reportJson, SpUtils.getKidId()));
        for (SectionReport report : reports) {
            CourseRequests.postSectionReport(report).subscribe(result -> {
                if (result.getCode() != BaseResult.SUCCESS) {
                    LogUtils.w(TAG, report.eventType + " refused: " + result.getMessage());
                }
            }, error -> {
                LogUtils.w(TAG, report.eventType + " kept for later: " + error.getMessage());
                pending.add(report);
            });
        }
    }
}

package ai.zile.app.schedule.bean;

/** A course task's details; only its live time is asked for here. */
public class CourseTaskDetail {
    /** Where a live course stands. */
    public static class LiveTVTime {
        private long timePos;

        public long getTimePos() { return timePos; }
    }
}

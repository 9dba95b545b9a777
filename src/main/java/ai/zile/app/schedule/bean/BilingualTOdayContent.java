package ai.zile.app.schedule.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The tasks of one content list, one a day. The task fields carry TaskDetail.TaskInfo's names, so a task
 * converts to one through JSON.
 */
public class BilingualTOdayContent {
    private String contentListType;
    private List<ScheduleTasksBean> scheduleTasks;

    public String getContentListType() { return contentListType; }

    public List<ScheduleTasksBean> getScheduleTasks() { return scheduleTasks; }

    public static class ScheduleTasksBean {
        private int id;
        private int contentId;
        private String contentName;
        private String imageUrl;
        private int albumId;
        private String albumName;
        private int dayNo;
        private String completeAt;
        private boolean play;

        public String getContentName() { return contentName; }

        public String getAlbumName() { return albumName; }

        public int getDayNo() { return dayNo; }

        public String getCompleteAt() { return completeAt; }

        /** The task as JSON. */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}

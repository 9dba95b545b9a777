package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A content list of the speaker's daily tasks.
 */
public class TaskDetail implements Serializable {
    private String contentListId;
    private String contentListName;
    private String contentListType;
    private String contentListCoverUrl;
    private List<TaskInfo> taskInfo;

    public String getContentListId() { return contentListId; }

    public String getContentListName() { return contentListName; }

    /** "audio" or "video". */
    public String getContentListType() { return contentListType; }

    public String getContentListCoverUrl() { return contentListCoverUrl; }

    public List<TaskInfo> getTaskInfo() { return taskInfo; }

    /**
     * One task: a content (audio or video) of an album. completeAt stays null until the child
     * has done it.
     */
    public static class TaskInfo implements Serializable {
        private int id;
        private int contentId;
        private String contentName;
        private String imageUrl;
        private int albumId;
        private String completeAt;
        private boolean play;

        public int getId() { return id; }

        public int getContentId() { return contentId; }

        public String getContentName() { return contentName; }

        public String getImageUrl() { return imageUrl; }

        public int getAlbumId() { return albumId; }

        public String getCompleteAt() { return completeAt; }

        public boolean isPlay() { return play; }
    }
}

package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The kid's schedule: the events the speaker runs through the day.
 */
public class LoginSchedule {
    private List<ScheduleEventListBean> scheduleEventList;

    public List<ScheduleEventListBean> getScheduleEventList() { return scheduleEventList; }
    public void setScheduleEventList(List<ScheduleEventListBean> scheduleEventList) { this.scheduleEventList = scheduleEventList; }

    /** The event kinds named by funcType. */
    public enum ScheduleType {
        ALARM("alarm"), BILINGUAL_AUDIO("bilingual-audio"), BILINGUAL_VIDEO("bilingual-video");

        private final String name;

        ScheduleType(String name) { this.name = name; }

        public String getName() { return name; }
    }

    /**
     * One event. params is a JSON text (contentListId, tips, songRepeat, allRepeat, stopIndex);
     * repeat is "no-repeat", "repeat-everyday", "repeat-workday" or weekdays 1-7 joined by ",";
     * type 1 is a course, 6 and 7 the favourite songs and stories. Equality is identity: screens
     * find the row they opened by the very object. show starts true; the schedule list leaves out
     * events set to false.
     */
    public static class ScheduleEventListBean implements Serializable {
        private String id;
        private String name;
        private String funcType;
        private int type;
        private boolean sysSchedule;
        private boolean switchOn;
        private String date;
        private String startAt;
        private String liveTime;
        private String courseTime;
        private int isCourse;
        private String repeat;
        private String reminderText;
        private String params;
        private String album;
        private int albumId;
        private AlbumDetailBean albumDetail;
        private int contentListId;
        private ContentListItemsBean contentListItemsBean;
        private boolean show = true;

        public String getId() { return id; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public String getFuncType() { return funcType; }
        public void setFuncType(String funcType) { this.funcType = funcType; }

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }

        public boolean isSysSchedule() { return sysSchedule; }

        public boolean isSwitchOn() { return switchOn; }
        public void setSwitchOn(boolean switchOn) { this.switchOn = switchOn; }

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }

        public String getStartAt() { return startAt; }
        public void setStartAt(String startAt) { this.startAt = startAt; }

        public String getLiveTime() { return liveTime; }

        public String getCourseTime() { return courseTime; }

        /** 3 when the course is a live one, shown at liveTime. */
        public int isCourse() { return isCourse; }

        public String getRepeat() { return repeat; }
        public void setRepeat(String repeat) { this.repeat = repeat; }

        public String getReminderText() { return reminderText; }
        public void setReminderText(String reminderText) { this.reminderText = reminderText; }

        public String getParams() { return params; }
        public void setParams(String params) { this.params = params; }

        /** A JSON text {"albumName": ...}. */
        public void setAlbum(String album) { this.album = album; }

        public int getAlbumId() { return albumId; }
        public void setAlbumId(int albumId) { this.albumId = albumId; }

        public AlbumDetailBean getAlbumDetail() { return albumDetail; }
        public void setAlbumDetail(AlbumDetailBean albumDetail) { this.albumDetail = albumDetail; }

        public int getContentListId() { return contentListId; }
        public void setContentListId(int contentListId) { this.contentListId = contentListId; }

        public ContentListItemsBean getContentListItemsBean() { return contentListItemsBean; }
        public void setContentListItemsBean(ContentListItemsBean contentListItemsBean) { this.contentListItemsBean = contentListItemsBean; }

        public boolean isShow() { return show; }
        public void setShow(boolean show) { this.show = show; }

        /** The album an event plays. type 0 is audio, 1 video. */
        public static class AlbumDetailBean implements Serializable {
            private int albumId;
            private int type;
            private String albumName;
            private String imageUrl;

            public int getAlbumId() { return albumId; }

            public int getType() { return type; }

            public String getAlbumName() { return albumName; }
            public void setAlbumName(String albumName) { this.albumName = albumName; }

            public String getImageUrl() { return imageUrl; }
            public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        }

        /** The first item of a bilingual content list, for the day the schedule is shown. */
        public static class ContentListItemsBean implements Serializable {
            private String albumName;
            private String imageUrl;

            public String getAlbumName() { return albumName; }

            public String getImageUrl() { return imageUrl; }
        }
    }
}

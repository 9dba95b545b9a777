package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The days of one content list and the day the kid is at (currentProgress, a dayNo).
 */
public class BilingualContentProgress {
    private int currentProgress;
    private List<ContentListItemsBean> contentListItems;

    public int getCurrentProgress() { return currentProgress; }

    public List<ContentListItemsBean> getContentListItems() { return contentListItems; }

    /** One day; completeAt is empty until the kid has done it. */
    public static class ContentListItemsBean implements Serializable {
        private int dayNo;
        private String contentName;
        private String albumName;
        private String completeAt;

        public int getDayNo() { return dayNo; }

        public String getContentName() { return contentName; }

        public String getAlbumName() { return albumName; }

        public String getCompleteAt() { return completeAt; }
    }
}

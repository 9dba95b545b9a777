package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bilingual content lists the speaker can play day by day.
 */
public class BilingualContent {
    private List<BilingualContentListsBean> bilingualContentLists;

    public List<BilingualContentListsBean> getBilingualContentLists() { return bilingualContentLists; }

    /** One content list; type is "audio" or "video". */
    public static class BilingualContentListsBean implements Serializable {
        private int id;
        private String title;
        private String coverUrl;
        private String type;
        private String description;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getCoverUrl() { return coverUrl; }

        public String getType() { return type; }

        public String getDescription() { return description; }
    }
}

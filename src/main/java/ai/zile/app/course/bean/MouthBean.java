package ai.zile.app.course.bean;

import java.util.List;

/** A mouth-shape word level: one page per word. */
public class MouthBean extends BaseLevelBean {
    public static final Creator<MouthBean> CREATOR = creator(MouthBean.class);

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    /** A word: its text, picture, audio and the video of the mouth saying it. */
    public static class SectionsBean extends JsonParcelable {
        public static final Creator<SectionsBean> CREATOR = creator(SectionsBean.class);

        private String text;
        private String image;
        private String audio;
        private String video;

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }

        public String getVideo() {
            return video;
        }
    }
}

package ai.zile.app.course.bean;

import java.util.List;

/** A word level to repeat (or to catch as moles): its words. */
public class RepeatWordBean extends BaseLevelBean {
    public static final Creator<RepeatWordBean> CREATOR = creator(RepeatWordBean.class);

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    /** A word: its text, picture and audio. */
    public static class SectionsBean extends JsonParcelable {
        public static final Creator<SectionsBean> CREATOR = creator(SectionsBean.class);

        private String text;
        private String image;
        private String audio;

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }
    }
}

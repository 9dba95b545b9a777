package ai.zile.app.course.bean;

import java.util.List;

/** A listen-and-choose game: its questions. */
public class ListenChooseBean extends BaseLevelBean {
    public static final Creator<ListenChooseBean> CREATOR = creator(ListenChooseBean.class);

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    /** A question: the audio asking it, the options (pictures) and the index of the right one. */
    public static class SectionsBean {
        private String audio;
        private List<String> options;
        private int answer;

        public String getAudio() {
            return audio;
        }

        public List<String> getOptions() {
            return options;
        }

        public int getAnswer() {
            return answer;
        }
    }
}

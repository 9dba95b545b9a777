package ai.zile.app.course.bean;

import java.util.List;

/** A flip-card game: its rounds, each a set of cards. */
public class FlipCardBean extends BaseLevelBean {
    public static final Creator<FlipCardBean> CREATOR = creator(FlipCardBean.class);

    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class SectionsBean {
        private List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        /** A card: its word, and the picture it may show instead. */
        public static class CardsBean {
            private String word;
            private String image;

            public String getWord() {
                return word;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

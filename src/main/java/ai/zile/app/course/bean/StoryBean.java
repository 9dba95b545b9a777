/*
 * Holds one story as plain fields: a title, cover and audio string, and an ordered list of pages.
 * Each page carries two picture strings, an audio string and a translation. Both classes expose
 * only getters, and the four-argument constructor is the only code here that assigns a field.
 */
package ai.zile.app.course.bean;

import java.util.ArrayList;
import java.util.List;

/** A picture book (or a show-time script): its title, cover and audio, and its pages. */
public class StoryBean extends BaseLevelBean {
    public static final Creator<StoryBean> CREATOR = creator(StoryBean.class);

    private String title;
    private String cover;
    private String audio;
    private List<StoriesBean> stories;

    public StoryBean() {
    }

    public StoryBean(String title, String cover, String audio, List<? extends StoriesBean> stories) {
        this.title = title;
        this.cover = cover;
        this.audio = audio;
        // The pages are copied into a fresh ArrayList, which also turns a list of any StoriesBean
        // subtype into the List<StoriesBean> the field holds. Later changes to the caller's list
        // do not reach this story, and a null list stays null rather than becoming empty.
        this.stories = stories == null ? null : new ArrayList<>(stories);
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this story.
     */
    public List<StoriesBean> getStories() {
        return stories;
    }

    /** A page: its left and right pictures, its audio, its translation. */
    public static class StoriesBean extends JsonParcelable {
        public static final Creator<StoriesBean> CREATOR = creator(StoriesBean.class);

        private String imageL;
        private String imageR;
        private String audio;
        private String translation;

        public String getImageL() {
            return imageL;
        }

        public String getImageR() {
            return imageR;
        }

        public String getAudio() {
            return audio;
        }

        public String getTranslation() {
            return translation;
        }
    }
}

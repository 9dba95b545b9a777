package ai.zile.app.course.bean;

import java.util.List;

/** A show-time level: its title and cover, and the sentences the child acts out. */
public class ShowTimeBean extends BaseLevelBean {
    public static final Creator<ShowTimeBean> CREATOR = creator(ShowTimeBean.class);

    private String title;
    private String cover;
    private List<SectionsBean> sections;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    /** The sentences as a story, for the screens that play one. */
    public StoryBean getStory() {
        return new StoryBean(title, cover, null, sections);
    }

    /** A sentence, shaped as a story page. */
    public static class SectionsBean extends StoryBean.StoriesBean {
    }
}

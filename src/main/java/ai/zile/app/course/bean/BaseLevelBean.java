package ai.zile.app.course.bean;

/**
 * A level's content, as the lesson screens pass it in the extra "courseBean": each level's bean (story, cards,
 * words, ...) extends it.
 */
public class BaseLevelBean extends JsonParcelable {
    public static final Creator<BaseLevelBean> CREATOR = creator(BaseLevelBean.class);
}

package ai.zile.app.course.bean;

/** Bus payload: the PPT page a theme lesson moves to. */
public class FreshThemeDetailDetailBean {
    private final int position;

    public FreshThemeDetailDetailBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

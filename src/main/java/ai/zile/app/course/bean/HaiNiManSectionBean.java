package ai.zile.app.course.bean;

/** A section of a HaiNiMan lesson. */
public class HaiNiManSectionBean {
    private int id;

    public int getId() {
        return id;
    }
}

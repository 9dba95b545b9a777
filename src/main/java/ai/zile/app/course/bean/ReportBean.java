package ai.zile.app.course.bean;

/** The lesson report level: its content is the report the server keeps. */
public class ReportBean extends BaseLevelBean {
    public static final Creator<ReportBean> CREATOR = creator(ReportBean.class);
}

package ai.zile.app.course.bean;

/** The quiz report level: its content is the report the server keeps. */
public class QuizReportBean extends BaseLevelBean {
    public static final Creator<QuizReportBean> CREATOR = creator(QuizReportBean.class);
}

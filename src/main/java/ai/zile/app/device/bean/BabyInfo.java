package ai.zile.app.device.bean;

/** The kid as the punch card shows it: with the class term and the student number. */
public class BabyInfo {
    private String kidId;
    private String fullName;
    private String avatarUrl;
    private String semesterNo;
    private String studentNo;

    public String getFullName() { return fullName; }

    public String getAvatarUrl() { return avatarUrl; }

    public String getSemesterNo() { return semesterNo; }
    public void setSemesterNo(String semesterNo) { this.semesterNo = semesterNo; }

    public String getStudentNo() { return studentNo; }
    public void setStudentNo(String studentNo) { this.studentNo = studentNo; }
}

/*
 * Describes one lesson with its display texts, image links, place in a unit and course, and the
 * learner's progress: start and completion times, score, report text, learning state, and lock and
 * unlock details. Only getters are declared, with no setters or constructor, so the class never
 * writes its own fields. Any field not filled from outside keeps the Java default of 0, false or
 * null. Times and the expiry stay as plain strings and are neither parsed nor compared here.
 */
package ai.zile.app.course.bean;

/**
 * 上课会课程对象
 */
public class OompLesson {

  private int id;
  private int type;
  private String name;
  private String subName;
  private String iconUrl;
  private String horizonCoverUrl;
  private String bgUrl;
  private String description;
  private String orderNo;
  private int status;
  private boolean isPublished;
  private int orgId;
  private String typeName;
  private int sectionCount;
  private int unitId;
  private String unitName;
  private int courseId;
  private String courseName;
  private String startAt; //开始学习时间
  private String completeAt; //结束学习时间
  /**
   * Kept apart from sumScore; neither value is computed from the other in this class.
   */
  private int score; //得分
  private String reportJson; //报告
  private int sumScore;
  private int learnState; //学习状态
  private int lockState; //锁定状态
  private String unlockTime; //解锁时间
  /**
   * Unlike HaiNiManLessonBean and ParentCourseSeason, this class has no isExpire, so callers get
   * only the raw text.
   */
  private String expirationDate;

  public int getId() {
    return id;
  }

  public int getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getSubName() {
    return subName;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getHorizonCoverUrl() {
    return horizonCoverUrl;
  }

  public String getBgUrl() {
    return bgUrl;
  }

  public String getDescription() {
    return description;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public int getStatus() {
    return status;
  }

  public boolean isPublished() {
    return isPublished;
  }

  public int getOrgId() {
    return orgId;
  }

  public String getTypeName() {
    return typeName;
  }

  public int getSectionCount() {
    return sectionCount;
  }

  public int getUnitId() {
    return unitId;
  }

  public String getUnitName() {
    return unitName;
  }

  public int getCourseId() {
    return courseId;
  }

  public String getCourseName() {
    return courseName;
  }

  public String getStartAt() {
    return startAt;
  }

  public String getCompleteAt() {
    return completeAt;
  }

  public int getScore() {
    return score;
  }

  public int getSumScore() {
    return sumScore;
  }

  public String getReportJson() {
    return reportJson;
  }

  public int getLearnState() {
    return learnState;
  }

  public int getLockState() {
    return lockState;
  }

  public String getUnlockTime() {
    return unlockTime;
  }

  public String getExpirationDate() {
    return expirationDate;
  }
}

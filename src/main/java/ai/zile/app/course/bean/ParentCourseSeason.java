/*
 * Holds a course season's display texts, image links, subject, lesson count, content type, status,
 * organisation, and flags for online, live, public, free and published, plus an expiry text. Apart
 * from isExpire, every method is a plain getter, and no field is written inside the class.
 * isExpire treats the expiry as a yyyy-MM-dd HH:mm:ss string and compares it with the current time
 * in that layout.
 */
package ai.zile.app.course.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 家长课程季对象
 */
public class ParentCourseSeason {

  private int id;
  private String name;
  private String subName;
  private String iconUrl;
  private String horizonCoverUrl;
  private String bgUrl;
  private String description;
  private int model;
  private int type;
  private int subjectId;
  private String subjectName;
  private int lessonCount;
  private boolean isOnline;
  private boolean isLive;
  private int contentType;
  private String contentTypeName;
  private int status;
  private int orgId;
  private boolean isPublic;
  private boolean isFree;
  private boolean isPublished;
  private String expirationDate;

  public int getId() {
    return id;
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

  public int getModel() {
    return model;
  }

  public int getType() {
    return type;
  }

  public int getSubjectId() {
    return subjectId;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public int getLessonCount() {
    return lessonCount;
  }

  public boolean isOnline() {
    return isOnline;
  }

  public boolean isLive() {
    return isLive;
  }

  public int getContentType() {
    return contentType;
  }

  public String getContentTypeName() {
    return contentTypeName;
  }

  public boolean isPublic() {
    return isPublic;
  }

  public boolean isFree() {
    return isFree;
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

  /**
   * A null expiry never counts as expired. String order equals time order only because the fields
   * are zero-padded and run from year to second; for example, a minute of 05 sorts before 50.
   * Equal strings return false, and the current time uses the default time zone.
   */
  public boolean isExpire() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    if (expirationDate == null) {
      return false;
    }

    if (format.format(new Date()).compareTo(expirationDate) > 0) {
      return true;
    }

    return false;
  }

  public String getExpirationDate() {
    return expirationDate;
  }
}

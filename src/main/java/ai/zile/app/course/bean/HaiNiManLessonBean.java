/*
 * Carries one lesson's id, names, icon link, lock state, position and expiry text, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle their fields in the same order, and CREATOR is the entry point the platform uses to
 * rebuild single instances and arrays. isExpire compares the stored expiry text with the current
 * time rendered as text.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HaiNiManLessonBean implements Parcelable {

  private int id;
  private String name;
  private String subName;
  private String iconUrl;
  private int lockState; //锁定状态
  private int index;
  private String expirationDate;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSubName() {
    return subName;
  }

  public void setSubName(String subName) {
    this.subName = subName;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public int getLockState() {
    return lockState;
  }

  public void setLockState(int lockState) {
    this.lockState = lockState;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static Creator<HaiNiManLessonBean> getCREATOR() {
    return CREATOR;
  }

  /**
   * A null expiry is never expired. The comparison is on strings, which matches time order only
   * because the pattern's fields are zero-padded and run from year down to second; an hour of 09
   * sorts before 10. Equal strings give 0 and count as not expired, and the current time is
   * formatted in the default time zone.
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the parcel layout: the constructor reads the ints and strings back by
    // position, so adding or reordering a field means changing both places together.
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeString(this.subName);
    dest.writeString(this.iconUrl);
    dest.writeInt(this.lockState);
    dest.writeInt(this.index);
  }

  protected HaiNiManLessonBean(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.subName = in.readString();
    this.iconUrl = in.readString();
    this.lockState = in.readInt();
    this.index = in.readInt();
  }

  public static final Creator<HaiNiManLessonBean> CREATOR =
      new Creator<HaiNiManLessonBean>() {
        @Override
        public HaiNiManLessonBean createFromParcel(Parcel source) {
          return new HaiNiManLessonBean(source);
        }

        @Override
        public HaiNiManLessonBean[] newArray(int size) {
          return new HaiNiManLessonBean[size];
        }
      };
}

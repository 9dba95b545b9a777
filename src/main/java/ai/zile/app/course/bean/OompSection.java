/*
 * Describes one section of a lesson, including a script type and a JSON script whose contents
 * getExt decodes into the nested Ext holder. As a Parcelable, writeToParcel and the Parcel
 * constructor move all eleven fields in one shared order, and CREATOR rebuilds instances from that
 * stream. Only getters are public, so fields are set either by the Parcel constructor or from
 * outside the class.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 上课会课程节对象
 */
public class OompSection implements Parcelable {

  private int id;

  private String name;

  private String iconUrl;

  private String type;

  private String aliasType;

  private int scriptType;

  private String scriptJson;

  private int score; //得分

  private String reportJson; //报告

  private String startAt;

  private String completeAt;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getType() {
    return type;
  }

  public String getAliasType() {
    return aliasType;
  }

  public int getScriptType() {
    return scriptType;
  }

  public String getScriptJson() {
    return scriptJson;
  }

  public int getScore() {
    return score;
  }

  public String getStartAt() {
    return startAt;
  }

  public String getCompleteAt() {
    return completeAt;
  }

  public String getReportJson() {
    return reportJson;
  }

  /**
   * 解析ext
   */
  public Ext getExt() {
    // Parses scriptJson afresh with a new Gson on each call, so every call yields a separate Ext.
    // A malformed script is caught, logged and replaced by an empty Ext with duration 0 and
    // previewUrl null. A null scriptJson makes Gson return null, so callers can still receive
    // null.
    try {
      return new Gson().fromJson(scriptJson, Ext.class);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return new Ext();
    } catch (Exception e) {
      e.printStackTrace();
      return new Ext();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Keep this sequence in step with the Parcel constructor; values are read back by position, so
    // a swap would shift every later field.
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeString(this.iconUrl);
    dest.writeString(this.type);
    dest.writeString(this.aliasType);
    dest.writeInt(this.scriptType);
    dest.writeString(this.scriptJson);
    dest.writeInt(this.score);
    dest.writeString(this.reportJson);
    dest.writeString(this.startAt);
    dest.writeString(this.completeAt);
  }

  protected OompSection(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.iconUrl = in.readString();
    this.type = in.readString();
    this.aliasType = in.readString();
    this.scriptType = in.readInt();
    this.scriptJson = in.readString();
    this.score = in.readInt();
    this.reportJson = in.readString();
    this.startAt = in.readString();
    this.completeAt = in.readString();
  }

  public static final Creator<OompSection> CREATOR = new Creator<OompSection>() {
    @Override
    public OompSection createFromParcel(Parcel source) {
      return new OompSection(source);
    }

    @Override
    public OompSection[] newArray(int size) {
      return new OompSection[size];
    }
  };

  public static class Ext {

    private String url;
    public int duration = 0;
    public String previewUrl;
  }
}

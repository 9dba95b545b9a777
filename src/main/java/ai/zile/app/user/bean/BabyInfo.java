/*
 * Holds one kid's profile as the server sends and takes it, plus a wrapper for the list of a
 * user's kids. Fields are plain values with getters and setters; nothing is checked or converted
 * here.
 */
package ai.zile.app.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The kid's profile. gender: 1 boy, 2 girl; birthday "yyyy-MM-dd".
 */
public class BabyInfo implements Serializable {
    /**
     * Null for a kid the server has not stored yet; saving such a profile creates a new kid.
     */
    private String kidId;
    /**
     * The owning user's id; BabyInfoModel.save fills it from the session before sending.
     */
    private String uid;
    private String name;
    private String fullName;
    /**
     * An int, so a profile read without this field holds 0, which is neither boy nor girl.
     */
    private int gender;
    /**
     * Kept as text, so a wrong format is not caught here.
     */
    private String birthday;
    private String relation;
    /**
     * Address the picture is shown from, as given back after an avatar upload.
     */
    private String avatarUrl;
    private String province;
    private String city;
    private String area;

    public String getKidId() { return kidId; }
    public void setKidId(String kidId) { this.kidId = kidId; }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }

    /** The nickname. */
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }

    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }

    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }

    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }

    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }

    /** The user's kids, as the server lists them. */
    public static class Kids {
        /**
         * Null when the response carries no list; BabyInfoModel treats that the same as an empty
         * list.
         */
        private List<BabyInfo> kids;

        public List<BabyInfo> getKids() { return kids; }
    }
}

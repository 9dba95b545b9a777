/*
 * Holds one course kind's type code and the user's courses of that kind. Each UserCourses carries
 * only its id and can travel in a Parcel.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of course in the course tab (type 1 three-teacher, 3 parent, 4 theme, 9 HaiNiMan) with the
 * user's courses of that kind.
 */
public class CourseList {
    private int type;
    /**
     * Starts as an empty list rather than null.
     */
    private List<UserCourses> userCoursesList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public List<UserCourses> getUserCoursesList() {
        return userCoursesList;
    }

    public static class UserCourses implements Parcelable {
        private int id;

        public UserCourses(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the id is written. createFromParcel reads it back with readInt, so any field
            // added must be written and read in the same order.
            dest.writeInt(id);
        }

        public static final Creator<UserCourses> CREATOR = new Creator<UserCourses>() {
            @Override
            public UserCourses createFromParcel(Parcel in) {
                return new UserCourses(in.readInt());
            }

            @Override
            public UserCourses[] newArray(int size) {
                return new UserCourses[size];
            }
        };
    }
}

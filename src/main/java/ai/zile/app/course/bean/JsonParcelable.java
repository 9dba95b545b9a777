/*
 * Parcels a bean as one JSON string. writeToParcel serialises the whole object with Gson, and the
 * Creator built by creator() parses that string back into the given class.
 */
package ai.zile.app.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** A bean that goes into a Parcel as its JSON; a subclass adds only CREATOR = creator(ItsClass.class). */
public abstract class JsonParcelable implements Parcelable {
    private static final Gson GSON = new Gson();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serialises by the runtime class, so a subclass's fields are included.
        dest.writeString(GSON.toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // This parses into type, so a subclass must pass its own class or its extra fields
                // are lost on the way back.
                return GSON.fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance builds an array of the real class, so the unchecked cast to
                // T[] holds.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}

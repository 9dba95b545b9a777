package ai.zile.app.user.bean;

/** Plays a favourites list on the speaker from one entry (favoriteType 6 songs, 7 stories). */
public class ScheduleControlEntity3 {
    private final String funcType = "favorite";
    private final int startIndex;
    private final int favoriteType;

    public ScheduleControlEntity3(int startIndex, int favoriteType) {
        this.startIndex = startIndex;
        this.favoriteType = favoriteType;
    }

    public int getStartIndex() { return startIndex; }

    public int getFavoriteType() { return favoriteType; }
}

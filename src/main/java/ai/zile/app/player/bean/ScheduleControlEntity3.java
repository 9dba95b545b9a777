package ai.zile.app.player.bean;

/**
 * Body of a push to the speaker: play the kid's favourites (type 6 songs, 7 stories) from one of them.
 */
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

package ai.zile.app.player.bean;

/**
 * Body of a push to the speaker: play an album from one of its audios.
 */
public class ScheduleControlEntity2 {
    private final String funcType = "album";
    private final int albumId;
    private final int startIndex;

    public ScheduleControlEntity2(int albumId, int startIndex) {
        this.albumId = albumId;
        this.startIndex = startIndex;
    }

    public int getAlbumId() { return albumId; }

    public int getStartIndex() { return startIndex; }
}

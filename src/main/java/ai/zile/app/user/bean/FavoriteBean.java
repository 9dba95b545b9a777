package ai.zile.app.user.bean;

/** One favourite audio, as the server names it. */
public class FavoriteBean {
    private int albumId;
    private int audioId;

    public int getAlbumId() { return albumId; }
    public void setAlbumId(int albumId) { this.albumId = albumId; }

    public int getAudioId() { return audioId; }
    public void setAudioId(int audioId) { this.audioId = audioId; }
}

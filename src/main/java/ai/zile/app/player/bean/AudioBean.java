package ai.zile.app.player.bean;

/**
 * One audio of an album, as a web page asks the player to play it.
 */
public class AudioBean {
    private String albumId;
    private int audioIndex;
    private int audioId;

    public String getAlbumId() { return albumId; }
    public void setAlbumId(String albumId) { this.albumId = albumId; }

    public int getAudioIndex() { return audioIndex; }
    public void setAudioIndex(int audioIndex) { this.audioIndex = audioIndex; }

    public int getAudioId() { return audioId; }
    public void setAudioId(int audioId) { this.audioId = audioId; }
}

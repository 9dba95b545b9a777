package ai.zile.app.player.bean;

/**
 * The same answer as AudioUrl, read as a stream address.
 */
public class AudioStreamUrl {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}

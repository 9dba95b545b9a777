package ai.zile.app.player.bean;

/**
 * Where an audio is played from.
 */
public class AudioUrl {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}

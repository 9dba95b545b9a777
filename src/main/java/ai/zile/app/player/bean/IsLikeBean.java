package ai.zile.app.player.bean;

/**
 * 1 when the kid's favourites hold the audio.
 */
public class IsLikeBean {
    private int isFavorite;

    public int getIsFavorite() { return isFavorite; }
    public void setIsFavorite(int isFavorite) { this.isFavorite = isFavorite; }
}

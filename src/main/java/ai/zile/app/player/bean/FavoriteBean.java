package ai.zile.app.player.bean;

/**
 * The audio the player likes or unlikes, with what the favourites list shows of it.
 */
public class FavoriteBean {
    private final int albumId;
    private final int audioId;
    private final String audioName;
    private final String imageUrl;

    public FavoriteBean(AudioListBean.ListBean audio) {
        albumId = audio.getAlbumId();
        audioId = audio.getAudioId();
        audioName = audio.getAudioName();
        imageUrl = audio.getImageUrl();
    }

    public int getAlbumId() { return albumId; }

    public int getAudioId() { return audioId; }
}

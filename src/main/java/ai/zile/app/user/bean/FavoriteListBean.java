package ai.zile.app.user.bean;

import java.util.List;

/**
 * The kid's favourite songs or stories; handed to the player with the entry to start at.
 */
public class FavoriteListBean {
    private List<ListBean> list;
    private int index;
    /** 6 for songs, 7 for stories. */
    private int favoriteType;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    public int getFavoriteType() { return favoriteType; }
    public void setFavoriteType(int favoriteType) { this.favoriteType = favoriteType; }

    /**
     * One favourite audio. check and index are the favourites screen's own: its tick and row.
     */
    public static class ListBean {
        private int audioId;
        private int albumId;
        private String audioName;
        private String imageUrl;
        private transient boolean check;
        private transient int index;

        public int getAudioId() { return audioId; }
        public void setAudioId(int audioId) { this.audioId = audioId; }

        public int getAlbumId() { return albumId; }
        public void setAlbumId(int albumId) { this.albumId = albumId; }

        public String getAudioName() { return audioName; }
        public void setAudioName(String audioName) { this.audioName = audioName; }

        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }

        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
    }
}

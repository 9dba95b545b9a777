package ai.zile.app.player.bean;

import java.util.List;

/**
 * An album's audios, and the player's play list.
 */
public class AudioListBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * One entry of the play list. Equality is identity: the list dialog finds the playing entry
     * by the very object it marked.
     */
    public static class ListBean {
        /** The schedule task the audio belongs to; null for albums and favourites. */
        private Integer taskId;
        private String audioName;
        private String imageUrl;
        private int audioId;
        private int albumId;
        private transient boolean play;

        public Integer getTaskId() { return taskId; }
        public void setTaskId(Integer taskId) { this.taskId = taskId; }

        public String getAudioName() { return audioName; }
        public void setAudioName(String audioName) { this.audioName = audioName; }

        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public int getAudioId() { return audioId; }
        public void setAudioId(int audioId) { this.audioId = audioId; }

        public int getAlbumId() { return albumId; }
        public void setAlbumId(int albumId) { this.albumId = albumId; }

        public boolean isPlay() { return play; }
        public void setPlay(boolean play) { this.play = play; }
    }
}

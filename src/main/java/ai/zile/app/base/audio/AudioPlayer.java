package ai.zile.app.base.audio;

import ai.zile.app.base.BaseApp;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays one clip at a time, from a file (an absolute path), a URL or the app's assets (any other path); a new clip
 * stops the one playing. Each clip has an id from createId(), which its listener's events carry.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private long lastId;
    private MediaPlayer player;
    private long playingId = -1;
    private AudioListener listener;
    private boolean paused;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized long createId() {
        return ++lastId;
    }

    /** listener may be null; an empty path fails at once (onError). */
    public void play(long id, String path, AudioListener listener) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playingId = id;
        this.listener = listener;
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.onStart(id);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> end(mediaPlayer, false, null));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            end(mediaPlayer, false, "playback error " + what + "/" + extra);
            return true;
        });
        try {
            if (path == null || path.isEmpty()) {
                throw new IllegalArgumentException("no file");
            }
            if (path.startsWith("/") || path.contains("://")) {
                mediaPlayer.setDataSource(path);
            } else {
                try (AssetFileDescriptor fd = BaseApp.getContext().getAssets().openFd(path)) {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            end(mediaPlayer, false, "cannot open " + path + ": " + e.getMessage());
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            paused = true;
            player.pause();
            if (listener != null) {
                listener.onPause(playingId);
            }
        }
    }

    public void resume() {
        if (player != null && paused) {
            paused = false;
            player.start();
            if (listener != null) {
                listener.onResume(playingId);
            }
        }
    }

    /** Stops the clip of this id, if it is the one playing. */
    public void stop(long id) {
        if (id == playingId) {
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            end(player, true, null);
        }
    }

    /** Releases the player of a clip that ended, then tells its listener how. */
    private void end(MediaPlayer mediaPlayer, boolean stopped, String error) {
        if (mediaPlayer != player) {
            return;
        }
        long id = playingId;
        AudioListener ended = listener;
        player = null;
        paused = false;
        playingId = -1;
        listener = null;
        mediaPlayer.release();
        if (ended == null) {
            return;
        }
        if (stopped) {
            ended.onStop(id);
        } else if (error != null) {
            ended.onError(id, error);
        } else {
            ended.onComplete(id);
        }
    }
}

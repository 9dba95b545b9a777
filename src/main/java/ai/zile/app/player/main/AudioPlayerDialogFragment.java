package ai.zile.app.player.main;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.player.bean.AudioBean;
import ai.zile.app.player.bean.AudioListBean;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;
import ai.zile.app.player.dialog.AudioListDialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.business_player.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio player over the main screen. It plays its list on the phone from the address the server gives each
 * audio, goes on playing while closed, and tells the main screen's mini player whether it plays and which cover
 * to show.
 */
public class AudioPlayerDialogFragment extends DialogFragment {
    /** Report events: an audio started, an audio listened (past its half, or to its end). */
    private static final int EVENT_START = 0, EVENT_LISTENED = 1;
    private static final long TICK_MS = 1000;

    /** What the main screen's mini player shows: whether audio plays, and the current cover. */
    public interface ReferenceStatus {
        void reference(Boolean showAnimation, String imageUrl);
    }

    private ReferenceStatus referenceStatus;
    private FragmentActivity host;
    private AudioViewModel viewModel;
    private final ArrayList<AudioListBean.ListBean> list = new ArrayList<>();
    private int index;
    /** Set for the tasks of a schedule content list. */
    private ScheduleControlEntityFromTask pushDeviceBean;
    /** 6 (songs) or 7 (stories) for favourites, else 0. */
    private int favoriteType;

    private MediaPlayer player;
    /** The player has its audio ready: it may start. */
    private boolean prepared;
    private boolean playing;
    private boolean liked;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private ImageView coverView;
    private TextView nameView, indexView, playView, likeView;

    /** The dialog comes back unshown; context is the activity that keeps it. */
    public static AudioPlayerDialogFragment showDialog(Context context, ReferenceStatus referenceStatus) {
        AudioPlayerDialogFragment fragment = new AudioPlayerDialogFragment();
        fragment.referenceStatus = referenceStatus;
        fragment.host = (FragmentActivity) context;
        fragment.viewModel = new ViewModelProvider(fragment.host,
                ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.host.getApplication())).get(AudioViewModel.class);
        return fragment;
    }

    public void referenceData(ArrayList<AudioListBean.ListBean> list, int index, ScheduleControlEntityFromTask pushDeviceBean) {
        start(list, index, pushDeviceBean, 0);
    }

    public void referenceData(ArrayList<AudioListBean.ListBean> list, int index, boolean isFavorite, int favoriteType) {
        start(list, index, null, isFavorite ? favoriteType : 0);
    }

    /** A web page's audio: the album's list is loaded, and play starts at that audio (else at its index). */
    public void referenceData(AudioBean audioBean) {
        int albumId;
        try {
            albumId = Integer.parseInt(audioBean.getAlbumId());
        } catch (NumberFormatException e) {
            ToastUtils2.show("专辑不存在");
            return;
        }
        viewModel.getAudioList(albumId).observe(host, result -> {
            List<AudioListBean.ListBean> audios = result.getData() == null ? null : result.getData().getList();
            if (audios == null) {
                return;
            }
            int at = audioBean.getAudioIndex();
            for (int i = 0; i < audios.size(); i++) {
                if (audios.get(i).getAudioId() == audioBean.getAudioId()) {
                    at = i;
                }
            }
            start(new ArrayList<>(audios), at, null, 0);
        });
    }

    private void start(List<AudioListBean.ListBean> list, int index, ScheduleControlEntityFromTask pushDeviceBean, int favoriteType) {
        this.list.clear();
        this.list.addAll(list);
        this.pushDeviceBean = pushDeviceBean;
        this.favoriteType = favoriteType;
        play(index);
    }

    private AudioListBean.ListBean current() {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Plays entry i from its start: its address comes from the server. */
    private void play(int i) {
        if (i < 0 || i >= list.size()) {
            return;
        }
        stopPlayer();
        index = i;
        AudioListBean.ListBean audio = current();
        for (AudioListBean.ListBean each : list) {
            each.setPlay(each == audio);
        }
        liked = false;
        showCurrent();
        notifyStatus();
        if (!TextUtils.isEmpty(SpUtils.getKidId())) {
            viewModel.isLike(audio.getAudioId()).observe(host, like -> {
                if (audio == current()) {
                    liked = like;
                    showCurrent();
                }
            });
        }
        viewModel.getAudioResource(audio.getAudioId()).observe(host, result -> {
            if (audio != current() || result.getData() == null || result.getData().getUrl() == null) {
                return;
            }
            MediaPlayer mp = new MediaPlayer();
            player = mp;
            mp.setOnPreparedListener(ready -> {
                prepared = true;
                viewModel.reportAudio(audio.getAudioId(), EVENT_START, audio.getTaskId());
                resume();
            });
            mp.setOnErrorListener((failed, what, extra) -> {
                ToastUtils2.show("音频无法播放");
                stopPlayer();
                notifyStatus();
                return true;
            });
            mp.setOnCompletionListener(done -> {
                viewModel.reportAudio(audio.getAudioId(), EVENT_LISTENED, audio.getTaskId());
                playing = false;
                handler.removeCallbacks(tick);
                notifyStatus();
                if (index < list.size() - 1) {
                    play(index + 1);
                }
            });
            try {
                mp.setDataSource(result.getData().getUrl());
                mp.prepareAsync();
            } catch (IOException | RuntimeException e) {
                ToastUtils2.show("音频无法播放");
                stopPlayer();
            }
        });
    }

    private void resume() {
        player.start();
        playing = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        notifyStatus();
    }

    private void pause() {
        if (player != null && playing) {
            player.pause();
        }
        playing = false;
        handler.removeCallbacks(tick);
        notifyStatus();
    }

    /** While it plays: an audio heard past its half counts as listened. */
    private void tick() {
        AudioListBean.ListBean audio = current();
        if (!playing || audio == null) {
            return;
        }
        if (player.getCurrentPosition() * 2 >= player.getDuration()) {
            viewModel.reportAudio(audio.getAudioId(), EVENT_LISTENED, audio.getTaskId());
        }
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopPlayer() {
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void notifyStatus() {
        AudioListBean.ListBean audio = current();
        if (referenceStatus != null && audio != null) {
            referenceStatus.reference(playing, audio.getImageUrl() == null ? "" : audio.getImageUrl());
        }
        if (playView != null) {
            playView.setText(playing ? R.string.player_pause : R.string.player_play);
        }
    }

    private void showCurrent() {
        if (nameView == null) {
            return;
        }
        AudioListBean.ListBean audio = current();
        nameView.setText(audio == null ? "" : audio.getAudioName());
        indexView.setText(audio == null ? "" : (index + 1) + "/" + list.size());
        likeView.setText(liked ? R.string.player_liked : R.string.player_like);
        Glide.with(this).load(audio == null ? null : audio.getImageUrl()).into(coverView);
    }

    private void togglePlay() {
        if (playing) {
            pause();
        } else if (player == null) {
            play(index);
        } else if (prepared) {
            resume();
        }
    }

    private void next() {
        if (index >= list.size() - 1) {
            ToastUtils2.show("已经是最后一首了");
            return;
        }
        play(index + 1);
    }

    private void previous() {
        if (index <= 0) {
            ToastUtils2.show("已经是第一首了");
            return;
        }
        play(index - 1);
    }

    /** The play list: a row plays its audio; deleting a row drops it from this list too. */
    private void showList() {
        if (list.isEmpty()) {
            return;
        }
        AudioListDialog dialog = AudioListDialog.Companion.showDialog(host, list, new AudioListDialog.ItemInfoListener() {
            @Override
            public void item(int position, boolean isPlay) {
                if (isPlay) {
                    play(position);
                } else {
                    index = position;
                    showCurrent();
                }
            }

            @Override
            public void removeItem(int position) {
                list.remove(position);
            }
        });
        dialog.referenceList(list, index);
        dialog.show();
    }

    /** The server's like turns the favourite on or off; its answer says which. */
    private void like() {
        AudioListBean.ListBean audio = current();
        if (audio == null) {
            return;
        }
        viewModel.like(new FavoriteBean(audio)).observe(host, now -> {
            if (audio == current()) {
                liked = now;
                showCurrent();
            }
        });
    }

    /** The speaker plays the task list, the favourites, or the album from this audio; the view model tells how it went. */
    private void push() {
        AudioListBean.ListBean audio = current();
        if (audio == null) {
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getDeviceId())) {
            ToastUtils2.show("设备休眠或断网，无法修改进行推送");
            return;
        }
        if (pushDeviceBean != null) {
            viewModel.controlDeviceWithTask(host, pushDeviceBean);
        } else if (favoriteType != 0) {
            viewModel.controlDevice3(host, new ScheduleControlEntity3(index, favoriteType));
        } else {
            viewModel.controlDevice2(host, new ScheduleControlEntity2(audio.getAlbumId(), index));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.player_dialog_audio_player, container, false);
        coverView = root.findViewById(R.id.ivAudioCover);
        nameView = root.findViewById(R.id.tvAudioName);
        indexView = root.findViewById(R.id.tvAudioIndex);
        playView = root.findViewById(R.id.ivPlay);
        likeView = root.findViewById(R.id.ivLike);
        playView.setOnClickListener(v -> togglePlay());
        root.findViewById(R.id.ivNext).setOnClickListener(v -> next());
        root.findViewById(R.id.ivPrevious).setOnClickListener(v -> previous());
        root.findViewById(R.id.ivList).setOnClickListener(v -> showList());
        likeView.setOnClickListener(v -> like());
        root.findViewById(R.id.ivPush).setOnClickListener(v -> push());
        showCurrent();
        notifyStatus();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        coverView = null;
        nameView = null;
        indexView = null;
        playView = null;
        likeView = null;
    }

    /**
     * Showing it again while it is up does nothing, where a second add would throw. A play started
     * from a screen above the main one (favourites) reaches it while its state is saved.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** Stops the audio, drops the play list and stops telling the main screen anything. */
    public void release() {
        stopPlayer();
        list.clear();
        pushDeviceBean = null;
        referenceStatus = null;
    }
}

package ai.zile.app.player.main;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.player.bean.AudioBean;
import ai.zile.app.player.bean.AudioListBean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.example.business_player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio player over the main screen. It keeps the play list it is handed and shows the
 * current entry; it does not play yet.
 */
public class AudioPlayerDialogFragment extends DialogFragment {

    /** What the main screen's mini player shows: whether audio plays, and the current cover. */
    public interface ReferenceStatus {
        void reference(Boolean showAnimation, String imageUrl);
    }

    private ReferenceStatus referenceStatus;
    private final List<AudioListBean.ListBean> list = new ArrayList<>();
    private int index;
    /** Set for the tasks of a schedule content list. */
    private ScheduleControlEntityFromTask pushDeviceBean;
    /** 6 (songs) or 7 (stories) for favourites, else 0. */
    private int favoriteType;
    /** Set when a web page asks for one audio of an album; the album's list is not loaded yet. */
    private AudioBean audioBean;

    private ImageView coverView;
    private TextView nameView;
    private TextView indexView;

    /** The dialog comes back unshown. */
    public static AudioPlayerDialogFragment showDialog(Context context, ReferenceStatus referenceStatus) {
        AudioPlayerDialogFragment fragment = new AudioPlayerDialogFragment();
        fragment.referenceStatus = referenceStatus;
        return fragment;
    }

    public void referenceData(ArrayList<AudioListBean.ListBean> list, int index, ScheduleControlEntityFromTask pushDeviceBean) {
        keep(list, index, pushDeviceBean, 0, null);
    }

    public void referenceData(ArrayList<AudioListBean.ListBean> list, int index, boolean isFavorite, int favoriteType) {
        keep(list, index, null, isFavorite ? favoriteType : 0, null);
    }

    public void referenceData(AudioBean audioBean) {
        keep(null, audioBean.getAudioIndex(), null, 0, audioBean);
    }

    private void keep(List<AudioListBean.ListBean> list, int index, ScheduleControlEntityFromTask pushDeviceBean,
                      int favoriteType, AudioBean audioBean) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        this.index = index;
        this.pushDeviceBean = pushDeviceBean;
        this.favoriteType = favoriteType;
        this.audioBean = audioBean;
        showCurrent();
    }

    private AudioListBean.ListBean current() {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void showCurrent() {
        AudioListBean.ListBean current = current();
        String cover = current == null || current.getImageUrl() == null ? "" : current.getImageUrl();
        if (referenceStatus != null && current != null) {
            referenceStatus.reference(false, cover);
        }
        if (nameView == null) {
            return;
        }
        nameView.setText(current == null ? "" : current.getAudioName());
        indexView.setText(current == null ? "" : (index + 1) + "/" + list.size());
        Glide.with(this).load(cover.isEmpty() ? null : cover).into(coverView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.player_dialog_audio_player, container, false);
        coverView = root.findViewById(R.id.ivAudioCover);
        nameView = root.findViewById(R.id.tvAudioName);
        indexView = root.findViewById(R.id.tvAudioIndex);
        showCurrent();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        coverView = null;
        nameView = null;
        indexView = null;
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

    /** Drops the play list and stops telling the main screen anything. */
    public void release() {
        list.clear();
        pushDeviceBean = null;
        audioBean = null;
        referenceStatus = null;
    }
}

/*
 * Lets the user cut a picked video down to a range chosen with two second-granular sliders, then
 * returns the clip. initView reads duration, rotation and size, and grabs up to FRAMES preview
 * frames; if the duration cannot be read it closes at once. showRange keeps the time label and
 * preview frame in step with the sliders. clip runs trim and writeCover on an IO thread and
 * returns the file paths and the upright size as the result. trim copies the compressed samples of
 * every track as they are, starting from the sync sample at or before the start time.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleActivityTrimeVideoBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Clips the picked video (extra "videoFile", a path) to the part between the two sliders, without re-encoding,
 * and returns the clip ("trimVideo"), a JPEG of its first frame ("thumbImg") and the frame's "width" and "height".
 */
@Route(path = "/schedule/activity/clip_video")
public class TrimVideoActivity extends BaseNoModelActivity<ScheduleActivityTrimeVideoBinding> {
    /**
     * Number of evenly spaced preview frames taken from the video.
     */
    private static final int FRAMES = 10;

    private String videoFile;
    /**
     * Stays 0 when the metadata is missing or unreadable; that closes the screen before any
     * division by it.
     */
    private long durationMs;
    private int width;
    private int height;
    /**
     * Degrees taken from the metadata; trim also passes it to the muxer.
     */
    private int rotation;
    private final List<Bitmap> frames = new ArrayList<>();
    private Disposable work;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_trime_video;
    }

    @Override
    protected void initView() {
        videoFile = getIntent().getStringExtra("videoFile");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            // number() maps a missing or non-numeric value to 0, so a bad duration reads as 0 and
            // ends the screen below.
            durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            rotation = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            width = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Swaps the sizes so width and height describe the frame as displayed. For example,
            // 1920x1080 stored with rotation 90 is returned as 1080x1920.
            if (rotation == 90 || rotation == 270) {
                int w = width;
                width = height;
                height = w;
            }
            // Frame i is taken at durationMs*1000*i/FRAMES microseconds. For 20000 ms that is 0,
            // 2000000, and so on up to 18000000. Frames that come back null are skipped, so the
            // list can hold fewer than FRAMES.
            for (int i = 0; i < FRAMES && durationMs > 0; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationMs * 1000 * i / FRAMES, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            // Any failure while reading metadata or frames is handled as an unreadable video.
            durationMs = 0;
        } finally {
            release(retriever);
        }
        if (durationMs <= 0) {
            ToastUtils2.show("无法读取该视频");
            finish();
            return;
        }
        binding.rvFrames.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvFrames.setAdapter(new FramesAdapter());
        // Slider units are whole seconds, at least 1. For example, 20500 ms gives 20 and 800 ms
        // gives 1.
        int seconds = (int) Math.max(1, durationMs / 1000);
        binding.sbStart.setMax(seconds);
        binding.sbEnd.setMax(seconds);
        binding.sbEnd.setProgress(seconds);
        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start stays before the end: moving one past the other pushes it along.
                if (seekBar == binding.sbStart && progress >= binding.sbEnd.getProgress()) {
                    // Dragging the start onto or past the end pushes the end one second ahead; for
                    // example, start 5 with end 5 moves the end to 6. That setProgress calls this
                    // listener again for sbEnd, but its condition is then false, so the calls stop
                    // there.
                    binding.sbEnd.setProgress(Math.min(seconds, progress + 1));
                } else if (seekBar == binding.sbEnd && progress <= binding.sbStart.getProgress()) {
                    // Mirrors the case above: the end pushes the start one second back, never
                    // below 0.
                    binding.sbStart.setProgress(Math.max(0, progress - 1));
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.sbStart.setOnSeekBarChangeListener(onChange);
        binding.sbEnd.setOnSeekBarChangeListener(onChange);
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvDone.setOnClickListener(v -> clip());
        showRange();
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing held
        }
    }

    private long startMs() {
        return binding.sbStart.getProgress() * 1000L;
    }

    /**
     * The last slider second can pass the real end (800 ms slides to 1000), so the end is clamped
     * to durationMs.
     */
    private long endMs() {
        return Math.min(durationMs, binding.sbEnd.getProgress() * 1000L);
    }

    private void showRange() {
        binding.tvRange.setText(String.format(Locale.ROOT, "%s - %s", clock(startMs()), clock(endMs())));
        // The preview frame index is proportional to the start time. For example, start 10000 of
        // 20000 ms with 10 frames gives index 5; the min() below keeps it inside the list when
        // fewer frames were taken.
        int at = (int) (startMs() * frames.size() / durationMs);
        binding.ivFrame.setImageBitmap(frames.isEmpty() ? null : frames.get(Math.min(at, frames.size() - 1)));
    }

    private static String clock(long ms) {
        // Minutes are not wrapped at 60: 75000 ms gives "01:15" and 3900000 ms gives "65:00".
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void clip() {
        // A tap while a clip is still being written is ignored.
        if (work != null && !work.isDisposed()) {
            return;
        }
        // The range is read on the main thread before the background work starts; it is converted
        // to microseconds when passed on.
        long start = startMs(), end = endMs();
        // Falls back to internal cache when external storage is unavailable.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // One timestamp names both files, so the clip and its cover form a pair and do not
        // overwrite earlier outputs.
        String stamp = String.valueOf(System.currentTimeMillis());
        File clip = new File(dir, "clip_" + stamp + ".mp4"), cover = new File(dir, "clip_" + stamp + ".jpg");
        work = Single.fromCallable(() -> {
            trim(videoFile, clip.getPath(), start * 1000, end * 1000, rotation);
            writeCover(videoFile, start * 1000, cover);
            return clip;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
            Intent data = new Intent();
            data.putExtra("trimVideo", clip.getAbsolutePath());
            data.putExtra("thumbImg", cover.getAbsolutePath());
            data.putExtra("width", width);
            data.putExtra("height", height);
            setResult(RESULT_OK, data);
            finish();
        }, e -> ToastUtils2.show("视频剪辑失败"));
    }

    /** Copies the samples of every track between the two times into a new MP4. */
    static void trim(String source, String target, long startUs, long endUs, int rotation) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The rotation is kept as a hint in the output container, because the frames are
            // copied without re-encoding.
            muxer.setOrientationHint(rotation);
            // Every track, audio and video, is selected and gets a muxer track; tracks[i] maps
            // extractor index to muxer index.
            int[] tracks = new int[extractor.getTrackCount()];
            // The read buffer is at least 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any
            // track declares.
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // All addTrack calls must come before start, which is why tracks are added in a
            // separate loop first.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeks to the sync sample at or before the start, so the clip opens on a key frame.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // readSampleData returns -1 at the end of data. The loop also stops at the first
            // sample of any track whose time is past endUs.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                info.offset = 0;
                // Times are shifted so the clip starts at 0. Samples before startUs, which the
                // sync seek can bring in, are clamped to 0.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // stop() finishes the MP4. The finally block releases both the extractor and the
            // muxer, even when a step throws.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    private static void writeCover(String source, long atUs, File cover) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            // Takes the sync frame closest to the clip's start as the cover; without a frame, the
            // IOException sends clip() to its error path.
            Bitmap frame = retriever.getFrameAtTime(atUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                throw new IOException("no frame at " + atUs);
            }
            try (OutputStream out = new FileOutputStream(cover)) {
                // Writes a JPEG at quality 85; try-with-resources closes the file.
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
        } finally {
            release(retriever);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery of a clip still in progress, so setResult and finish are not
        // called on a destroyed activity.
        if (work != null) {
            work.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows the preview bitmaps collected in initView, one per row, bound to the layout's item
     * variable.
     */
    private class FramesAdapter extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {
        @NonNull
        @Override
        public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.schedule_item_clip_video,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
            holder.getBinding().setVariable(BR.item, frames.get(position));
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}

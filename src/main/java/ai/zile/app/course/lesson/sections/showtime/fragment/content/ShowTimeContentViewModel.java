package ai.zile.app.course.lesson.sections.showtime.fragment.content;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.audio_convert.WavFile;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/** Plays a sentence, then records the child saying it. */
public class ShowTimeContentViewModel extends BaseViewModel {
    /** The one rate every device's microphone records at; the upload is converted down to 16 kHz. */
    private static final int RATE = 44100;
    /** The loudest sample of a recording in which the child spoke, out of 32767. */
    static final int SPEAK_PEAK = 1000;

    private long audioId = -1;

    public ShowTimeContentViewModel(@NonNull Application application) {
        super(application);
    }

    public void playAudio(String path, AudioPlayCallback callback) {
        audioId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(audioId, path, callback.toListener());
    }

    public void stopAudio() {
        AudioPlayer.getInstance().stop(audioId);
    }

    /**
     * Records millis of the microphone into out (mono WAVE), blocking; returns the loudest sample, or throws
     * when the microphone cannot be had.
     */
    public int record(File out, long millis) throws IOException {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            throw new IOException("no microphone");
        }
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        long wanted = RATE * 2L * millis / 1000;
        int peak = 0;
        recorder.startRecording();
        try {
            while (pcm.size() < wanted) {
                int n = recorder.read(buffer, 0, buffer.length);
                if (n <= 0) {
                    break;
                }
                pcm.write(buffer, 0, n);
                for (int i = 0; i + 1 < n; i += 2) {
                    peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
            }
        } finally {
            recorder.stop();
            recorder.release();
        }
        out.getParentFile().mkdirs();
        new WavFile(RATE, 1, pcm.toByteArray()).write(out);
        return peak;
    }

    /** 3 stars when the child spoke at least two sentences in three, 2 for one in three, else (or none heard) 1. */
    static int stars(int spoken, int sentences) {
        if (spoken == 0) {
            return 1;
        }
        if (spoken * 3 >= sentences * 2) {
            return 3;
        }
        return spoken * 3 >= sentences ? 2 : 1;
    }
}

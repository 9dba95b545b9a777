package ai.zile.audio_convert;

import ai.zile.audio_convert.listener.AudioConvertListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Turns a child's recording (16-bit PCM WAVE of any rate and channels) into the file that is uploaded, one at a time
 * off the main thread: the upload format is 16-bit PCM WAVE, mono at 16 kHz (enough for speech; no MP3 encoder is at
 * hand).
 */
public class AudioConverter {
    private static final int UPLOAD_RATE = 16000;

    private static AudioConverter instance;

    private final File outDir;
    private final Executor worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AudioConverter(Context context) {
        outDir = new File(context.getCacheDir(), "audio_convert");
    }

    public static synchronized AudioConverter getInstance(Context context) {
        if (instance == null) {
            instance = new AudioConverter(context.getApplicationContext());
        }
        return instance;
    }

    public void convert(File source, AudioConvertListener listener) {
        worker.execute(() -> {
            try {
                WavFile wav = WavFile.read(source).convert(UPLOAD_RATE);
                outDir.mkdirs();
                File out = new File(outDir, source.getName());
                wav.write(out);
                main.post(() -> listener.onSuccess(out, wav.seconds()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        });
    }
}

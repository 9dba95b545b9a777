package ai.zile.audio_convert.listener;

import java.io.File;

/** Hears, on the main thread, how one conversion ended. */
public interface AudioConvertListener {
    /** The converted file and the recording's length in whole seconds (at least 1). */
    void onSuccess(File convertFile, int seconds);

    void onFailure(Exception e);
}

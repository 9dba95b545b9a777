package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keeps crash stacks in a file of the app's own storage, so that the about page can share them. */
public class BugReporter {
    private static final BugReporter INSTANCE = new BugReporter();

    public static BugReporter getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(BaseApp.getContext().getFilesDir(), "crash.log");
    }

    public synchronized void writeCrashLog(String stack) throws IOException {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (Writer writer = new FileWriter(file(), true)) {
            writer.write(time + "\n" + stack + "\n\n");
        }
    }

    /** null while no crash has been written. */
    public File getCrashLogFile() {
        File file = file();
        return file.exists() ? file : null;
    }
}

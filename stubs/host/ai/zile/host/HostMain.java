// The start: runs the host stand-in under Robolectric's runner, reading commands from standard input and writing their
// results to standard output (everything else goes to standard error). Arguments: [--deny-permissions]
package ai.zile.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi") // a common phone's screen
public class HostMain {

    public static void main(String[] args) {
        System.setProperty("host.denyPermissions", String.valueOf(Arrays.asList(args).contains("--deny-permissions")));
        System.setOut(System.err);
        Result result = new JUnitCore().run(HostMain.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Host host = new Host();
        // each audio the app plays lasts a minute: Robolectric's media player knows nothing of a URL's content
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        try {
            try {
                out.println(host.boot(!Boolean.getBoolean("host.denyPermissions")));
            } catch (Exception e) {
                out.println("error: boot: " + e);
                throw e;
            }
            host.loop(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), out);
        } finally {
            host.close();
        }
    }
}

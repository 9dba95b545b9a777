// Part of the host stand-in: ARouter finds its route tables by reading the APK's dex files, which a JVM does not have;
// this Robolectric shadow lists the classes of the package from the class path instead (robolectric.properties).
package ai.zile.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    /** The names of the classes in the package and below it, from class folders and jars (which hold no dex). */
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        String prefix = packageName.replace('.', '/') + "/";
        Set<String> names = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                Path root = file.toPath(), dir = root.resolve(prefix);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                            .filter(name -> name.endsWith(".class")).forEach(name -> names.add(className(name)));
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(prefix) && name.endsWith(".class")) names.add(className(name));
                    }
                }
            }
        }
        return names;
    }

    private static String className(String file) {
        return file.substring(0, file.length() - ".class".length()).replace('/', '.');
    }
}

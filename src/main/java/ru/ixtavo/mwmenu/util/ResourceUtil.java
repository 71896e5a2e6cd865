package ru.ixtavo.mwmenu.util;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import lombok.SneakyThrows;

public class ResourceUtil {

    /**
     * Attempts to get an input stream to a resource on the classpath given the provided {@code path}.
     *
     * @param path the name of the resource for which an {@link InputStream} is desired
     * @return an input stream to the resource named by {@code path} or {@code null} if no such resource could be found
     * @throws NullPointerException if {@code path} is {@code null}
     */
    public static InputStream getResourceAsStream(final String path) {
        // Class.getResourceAsStream resolves a path without a leading '/' relative to this class's
        // package. A path with a leading '/' is resolved from the classpath root.
        return ResourceUtil.class.getResourceAsStream(path);
    }

    /**
     * Counts the amount of resources present in the specified directory.
     * @param path the path of the directory containing the requested resources.
     * @return the amount of resources found.
     */
    @SneakyThrows
    public static int getResourceCount(final String path) {
        final URL root = ResourceUtil.class.getResource(path);

        // A missing resource counts as zero rather than failing.
        if (root == null) {
            return 0;
        }

        // Outside a jar, as in a classes folder, the files under the folder are counted.
        if (!"jar".equals(root.getProtocol())) {
            try (Stream<Path> files = Files.walk(Paths.get(root.toURI()))) {
                return (int) files.filter(Files::isRegularFile).count();
            }
        }

        // The jar file is the file URL before the '!' separator of the resource URL, and the
        // resource's entry name follows the "!/".
        final String jarPath = new File(new URI(root.getPath().substring(0, root.getPath().indexOf("!")))).getPath();
        final String entryPath = root.getPath().substring(root.getPath().indexOf("!") + 2);

        try (final JarFile jarFile = new JarFile(jarPath)) {
            final Enumeration<JarEntry> entries = jarFile.entries();

            int count = 0;

            while (entries.hasMoreElements()) {
                final JarEntry entry = entries.nextElement();

                // Matching is by plain name prefix, so "a/b" also counts files under "a/bc/".
                // Directory entries themselves are never counted.
                if (entry.getName().startsWith(entryPath) && !entry.isDirectory()) {
                    count++;
                }
            }

            return count;
        }
    }

}

package ob;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import okio.FileSystem;
import okio.Path;
import okio.internal.ResourceFileSystem;
import okio.internal.ZipFilesKt;

/**
 * okio's ResourceFileSystem companion under the name R8 gave it: keepPath (g), and the members
 * okio keeps private (class loader, system file system, root, zip index), read from okio itself.
 */
public final class d0_2 {
    private d0_2() {
    }

    /** okio's keepPath: class files are not served as resources. */
    public static boolean g(Path path) {
        return !StringsKt.endsWith(path.name(), ".class", true);
    }

    /** okio's resource root, "/". */
    public static Path root() {
        return Path.get("/");
    }

    public static ClassLoader classLoader(ResourceFileSystem fileSystem) {
        return (ClassLoader) read(fileSystem, "classLoader");
    }

    public static FileSystem systemFileSystem(ResourceFileSystem fileSystem) {
        return (FileSystem) read(fileSystem, "systemFileSystem");
    }

    /** okio's ZipFiles buildIndex: the entries by path, with their parent directories added. */
    public static Map buildIndex(List entries) {
        try {
            Method method = ZipFilesKt.class.getDeclaredMethod("buildIndex", List.class);
            method.setAccessible(true);
            return (Map) method.invoke(null, entries);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(ResourceFileSystem fileSystem, String name) {
        try {
            Field field = ResourceFileSystem.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(fileSystem);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

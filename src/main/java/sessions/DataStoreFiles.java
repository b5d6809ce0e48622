package sessions;

import java.io.File;

/** Helper for the Firebase sessions data-store files: prepare creates the file's parent directory so the store can be written there. */
public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    public static void prepare(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}

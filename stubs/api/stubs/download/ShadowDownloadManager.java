package stubs.download;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's download service behind DownloadManager, which the Robolectric host
 * lacks (its own shadow only records requests): an enqueued request is fetched over HTTP with the
 * request's headers into its destination file, then ACTION_DOWNLOAD_COMPLETE is broadcast with the
 * download's id, and query() answers the download's row (status, local_uri, media_type, uri, title)
 * as the system's provider does. Applied to the tests and the start command through
 * robolectric.properties.
 */
@Implements(DownloadManager.class)
public class ShadowDownloadManager extends org.robolectric.shadows.ShadowDownloadManager {
    private static final Map<Long, Object[]> rows = new ConcurrentHashMap<>();

    @Resetter
    public static void reset() {
        rows.clear();
        org.robolectric.shadows.ShadowDownloadManager.reset();
    }

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest r = Shadow.extract(request);
        rows.put(id, row(id, DownloadManager.STATUS_RUNNING, null, r.getMimeType() != null ? r.getMimeType().toString() : null, r));
        Thread fetch = new Thread(() -> {
            Object[] done;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
                for (Pair<String, String> h : r.getRequestHeaders()) c.setRequestProperty(h.first, h.second);
                File file = new File(r.getDestination().getPath());
                // The public directories (Download …) lie in the external storage, as on a phone; Robolectric keeps them apart.
                String pub = Environment.getExternalStoragePublicDirectory(null).getPath();
                if (file.getPath().startsWith(pub + "/")) file = new File(Environment.getExternalStorageDirectory(), file.getPath().substring(pub.length()));
                file.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                String type = r.getMimeType() != null ? r.getMimeType().toString() : c.getContentType();
                done = row(id, DownloadManager.STATUS_SUCCESSFUL, Uri.fromFile(file).toString(), type, r);
            } catch (Exception e) {
                done = row(id, DownloadManager.STATUS_FAILED, null, r.getMimeType() != null ? r.getMimeType().toString() : null, r);
            }
            rows.put(id, done);
            new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication()
                    .sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
        }, "download-" + id);
        fetch.setDaemon(true);
        fetch.start();
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_TITLE});
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            boolean wanted = ids == null;
            if (ids != null) for (long id : ids) wanted |= id == e.getKey();
            if (wanted) cursor.addRow(e.getValue());
        }
        return cursor;
    }

    private static Object[] row(long id, int status, String localUri, String type, ShadowRequest r) {
        return new Object[] {id, status, localUri, type, r.getUri().toString(), String.valueOf(r.getTitle())};
    }
}

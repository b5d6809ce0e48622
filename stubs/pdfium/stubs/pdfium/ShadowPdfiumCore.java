package stubs.pdfium;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native part of the PDF viewer's renderer: pdfium (libmodpdfium / libjniPdfium
 * of com.github.mhiew:pdfium-android), which can't load on the JVM. A Robolectric shadow, set in
 * robolectric.properties, of PdfiumCore's native methods only, plus getNumFd, which hands the file
 * to the native side (it reads the descriptor number from Android's FileDescriptor field
 * "descriptor", which the JVM's FileDescriptor lacks).
 * A document is read from the file: its pages in the order of the page tree's objects, each with
 * its /MediaBox in points (A4 where none is given), and its /Info texts. Pages render as plain
 * white sheets with a thin frame; there are no bookmarks or links.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Map<Integer, FileDescriptor> files = new ConcurrentHashMap<>();
    private static final Map<Long, Document> documents = new ConcurrentHashMap<>();
    private static final Map<Long, float[]> pages = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong(1);

    /** An open document: each page's width and height in points, and its text. */
    private static final class Document {
        final List<float[]> sizes = new ArrayList<>();
        String text;
    }

    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        int number = (int) handles.getAndIncrement();
        files.put(number, fd.getFileDescriptor());
        return number;
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        FileDescriptor file = files.remove(fd);
        if (file == null) throw new IOException("File not in PDF format or corrupted.");
        return open(new FileInputStream(file).readAllBytes());
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        return open(data);
    }

    private static long open(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("File not in PDF format or corrupted.");
        Document doc = new Document();
        doc.text = text;
        float[] inherited = {595, 842};
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) inherited = size(box);
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // the page object's dictionary: from its "obj" to its "endobj"
            int start = text.lastIndexOf(" obj", page.start()), end = text.indexOf("endobj", page.end());
            Matcher own = MEDIA_BOX.matcher(text.substring(Math.max(0, start), end < 0 ? text.length() : end));
            doc.sizes.add(own.find() ? size(own) : inherited);
        }
        if (doc.sizes.isEmpty()) throw new IOException("File not in PDF format or corrupted.");
        long handle = handles.getAndIncrement();
        documents.put(handle, doc);
        return handle;
    }

    private static float[] size(Matcher box) {
        return new float[]{Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)), Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))};
    }

    @Implementation
    protected void nativeCloseDocument(long doc) {
        documents.remove(doc);
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return documents.get(doc).sizes.size();
    }

    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        long handle = handles.getAndIncrement();
        pages.put(handle, documents.get(doc).sizes.get(index));
        return handle;
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        long[] out = new long[to - from + 1];
        for (int i = from; i <= to; i++) out[i - from] = nativeLoadPage(doc, i);
        return out;
    }

    @Implementation
    protected void nativeClosePage(long page) {
        pages.remove(page);
    }

    @Implementation
    protected void nativeClosePages(long[] handles) {
        for (long page : handles) pages.remove(page);
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        return (int) (pages.get(page)[0] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        return (int) (pages.get(page)[1] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return (int) pages.get(page)[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return (int) pages.get(page)[1];
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        float[] size = documents.get(doc).sizes.get(index);
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    /** Draws the page as a white sheet with a grey frame into the bitmap's given area. */
    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY, int drawSizeHor, int drawSizeVer, boolean annotations) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(startX, startY, startX + drawSizeHor, startY + drawSizeVer, paint);
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(startX, startY, startX + drawSizeHor - 1, startY + drawSizeVer - 1, paint);
    }

    @Implementation
    protected void nativeRenderPage(long page, Surface surface, int dpi, int startX, int startY, int drawSizeHor, int drawSizeVer, boolean annotations) {
        // the viewer draws through bitmaps; a surface has nothing to show here
    }

    /** The document's /Info entry of that name (Title, Author, …), or "". */
    @Implementation
    protected String nativeGetDocumentMetaText(long doc, String tag) {
        Matcher m = Pattern.compile("/" + Pattern.quote(tag) + "\\s*\\(([^)]*)\\)").matcher(documents.get(doc).text);
        return m.find() ? m.group(1) : "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long doc, Long bookmark) {
        return null;
    }

    @Implementation
    protected Long nativeGetSiblingBookmark(long doc, long bookmark) {
        return null;
    }

    @Implementation
    protected String nativeGetBookmarkTitle(long bookmark) {
        return "";
    }

    @Implementation
    protected long nativeGetBookmarkDestIndex(long doc, long bookmark) {
        return 0;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        return new long[0];
    }

    @Implementation
    protected Integer nativeGetDestPageIndex(long doc, long link) {
        return null;
    }

    @Implementation
    protected String nativeGetLinkURI(long doc, long link) {
        return null;
    }

    @Implementation
    protected RectF nativeGetLinkRect(long link) {
        return new RectF();
    }

    /** A point of the page (in points, origin bottom left) on the device area it is drawn into. */
    @Implementation
    protected Point nativePageCoordsToDevice(long page, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        float[] size = pages.get(page);
        return new Point(startX + (int) (pageX / size[0] * sizeX), startY + (int) ((size[1] - pageY) / size[1] * sizeY));
    }
}

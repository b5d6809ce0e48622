package source;

import java.io.File;

/** Where a pdf comes from: the file to open in a PDFView. */
public final class PdfSource {
    public File file;
}

package render

import com.github.barteksc.pdfviewer.PDFView
import source.PdfSource

/** Opens a pdf source in a PDFView, in night colours when nightMode is set. */
class PdfRenderer(val pdfView: PDFView, val source: PdfSource) {

    var nightMode: Boolean = false

    fun render() {
        pdfView.fromFile(source.file).nightMode(nightMode).load()
    }
}

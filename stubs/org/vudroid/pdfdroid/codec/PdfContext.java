// Stand-in for the vudroid PDF codec (org.vudroid.pdfdroid.codec.PdfContext). There is no PDF
// renderer here: opening a document fails, which the printer raster reports as a failed page.
package org.vudroid.pdfdroid.codec;

public class PdfContext {

    public PdfDocument openDocument(String fileName) {
        throw new UnsupportedOperationException("no PDF renderer: " + fileName);
    }

    public void recycle() {
    }
}

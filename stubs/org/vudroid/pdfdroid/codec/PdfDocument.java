// Stand-in for the vudroid PDF codec (org.vudroid.pdfdroid.codec.PdfDocument): an open document,
// which the stand-in PdfContext never gives.
package org.vudroid.pdfdroid.codec;

public abstract class PdfDocument {

    public abstract PdfPage getPage(int pageNumber);

    public abstract void recycle();
}

// Stand-in for a PDF view library that cannot be had in the form this code calls (no served
// release has this type). How much PdfRendererView keeps between uses.
package com.rajat.pdfviewer.util;

public enum CacheStrategy {
    /** Reuses an earlier download of the same URL. */
    MAXIMIZE_PERFORMANCE,
    /** Downloads the document again on every load. */
    DISABLE_CACHE
}

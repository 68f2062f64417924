// Stand-in for a PDF view library that cannot be had in the form this code calls. The HTTP
// headers PdfRendererView sends when it downloads a document.
package com.rajat.pdfviewer;

import java.util.LinkedHashMap;
import java.util.Map;

public class HeaderData {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** No headers; add them through getHeaders(). */
    public HeaderData() {
    }

    /** Header name to value, sent with the download request. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}

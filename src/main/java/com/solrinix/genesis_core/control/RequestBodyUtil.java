package com.solrinix.genesis_core.control;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request bodies for multipart uploads that stream their content instead of loading it into
 * memory first.
 */
public final class RequestBodyUtil {

    private RequestBodyUtil() {
    }

    /**
     * A body that copies the stream to the request as it is sent, then closes the stream. The
     * length is not known in advance, so the part goes out chunked. The stream can be read only
     * once: the body is one-shot, and a request that is sent again (for example by a retry after
     * an HTTP 5xx) carries an empty part.
     */
    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public boolean isOneShot() {
                return true;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
    }
}

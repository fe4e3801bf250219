// Stands in for NoHttp's Binary: a file part sent in a multipart request.
package com.yanzhenjie.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {

    String getFileName();

    String getMimeType();

    long getLength();

    /** Writes the content to the request body. */
    void writeTo(OutputStream out) throws IOException;

    void cancel();
}

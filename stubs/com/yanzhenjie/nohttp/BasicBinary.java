// Stands in for NoHttp's BasicBinary: a Binary read from a stream, reporting upload progress to an
// OnUploadListener on the main thread.
package com.yanzhenjie.nohttp;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BasicBinary implements Binary {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String fileName;
    private final String mimeType;
    private int what;
    private OnUploadListener uploadListener;
    private volatile boolean canceled;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType != null ? mimeType : guessMimeType(fileName);
    }

    private static String guessMimeType(String fileName) {
        String type = null;
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        return type != null ? type : "application/octet-stream";
    }

    /** Progress of this part is reported to listener with the given what. */
    public void setUploadListener(int what, OnUploadListener listener) {
        this.what = what;
        this.uploadListener = listener;
    }

    protected abstract InputStream openInputStream() throws IOException;

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        final long length = getLength();
        post(new Event() {
            public void on(OnUploadListener l) {
                l.onStart(what);
            }
        });
        InputStream in = null;
        try {
            in = openInputStream();
            byte[] buffer = new byte[8192];
            long written = 0;
            int lastProgress = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (canceled) {
                    post(new Event() {
                        public void on(OnUploadListener l) {
                            l.onCancel(what);
                        }
                    });
                    throw new IOException("Upload canceled: " + fileName);
                }
                out.write(buffer, 0, len);
                written += len;
                final int progress = length > 0 ? (int) (written * 100 / length) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(new Event() {
                        public void on(OnUploadListener l) {
                            l.onProgress(what, progress);
                        }
                    });
                }
            }
            post(new Event() {
                public void on(OnUploadListener l) {
                    l.onFinish(what);
                }
            });
        } catch (final IOException e) {
            if (!canceled) {
                post(new Event() {
                    public void on(OnUploadListener l) {
                        l.onError(what, e);
                    }
                });
            }
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private interface Event {
        void on(OnUploadListener listener);
    }

    private void post(final Event event) {
        final OnUploadListener listener = uploadListener;
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    event.on(listener);
                }
            });
        }
    }
}

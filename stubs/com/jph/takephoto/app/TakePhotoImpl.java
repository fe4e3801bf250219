// Stand-in for TakePhoto (com.jph.takephoto.app.TakePhotoImpl). There is no camera or gallery
// app here: the pictures on offer are the files named by the system property erp.takephoto.file
// (paths separated by the path separator), else the image files (.jpg/.jpeg/.png) in the app's
// files directory, newest first. A capture copies the first of them to the file the caller asked
// for, as a camera writes its shot there. The result reaches the listener asynchronously on the
// main thread; with no picture to offer the pick is cancelled.
package com.jph.takephoto.app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers picks without starting any camera or gallery activity, so, unlike the library, the host
 * need not forward onActivityResult for results to arrive.
 */
public class TakePhotoImpl implements TakePhoto {

    private final Context context;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TakePhotoImpl(Context context, TakeResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPickFromDocuments() {
        pick(1);
    }

    @Override
    public void onPickFromGallery() {
        pick(1);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        List<File> files = available();
        if (files.isEmpty() || outPutUri == null || outPutUri.getPath() == null) {
            deliverCancel();
            return;
        }
        File target = new File(outPutUri.getPath());
        try {
            // The library's camera writes the shot itself; here an offered file is copied there,
            // and nothing is copied when it already is that file.
            copy(files.get(0), target);
        } catch (IOException e) {
            deliverFail(new TResult(new ArrayList<TImage>()), e.getMessage());
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(target.getAbsolutePath()));
        deliver(new TResult(images));
    }

    private void pick(int limit) {
        List<File> files = available();
        if (files.isEmpty()) {
            deliverCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        // No chooser is shown: the first limit files, or one when limit is below 1, count as the
        // user's choice; limit 0 with three files gives one image.
        for (int i = 0; i < files.size() && i < Math.max(limit, 1); i++) {
            images.add(new TImage(files.get(i).getAbsolutePath()));
        }
        deliver(new TResult(images));
    }

    private List<File> available() {
        List<File> files = new ArrayList<>();
        String setting = System.getProperty("erp.takephoto.file");
        if (setting != null && !setting.isEmpty()) {
            for (String path : setting.split(File.pathSeparator)) {
                File f = new File(path);
                if (f.isFile()) {
                    files.add(f);
                }
            }
            return files;
        }
        File[] inDir = context.getFilesDir().listFiles();
        if (inDir == null) {
            return files;
        }
        for (File f : inDir) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                files.add(f);
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    private void deliver(final TResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.takeSuccess(result);
            }
        });
    }

    private void deliverFail(final TResult result, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.takeFail(result, msg);
            }
        });
    }

    private void deliverCancel() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.takeCancel();
            }
        });
    }
}

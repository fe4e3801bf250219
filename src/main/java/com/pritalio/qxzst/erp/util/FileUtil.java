/*
 * Reads and writes files in one app folder on external storage, resolving every name through
 * getAppPath(), which creates the folder on demand. Text is stored as UTF-8 and bitmaps are
 * compressed straight to disk. Failures are mostly printed and turned into an empty or false
 * result rather than thrown; only saveBitmap passes IOException on to the caller.
 */
package com.pritalio.qxzst.erp.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 储存卡上应用目录（/XDY_QXZST/）里的文件读写.
 */
public class FileUtil {

    private static final String APP_DIR = "XDY_QXZST";

    /**
     * 应用目录，以分隔符结尾，不存在时创建.
     */
    public static String getAppPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), APP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 拍照保存用的新文件.
     */
    public static File getFileUrl() {
        // Names the file by the current time in milliseconds with a .jpg suffix; the file itself
        // is not created here.
        return new File(getAppPath(), System.currentTimeMillis() + ".jpg");
    }

    public static void writeSDFile(String fileName, String content) {
        FileOutputStream out = null;
        try {
            // A plain FileOutputStream truncates, so an existing file is overwritten, not appended
            // to.
            out = new FileOutputStream(new File(getAppPath(), fileName));
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 文件不存在或读失败时返回"".
     */
    public static String readSDFile(String fileName) {
        File file = new File(getAppPath(), fileName);
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1, then decodes the whole buffer at
            // once, so multi-byte characters split across chunks are not broken.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    public static boolean deleteSDFile(String fileName) {
        File file = new File(getAppPath(), fileName);
        // A missing file gives false without a delete attempt.
        return file.exists() && file.delete();
    }

    public static void saveBitmapToSDCard(String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            // PNG is lossless, so the quality value of 100 does not change the output.
            saveBitmap(fileName, bitmap, Bitmap.CompressFormat.PNG, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把bitmap按format/quality写成应用目录下的fileName，返回完整路径.
     */
    public static String saveBitmap(String fileName, Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws IOException {
        File file = new File(getAppPath(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(format, quality, out);
        } finally {
            // Closed in finally so the file handle is released even if compress throws. An
            // IOException from opening or closing reaches the caller.
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 把oldPath改名为newPath（都是完整路径）.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        // Both paths are used as given and are not resolved against the app folder.
        return oldFile.exists() && oldFile.renameTo(new File(newPath));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * File-backed string cache with one shared instance per cache directory. get() returns that
 * instance. put stores "expiry;value" in a file named after the key, with expiry 0 meaning no
 * limit, and getAsString reads the file back, checks the expiry and strips the prefix. Reads and
 * writes are synchronized on the instance.
 */
package com.pritalio.qxzst.erp.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件（应用缓存目录/ACache/），可设有效期（秒）.
 * 文件内容为"到期毫秒;值"，到期毫秒为0表示长期有效.
 */
public class ACache {

    /**
     * Keyed by absolute directory path and touched only inside the synchronized get().
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File mDir;

    private ACache(File dir) {
        this.mDir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        // Using the application context gives the same directory whatever context is passed.
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The key's hash code turns any key, even one with slashes, into a plain file name inside
        // mDir.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    /**
     * 长期保存.
     */
    public void put(String key, String value) {
        write(key, 0, value);
    }

    /**
     * 保存saveTime秒.
     */
    public void put(String key, String value, int saveTime) {
        // The long multiplication avoids int overflow; saveTime 60 stores now + 60000 ms.
        write(key, System.currentTimeMillis() + saveTime * 1000L, value);
    }

    private synchronized void write(String key, long expiry, String value) {
        if (key == null) {
            return;
        }
        // A null value removes the entry instead of storing it.
        if (value == null) {
            file(key).delete();
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(key));
            out.write((expiry + ";" + value).getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write is only logged, and the caller is not told.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 没有或已过期时返回null（过期的同时删除）.
     */
    public synchronized String getAsString(String key) {
        if (key == null) {
            return null;
        }
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            content = out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Split at the first ';' only, so values that contain semicolons come back whole.
        int index = content.indexOf(';');
        // Content without a separator, or with a non-numeric prefix below, reads as missing.
        if (index < 0) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(content.substring(0, index));
        } catch (NumberFormatException e) {
            return null;
        }
        // Example: stored at 1000 ms with 60 s, the expiry is 61000; a read at 61001 deletes the
        // file and returns null.
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return content.substring(index + 1);
    }
}

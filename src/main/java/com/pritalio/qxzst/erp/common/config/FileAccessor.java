/*
 * Resolves the app's voice directory under external storage. It returns null when storage is not
 * mounted, or when the directory does not exist and cannot be created.
 */
package com.pritalio.qxzst.erp.common.config;

import android.os.Environment;

import com.pritalio.qxzst.erp.util.FileUtil;

import java.io.File;

/**
 * 本地文件目录.
 */
public class FileAccessor {

    /**
     * 语音文件目录，没有储存卡时返回null.
     */
    public static String getVoicePathName() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(FileUtil.getAppPath());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}

// Stand-in for blankj utilcode (com.blankj.utilcode.util.FileUtils): the build on Maven Central
// (1.30.x) needs androidx at run time, which this support-library app does not carry.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** The file at the path, or null for a null or blank path. */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}

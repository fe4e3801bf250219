/*
 * Measures an audio file's duration by preparing a MediaPlayer on it synchronously, so the call
 * blocks while the file is read.
 */
package com.pritalio.qxzst.erp.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * 语音文件工具.
 */
public class DemoUtils {

    /**
     * 语音文件的时长（毫秒），读不出时为0.
     */
    public static int calculateVoiceTime(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return Math.max(0, player.getDuration());
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs after the return value is computed, so the player is released on success and
            // failure alike.
            player.release();
        }
    }
}

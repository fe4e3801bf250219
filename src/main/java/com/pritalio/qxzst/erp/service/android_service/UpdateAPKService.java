/*
 * Downloads an APK over HttpURLConnection to a given path and opens the system installer for a
 * file. getFileFromServer copies the response in 1 KB chunks and, after each chunk, posts a
 * DownFileResult with size, bytes read, percentage and a speed figure to the caller's Handler. It
 * returns the saved file, or null when external storage is not mounted or the copy throws.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.model.sys.param.DownFileResult;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App更新
 */
public class UpdateAPKService {
    private Context context;
    /**
     * May be null; progress messages are then skipped.
     */
    private Handler handler;

    public UpdateAPKService(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 安装apk
     */
    public void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 从服务器中下载APK，失败时返回null
     */
    public File getFileFromServer(String path, String fileName) throws IOException {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            InputStream is = null;
            try {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30 * 1000);//设置连接超时时间为30s
                // getContentLength returns -1 when the server sends no length, which makes
                // progress stay 0 below.
                long length = conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(fileName);
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                long total = 0;
                long currTime = System.currentTimeMillis();
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // Percentage of bytes read, e.g. 512 of 2048 gives 25.
                    int progress = length > 0 ? (int) (total * 100.0 / length) : 0;
                    DownFileResult downFileResult = new DownFileResult();
                    downFileResult.setFileLength(length);
                    // 1000 divided by the milliseconds since the previous chunk, with 0 ms counted
                    // as 1 to avoid division by zero; e.g. 4 ms gives 250.
                    long speed = 1000L / (System.currentTimeMillis() - currTime == 0 ? 1 : System.currentTimeMillis() - currTime);
                    currTime = System.currentTimeMillis();
                    downFileResult.setProcess(progress);
                    downFileResult.setTotalRead(total);
                    downFileResult.setDownSpeed(speed);
                    // A new message is taken per chunk, since one already sent cannot be reused.
                    Message msg = Message.obtain();
                    msg.obj = downFileResult;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
                fos.close();
                bis.close();
                is.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (is != null) {
                    is.close();
                }
            }
        }
        return null;
    }
}

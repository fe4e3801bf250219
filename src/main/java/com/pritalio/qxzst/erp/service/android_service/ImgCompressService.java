/*
 * Shrinks an image file in place before upload by decoding it at a reduced sample size and writing
 * it back over the same path.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片.
 */
public class ImgCompressService {

    /** 长边超过此像素时按2的幂缩小 */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * 就地压缩path处的图片：缩小到长边不超过MAX_SIDE，.png仍存PNG，其余存JPEG；解不出图时不动文件.
     */
    public void compressImg(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode reads width and height without loading pixels. For an unreadable
        // file the sizes are not above MAX_SIDE, so sample stays 1 and the later decode returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubling keeps the sample a power of two. Example: for 4000x3000, 4000/2 is still above
        // 1280 but 4000/4 = 1000 is not, so sample is 4 and the result is about 1000x750.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        boolean png = path.toLowerCase().endsWith(".png");
        FileOutputStream out = null;
        try {
            // Opening the stream empties the file, so it comes only after the bitmap is fully
            // decoded into memory; for PNG the quality value is ignored by Bitmap.compress.
            out = new FileOutputStream(path);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            bitmap.recycle();
        }
    }
}

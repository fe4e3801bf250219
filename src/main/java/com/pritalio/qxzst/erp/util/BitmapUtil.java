/*
 * Two static bitmap helpers: one stacks two images vertically on a white canvas, the other turns
 * Base64 image text into a PNG file and returns its path.
 */
package com.pritalio.qxzst.erp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.IOException;

/**
 * 图片处理.
 */
public class BitmapUtil {

    /**
     * 上下拼接两张图（first在上），宽取两者较大者，白底；一张为null时返回另一张.
     */
    public static Bitmap mergeBitmap(Bitmap first, Bitmap second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Example: 100×50 above 80×30 gives a 100×80 result, with the second image at y 50 and a
        // white strip to its right.
        int width = Math.max(first.getWidth(), second.getWidth());
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    /**
     * 把Base64图片数据解码，存为应用目录下的 name.png，返回路径；数据无效时返回null.
     */
    public static String stringtoBitmap(String base64, String name) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            // Drops everything up to the first comma, so a data URI prefix such as
            // "data:image/png;base64," is not decoded.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            Bitmap bitmap = CommonUtils.base64ToBitmap(data);
            if (bitmap == null) {
                return null;
            }
            return FileUtil.saveBitmap(name + ".png", bitmap, Bitmap.CompressFormat.PNG, 100);
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Static helpers that turn a Bitmap into bytes. One writes a single full-quality PNG and can
 * recycle the source. The other re-encodes at lower JPEG quality until the bytes fit under a size
 * limit.
 */
package com.cy18.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor {
    public static byte[] toPngBytes(Bitmap src, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            // Recycling only after compress matters because encoding still needs the pixels; once
            // recycle is true, the caller must not draw src again.
            src.recycle();
        }

        final byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //将小于指定大小
    public static byte[] toPngBytesUnderSize(Bitmap src, int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int options = 100;
        src.compress(Bitmap.CompressFormat.PNG, options, output);
        // The first pass is PNG; each later pass is JPEG at quality 100, 90, … down to 20. After
        // that, options reaches 10 and the loop ends, so the returned bytes can still be larger
        // than maxSize.
        while (output.toByteArray().length > maxSize && options != 10) {
            output.reset(); // 清空output
            src.compress(Bitmap.CompressFormat.JPEG, options, output); // 这里压缩options%，把压缩后的数据存放到output中
            options -= 10;
        }
        return output.toByteArray();
    }
}

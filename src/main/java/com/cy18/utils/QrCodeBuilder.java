/*
 * Renders text into a QR code bitmap with ZXing. Builder collects the content, two colors and a
 * square side length (500 by default). into() passes them to encode, which fills an ARGB_8888
 * bitmap pixel by pixel and can also show it in an ImageView.
 */
package com.cy18.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeBuilder {
    public static class Builder {
        private CharSequence content;
        /**
         * encode paints set QR modules with backgroundColor and all other pixels with
         * foregroundColor, so these defaults draw black modules on white.
         */
        private int foregroundColor = Color.WHITE;
        private int backgroundColor = Color.BLACK;
        private int size = 500;

        public Builder(@NonNull CharSequence content) {
            this.content = content;
        }

        public Builder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * The bitmap is size × size. When encode returns null, for empty content or a
         * WriterException, the view is given a null image and null is returned.
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap  = encode(content, size, size, foregroundColor, backgroundColor);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }

    }
    public static Builder create( @NonNull CharSequence content) {
        return new Builder(content);
    }

    public static Bitmap encode(CharSequence content, int width, int height,
                                int foroundColor, int backgroundColor){
        Bitmap bitmap = null;
        try{
            // Null or empty content yields null without calling ZXing.
            if(content == null || "".equals(content) || content.length() < 1) {
                return null;
            }

            //配置参数
            Map<EncodeHintType, Object> map = new Hashtable<>();
            //设置字符集编码
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //参数顺序分别为: 编码内容, 编码类型, 图片宽度, 图片高度, 设置参数
            BitMatrix bitMatrix = new QRCodeWriter().encode(
                    content + ""
                    , BarcodeFormat.QR_CODE
                    , width, height
                    ,map);

            // Row-major buffer where pixel (x, y) sits at y * width + x. With width 500, x 3 and y
            // 2 land at index 1003.
            int[] pixels = new int[width * height];
            for (int height2 = 0; height2 < height; height2++)
            {
                for (int width2 = 0; width2 < width; width2++)
                {
                    // bitMatrix.get takes (x, y), and a true bit is a module of the code.
                    if(bitMatrix.get(width2, height2))
                    {
                        pixels[height2 * width + width2] = backgroundColor;
                    }
                    else
                    {
                        pixels[height2 * width + width2] = foroundColor;
                    }
                }
            }

            //设置像素
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels holds exactly width entries.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        }catch (WriterException e) {
            // Encoding failures are printed and leave bitmap null.
            e.printStackTrace();
        }

        return bitmap;
    }



}

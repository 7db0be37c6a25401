/*
 * Renders text as a QR code bitmap. The content and size are checked first, then optional ZXing
 * encode hints are collected from any non-empty strings. QRCodeWriter produces a BitMatrix, and
 * each cell is copied into a row-major pixel array in one of the two caller-supplied colors. That
 * array is then written into a new ARGB_8888 Bitmap, and an encoding failure returns null instead
 * of throwing.
 */
package com.valberen.jywanju.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRUtil {

    /**
     * 生成一张<b>不</b>包含LOGO的二维码图片
     * @param content 二维码包含的内容
     * @param widthPix 图片宽度
     * @param heightPix 图片高度
     * @param character_set 编码方式
     * @param error_correction 容错级别
     * @param margin 二维码图片边框的空白区域大小
     * @param color_black 黑色色块的自定义颜色值
     * @param color_white 白色色块的自定义颜色值
     * @return 二维码图片，内容为空、宽高为负或生成失败时返回null
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String character_set, String error_correction, String margin, int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        //宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            // 配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            //设置字符集编码
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint goes into the table only when its string is non-empty, so ZXing uses
                // its own default for any setting left blank.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //设置容错级别
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //设置空白边距的宽度
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            // 开始利用二维码数据创建Bitmap图片，分别设为黑白两色
            int[] pixels = new int[widthPix * heightPix];
            // Fills pixels row by row: cell (x, y) goes to index y * widthPix + x, so with
            // widthPix 200 the cell (5, 2) lands at 2 * 200 + 5 = 405.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride widthPix match the row-major layout of pixels, so each
            // widthPix-long slice of the array becomes one bitmap row.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            // 返回一张图片
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught here; it is logged and returned as null, the same
            // result the input checks above give.
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Encodes text as a QR code with ZXing and copies the bit matrix into an ARGB bitmap, black where
 * a module is set and white elsewhere.
 */
package com.torranor.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR codes of links, as black-and-white bitmaps.
 */
public class QrCodeUtil {
    /**
     * The requested width and height in pixels. The loop reads the matrix size back instead of
     * assuming this value.
     */
    private static final int SIZE = 300;

    /** The QR code of the URL; null when it can't be encoded. */
    public static Bitmap createQrBitmap(String url) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major: the pixel at x, y sits at y * width + x, so in a 300-wide matrix the
            // point (10, 2) is index 610.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, because pixels holds the rows with no gap between them.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}

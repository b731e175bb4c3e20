/*
 * Stand-in for zxing-scanner's QREncode, which no registry serves: encodes the contents with the
 * served zxing core (QRCodeWriter) and draws the modules in the chosen colour on white, the
 * picture 7/8 of the screen's shorter side.
 */
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {
    private final String mContents;
    private final int mColor;
    private final int mSize;

    private QREncode(Builder builder) {
        mContents = builder.mContents;
        mColor = builder.mColor;
        DisplayMetrics metrics = builder.mContext.getResources().getDisplayMetrics();
        mSize = Math.min(metrics.widthPixels, metrics.heightPixels) * 7 / 8;
    }

    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(mContents, BarcodeFormat.QR_CODE, mSize, mSize, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? mColor : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static class Builder {
        private final Context mContext;
        private String mContents;
        private int mColor = Color.BLACK;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContents(String contents) {
            mContents = contents;
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}

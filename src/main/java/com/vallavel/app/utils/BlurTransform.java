package com.vallavel.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation blurring the image with a box blur over its pixels.
 */
public class BlurTransform implements Transformation {

    /**
     * Half-width of the window: each pixel averages up to 17 pixels (8 on each side), fewer near
     * the edges.
     */
    private static final int RADIUS = 8;

    public BlurTransform(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The second pass swaps width and height because the first writes its output transposed. A
        // 3x2 image becomes 2x3, then 3x2 again.
        int[] blurred = blurRows(blurRows(pixels, width, height), height, width);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each pixel with its row neighbours and writes the result transposed, so a second
     * pass blurs the columns and restores the orientation.
     */
    private static int[] blurRows(int[] in, int width, int height) {
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int from = Math.max(0, x - RADIUS);
                int to = Math.min(width - 1, x + RADIUS);
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = from; k <= to; k++) {
                    int c = in[y * width + k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // The window is clipped at the edges: x = 0 gives from 0, to 8, so n = 9.
                int n = to - from + 1;
                // Per-channel sums stay small (at most 17 * 255), so the int cannot overflow.
                out[x * height + y] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key. It stays correct only while RADIUS is fixed.
        return "blur";
    }
}

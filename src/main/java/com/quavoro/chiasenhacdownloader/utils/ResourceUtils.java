package com.quavoro.chiasenhacdownloader.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.quavoro.chiasenhacdownloader.R;

/**
 * Colour, blur and bitmap helpers for the view models.
 */
public class ResourceUtils {
    private static final int BLUR_RADIUS = 8;

    /**
     * Maps a colour word of the music site's style attributes, e.g. "red" or "darkgreen", to the
     * colour resource of that name; an unknown word gives black.
     */
    public static int getColorFromString(Resources resources, String colorName) {
        // The name is lower-cased, so "Red" finds the resource red. getIdentifier gives 0 for a
        // name with no match.
        int colorId = (colorName != null)
                ? resources.getIdentifier(colorName.toLowerCase(), "color", R.class.getPackage().getName())
                : 0;
        return resources.getColor(colorId != 0 ? colorId : R.color.black);
    }

    /**
     * Returns a blurred copy of the image: a box blur run once across the rows and once down the
     * columns. The context is not needed by this blur.
     */
    public static Bitmap blurImage(Context context, Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // One int per pixel, and three such arrays are live. A 1000x1000 image takes 1,000,000
        // ints (4 MB) each.
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] rowsBlurred = new int[pixels.length];
        for (int y = 0; y < height; y++)
            boxBlur(pixels, rowsBlurred, y * width, 1, width);
        int[] blurred = new int[pixels.length];
        for (int x = 0; x < width; x++)
            boxBlur(rowsBlurred, blurred, x, width, height);

        return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each channel over BLUR_RADIUS pixels on either side, along one line of count pixels
     * that starts at start and steps by step; the window is cut at the ends of the line.
     */
    private static void boxBlur(int[] source, int[] target, int start, int step, int count) {
        for (int i = 0; i < count; i++) {
            // The window is cut at the ends. With radius 8, i = 0 averages 9 pixels (0..8), while
            // a middle pixel averages 17.
            int from = Math.max(0, i - BLUR_RADIUS);
            int to = Math.min(count - 1, i + BLUR_RADIUS);
            int[] sums = new int[4];
            for (int j = from; j <= to; j++) {
                int pixel = source[start + j * step];
                for (int channel = 0; channel < 4; channel++)
                    sums[channel] += (pixel >>> (channel * 8)) & 0xff;
            }
            int pixel = 0;
            for (int channel = 0; channel < 4; channel++)
                pixel |= (sums[channel] / (to - from + 1)) << (channel * 8);
            target[start + i * step] = pixel;
        }
    }

    /**
     * Gives the drawable's bitmap, drawing it into a new one when it is not a bitmap drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();

        // Drawables without a size report -1. Math.max gives them a 1x1 bitmap, since createBitmap
        // rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

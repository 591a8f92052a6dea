package cn.galtalor.summer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.galtalor.summer.SummerApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image sizes without decoding the pixels, scaling, and saving a bitmap to a file.
 */
public class ImageReSizeUtil {

    /**
     * {width, height} of the image file; {0, 0} when it cannot be read.
     */
    public static int[] getWidthHeight(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * Height divided by width; 0 when the image cannot be read.
     */
    public static float getImageRatio(String imagePath) {
        int[] wh = getWidthHeight(imagePath);
        return wh[0] == 0 ? 0 : (float) wh[1] / wh[0];
    }

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Saves the bitmap as a JPEG in the cache folder and returns its path; null on failure.
     */
    public static String saveBitmapBackPath(Bitmap bitmap) {
        File dir = new File(SummerApplication.getInstance().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Builds the app's folder paths under external storage, each as a string ending in "/". Each
 * getter creates its folder, and every parent above it through the nested calls (audio/mix/music
 * builds Summer, audio, mix and music). Also saves a bitmap as a JPEG, clears the files in a
 * folder, and joins permission arrays into one without duplicates.
 */
package cn.galtalor.summer.third.xrichtext;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 应用在外部存储上的目录(都以 "/" 结尾，取时自动创建)与存图、权限组的工具
 */
public class SDCardUtil {

    public static String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static String getSummerDir() {
        return dir(SDCardRoot + "/Summer/");
    }

    public static String getPictureDir() {
        return dir(getSummerDir() + "picture/");
    }

    public static String getCaptureDir() {
        return dir(getSummerDir() + "capture/");
    }

    public static String getChatBackgroundDir() {
        return dir(getSummerDir() + "chat_background/");
    }

    public static String getAudioDir() {
        return dir(getSummerDir() + "audio/");
    }

    public static String getAudioMixDir() {
        return dir(getAudioDir() + "mix/");
    }

    public static String getAudioMixMusicDir() {
        return dir(getAudioMixDir() + "music/");
    }

    public static String getAudioMixTempDir() {
        return dir(getAudioMixDir() + "temp/");
    }

    /**
     * mkdirs creates any missing parents. The path is returned even when creation fails.
     */
    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 把图存成 pathPrefix + "capture.jpg"
     *
     * @return 文件路径，失败为 null
     */
    public static String saveToSdCard(Bitmap bitmap, String pathPrefix) {
        if (bitmap == null) {
            return null;
        }
        // The file name is fixed, so each save to the same prefix overwrites the last one; a
        // prefix from getCaptureDir() gives ".../Summer/capture/capture.jpg".
        File file = new File(pathPrefix + "capture.jpg");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100. If compress reports failure, or writing throws IOException, null is
            // returned.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除目录下的文件(不删子目录与目录本身)
     */
    public static void deleteFilesInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        // listFiles gives null when the path is missing or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 把几个权限组合成一个权限数组(去掉重复)，用于一次申请
     */
    public static String[] formatPermissions(String[]... groups) {
        // LinkedHashSet drops repeats and keeps first-seen order: {A, B} and {B, C} give {A, B,
        // C}. Null groups are skipped.
        Set<String> permissions = new LinkedHashSet<>();
        for (String[] group : groups) {
            if (group != null) {
                for (String permission : group) {
                    permissions.add(permission);
                }
            }
        }
        return permissions.toArray(new String[0]);
    }
}

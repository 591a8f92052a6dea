/*
 * Measures and clears the app's cache across three places: the internal cache directory, the
 * external cache directory when one exists, and the directory path from SDCardUtil.getSummerDir.
 * Sizes come from a recursive walk that sums file lengths and are turned into a short text label.
 * Clearing walks the same directories, deleting files and emptying and removing each subdirectory
 * while keeping the top directory itself.
 */
package cn.galtalor.summer.util;

import android.content.Context;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;

import java.io.File;

public class CacheUtils {

    public static final String CACHE_DIR = "";

    /**
     * 清理App缓存
     * @param context
     */
    public static void cleanAppCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir().toString());
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so that directory
        // is skipped here and counted as 0 in getAppCacheSize.
        if (externalCacheDir != null) {
            deleteFilesByDirectory(externalCacheDir.toString());
        }
        deleteFilesByDirectory(SDCardUtil.getSummerDir());
    }

    /**
     * 获取缓存的文件大小
     * @param context
     * @return
     */
    public static String getAppCacheSize(Context context){
        File externalCacheDir = context.getExternalCacheDir();
        long externalSize = externalCacheDir == null ? 0 : getCatchFileSize(externalCacheDir.toString());
        return convertFileSize(getCatchFileSize(context.getCacheDir().toString()) + externalSize + getCatchFileSize(SDCardUtil.getSummerDir()));
    }

    public static long getCatchFileSize(String path) {
        long size = countTotalFilesize(new File(path));
        SLog.d("!!!!!!", "get path:" + path + ", size="+size);
        return size;
    }

    /**
     * 根据路径，清除该路径下的所有文件和子目录
     *
     * @param path 指定的路径
     */
    public static boolean deleteFilesByDirectory(String path) {
        SLog.d( "!!!!!!", "delete path --> " + path);

        File directory = new File(path);

        // Returns true only if at least one subdirectory was found and removed; a directory
        // holding only plain files, or a missing path, yields false.
        boolean result = false;
        if (directory.exists() && directory.isDirectory()) {

            String[] fileList = directory.list();

            for (int i = 0; i < fileList.length; i++) {
                File file;
                // Avoids doubling the separator when the path already ends with one.
                if (path.endsWith(File.separator)) {
                    file = new File(path + fileList[i]);
                } else {
                    file = new File(path + File.separator + fileList[i]);
                }

                if (file.isFile()) {
                    file.delete();
                }

                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; delFolder empties the folder again before deleting it.
                if (file.isDirectory()) {
                    //递归删除子目录下的文件
                    deleteFilesByDirectory(path + File.separator + fileList[i]);
                    //自己删除自己
                    delFolder(path + File.separator + fileList[i]);
                    result = true;
                }

            }
        }
        return result;
    }

    public static void delFolder(String folderPath) {
        try {
            deleteFilesByDirectory(folderPath); // 删除完里面所有内容
            String filePath = folderPath.toString();
            java.io.File myFilePath = new java.io.File(filePath);
            myFilePath.delete(); // 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long countTotalFilesize(File dirOrFile){
        long size= 0 ;
        try {
            if(dirOrFile.canRead()){
                if(dirOrFile.isDirectory()){
                    File[] files = dirOrFile.listFiles();
                    // listFiles returns null on an I/O error, which counts as size 0 rather than
                    // failing.
                    if(files == null){
                        return 0;
                    }
                    for (File file : files) {
                        size += countTotalFilesize(file);
                    }
                }else{
                    size=dirOrFile.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace(); }
        return size;
    }

    public static String convertFileSize(long size){
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        // Thresholds step by 1024, and values above 100 drop the decimal: 5,242,880 bytes gives
        // "5.0 MB" and 157,286,400 bytes gives "150 MB"; anything under 1024 bytes, including 0,
        // reads "0.00K".
        if(size >= gb){
            return String.format("%.1f GB", (float) size / gb);
        }else if(size >= mb){
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        }else if(size >= kb){
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f K" : "%.1f K", f);
        }else{
            return "0.00K";
        }
    }
}

/*
 * Static helpers that delete, copy, name, measure and classify files, and resolve a Uri to a
 * filesystem path. The methods share no state. getMimeType builds on getExtensionName. copyFile
 * and isGifFile close their streams through closeQuietly. getPath sends every provider lookup to
 * getDataColumn, which reads the _data column of the first matching row.
 */
package cn.galtalor.summer.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers: delete, create folders, copy, names, sizes and types.
 */
public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it. A missing path is ignored.
     */
    public static boolean del(String path) {
        // A null or empty path returns false before any File is built.
        if (TextUtils.isEmpty(path)) return false;
        return del(new File(path));
    }

    /**
     * Depth-first: children are removed before their parent because File.delete only removes an
     * empty directory. The returned value reports only the top file, which stays in place if any
     * child could not be removed.
     */
    private static boolean del(File file) {
        if (!file.exists()) return false;
        // listFiles returns null for a plain file, so a file skips the loop and goes straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                del(child);
            }
        }
        return file.delete();
    }

    /**
     * Creates the folder of the path (the path itself when it ends with '/', else its parent).
     */
    public static void mkdirs(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Example: "a/b/" creates a/b, while "a/b/c.txt" creates a/b too. A bare "c.txt" has no
        // parent, so nothing is created.
        File dir = path.endsWith(File.separator) ? file : file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Copies src to dest; false when the copy failed.
     */
    public static boolean copyFile(File src, File dest) {
        // Missing parent folders are created first, because FileOutputStream cannot create them
        // and would throw FileNotFoundException.
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dest is truncated and overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            // With a non-empty buffer, read returns at least one byte or -1 at end of stream, so
            // the loop runs until the whole source is copied.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Swallows close errors so they cannot replace the result chosen in a finally block. It
     * accepts null because a stream may never have been opened.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The extension without the dot ("pdf"); "" when the name has none.
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            // lastIndexOf takes the last dot, so "a.tar.gz" gives "gz".
            int dot = fileName.lastIndexOf('.');
            // The dot must not be the last character: "name." and "name" both give "".
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return "";
    }

    public static String getMimeType(String path) {
        // Locale.ROOT keeps lower-casing independent of the device language, since MimeTypeMap
        // keys are lower-case. An empty extension finds no type and yields "".
        String extension = getExtensionName(path).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "" : type;
    }

    /**
     * A size in bytes for display: "512B", "1.5KB", "2.3MB" or "1.1GB".
     */
    public static String convertFileSize(long size) {
        // Binary units. Example: 1536 is at least 1024, so it gives 1536/1024 = "1.5KB", and 1023
        // gives "1023B". The default locale may print a comma as the decimal separator.
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) return String.format(Locale.getDefault(), "%.1fGB", (float) size / gb);
        if (size >= mb) return String.format(Locale.getDefault(), "%.1fMB", (float) size / mb);
        if (size >= kb) return String.format(Locale.getDefault(), "%.1fKB", (float) size / kb);
        return size + "B";
    }

    /**
     * True when the file starts with the GIF signature.
     */
    public static boolean isGifFile(File file) {
        if (file == null || !file.exists()) return false;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] header = new byte[3];
            // A file shorter than three bytes makes read return fewer than 3, which gives false.
            return in.read(header) == 3 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F';
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean isGifFile(String path) {
        return !TextUtils.isEmpty(path) && isGifFile(new File(path));
    }

    /**
     * The file path behind a file:, document or media content: uri; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file: uri already carries the path.
            return uri.getPath();
        }
        // Document uris from the storage access framework exist from API 19. Their document id is
        // decoded per provider authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg". Other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // A document id that is not a number throws NumberFormatException and returns
                    // null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Example: "image:42" queries the images table with _id = 42. An unknown type or a
                // missing id part gives null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
            // Document uris of any other authority resolve to null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content: uri is queried directly for its _data column.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider lacks the column. The catch below
                // turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}

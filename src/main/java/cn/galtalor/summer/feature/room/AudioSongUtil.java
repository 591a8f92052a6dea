/*
 * Looks up an MP3 file in the device's MediaStore audio table by its exact path and builds a Music
 * record from that row: display name, artist, path, duration in seconds and size. The extension
 * check runs first through isMp3, which relies on getFileSurfix. A null result means the file is
 * rejected; a toast explains the cases of a wrong format, a zero size or a size over 20 MB, and no
 * toast is shown when no row matches.
 */
package cn.galtalor.summer.feature.room;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.util.ToastUtils;

public class AudioSongUtil {
    /****
     * 根据路径获取手机中的MP3文件信息
     */
    public static Music getMusicfromPath(Context mContext, String filePath) {
        Music music = new Music();
        // The extension is checked before any query, so a non-MP3 path never touches the content
        // resolver.
        if (!isMp3(filePath)) {
            ToastUtils.show("上传本地音频（仅支持MP3格式）");
            return null;
        }
        // Every audio row is fetched, ordered by IS_MUSIC, and scanned one by one until its DATA
        // column equals filePath exactly.
        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.IS_MUSIC);
        if (cursor.moveToFirst()) {
            do {
                                /* 取得歌曲 */
                int fileColumn = cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                String songLocal = cursor.getString(fileColumn);
                if (songLocal.equals(filePath)) {
                    int titleColumn = cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                    music.name = cursor.getString(titleColumn);
                    int authorColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                    music.author = cursor.getString(authorColumn);
                    music.localPath = cursor.getString(cursor.getColumnIndexOrThrow((MediaStore.Audio.Media.DATA)));
                    // DURATION is in milliseconds and integer division truncates, so 215500 ms
                    // becomes "215".
                    music.duration = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow((MediaStore.Audio.Media.DURATION))) / 1000);
                    music.size = Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow((MediaStore.Audio.Media.SIZE))));
                    if (music.size == 0) {
                        ToastUtils.show("上传失败");
                        cursor.close();
                        return null;
                    }
                    // The limit is 20 * 1024 * 1024 = 20971520 bytes.
                    if (music.size > 20 * 1024 * 1024) {
                        ToastUtils.show("上传的Mp3文件不能超过20M");
                        cursor.close();
                        return null;
                    }
                    // A name such as "Artist-Title" becomes author "Artist" and name "Title". For
                    // "A-B-C" only "A" and "B" are kept.
                    if (music.name.contains("-")) {
                        String[] split = music.name.split("-");
                        music.author = split[0];
                        music.name = split[1];
                    }
                    break;
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        // localPath is set only when a row matched, so null here means the path was not found in
        // MediaStore.
        if (music.localPath == null) {
            return null;
        }
        return music;
    }

    public static boolean isMp3(String filePath) {
        SLog.d("filePath---->" + filePath);
        return getFileSurfix(filePath).equals("mp3");
    }

    /**
     * 功能：获取文件的后缀名
     *
     * @return 文件的后缀名
     */
    public static String getFileSurfix(String filePath) {
        String fileSurfix = "";
        if (filePath != null) {
            int point = filePath.lastIndexOf(".");
            int slash = filePath.lastIndexOf("/");
            // point > 0 ignores a leading dot, and point > slash requires the dot to be in the
            // last path segment. "/x/Song.MP3" gives "mp3", while "/sdcard/a.b/song" gives "".
            if (point > 0 && point > slash) {
                fileSurfix = filePath.substring(point + 1,
                        filePath.length());
            }
        }
        return fileSurfix.toLowerCase();
    }
}

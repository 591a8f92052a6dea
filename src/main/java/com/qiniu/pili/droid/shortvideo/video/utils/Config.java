/*
 * Fixed paths under external storage: a video folder, ending in a slash so file names append
 * directly, plus the audio and edited files inside it.
 */
package com.qiniu.pili.droid.shortvideo.video.utils;

import android.os.Environment;

/**
 * Where recordings and edits are kept.
 */
public class Config {
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/Summer/video/";
    public static final String AUDIO_RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "audio_record.wav";
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
}

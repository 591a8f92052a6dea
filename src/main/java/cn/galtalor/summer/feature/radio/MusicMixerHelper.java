/*
 * Builds one audio file from a voice recording and an optional piece of music. Progress text, the
 * result path or an error go to a listener, which is dropped after its first final callback. With
 * no music URL the recording path is returned as is. Otherwise the music is taken from a cache
 * named by the MD5 of its URL, or downloaded there first. Both inputs are then decoded into a temp
 * directory by two AsyncTasks, and checkMix starts a MixAudioTask once both decoded paths are
 * known; that task mixes them at the chosen music volume into a raw file, encodes it and reports
 * the encoded path.
 */
package cn.galtalor.summer.feature.radio;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.audiomixer.AudioDecoder;
import cn.galtalor.summer.common.audiomixer.AudioEncoder;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.MD5Util;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MusicMixerHelper {


    private static final String TAG = MusicMixerHelper.class.getSimpleName();
    /**
     * Tell DecodeAudioTask and checkMix which input a task handles.
     */
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_MUSIC = 2;

    private String recordFilePath;//原始录音音频文件路径
    private Music music;

    /**
     * Set to null after any onMixed or onError, so at most one final callback reaches the caller
     * even if both decode tasks fail.
     */
    private OnMixedListener mixListener;
    /**
     * Decoded input paths, filled by checkMix as each DecodeAudioTask succeeds; mixing waits until
     * both are non-empty.
     */
    private String decodeMusicFile;
    private String decodeRecordFile;
    /**
     * Music level passed to the mixer; mix overwrites it on every call.
     */
    private float musicVolume = 0.5F;

    public MusicMixerHelper(String recordFilePath, Music music, OnMixedListener mixListener) {
        this.recordFilePath = recordFilePath;
        this.music = music;
        this.mixListener = mixListener;
    }

    /**
     * 录音和音乐混音
     */
    public void mix(float musicVolume) {
        // Returns at once, and results arrive through mixListener.
        this.musicVolume = musicVolume;
        if (music == null || TextUtil.isEmpty(music.url)) {
            if (mixListener != null) {//音乐没选择,默认就是录音文件
                mixListener.onMixed(recordFilePath);
                mixListener = null;
            }
        } else {
            // A music file already in the cache goes straight to decoding here. A new download
            // returns null, and decoding then starts from the download's completed callback.
            String localPath = downloadFileIfNeeded(music);
            if (!TextUtils.isEmpty(localPath)) {//文件已下载完成
                music.localPath = localPath;
                decodeAudio(recordFilePath, music.localPath);//先解码
            }
        }

    }

    private String downloadFileIfNeeded(Music music) {
        // The cache file is named by the MD5 of the URL, so the same URL maps to the same file on
        // later runs and an existing file skips the download.
        String targetPath = SDCardUtil.getAudioMixMusicDir() + MD5Util.getMD5Str(music.url);
        File file = new File(targetPath);
        if (file.exists()) {
            return targetPath;
        }
        if (mixListener != null) {
            mixListener.onMixing("正在下载配乐...");
        }
        // The download runs in the background; this method returns null and the listener below
        // carries on.
        FileDownloader.getImpl().create(music.url)
                .setPath(targetPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {


                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Uses the path reported by the download task and then decodes, as mix
                        // does for a cached file.
                        music.localPath = task.getPath();
                        decodeAudio(recordFilePath, music.localPath);//先解码
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int
                            totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        SLog.d(TAG, "download error:" + e.getMessage());
                        // A download error ends the run; no decoding starts.
                        if (mixListener != null) {
                            mixListener.onError("配乐下载失败");
                            mixListener = null;
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();

        return null;
    }

    /**
     * 先将录音和音乐解码
     * @param recordPath 录音文件路径
     * @param localPath 配乐文件路径
     */
    private void decodeAudio(String recordPath, String localPath) {
        if (mixListener != null) {
            mixListener.onMixing("正在解码...");
        }

        // The two tasks are independent, and each reports back through checkMix in onPostExecute
        // on the main thread, so mixing starts after whichever finishes second.
        DecodeAudioTask decodeRecordAudioTask = new DecodeAudioTask(TYPE_RECORD, recordPath);//录音解码
        decodeRecordAudioTask.execute();
        DecodeAudioTask decodeMusicAudioTask = new DecodeAudioTask(TYPE_MUSIC, localPath);//配乐解码
        decodeMusicAudioTask.execute();
    }


    /**
     * Turns one input into a file in the temp directory named by the MD5 of its source path and,
     * on success, replaces localPath with that file. The Boolean result only says whether this
     * worked.
     */
    class DecodeAudioTask extends AsyncTask<Void, Double, Boolean> {

        private String localPath;
        private int type;

        DecodeAudioTask(int type, String localPath) {
            this.type = type;
            this.localPath = localPath;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String targetPath = SDCardUtil.getAudioMixTempDir() + MD5Util.getMD5Str(localPath);//解码 文件路径
            // The recording's copy is deleted first, so it is decoded afresh each time, while a
            // decoded music file left from an earlier run is reused.
            if (type == TYPE_RECORD) {
                FileUtils.del(targetPath);
            }
            File file = new File(targetPath);
            if (file.exists()) {//解码后文件已经存在，不需要重复解码
                publishProgress(1D);
                localPath = targetPath;
                return true;
            }

            String mimeType = FileUtils.getMimeType(localPath);
            SLog.d(TAG, localPath + " --> MIME :" + mimeType);
            if (mimeType.contains("x-ms-wma")) {//wma文件 转换一下不用解码
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    File tempFile = null;
                    long fileLength = 0L;
                    tempFile = new File(localPath);
                    fileLength = tempFile.length();
                    fileInputStream = new FileInputStream(tempFile);
                    fileOutputStream = new FileOutputStream(file);

                    fileInputStream.read(new byte[44]); // 跳过文件头

                    byte[] bytes = new byte[1024];
                    int i;
                    // Progress counts the 44 skipped bytes, so for a 1044-byte file a single
                    // 1000-byte read gives 1044 / 1044 = 1.0.
                    double current = 44D;
                    while ((i = fileInputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, i);
                        current += i;
                        publishProgress(current / fileLength);
                    }
                    publishProgress(1D);
                } catch (FileNotFoundException e) {
                    // A missing input returns false without deleting the target, while a read or
                    // write failure below deletes the partial output.
                    e.printStackTrace();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    FileUtils.del(targetPath);
                    return false;
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                localPath = targetPath;//更新地址为转换后地址
                return true;
            } else {//其他格式使用默认解码器解码
                // Other formats go through the project's default decoder, which reports progress
                // per decoded chunk; an IOException deletes the partial target.
                AudioDecoder audioDecoder = AudioDecoder.createDefualtDecoder(localPath);
                try {
                    audioDecoder.setOnAudioDecoderListener(new AudioDecoder.OnAudioDecoderListener() {
                        @Override
                        public void onDecode(byte[] decodedBytes, double progress) throws IOException {
                            publishProgress(progress);
                        }
                    });
                    audioDecoder.decodeToFile(targetPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    FileUtils.del(targetPath);
                    return false;
                }
                localPath = targetPath;//更新地址为解码后地址
                return true;
            }

        }

        @Override
        protected void onProgressUpdate(Double... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread. On success the decoded path goes to checkMix; on failure the
         * listener is told which input failed and is then dropped.
         */
        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (b) {
                checkMix(type, localPath);
            } else {//解码失败
                if (mixListener != null) {
                    if (type == TYPE_RECORD) {
                        mixListener.onError("录音解码出错啦");
                    } else {
                        mixListener.onError("配乐解码出错啦");
                    }
                    mixListener = null;
                }
            }
        }
    }

    /**
     * Called once per successful decode task; the call that finds both paths set starts the
     * MixAudioTask.
     */
    private void checkMix(int type, String localPath) {
        if (type == TYPE_MUSIC) {
            decodeMusicFile = localPath;
        } else {
            decodeRecordFile = localPath;
        }
        if (!TextUtils.isEmpty(decodeMusicFile) && !TextUtils.isEmpty(decodeRecordFile)) {
            if (mixListener != null) {
                mixListener.onMixing("正在合成录音和配乐...");
            }
            //1 两个文件都解码完成 开始混音
            new MixAudioTask().execute();
        }
    }

    /**
     * Mixes the two decoded files into a raw file and then encodes it. The output names are fixed,
     * so each run overwrites the previous result. The outcome travels in errorText and mixed
     * rather than in the returned Boolean, which is always true.
     */
    class MixAudioTask extends AsyncTask<Void, Double, Boolean> {
        final String mixRawFilePath = SDCardUtil.getAudioMixDir() + "audio_mixed_raw";
        final String mixFinalFilePath = SDCardUtil.getAudioMixDir() + "audio_mixed.mp3";
        private boolean mixed;
        private String errorText;

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                FileUtils.del(mixRawFilePath);//删除上次生成的混音文件
                FileUtils.del(mixFinalFilePath);//删除上次生成的编码混音文件

                RecordMusicMixer audioMixer = RecordMusicMixer.createAudioMixer();
                audioMixer.setOnAudioMixListener(new RecordMusicMixer.OnAudioMixListener() {
                    // Opened when the listener is created; if it cannot be opened, the
                    // FileNotFoundException reaches the outer catch and mixing never starts.
                    private FileOutputStream fosRawMixAudio = new FileOutputStream(mixRawFilePath);//混音raw文件保存地址

                    @Override
                    public void onMixing(byte[] mixBytes) throws IOException {
                        fosRawMixAudio.write(mixBytes);//将混音数据追加到文件
                    }

                    @Override
                    public void onMixError(int code) {
                        try {
                            if (fosRawMixAudio != null) {
                                fosRawMixAudio.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        errorText = "混音出错啦";
                    }

                    @Override
                    public void onMixComplete() {
                        try {
                            if (fosRawMixAudio != null) {
                                fosRawMixAudio.close();//混音写入文件完成，及时关闭输出流
                            }
                            //2 混音完成 开始编码
                            AudioEncoder encoder = AudioEncoder.createAccEncoder(mixRawFilePath);
                            // The encoder reads the raw file closed just above and writes the
                            // fixed output path; mixed is set only if encoding finishes without an
                            // exception.
                            encoder.encodeToFile(mixFinalFilePath);
                            //3 编码完成 回调混音文件路径
                            mixed = true;

                        } catch (IOException e) {
                            e.printStackTrace();
                            errorText = "混音出错啦";
                        }

                    }
                });
                // Uses the decoded paths collected by checkMix; the listener callbacks set
                // errorText or mixed, which onPostExecute reads.
                audioMixer.mix(decodeRecordFile, decodeMusicFile,musicVolume);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                errorText = "混音出错啦";
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // An error takes precedence over success; if neither is set, no callback is made and
            // the listener stays attached.
            if (mixListener != null && (errorText != null || mixed)) {
                if (errorText != null) {
                    mixListener.onError(errorText);
                } else {
                    mixListener.onMixed(mixFinalFilePath);
                }
                mixListener = null;
            }
        }
    }

    /**
     * Receives status text through onMixing, then at most one of onMixed with the result path or
     * onError with a message.
     */
    public interface OnMixedListener {
        void onMixing(String content);
        void onMixed(String mixFilePath);
        void onError(String txt);
    }

}

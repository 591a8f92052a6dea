/*
 * Opens the system picker for a video and sends the chosen path to VideoEditNewActivity. When
 * started with startSelf, it finishes as soon as the editor opens. When started with
 * startSelfByChatSendVideo, it waits for the editor's result and passes the code and data back to
 * its own caller.
 */
package com.qiniu.pili.droid.shortvideo.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.third.qiniu.QiniuFileUtils;

/**
 * Picks a local video for the recorder's "local video" button and hands it to the editor, where
 * it is cut and published. For a chat video the editor's result comes back through here to the
 * recorder.
 */
public class VideoTrimActivity extends Activity {

    private static final int REQUEST_PICK_VIDEO = 1;
    private static final int REQUEST_EDIT_FOR_CHAT = 2;

    /**
     * Set from the extra that startSelfByChatSendVideo puts in; startSelf leaves it false.
     */
    private boolean isChatSendVideo;

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, VideoTrimActivity.class));
    }

    public static void startSelfByChatSendVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VideoTrimActivity.class);
        intent.putExtra("chat_send_video", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChatSendVideo = getIntent().getBooleanExtra("chat_send_video", false);
        // Only on first creation, so a recreated Activity does not open a second picker.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            startActivityForResult(pick, REQUEST_PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_VIDEO) {
            // A cancel or missing data gives null, and an empty path from getPath ends the same
            // way.
            String path = resultCode == RESULT_OK && data != null && data.getData() != null
                    ? QiniuFileUtils.getPath(this, data.getData()) : null;
            if (TextUtils.isEmpty(path)) {
                finish();
            } else if (isChatSendVideo) {
                VideoEditNewActivity.startSelfByChatSendVideoMsg(this, path, REQUEST_EDIT_FOR_CHAT);
            } else {
                VideoEditNewActivity.start(this, path);
                finish();
            }
        } else if (requestCode == REQUEST_EDIT_FOR_CHAT) {
            // Relays the editor's result code and data unchanged to this Activity's caller.
            setResult(resultCode, data);
            finish();
        }
    }
}

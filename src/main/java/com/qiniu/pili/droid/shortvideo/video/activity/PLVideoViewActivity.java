/*
 * Plays one video from a path or URL full screen on black, with a close mark in the top-start
 * corner. startSelf passes the address as an extra, and onCreate builds the views in code and sets
 * the path. The lifecycle methods start, pause and stop the player along with the Activity.
 */
package com.qiniu.pili.droid.shortvideo.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * Plays one video full screen, looping; a tap pauses and resumes it, the close mark leaves.
 */
public class PLVideoViewActivity extends Activity {
    private static final String EXTRA_URL = "video_url";

    private PLVideoView mVideoView;

    public static void startSelf(Context context, String url) {
        // An empty or null address starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, PLVideoViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Android needs a new task to start an Activity from a context that is not an Activity,
        // such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since window features can't be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new PLVideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_FIT_PARENT);
        mVideoView.setOnClickListener(v -> {
            // Only a paused player resumes; any other state, playing included, pauses.
            if (mVideoView.getPlayerState() == PlayerState.PAUSED) {
                mVideoView.start();
            } else {
                mVideoView.pause();
            }
        });
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        // 16dp in pixels, for example 32 on a screen of density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
        mVideoView.setVideoPath(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts here rather than in onCreate, so it also resumes when the Activity
        // returns to the front.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the Activity is torn down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}

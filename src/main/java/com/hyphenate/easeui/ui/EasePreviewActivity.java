/*
 * Full-screen image viewer that either previews a locally picked picture with a send button or
 * shows a remote image in two stages. For a remote image, onCreate has Glide load a small version
 * into initLargeImageView while downloadImg fetches the full file on a worker thread and hands it
 * to loadLocalFile on the UI thread. loadLocalFile is where both paths end: it records the file,
 * sets isDownloaded, then shows either the GIF view or the tiled large view. A tap on any image
 * view or on the back button closes the screen. A long press on a full view of a remote image
 * offers saving through SavePictureHelper.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EasePreviewActivity extends AppCompatActivity {

    public static final String TAG = "EasePreviewActivity";
    /**
     * Remote URL of the full image; downloadImg adds ?imageslim when it has no query.
     */
    public static final String extra_url = "extra_url";
    /**
     * Optional URL of a smaller first image; when absent, onCreate builds one from extra_url.
     */
    public static final String extra_init_url = "extra_init_url";
    public static final String extra_local_path = "extra_local_path"; //本地文件
    /**
     * The value "gif" forces GIF handling in isGif and a .gif extension when saving.
     */
    public static final String extra_type = "extra_type";
    private View content, back;
    private TextView sendTV;
    private View bottomBar;
    private String mUrl;
    private String mType;
    private String mInitUrl;
    /**
     * Set by loadLocalFile; this is the file a long-press save copies.
     */
    private File file;
    private LargeImageView largeImageView, initLargeImageView;
    private GifImageView gifImageView;
    private View imageFL;
    /**
     * Becomes true once loadLocalFile runs and makes onBackPressed report RESULT_OK.
     */
    private boolean isDownloaded = false;
    private String mLocalPath;
    private SavePictureHelper mSavePictureHelper;
    /**
     * Created lazily by showBack on the UI thread, so the delayed hide runs there too.
     */
    private Handler handler;

    /**
     * Opens a remote avatar, with the same URL plus a w/150/h/150 query as the first image:
     * "a.png" gives "a.png?imageView2/1/w/150/h/150", shown while the full file downloads.
     */
    public static void startAvatar(Context context, String url) {
        Intent intent = new Intent(context, EasePreviewActivity.class);
        intent.putExtra(EasePreviewActivity.extra_url, url);
        intent.putExtra(EasePreviewActivity.extra_init_url, url + "?imageView2/1/w/150/h/150");
        context.startActivity(intent);
    }

    /**
     * Previews a picked local file for a result with request code 4; on send, the result Intent
     * carries the path under "image_path".
     */
    public static void startSelectPicPreview(Fragment fragment, String url) {
        //选择图片预览
        Intent intent = new Intent(fragment.getContext(), EasePreviewActivity.class);
        intent.putExtra(EasePreviewActivity.extra_local_path, url);
        fragment.startActivityForResult(intent, 4);
    }

    /**
     * Shows the back button and restarts its 5-second hide timer; removing the pending runnable
     * first stops an earlier post from hiding it too soon.
     */
    private void showBack() {
        if (handler == null) {
            handler = new Handler();
        }
        back.setVisibility(View.VISIBLE);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);//5s后隐藏back
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Transparent, non-translucent system bars with the layout extended beneath them, so the
        // image can fill the whole screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        hideBottomUIMenu(this);
        setContentView(R.layout.activity_ease_preview);

        content = findViewById(R.id.content);
        sendTV = findViewById(R.id.send_tv);
        bottomBar = findViewById(R.id.bottom_bar);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showBack();
        imageFL = findViewById(R.id.image_fl);
        largeImageView = findViewById(R.id.imageView);
        // The full view stays hidden until loadLocalFile has a file for it.
        largeImageView.setEnabled(true);
        largeImageView.setVisibility(View.GONE);
        initLargeImageView = findViewById(R.id.init_imageView);
        initLargeImageView.setEnabled(true);
        gifImageView = findViewById(R.id.gifView);

        mUrl = getIntent().getStringExtra(extra_url);
        mType = getIntent().getStringExtra(extra_type);
        mInitUrl = getIntent().getStringExtra(extra_init_url);
        mLocalPath = getIntent().getStringExtra(extra_local_path);

        // A local path takes precedence over any URL: nothing is downloaded and the send bar is
        // shown.
        if (!TextUtils.isEmpty(mLocalPath)) {
            //选择的图片，本地已有
            initLargeImageView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            sendTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预览图片跳转
                    Intent intent = new Intent();
                    intent.putExtra("image_path", mLocalPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // This loads at once and so sets isDownloaded: back then returns RESULT_OK with no
            // data, while send returns it with image_path.
            loadLocalFile(new File(mLocalPath));
        } else {
            bottomBar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mInitUrl)) {
                // Fallback first-image URL, e.g. "x/a.png" becomes
                // "x/a.png?imageView/0/w/160/h/90".
                mInitUrl = mUrl + "?imageView/0/w/160/h/90";
            }
            Glide.with(this).asBitmap()
                    .load(mInitUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The small image may arrive after the full one; skipping it then
                            // keeps it from appearing over the full view.
                            if (largeImageView.getVisibility() != View.VISIBLE) {
                                initLargeImageView.setVisibility(View.VISIBLE);
                                initLargeImageView.setImage(resource);
                            }
                        }
                    });
            // Started right after the asynchronous small-image request, so both loads proceed
            // together.
            downloadImg(mUrl);
        }
        largeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initLargeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Long-press saving is attached only to the full-image views, which become visible only in
        // loadLocalFile after file is set; the small-image view has none.
        mSavePictureHelper = new SavePictureHelper(this);
        gifImageView.setOnLongClickListener(longClickListener);
        largeImageView.setOnLongClickListener(longClickListener);
    }

    /**
     * Posted by showBack; hides the back button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            back.setVisibility(View.GONE);
        }
    };

    /**
     * Shared end of the local and remote paths; it changes views, so it must run on the UI thread.
     */
    private void loadLocalFile(final File f) {
        this.file = f;
        isDownloaded = true;
        // A GIF replaces the whole image frame with the GIF view; on a decode error that view just
        // stays empty.
        if (isGif(f)) {
            imageFL.setVisibility(View.GONE);
            gifImageView.setVisibility(View.VISIBLE);
            try {
                GifDrawable gifDrawable = new GifDrawable(f);
                gifImageView.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            largeImageView.setVisibility(View.VISIBLE);
            largeImageView.setImage(new FileBitmapDecoderFactory(f));
            // The small image is hidden 200 ms later rather than at once, so it stays on screen
            // briefly after the large view is made visible.
            initLargeImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initLargeImageView.setVisibility(View.GONE);
                }
            }, 200);

        }
    }

    /**
     * Glide's submit().get() blocks until the file is ready, so it runs on a new thread and hands
     * the result back through runOnUiThread.
     */
    private void downloadImg(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Adds ?imageslim only when the URL has no query: "a.jpg" becomes
                    // "a.jpg?imageslim", while "a.jpg?x=1" is unchanged.
                    final String imgUrl = url.contains("?") ? url : url + "?imageslim";
                    final File file = Glide.with(EasePreviewActivity.this).asFile().load(imgUrl).submit().get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadLocalFile(file);
                        }
                    });
                } catch (Exception e) {
                    // Any failure is only logged; the small image stays and isDownloaded stays
                    // false.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The gif type extra overrides the file check; otherwise EaseImageUtils.isGifFile decides.
     */
    private boolean isGif(final File file) {
        if ("gif".equals(mType)) {
            return true;
        }
        return EaseImageUtils.isGifFile(file);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK only after an image file was loaded; otherwise the caller gets the default
        // RESULT_CANCELED.
        if (isDownloaded) {
            setResult(RESULT_OK);
        }
        finish();
    }

    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Local previews get no save menu.
            if (!TextUtils.isEmpty(mLocalPath)) {
                return false;
            }
            // The popup is anchored to the root content view, and saving uses the field file, the
            // last one loadLocalFile received.
            mSavePictureHelper.popSelectWindow(content, new SavePictureHelper.OnItemSelectedListener() {
                @Override
                public void onSavePictureSelected() {
                    mSavePictureHelper.saveFile(mType, file);
                }
            });
            return false;
        }
    };

    /**
     * Public and static, taking any Activity; sticky immersive mode lets a swipe show the bars
     * briefly before they hide again.
     */
    public static void hideBottomUIMenu(Activity a) {
        a.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs under the class's simple name.
        ThrdStatisticsAPI.onPageStart(this.getClass().getSimpleName());
        ThrdStatisticsAPI.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ThrdStatisticsAPI.onPageEnd(this.getClass().getSimpleName());
        ThrdStatisticsAPI.onPause(this);
    }
}

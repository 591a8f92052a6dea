/*
 * Shows a full-screen, swipeable preview of the images, GIFs and videos passed in the launching
 * Intent, starting at a requested page. onCreate reads the list, builds one PreviewPagerAdapter
 * that creates every page view up front, and keeps the page counter text in step with the
 * ViewPager. Each time a page is instantiated, the adapter's loadImage starts fetching its
 * content. A video gets a still image. A GIF or other image is downloaded to a file on a
 * background thread by downloadImg, which hands the file back to the adapter and the page views on
 * the UI thread. A still image shows a small preview in one LargeImageView and switches to the
 * full file in a second one when it arrives.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.ui.SavePictureHelper;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ImgsPreviewActivity extends AppCompatActivity {

    /**
     * Intent extra key for an ArrayList of ImageExt parcelables; when it is absent the pager has
     * no pages.
     */
    public static final String extra_imgs = "imgs";
    /**
     * Intent extra key for the zero-based index of the first page to show; a missing or
     * out-of-range value leaves the pager on page 0.
     */
    public static final String extra_init_img = "init_img";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode and the hidden status bar are set up before setContentView, so the
        // layout is inflated into the immersive window.
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        ToolUtils.hideBottomUIMenu(ImgsPreviewActivity.this);
        setContentView(R.layout.activity_imgs_preview);
        ButterKnife.bind(this);
        // A missing extra yields null; size then becomes 0, and the adapter's getCount also
        // returns 0 for a null list.
        ArrayList<ImageExt> images = getIntent().getParcelableArrayListExtra(extra_imgs);
        imgList = images;
        if(images == null) size = 0;
        else size = images.size();
        // One flag per image, indexed like the pager positions, set to true by downloadImg once
        // that image's full file has arrived.
        downloadedList = new boolean[size];
        // The counter is 1-based: for 5 images it starts as "1/5", and onPageSelected(2) later
        // sets "3/5".
        indexTV.setText("1/" + size);
        mPreviewPagerAdapter = new PreviewPagerAdapter(this, images);
        mViewPager.setAdapter(mPreviewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexTV.setText("" + (position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int initPosition = getIntent().getIntExtra(extra_init_img, 0);
        // setCurrentItem is skipped for an empty list or an index outside [0, size); with 4
        // images, init_img 4 stays on the first page.
        if(imgList != null && imgList.size() > 0 && initPosition >= 0 && initPosition < imgList.size())
            mViewPager.setCurrentItem(initPosition);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Assigned by ButterKnife.bind in onCreate from R.id.preview_view_pager; it is null before
     * binding.
     */
    ViewPager mViewPager;
    TextView indexTV;

    ArrayList<ImageExt> imgList;
    int size;
    boolean[] downloadedList;

    /**
     * Downloads url to a local file through Glide on a new thread, blocking that thread on
     * submit().get(). It then, on the UI thread, records the file in the adapter and shows it. For
     * type "gif" it goes into gifImageView as a GifDrawable. Otherwise it goes into largeImageView
     * as a file-backed image, and initLargeImageView is hidden 200 ms later. Callers pass null for
     * the views of the other type, so only the views matching type may be used.
     */
    private void downloadImg(final int index, final String url, final LargeImageView initLargeImageView, final LargeImageView largeImageView, final GifImageView gifImageView, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String _url = url;
                    // URLs that already carry a query string are used as is; others get
                    // "?imageslim" appended, so "a.jpg" becomes "a.jpg?imageslim".
                    if (!url.contains("?")) {
                        _url += "?imageslim";
                    }
                    // get() blocks until Glide has produced the file, which is why this runs on a
                    // separate thread and not the UI thread; any failure falls through to the
                    // outer catch and is only printed.
                    final File file = Glide.with(ImgsPreviewActivity.this).asFile().load(_url).submit().get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Storing the file lets the long-press save menu find it by position.
                            mPreviewPagerAdapter.setFile(index, file);
                            downloadedList[index] = true;
                            if ("gif".equals(type)) {
                                try {
                                    GifDrawable gifDrawable = new GifDrawable(file);
                                    gifImageView.setImageDrawable(gifDrawable);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SLog.d("!!!!!!", "set-->" + index);
                                try {
                                    largeImageView.setImage(new FileBitmapDecoderFactory(file));
                                    largeImageView.setVisibility(View.VISIBLE);
                                    // GIF calls pass null here, because only still-image pages
                                    // have a preview view to hide.
                                    if (initLargeImageView != null)
                                        initLargeImageView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                initLargeImageView.setVisibility(View.GONE);
                                            }
                                        }, 200);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private PreviewPagerAdapter mPreviewPagerAdapter;

    /**
     * Builds every page view once, in the constructor, and returns the same View for a position
     * each time that page is instantiated. views, files and images all share the same indexes.
     */
    class PreviewPagerAdapter extends PagerAdapter {

        View[] views;
        /**
         * The downloaded file for each position, filled in by setFile. An entry stays null until
         * that page's download finishes, and the whole array is null when there are no images.
         */
        File[] files;
        ArrayList<ImageExt> images;
        ImgsPreviewActivity act;
        /**
         * views and files are only created for a non-empty list; with a null or empty list
         * getCount is 0, so instantiateItem never reads the null views array.
         */
        public PreviewPagerAdapter(ImgsPreviewActivity act, ArrayList<ImageExt> images) {
            if (images != null && images.size() > 0) {
                files = new File[images.size()];
                initViews(images);
            }
            this.images = images;
            this.act = act;
            mSavePictureHelper = new SavePictureHelper(act);
        }

        /**
         * Ignores out-of-range indexes and calls made when files was never created.
         */
        public void setFile(int index, File file) {
            if(files != null && files.length > index)
                files[index] = file;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        /**
         * Picks the page kind from ImageExt.getType(). "video" and "gif" get their own views, and
         * any other value, including null, gets a still-image view.
         */
        private void initViews(ArrayList<ImageExt> images) {
            views = new View[images.size()];
            for (int i = 0; i < images.size(); i++) {
                ImageExt image = images.get(i);
                View iv;
                if ("video".equals(image.getType()))
                    iv = initVideoView(image, ImgsPreviewActivity.this, i);
                else if ("gif".equals(image.getType()))
                    iv = initGifView(image, ImgsPreviewActivity.this, i);
                else {
                    iv = initImageView(image, ImgsPreviewActivity.this, i);
                }

                views[i] = iv;
            }
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = views[position];
            // The pager removes this same view in destroyItem, so it can be added again when the
            // user scrolls back to the page.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Content is loaded on every instantiation, so revisiting a page starts its Glide
            // requests again.
            loadImage(container.getContext(), position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Video pages load a still into the ImageView stored as the container's tag, with
         * "?vframe/jpg/offset/0" appended to the URL. GIF pages go straight to downloadImg. Other
         * images load a small bitmap into the preview view while downloadImg fetches the full file
         * in parallel.
         */
        public void loadImage(Context context, final int position) {
            ImageExt image = images.get(position);
            if ("video".equals(image.getType())) {
                ImageUtils.load(context, (ImageView) views[position].getTag(), image.getUrl() + "?vframe/jpg/offset/0");
            } else if ("gif".equals(image.getType())) {
                act.downloadImg(position, image.getUrl(), null, null, (GifImageView) views[position], image.getType());
            } else {
                final LargeImageView initLargeImage = (LargeImageView) views[position].getTag(R.id.init_imageView);
                final LargeImageView largeImage = (LargeImageView) views[position].getTag(R.id.imageView);
                // small preview shown until the full image is downloaded
                String url = image.getUrl() + "?imageView/0/w/160/h/90";
                Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The small bitmap can arrive after the full image; it is only shown while
                        // the full-size view is still hidden.
                        if (largeImage.getVisibility() != View.VISIBLE) {
                            initLargeImage.setVisibility(View.VISIBLE);
                            initLargeImage.setImage(resource);
                        }
                    }
                });
                act.downloadImg(position, image.getUrl(), initLargeImage, largeImage, null, image.getType());
            }
        }

        /**
         * Builds a RelativeLayout holding a full-size ImageView with a 60dp play icon centred over
         * it. The ImageView is kept as the layout's untagged setTag value so that loadImage can
         * find it. Tapping the page opens PLVideoViewActivity with the item's URL.
         */
        private View initVideoView(final ImageExt image, Context context, int position) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            ImageView imageView = new ImageView(context);
            ImageView iv_play = new ImageView(context);
            iv_play.setImageResource(R.drawable.icon_play_default);

            relativeLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(UnitUtils.dip2px(60), UnitUtils.dip2px(60));
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_play.setLayoutParams(rp);
            relativeLayout.addView(iv_play);
            relativeLayout.setTag(imageView);
            relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed; video pages get no save
                    // menu.
                    return false;
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PLVideoViewActivity.startSelf(ImgsPreviewActivity.this, image.getUrl());
                }
            });
            return relativeLayout;
        }

        /**
         * A long press opens the save menu for files[position]; a tap closes the preview.
         */
        private View initGifView(final ImageExt image, Context context, final int position) {

            GifImageView gifImageView = new GifImageView(context);
            gifImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mSavePictureHelper.popSelectWindow(mViewPager, new SavePictureHelper.OnItemSelectedListener() {
                        @Override
                        public void onSavePictureSelected() {
                            // files[position] stays null until downloadImg has finished for this
                            // page.
                            mSavePictureHelper.saveFile(image.getType(), files[position]);
                        }
                    });
                    return true;
                }
            });
            gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgsPreviewActivity.this.finish();
                }
            });
            return gifImageView;
        }

        /**
         * Stacks two LargeImageViews in a FrameLayout: the preview view first and the full-size
         * view on top. They are stored under the R.id.init_imageView and R.id.imageView tags,
         * which loadImage reads. The full view starts GONE and downloadImg makes it visible.
         * Tapping either view closes the activity, and only the full view has the save menu.
         */
        private View initImageView(final ImageExt image, Context context, final int position) {
            FrameLayout frameLayout = new FrameLayout(context);
            final LargeImageView imageView = new LargeImageView(context);

            final LargeImageView initImageView = new LargeImageView(context);
            initImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgsPreviewActivity.this.finish();
                }
            });

            frameLayout.addView(initImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mSavePictureHelper.popSelectWindow(mViewPager, new SavePictureHelper.OnItemSelectedListener() {
                        @Override
                        public void onSavePictureSelected() {
                            mSavePictureHelper.saveFile(image.getType(), files[position]);
                        }
                    });
                    return true;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImgsPreviewActivity.this.finish();
                }
            });
            frameLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            frameLayout.setTag(R.id.init_imageView, initImageView);
            frameLayout.setTag(R.id.imageView, imageView);
            imageView.setVisibility(View.GONE);
            initImageView.setVisibility(View.VISIBLE);
            return frameLayout;
        }

        // save picture
        SavePictureHelper mSavePictureHelper;
    }
}

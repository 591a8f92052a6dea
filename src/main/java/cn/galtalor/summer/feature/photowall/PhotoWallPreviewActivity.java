/*
 * Shows a full-screen, swipeable preview of the photo wall items passed in by intent, where each
 * item is an image, a GIF or a video. The header shows the page number, vote count and description
 * for the page on screen. updateInfo keeps curItem and curIndex in step with that page, and it
 * runs at start, on page selection and after a deletion. Only the owner, meaning a userId equal to
 * the current user's id, sees the delete and voters controls and can edit the description. Votes,
 * edits and deletes go through use cases; on success they update local state and post a
 * PhotoWallEvent on EventBus. The inner adapter builds every page up front and keeps views and
 * files arrays that must stay aligned with items and images. downloadImg fetches each full file on
 * a background thread, then finds its page by view identity on the UI thread.
 */
package cn.galtalor.summer.feature.photowall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.photowall.domain.CommentPhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.domain.DeletePhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.domain.PostPhotoWallVoteUseCase;
import cn.galtalor.summer.feature.photowall.event.PhotoWallEvent;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;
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

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Reads the extras "userId", "position" and "data" that startSelf writes; every click handler
 * below acts on curItem, so the page on screen decides which photo is voted on, edited or deleted.
 */
public class PhotoWallPreviewActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.likeTV)
    TextView likeTV;
    @BindView(R.id.deleteTV)
    TextView deleteTV;
    @BindView(R.id.addDescTV)
    TextView addDescTV;
    @BindView(R.id.whoVoteMeTV)
    TextView whoVoteMeTV;
    @BindView(R.id.addDescLL)
    LinearLayout addDescLL;
    @BindView(R.id.addDescET)
    EditText addDescET;

    /**
     * The page on screen and its item; onCreate seeds curIndex from the intent, and from then on
     * updateInfo is the only writer of both.
     */
    int curIndex;
    PhotoWallItem curItem;
    private PreviewPagerAdapter mPreviewPagerAdapter;
    /**
     * items and images are parallel lists, with images[i] built from items[i]; deleteItem removes
     * the same index from both and from the adapter's arrays so all four stay aligned.
     */
    ArrayList<PhotoWallItem> items;
    /**
     * True only when a non-empty userId equals the logged-in user's id; it controls the owner-only
     * buttons, description editing and the add-description prompt.
     */
    boolean isMine;
    String userId;
    ArrayList<ImageExt> images;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    // 弹出列表：谁点赞了我？
    @OnClick(R.id.whoVoteMeTV)
    public void gotoMoreVotes() {
        // 查看喜欢过的人
        VotesHistoryActivity.startSelf(this, curItem.id);
    }

    @OnClick(R.id.addDescTV)
    public void editDesc() {
        // Editing is silently ignored on someone else's photos; for the owner the input is
        // prefilled with the current description, and opening the keyboard makes the keyboard
        // listener reveal the input bar.
        if (!isMine) return;
        addDescET.setText(curItem.description);
        showSoftInputFromWindow(addDescET);
    }

    /**
     * Focus is made possible and requested before showSoftInput, because the input method needs a
     * focused view to attach to.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    // 删除
    @OnClick(R.id.deleteTV)
    public void delete() {
        // 是否确定要删除此照片
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, "确定要删除这张照片吗？", "取消", "确定");
        // Deletion only runs after the user confirms; cancelling closes the dialog and does
        // nothing else.
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                goDelete();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), "delete_confirm");
    }

    // 点赞
    @OnClick(R.id.likeTV)
    public void vote() {
        goVote();
    }

    /**
     * The list must really be an ArrayList, because it is cast before being stored as a parcelable
     * list extra; position picks the page shown first.
     */
    public static void startSelf(Context context, String userId, List<PhotoWallItem> items, int position) {
        Intent intent = new Intent(context, PhotoWallPreviewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) items);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode with the system bars hidden is set up before the layout is inflated.
        hideTitle();
        setContentView(R.layout.activity_photo_wall_preview);
        ButterKnife.bind(this);

        SummerKeyboardRelativeLayout rlKeyboard = findViewById(R.id.rootLayout);
        // While the keyboard is open, the description bar gets a bottom margin equal to the
        // keyboard height so it sits just above it; INVISIBLE on close keeps the bar's space in
        // the layout instead of collapsing it.
        rlKeyboard.setSoftKeyboardListener(new SummerKeyboardRelativeLayout.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChange(boolean isOpen, int keyboardHeight) {
                //当键盘显示改变时 该回调胡调用方法 isOpen 表示是否显示键盘 keyboardHeight为键盘高度
                if (isOpen) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addDescLL.getLayoutParams();
                    layoutParams.bottomMargin = keyboardHeight;
                    addDescLL.setLayoutParams(layoutParams);
                    addDescLL.setVisibility(View.VISIBLE);
                } else {
                    addDescLL.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only the IME send action submits the trimmed text; returning false leaves the editor's
        // default handling of the action in place.
        addDescET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    goSend(addDescET.getText().toString().trim());
                }
                return false;
            }
        });
        userId = getIntent().getStringExtra("userId");
        isMine = !TextUtils.isEmpty(userId) && userId.equals(SummerApplication.getInstance().getCurrentUser().getId());

        if (isMine) {
            deleteTV.setVisibility(View.VISIBLE);
            whoVoteMeTV.setVisibility(View.VISIBLE);
        } else {
            deleteTV.setVisibility(View.INVISIBLE);
            whoVoteMeTV.setVisibility(View.INVISIBLE);
        }
        // A missing list is treated as empty so the adapter and the later size checks have a list
        // to read.
        items = getIntent().getParcelableArrayListExtra("data");
        if (items == null) {
            items = new ArrayList<>();
        }
        images = getImages(items);
        mPreviewPagerAdapter = new PreviewPagerAdapter(this, images);
        mViewPager.setAdapter(mPreviewPagerAdapter);
        // Each swipe to a new page refreshes the header and retargets curItem through updateInfo.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //这个方法会在屏幕滚动过程中持续被调用
                // positionOffset 是当前页面即将划出屏幕的比例
                // positionOffsetPixels是当前页面偏移的像素值
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPage必须一页一页滑动，该方法表示切换到了哪一页
                updateInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 该方法会在屏幕滚动过程中状态发生改变时被调用
                /**
                 * state表示页面切换的一些状态
                 * 有三种状态分别是 SCROLL_STATE_IDLE ,SCROLL_STATE_DRAGGING,SCROLL_STATE_SETTLING
                 * SCROLL_STATE_IDLE 闲置状态 即没有滚动或者滚动结束的时候
                 * SCROLL_STATE_DRAGGING 拖拽状态 即进页面由闲置进入拖拽状态
                 * SCROLL_STATE_SETTLING 滚动结束释放状态 即松开手指停止滚动的状态
                 */
            }
        });

        // The pager is moved only for an in-range position, and updateInfo is called directly
        // because staying on page 0 fires no selection callback. For example, position 0 would
        // otherwise leave the header empty.
        curIndex = getIntent().getIntExtra("position", 0);
        if (items != null && items.size() > 0 && curIndex >= 0 && curIndex < items.size()) {
            mViewPager.setCurrentItem(curIndex);
        }
        updateInfo(curIndex);
    }

    private void hideTitle() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Adapter arrays are trimmed first, then items and images, so the same index is removed
     * everywhere; once the last item is gone the screen closes instead of showing an empty pager.
     */
    private void deleteItem(int itemIndex) {
        // 从适配器删除
        mPreviewPagerAdapter.removeItem(itemIndex);
        items.remove(itemIndex);
        images.remove(itemIndex);
        // item全部删除后，关闭页面
        if (items.size() <= 0) {
            finish();
            return;
        }
        // Shows the page that takes the removed one's place, or the new last page if the last
        // photo was removed.
        // For example, removing index 0 of three photos shows the new index 0 as "1/2".
        int newIndex = Math.min(itemIndex, items.size() - 1);
        updateInfo(newIndex < 0 ? 0 : newIndex);
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-add
        // every page, so pages after the removed one appear at their shifted positions.
        mPreviewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes curItem on the server; on success the same curIndex is removed locally, the cached
     * photos_count drops by one, and other screens are told through the event.
     */
    private void goDelete() {
        DeletePhotoWallUseCase deletePhotoWallUseCase = new DeletePhotoWallUseCase(new CommonRepo());
        deletePhotoWallUseCase.execute(new IdReq(curItem.id), new UseCase.UseCaseCallback<PhotoWallItem>() {

            @Override
            public void onSuccess(PhotoWallItem response) {
                deleteItem(curIndex);
                // 更新photos_count
                SummerApplication.getInstance().getCurrentUser().photos_count--;
                // Delete posts TYPE_DELETE. Vote and description edits post TYPE_UPDATE.
                EventBus.getDefault().post(new PhotoWallEvent(PhotoWallEvent.TYPE_DELETE, response));
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    /**
     * The count shown is the one the server returns, not a local +1, so repeated taps show
     * whatever the server counted.
     */
    private void goVote() {
        PostPhotoWallVoteUseCase postPhotoWallUseCase = new PostPhotoWallVoteUseCase(new CommonRepo());
        postPhotoWallUseCase.execute(new IdReq(curItem.id), new UseCase.UseCaseCallback<PhotoWallItem>() {

            @Override
            public void onSuccess(PhotoWallItem response) {
                curItem.votes_count = response.votes_count;
                likeTV.setText(curItem.votes_count + "");
                EventBus.getDefault().post(new PhotoWallEvent(PhotoWallEvent.TYPE_UPDATE, response));
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });
    }

    /**
     * An empty description hides the keyboard at once but is still submitted. On success the
     * server's description replaces curItem's, the text view refreshes and the keyboard closes.
     */
    private void goSend(String desc) {
        if(TextUtils.isEmpty(desc)) {
            KeyboardUtils.hideSoftInput(addDescET);
        }
        CommentPhotoWallUseCase commentPhotoWallUseCase = new CommentPhotoWallUseCase(new CommonRepo());
        commentPhotoWallUseCase.execute(new StringReq(curItem.id, desc), new UseCase.UseCaseCallback<PhotoWallItem>() {

            @Override
            public void onSuccess(PhotoWallItem response) {
                curItem.description = response.description;
                updateDesc(curItem);
                EventBus.getDefault().post(new PhotoWallEvent(PhotoWallEvent.TYPE_UPDATE, response));
                KeyboardUtils.hideSoftInput(addDescET);
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error);
            }
        });

    }

    /**
     * Four cases: the owner always sees the add icon and, with no text, the "add description"
     * prompt; others see the text without an icon, and the view is GONE when there is no
     * description.
     */
    private void updateDesc(PhotoWallItem photoWallItem) {
        // 我的页面：描述和添加描述组合
        // 非我的页面：仅显示描述
        if (isMine) {
            addDescTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_photo_wall_add_desc, 0, 0, 0);
        } else {
            addDescTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (!TextUtils.isEmpty(photoWallItem.description)) {
            addDescTV.setVisibility(View.VISIBLE);
            addDescTV.setText(photoWallItem.description);
        } else {
            if (isMine) {
                addDescTV.setVisibility(View.VISIBLE);
                addDescTV.setText("添加描述...");
            } else {
                addDescTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title is 1-based over the current list size; for example, index 2 of five items shows
     * "3/5". It must run after items changes so the count is current.
     */
    private void updateInfo(int index) {
        titleTV.setText((index + 1) + "/" + items.size());
        PhotoWallItem item = items.get(index);
        likeTV.setText(item.votes_count + "");
        updateDesc(item);
        curItem = item;
        curIndex = index;
    }

    /**
     * Builds one ImageExt per item, in the same order, from its url, width and height, so pager
     * position i matches items[i].
     */
    private ArrayList<ImageExt> getImages(List<PhotoWallItem> items) {
        ArrayList<ImageExt> images = new ArrayList<>();
        if (items != null) {
            for (PhotoWallItem item : items) {
                images.add(new ImageExt(item.url, item.width, item.height));
            }
        }
        return images;
    }

    /**
     * Builds every page view in the constructor rather than on demand; an empty list leaves views
     * and files null, and getCount returns 0.
     */
    class PreviewPagerAdapter extends PagerAdapter {
        /**
         * views[i] is the page for position i; files[i] is that page's downloaded full file, null
         * until its download finishes.
         */
        View[] views;
        File[] files;

        public PreviewPagerAdapter(PhotoWallPreviewActivity photoWallPreviewActivity, ArrayList<ImageExt> urls) {
            if (urls != null && urls.size() > 0) {
                files = new File[urls.size()];
                initViews(urls);
            }
            this.act = photoWallPreviewActivity;
            this.mSavePictureHelper = new SavePictureHelper(photoWallPreviewActivity);
        }

        PhotoWallPreviewActivity act;
        SavePictureHelper mSavePictureHelper;

        /**
         * Finds a page's current position by identity; callbacks use this instead of a captured
         * index because positions shift after a removal. It returns -1 once the page has been
         * removed.
         */
        private int indexOfView(View view) {
            for (int k = 0; views != null && k < views.length; k++) {
                if (views[k] == view) {
                    return k;
                }
            }
            return -1;
        }

        /**
         * Trims both arrays at the same index; removing the only page leaves them null, and
         * deleteItem then closes the screen.
         */
        public void removeItem(int itemIndex) {
            files = removeFile(itemIndex);
            views = removeView(itemIndex);
        }

        /**
         * Copies every entry except removeIndex; for example, [f0, f1, f2] with removeIndex 1
         * becomes [f0, f2], and a one-element array becomes null.
         */
        private File[] removeFile(int removeIndex) {
            int newLength = files.length - 1;
            if (newLength <= 0) {
                return null;
            }
            File[] newFiles = new File[newLength];
            for (int i = 0, index = 0; i < files.length; i++) {
                if (removeIndex == i) {
                    continue;
                }
                newFiles[index++] = files[i];
            }
            return newFiles;
        }

        private View[] removeView(int removeIndex) {
            // 同步删除
            int newLength = views.length - 1;
            if (newLength <= 0) {
                return null;
            }
            View[] newViews = new View[newLength];
            for (int i = 0, index = 0; i < views.length; i++) {
                if (removeIndex == i) {
                    continue;
                }
                newViews[index++] = views[i];
            }
            return newViews;
        }

        /**
         * Writes are dropped when the array is null or the index is past its end, for example when
         * a download finishes after the list shrank.
         */
        public void setFile(int index, File file) {
            if (files != null && files.length > index) {
                files[index] = file;
            }
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages,
         * which deletion and the GIF view swap both rely on.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page type follows ImageExt.getType(): "video" gets a cover with a play button, "gif"
         * gets a GIF view, and any other type gets a zoomable image page.
         */
        private void initViews(ArrayList<ImageExt> urls) {
            views = new View[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                ImageExt url = urls.get(i);
                View v;
                if ("video".equals(url.getType())) {
                    v = initVideoView(url, PhotoWallPreviewActivity.this, i);
                } else if ("gif".equals(url.getType())) {
                    v = initGifView(url, PhotoWallPreviewActivity.this, i);
                } else {
                    v = initImageView(url, PhotoWallPreviewActivity.this, i);
                }
                views[i] = v;
            }
        }

        /**
         * Replaces an image page whose downloaded file turned out to be a GIF, and marks it "gif"
         * so later loads take the GIF path; the caller must call notifyDataSetChanged so the pager
         * shows the new view.
         */
        public GifImageView reInitAsGifView(int position) {
            View v = initGifView(images.get(position), PhotoWallPreviewActivity.this, position);
            views[position] = v;
            images.get(position).setType("gif");
            return (GifImageView) v;
        }

        /**
         * Reuses the prebuilt view and starts loading each time a page is instantiated, so a page
         * scrolled out of the pager's range and back is downloaded again.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final View view = views[position];
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadImage(container.getContext(), position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Video pages load only a cover into the ImageView kept in the view's tag; GIF pages
         * download the file straight into the GIF view; image pages show a small preview first,
         * then the full file.
         */
        public void loadImage(Context context, int i) {
            ImageExt imageExt = images.get(i);
            if ("video".equals(imageExt.getType())) {
                // The cover is requested from the video URL with a still-frame query, so the video
                // itself is not downloaded for the preview.
                String cover = imageExt.getUrl() + "?vframe/jpg/offset/0";
                ImageUtils.load(context, (ImageView) views[i].getTag(), cover);
            } else if ("gif".equals(imageExt.getType())) {
                act.downloadImg(i, imageExt.getUrl(), null, null, (GifImageView) views[i], imageExt.getType());
            } else {
                final LargeImageView initLargeImageView = (LargeImageView) views[i].getTag(R.id.init_imageView);
                final LargeImageView largeImageView = (LargeImageView) views[i].getTag(R.id.imageView);
                // 先加载小尺寸预览图，原图下载完成后再替换
                Glide.with(context).asBitmap().load(imageExt.getUrl() + "?imageView/0/w/160/h/90").into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The preview is applied only while the full image is not yet visible, so
                        // a late preview cannot reappear after downloadImg has hidden it.
                        if (largeImageView.getVisibility() != View.VISIBLE) {
                            initLargeImageView.setVisibility(View.VISIBLE);
                            initLargeImageView.setImage(resource);
                        }
                    }
                });
                // The preview view is passed in so downloadImg can hide it once the full image is
                // showing.
                act.downloadImg(i, imageExt.getUrl(), initLargeImageView, largeImageView, null, imageExt.getType());
            }
        }

        /**
         * Stacks a full-size cover and a centred 60 dp play icon; the cover is stored as the
         * view's tag for loadImage, a tap opens the video player, and the long-click handler
         * returns false.
         */
        private View initVideoView(ImageExt url, Context context, int i) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            ImageView control = new ImageView(context);
            control.setImageResource(R.drawable.icon_play_default);
            ImageView cover = new ImageView(context);
            relativeLayout.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UnitUtils.dip2px(60), UnitUtils.dip2px(60));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            control.setLayoutParams(params);
            relativeLayout.addView(control);
            relativeLayout.setTag(cover);
            relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PLVideoViewActivity.startSelf(PhotoWallPreviewActivity.this, url.getUrl());
                }
            });
            return relativeLayout;
        }

        private View initGifView(ImageExt url, Context context, final int i) {
            final GifImageView gifImageView = new GifImageView(context);
            gifImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press offers saving the picture through SavePictureHelper.
                    mSavePictureHelper.popSelectWindow(mViewPager, new SavePictureHelper.OnItemSelectedListener() {

                        @Override
                        public void onSavePictureSelected() {
                            // files[index] stays unset until the download for this position finishes.
                            int index = indexOfView(gifImageView);
                            mSavePictureHelper.saveFile(url.getType(), index < 0 ? null : files[index]);
                        }
                    });
                    return false;
                }
            });
            return gifImageView;
        }

        /**
         * Stacks two LargeImageViews in one frame: the preview view is added first, underneath,
         * and the full view goes on top but stays GONE until its file arrives. Both are stored as
         * tags under their ids for loadImage.
         */
        private View initImageView(ImageExt url, Context context, final int i) {
            FrameLayout frameLayout = new FrameLayout(context);
            final LargeImageView largeImageView = new LargeImageView(context);
            final LargeImageView initLargeImageView = new LargeImageView(context);
            frameLayout.addView(initLargeImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            largeImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mSavePictureHelper.popSelectWindow(mViewPager, new SavePictureHelper.OnItemSelectedListener() {

                        @Override
                        public void onSavePictureSelected() {
                            // Looks the frame up at save time; if the page was removed, a null
                            // file is passed to saveFile.
                            int index = indexOfView(frameLayout);
                            mSavePictureHelper.saveFile(url.getType(), index < 0 ? null : files[index]);
                        }
                    });
                    return false;
                }
            });
            frameLayout.addView(largeImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setTag(R.id.init_imageView, initLargeImageView);
            frameLayout.setTag(R.id.imageView, largeImageView);
            largeImageView.setVisibility(View.GONE);
            initLargeImageView.setVisibility(View.VISIBLE);
            return frameLayout;
        }
    }

    /**
     * Glide's submit().get() blocks, so the download runs on a new thread and the result is
     * applied on the UI thread. Any exception is printed and dropped, leaving the preview or empty
     * page as it is.
     */
    private void downloadImg(final int index, final String url, final LargeImageView initLargeImageView, final LargeImageView largeImageView, final GifImageView gifImageView, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File finalFile = Glide.with(PhotoWallPreviewActivity.this).asFile().load(url).submit().get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A GIF page is the GifImageView itself, while an image page is the
                            // FrameLayout holding largeImageView; loadImage always passes one of
                            // the two.
                            View page = gifImageView != null ? gifImageView : (View) largeImageView.getParent();
                            int pos = mPreviewPagerAdapter.indexOfView(page);
                            // A page deleted while its download was running is no longer in views,
                            // so its result is discarded.
                            if (pos < 0) {
                                return;
                            }
                            mPreviewPagerAdapter.setFile(pos, finalFile);
                            // A file is treated as a GIF when the item says "gif" or the
                            // downloaded content is a GIF, so a GIF listed as a plain image is
                            // still animated.
                            if ("gif".equals(type) || FileUtils.isGifFile(finalFile)) {
                                try {
                                    if (gifImageView == null) {
                                        // An image page holding a GIF is swapped for a GIF page at
                                        // the same position, and the pager is refreshed to display
                                        // it.
                                        GifImageView newGifImageView = mPreviewPagerAdapter.reInitAsGifView(pos);
                                        newGifImageView.setImageDrawable(new GifDrawable(finalFile));
                                        mPreviewPagerAdapter.notifyDataSetChanged();
                                    } else {
                                        gifImageView.setImageDrawable(new GifDrawable(finalFile));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The full image is decoded from the file by LargeImageView; the
                                // preview stays underneath for 200 ms before it is hidden.
                                largeImageView.setImage(new FileBitmapDecoderFactory(finalFile));
                                largeImageView.setVisibility(View.VISIBLE);
                                if (initLargeImageView != null) {
                                    initLargeImageView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initLargeImageView.setVisibility(View.GONE);
                                        }
                                    }, 200);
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

}

/*
 * Builds the screen for posting to a topic: a text box plus either up to nine images or videos, or
 * a single voice clip. Picked images go through takeSuccess, which uploads them one at a time
 * through the presenter. Each onImageUploaded adds the result and starts the next upload, with
 * curIndex and toUploadImages as the shared progress state. Videos and voice clips come back as
 * MediaUploadedEvent over EventBus, which is registered in initView and unregistered in onDestroy.
 * imageList feeds both the grid adapter and submit, and a presenter plus the topic arguments must
 * be in place before initData runs.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.common.AudioRecordActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.main.presentation.contract.ParticipateContract;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AddImageAdapter;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ParticipateFragment extends BaseTakePhotoFragment implements ParticipateContract.View, AddImageAdapter.AddImageAdapterListener {

    /**
     * Argument key for the text that initData puts into the content box as its hint.
     */
    public static final String args_topic_title = "topic_title";
    EditText contentET;
    RecyclerView imageRV;
    TextView addShortVideoTV;
    TextView addVoiceTV;
    View audioPlayerContainer;
    AudioPlayerBar audioPlayer;
    View addBtnsLL;
    TextView bottomTipsTV;

    AddImageAdapter mAdapter;
    ParticipateContract.Presenter mPresenter;
    /**
     * The adapter holds this same list instance, so each change here needs notifyDataSetChanged.
     * addMedia keeps it holding either one voice entry or images and videos, not a mix.
     */
    List<ImageExt> imageList = new ArrayList<ImageExt>();
    /**
     * Read from the arguments in initData and sent with the post in submit.
     */
    private String topicId;
    public static final String args_topic_id = "topic_id";

    public void onBottomTipsClicked() {
        Router.route(getContext(), "https://app.example/socialRules/index.html");
    }

    public static ParticipateFragment newInstance() {
        ParticipateFragment fragment = new ParticipateFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // ORs the underline flag into the existing paint flags, so flags already set stay on.
        bottomTipsTV.getPaint().setFlags(bottomTipsTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        imageRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Passing imageList itself, not a copy, is what lets the fragment's list edits show up in
        // the grid.
        mAdapter = new AddImageAdapter(getContext(), imageList);
        imageRV.setAdapter(mAdapter);
        imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 10dp, converted to pixels, above it and to its right, which
                // spaces the three-column grid.
                outRect.top = UnitUtils.dip2px(context(), 10);
                outRect.right = UnitUtils.dip2px(context(), 10);
            }
        });

        mAdapter.setAddImageAdapterListener(this);
        // Events reach the onEventMainThread overloads below until the matching unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the row of add buttons while a voice clip is attached. Only onDeleteVoiceClicked or a
     * non-voice MediaUploadedEvent brings it back.
     */
    private void refreshAddMenus() {
        if (hasAudio()) {
            addBtnsLL.setVisibility(View.GONE);
        } else {
            addBtnsLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback so the clip does not keep playing after the screen is gone.
        audioPlayer.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments must not be null. newInstance sets no arguments, so the caller has to
        // supply the topic id and title itself.
        this.topicId = getArguments().getString(args_topic_id);

        // Uses mPresenter, so setPresenter must have run before initData. The token is requested
        // before any upload starts.
        mPresenter.getUploadToken();

        contentET.setHint(getArguments().getString(args_topic_title));
    }

    @Override
    public void setPresenter(ParticipateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity, so whatever the presenter
        // keeps does not hold the screen.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void showError(String text) {
        showErrorToast(text);
    }

    @Override
    public void submit() {
        String content = contentET.getText().toString();
        //内容和图片不能都为空
        if (TextUtils.isEmpty(content) && imageList.size() == 0) {
            showError("请输入内容或选择图片");
            return;
        }

        mPresenter.participate(topicId, content, imageList);
    }

    /**
     * Remaining images of a gallery pick. It is null for a camera shot, or once the last upload of
     * a pick has finished.
     */
    List<TImage> toUploadImages = null;

    /**
     * Builds the media entry from the uploaded result and marks it gif by the local file path. It
     * then moves the upload chain forward.
     */
    @Override
    public void onImageUploaded(String url, String filePath, int width, int height) {
        ImageExt ext = new ImageExt();
        ext.setUrl(url);
        ext.setWidth(width);
        ext.setHeight(height);
        if (FileUtils.isGifFile(filePath)) {
            ext.setType("gif");
        }

        addMedia(ext);

        if (toUploadImages != null && toUploadImages.size() > 0) {
            if (curIndex < toUploadImages.size()) {
                // With three picked images, takeSuccess sends get(0) with num 1. Callbacks then go
                // 1<3 → curIndex 2, get(1); 2<3 → 3, get(2); 3<3 fails, so the list is dropped.
                uploadImage(++curIndex, toUploadImages.size(), toUploadImages.get(curIndex - 1));
            } else {
                toUploadImages.clear();
                toUploadImages = null;
            }
        }
    }

    @Override
    public void onParticipated(CommonTopic topic) {
        // A successful post closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onDeleteImage(int position) {
        // The position maps straight onto imageList because the adapter shows that same list.
        imageList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    public void onAddShortVideoClicked() {
        confirmAddImageOrVideo(new Runnable() {
            @Override
            public void run() {
                addVideo();
            }
        });
    }

    private void addVideo() {
        // The nine-item cap counts images and videos together.
        if (imageList.size() < 9) {
            if (isPermissionOK()) {
                VideoRecordNewActivity.startSelf(getContext(), false, true);
            }

        } else {
            ToastUtils.s(getContext(), "一次最多只能发布9张图片或者视频");
        }
    }

    public void onEventMainThread(MediaPlayEvent event) {
        audioPlayer.notifyState(event);
    }

    /**
     * Video and voice uploads arrive here, and events with an empty url are ignored. The event's
     * type decides in addMedia whether the new entry replaces the list.
     */
    public void onEventMainThread(MediaUploadedEvent event) {
        if (event != null && !TextUtils.isEmpty(event.url)) {
            ImageExt ext = new ImageExt();
            ext.setUrl(event.url);
            ext.setWidth(event.width);
            ext.setHeight(event.height);
            ext.setType(event.type);

            addMedia(ext);

            // Refreshed here because the entry just added may be a voice clip.
            refreshAddMenus();
        }
    }

    /**
     * A voice entry replaces everything, so [image, image] becomes [audio] and the player shows
     * instead of the grid. Any other entry first clears an attached voice clip, so [audio] becomes
     * [image] with the grid visible again.
     */
    private void addMedia(ImageExt ext) {
        if ("audio".equals(ext.getType())) {
            imageList.clear();
            audioPlayerContainer.setVisibility(View.VISIBLE);
            imageRV.setVisibility(View.GONE);

            audioPlayer.setAudioUrl(ext.getUrl(), null);

        } else {
            if (hasAudio()) {
                imageList.clear();
                audioPlayerContainer.setVisibility(View.GONE);
                imageRV.setVisibility(View.VISIBLE);
            }
        }

        imageList.add(ext);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the action at once unless a voice clip is attached. In that case it runs only after the
     * user confirms a dialog warning that the voice will be removed, and cancel does nothing.
     */
    private void confirmAddImageOrVideo(Runnable runnable) {
        if (hasAudio()) {
            final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "添加图片或视频会删除已添加的语音", "取消", "确定");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    runnable.run();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(getFragmentManager(), "add_voice");
        } else {
            runnable.run();
        }
    }

    @Override
    public void onAddImage(int position) {
        confirmAddImageOrVideo(new Runnable() {
            @Override
            public void run() {
                addImage();
            }
        });

    }

    /**
     * Sets up the photo helper, then offers camera, video recording and gallery from a bottom
     * popup.
     */
    private void addImage() {
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        final TakePhotoPopupWindow menuWindow = new TakePhotoPopupWindow(getContext());
        menuWindow.showChooseVideo(true);
        menuWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Timestamped jpg in the picture directory. The directory is created first because
                // the capture writes into it.
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Clearing the pending gallery list makes the capture result a single upload with
                // no chain.
                toUploadImages = null;
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeVideo() {
                if (isPermissionOK()) {
                    VideoRecordNewActivity.startSelf(getContext(), false, true);
                }
            }

            @Override
            public void takeGallery() {
                toUploadImages = null;
                // Allows only the free slots: with four entries the user may pick at most five.
                takePhoto.onPickMultiple(9 - imageList.size());
            }
        });
        menuWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * One-based number of the image now uploading, shared by takeSuccess and onImageUploaded.
     */
    int curIndex;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A multi-image result starts the chain at its first image. A single image is sent as 1 of
        // 1.
        curIndex = 1;
        if (result.getImages() != null && result.getImages().size() > 0) {
            toUploadImages = result.getImages();
            uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(0));
        } else if (result.getImage() != null) {
            uploadImage(curIndex, curIndex, result.getImage());
        }
    }

    /**
     * Uploads the compressed file when there is one, but gifs always go as the original file. Only
     * the image bounds are decoded, so no bitmap is held in memory. The presenter gets num and
     * total along with the resolved path and size.
     */
    private void uploadImage(int num, int total, TImage tImage) {
        String filePath = tImage.getOriginalPath();
        if (tImage.isCompressed() && !FileUtils.isGifFile(filePath)) {
            filePath = tImage.getCompressPath();
        }

        Uri uri = Uri.fromFile(new File(filePath));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in. They are -1 if
        // the file cannot be decoded.
        BitmapFactory.decodeFile(uri.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;

        String path = QiniuFileUtils.getPath(getContext(), uri);

        mPresenter.uploadImage(num, total, path, width, height);
    }

    /**
     * True when any entry has type "audio".
     */
    private boolean hasAudio() {
        if (imageList == null) {
            return false;
        }
        for (ImageExt ext : imageList) {
            if ("audio".equals(ext.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts recording directly when the list is empty. Otherwise it asks first, with a message
     * that depends on whether the entry to be replaced is a voice clip or images.
     */
    public void onAddVoiceClicked() {

        if (imageList != null && imageList.size() > 0) {
            final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", hasAudio() ? "再次添加语音会删除已添加的语音，确定要录音吗？" : "添加语音会删除已添加的图片和视频，确定要录音吗？", "取消", "确定");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    startRecord();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(getFragmentManager(), "add_voice");
        } else {
            startRecord();
        }
    }

    /**
     * Removes every entry, brings the grid back and shows the add buttons again.
     */
    public void onDeleteVoiceClicked() {
        imageList.clear();
        mAdapter.notifyDataSetChanged();

        imageRV.setVisibility(View.VISIBLE);
        audioPlayerContainer.setVisibility(View.GONE);
        refreshAddMenus();
    }

    private void startRecord() {
        if (isPermissionOK()) {
            AudioRecordActivity.startSelf(getContext());
        }
    }

    /**
     * Returns true below API 23 or when the checker's check passes; otherwise it shows a toast and
     * returns false. The cast means the host context must be an Activity.
     */
    private boolean isPermissionOK() {
        PermissionChecker checker = new PermissionChecker((Activity) getContext()); // 权限判断和申请
        boolean isLacksOfPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 级别大于等于 23 时才能检测权限的时候
            if (!checker.checkPermission()) {
                isLacksOfPermission = false;
            }
        }
        if (!isLacksOfPermission) {
            ToastUtils.s(getContext(), "Some permissions is not approved !!!");
        }
        return isLacksOfPermission;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_participate;
    }
}

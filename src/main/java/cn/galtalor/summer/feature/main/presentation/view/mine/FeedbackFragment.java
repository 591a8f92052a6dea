/*
 * Collects feedback text, an optional contact and up to nine images, posts them with
 * PostFeedbacksUseCase and closes the host activity on success. Images are picked through
 * TakePhoto, measured, and uploaded one at a time to Qiniu storage. takeSuccess starts the chain;
 * each upload's completion calls onImageUploaded, which appends the URL to imageList and starts
 * the next upload from toUploadImages. curIndex and toUploadImages carry the chain's position
 * between callbacks, while imageList is shared by the adapter, the delete callback and the final
 * request. A MediaUploadedEvent from EventBus is another way images enter imageList.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.data.FeedbackRepo;
import cn.galtalor.summer.feature.main.domain.PostFeedbacksUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AddImageAdapter;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class FeedbackFragment extends BaseTakePhotoFragment implements AddImageAdapter.AddImageAdapterListener {

    /**
     * Backing list of the adapter; every change is followed by notifyDataSetChanged so the grid
     * stays in step.
     */
    List<ImageExt> imageList = new ArrayList<>();

    /**
     * 1-based position of the image currently uploading in a multi-pick batch.
     */
    int curIndex;
    /**
     * Images from a multi-pick still waiting to upload; null for a camera capture, which makes the
     * chain stop after one image.
     */
    List<TImage> toUploadImages = null;
    /**
     * ****************************************
     * View Holders
     * ****************************************
     */
    @BindView(R.id.feedback_content)
    EditText contentET;
    @BindView(R.id.feedback_contact)
    EditText contactET;
    @BindView(R.id.publish_image_rv)
    RecyclerView imageRV;
    AddImageAdapter mAdapter;

    public static FeedbackFragment newInstance() {
        FeedbackFragment fragment = new FeedbackFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        imageRV.setLayoutManager(gridLayoutManager);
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
                // Adds 10dp of space above and to the right of every item, converted to pixels for
                // the current screen.
                outRect.top = UnitUtils.dip2px(getContext(), 10);
                outRect.right = UnitUtils.dip2px(getContext(), 10);
            }
        });

        mAdapter.setAddImageAdapterListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDeleteImage(int index) {
        // index is the adapter position, which matches imageList order because the adapter was
        // built over this same list.
        imageList.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddImage(int index) {
        addImage();
    }

    private void addImage() {
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        TakePhotoPopupWindow pop = new TakePhotoPopupWindow(getContext());
        pop.showChooseVideo(false);
        pop.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Camera output goes to a file named by timestamp in the picture directory, which
                // is created first if missing.
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Clearing the batch list makes the capture upload alone rather than continue an
                // earlier batch.
                toUploadImages = null;
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeGallery() {
                toUploadImages = null;
                // Caps the selection so the total stays at nine: with 4 images already added, at
                // most 5 more can be picked.
                takePhoto.onPickMultiple(9 - imageList.size());
            }

            @Override
            public void takeVideo() {

            }
        });
        pop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        SLog.d("confirm", "result: " + new Gson().toJson(result));
        // Resets the chain to the first image of the new result.
        curIndex = 1;
        if (null != result.getImages() && result.getImages().size() > 0) {
            toUploadImages = result.getImages();
            // Only the first image is uploaded here; the rest follow one by one from
            // onImageUploaded.
            uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(0));
        } else if (null != result.getImage()) {
            uploadImage(curIndex, curIndex, result.getImage());
        }
    }

    private void uploadImage(int index, int total, TImage image) {
        final String path = image.getOriginalPath();
        // Uses the compressed file when compression ran, except for GIFs, which are always
        // uploaded from their original path.
        String uploadPath = image.isCompressed() && !FileUtils.isGifFile(path) ? image.getCompressPath() : image.getOriginalPath();
        Uri uri = Uri.fromFile(new File(uploadPath));
        // 获取图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions without decoding pixels, so width and height can be stored
        // with the uploaded URL.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        final int w = options.outWidth;
        final int h = options.outHeight;
        uploadImage(index, total, QiniuFileUtils.getPath(getContext(), uri), w, h);
    }

    private void uploadImage(final int curIndex, final int total, final String uploadFilePath, final int w, final int h) {
        // The curIndex parameter shadows the field and keeps the position this upload started
        // with, e.g. 2/3 while the second of three images uploads.
        showLoadingDialog("正在上传(" + curIndex + "/" + total + ")...0%");
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                String fileKey;
                String url = null;
                // url stays null on failure or when the response has no key. The image is then
                // skipped, but the chain still moves on, so remaining uploads continue.
                if (info.isOK()) {
                    try {
                        fileKey = res.getString("key");
                        Timber.i("上传成功， key：" + key);
                        Timber.i("上传成功， fileKey：" + fileKey);
                        url = QiniuConstants.DOMAIN + fileKey;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                    showErrorToast("上传失败,请稍后再试");
                }
                // The dialog is hidden only after the last image; earlier completions leave it for
                // the next upload to update.
                if (curIndex == total) {
                    hideLoadingDialog();
                }
                // Called on every outcome, so the batch moves on even when this upload failed.
                onImageUploaded(url, uploadFilePath, w, h);
            }
        };
        // KeyUtils.moment() supplies the storage key; the URL is built from the key returned in
        // the response.
        MyUploadManager.getInstance().put(uploadFilePath, KeyUtils.moment(),
                upCompletionHandler, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent is a fraction from 0 to 1, shown with no decimals, e.g. 0.456 is
                        // shown as 46%.
                        showLoadingDialog("正在上传(" + curIndex + "/" + total + ")..." + new DecimalFormat("0").format(percent * 100) + "%");
                    }
                });
    }

    private void onImageUploaded(String url, String originalPath, int w, int h) {
        final ImageExt image = new ImageExt();
        image.setUrl(url);
        image.setWidth(w);
        image.setHeight(h);
        // The extension of the uploaded file's path decides whether the entry is tagged as a GIF.
        if (FileUtils.isGifFile(originalPath)) {
            image.setType("gif");
        }
        if (!TextUtils.isEmpty(url)) {
            // Added on the UI thread because the list feeds the adapter; images without a URL are
            // dropped.
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    addMedia(image);
                }
            });
        }

        if (null != toUploadImages && toUploadImages.size() > 0) {
            // pick muti
            if (curIndex < toUploadImages.size()) {
                // Trace for three picked images: after image 1, curIndex 1 is below 3, becomes 2,
                // and get(1) uploads; next it becomes 3 and get(2) uploads; after image 3, 3 is
                // not below 3 and the batch is cleared.
                uploadImage(++curIndex, toUploadImages.size(), toUploadImages.get(curIndex - 1));
            } else {
                toUploadImages.clear();
                toUploadImages = null;
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus; adds media uploaded elsewhere, but only when the
     * event carries a URL.
     */
    public void onEventMainThread(MediaUploadedEvent event) {
        if (null != event && !TextUtils.isEmpty(event.url)) {
            ImageExt image = new ImageExt();
            image.setUrl(event.url);
            image.setWidth(event.width);
            image.setHeight(event.height);
            image.setType(event.type);
            addMedia(image);
        }
    }

    private void addMedia(ImageExt image) {
        imageList.add(image);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry for submitting; content is required while contact may be empty.
     */
    public void feedback() {
        String text = contentET.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        String contact = contactET.getText().toString();
        feedback(text, contact);
    }

    private void feedback(String content, String contact) {
        showLoadingDialog();
        FeedbackReq req = new FeedbackReq(content, contact);
        // Images are attached only when at least one was added; otherwise req.images keeps
        // whatever FeedbackReq gives it.
        if (null != imageList && imageList.size() > 0) {
            req.images = imageList;
        }
        PostFeedbacksUseCase useCase = new PostFeedbacksUseCase(new FeedbackRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Both callbacks hide the dialog shown above before reacting.
                hideLoadingDialog();
                onFeedbacked();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp);
            }
        });
    }

    private void onFeedbacked() {
        ToastUtils.show("提交成功，谢谢！");
        // Finishing the host activity ends the feedback screen after a successful post.
        getActivity().finish();
    }

    @OnClick(R.id.tv_common_problems)
    public void onClickCommonProblems(View view) {
        // Opens the common-problems page through Router.
        Router.route(getContext(), "https://app.example/beginners/index.html");
    }

    @OnClick(R.id.tv_summer_bbs_rule)
    public void onClickBBSRule(View view) {
        // Opens the rules page through Router.
        Router.route(getContext(), "https://app.example/socialRules/index.html");
    }
}

/*
 * Shows one user's photo wall in a paged grid and lets the viewer add photos from the camera or
 * gallery. Pages are fetched by offset into mList, which the adapter reads directly. A refresh
 * resets the offset, and responses for an outdated offset are dropped. Adding runs a chain: each
 * picked image is uploaded, its returned key becomes a URL that is registered as a new wall item,
 * and the next upload starts only after that item is inserted at the top. Delete and update events
 * from other screens are applied by matching item ids.
 */
package cn.galtalor.summer.feature.photowall;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.gift.adapter.MyGiftsAdapter;
import cn.galtalor.summer.feature.photowall.domain.CreatePhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.domain.GetPhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.event.PhotoWallEvent;
import cn.galtalor.summer.feature.photowall.model.AddPhotoWallPicReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.third.qiniu.KeyUtils;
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
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PhotoWallFragment extends BaseTakePhotoFragment implements PhotoWallAdapter.AddImageAdapterListener, SummerSwipeRefreshLayout.OnRefreshListener {
    private ToolbarHelper toolbarHelper;
    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    private PhotoWallAdapter mAdapter;
    /**
     * The adapter holds this same instance, so every change here has to be followed by
     * notifyDataSetChanged.
     */
    private List<PhotoWallItem> mList = new ArrayList<>();
    /**
     * Start index of the next page request; after each page it equals the list size, and 0 makes
     * the next result replace the list.
     */
    private int offset;
    private String userId;

    public void setToolbarHelper(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
    }

    public static PhotoWallFragment newInstance() {
        return new PhotoWallFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The arguments are the activity's intent extras; with no userId there, the current user's
        // wall is shown.
        userId = getArguments().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = SummerApplication.getInstance().getCurrentUser().getId();
        }

        // The layout manager must be set before the adapter is built, because the adapter casts it
        // to GridLayoutManager to install span sizes and its scroll listener.
        mRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new PhotoWallAdapter(getContext(), mRV, mList);
        mRV.setAdapter(mAdapter);
        mRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets the same 5dp gap on all four sides.
                outRect.left = UnitUtils.dip2px(parent.getContext() , 5);
                outRect.top = outRect.left;
                outRect.right = outRect.left;
                outRect.bottom = outRect.left;
            }
        });

        mAdapter.setAddImageAdapterListener(this);
        mSRL.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy; it delivers PhotoWallEvent to
        // onEventMainThread.
        EventBus.getDefault().register(this);

        mAdapter.setLoadMoreListener(new MyGiftsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });

        refresh();
    }

    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        // Resetting offset requests the first page and also makes onDataGeted clear the old items
        // when the result arrives.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    private void getData() {
        // The captured offset lets onSuccess drop a stale response, for example a load-more
        // started at offset 20 that finishes after a refresh has reset offset to 0.
        final int requestOffset = offset;
        new GetPhotoWallUseCase(new CommonRepo()).execute(new IdPageReq(userId, offset), new UseCase.UseCaseCallback<List<PhotoWallItem>>() {
            @Override
            public void onSuccess(List<PhotoWallItem> photoWallItems) {
                if (requestOffset != offset) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(photoWallItems);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mSRL.setRefreshing(false);
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    private void onDataGeted(List<PhotoWallItem> photoWallItems) {
        if(offset == 0) {
            mList.clear();
        }

        // A null, empty or short page sets end and stops further paging, while a full page of
        // Const.default_limit items keeps loading enabled. Either way, setEnd also clears the
        // adapter's loading flag.
        if (photoWallItems == null || photoWallItems.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (photoWallItems.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        if (photoWallItems != null) {
            mList.addAll(photoWallItems);
        }
        // The next offset is the total held, e.g. two pages of 10 give offset 20.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photo_wall;
    }

    @Override
    public void onDelete(int position) {
        // position is an index into mList, removed directly.
        mList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdd(int position) {
        addImage();
    }

    @Override
    public void onClick(int position, PhotoWallItem item) {
        // The preview screen receives the owner's id, the whole list and the tapped list index.
        PhotoWallPreviewActivity.startSelf(getContext(), userId, mList, position);
    }

    private void addImage() {
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        TakePhotoPopupWindow takePhotoPopupWindow = new TakePhotoPopupWindow(getContext());
        // Hides the video option in the popup, which is why takeVideo has no body.
        takePhotoPopupWindow.showChooseVideo(false);
        takePhotoPopupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // The camera writes to a timestamp-named jpg in the picture directory, and the
                // directory is created if missing.
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Clearing the batch means a new pick starts fresh and a leftover batch cannot
                // continue.
                toUploadImages = null;
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeGallery() {
                toUploadImages = null;
                // Gallery picks are capped at the free slots: with 6 photos already shown, at most
                // 3 can be chosen.
                takePhoto.onPickMultiple(PhotoWallAdapter.max_cnt - mList.size());
            }

            @Override
            public void takeVideo() {

            }
        });
        takePhotoPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }
    /** 要上传的所有图片 */
    List<TImage> toUploadImages = null;
    /**
     * 1-based number of the image being uploaded; its batch element is toUploadImages.get(curIndex
     * - 1).
     */
    int curIndex;
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        SLog.d("confirm", "result: " + new Gson().toJson(result));

        curIndex = 1;
        if (result.getImages() != null && result.getImages().size() > 0) {
            // 是多图
            toUploadImages = result.getImages();
            // The batch is reversed because each created item is inserted at index 0. Picks a, b
            // and c upload as c, b and a, which leaves a, b and c at the top in picked order.
            Collections.reverse(toUploadImages);
            uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(0));
        } else {
            // 单张图片
            if (result.getImage() != null) {
                // A single image is shown as upload 1 of 1.
                uploadImage(curIndex, curIndex, result.getImage());
            }
        }
    }

    private void uploadImage(int curIndex, int totalIndex, TImage image) {
        String originalPath = image.getOriginalPath();
        String localPath = originalPath;
        // A GIF always uploads its original file; other images use the compressed copy when one
        // exists.
        if (image.isCompressed() && !FileUtils.isGifFile(originalPath)) {
            localPath = image.getCompressPath();
        }
        Uri realUri = Uri.fromFile(new File(localPath));

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Only the dimensions are read and no pixels are decoded; if decoding fails, BitmapFactory
        // leaves outWidth and outHeight at -1.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realUri.getPath(), bitmapOptions);
        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;

        uploadImage(curIndex, totalIndex, QiniuFileUtils.getPath(this.getContext(), realUri), width, height);
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void uploadImage(final int curIndex, final int totalIndex, final String path, final int width, final int height) {
        // 显示 上传中的 界面
        showLoading("正在上传(" + curIndex + "/" + totalIndex + ")...0%");
        // Uploads the file under a key from KeyUtils.moment(), with completion and progress
        // callbacks.
        MyUploadManager.getInstance().put(path, KeyUtils.moment(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success needs both an OK status and a "key" field in the response. If the field
                // is missing, the exception falls through to the error toast and the dialog is
                // hidden.
                if (info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        SLog.i("上传成功， key：" + key);
                        SLog.i("上传成功， fileKey：" + fileKey);
                        // The stored URL is the configured domain plus the returned key; the
                        // dialog stays up because item creation still has to finish.
                        createPhotoWallItem(QiniuConstants.DOMAIN + fileKey, path, width, height);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showError("上传失败,请稍后再试\n错误码：" + info.statusCode + "\n错误描述：" + info.error);
                hideLoading();
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent runs from 0 to 1 and is shown without decimals, so 0.456 displays as
                // "46%".
                showLoading("正在上传(" + curIndex + "/" + totalIndex + ")..." + new DecimalFormat("0").format(percent * 100) + "%");
            }
        });
    }

    private void showLoading(String loadingText) {
        showLoadingDialog(loadingText);
    }

    private void showError(String errMsg) {
        showErrorToast(errMsg);
    }

    private void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Puts the new item at the top, then moves the batch on. With 3 images, after the first
     * finishes curIndex becomes 2 and toUploadImages.get(1) is uploaded. After the third, curIndex
     * equals the size, so the batch is cleared and the dialog hidden.
     */
    private void photoWallItemCreated(PhotoWallItem photoWallItem) {
        mList.add(0, photoWallItem);
        mAdapter.notifyDataSetChanged();

        if(toUploadImages != null && toUploadImages.size() > 0) {
            if(curIndex < toUploadImages.size()) {
                // 上传剩下的图片
                uploadImage(++curIndex, toUploadImages.size(), toUploadImages.get(curIndex - 1));
            } else {
                toUploadImages.clear();
                toUploadImages = null;
                hideLoading();
            }
        }
    }

    private void createPhotoWallItem(String url, final String path, final int width, final int height) {
        AddPhotoWallPicReq addPhotoWallPicReq = new AddPhotoWallPicReq();
        addPhotoWallPicReq.url = url;
        addPhotoWallPicReq.width = width;
        addPhotoWallPicReq.height = height;

        // The request carries the URL and pixel size; on error the chain stops and the remaining
        // batch images are not uploaded.
        new CreatePhotoWallUseCase(new CommonRepo()).execute(addPhotoWallPicReq, new UseCase.UseCaseCallback<PhotoWallItem>() {
            @Override
            public void onSuccess(PhotoWallItem photoWallItem) {
                photoWallItemCreated(photoWallItem);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoading();
                ToastUtils.show(codeMessageResp);
            }
        });
    }

    /**
     * TYPE_DELETE removes the matching item and TYPE_UPDATE overwrites it. Other types are ignored.
     */
    public void onEventMainThread(PhotoWallEvent event) {
        if (event.type == PhotoWallEvent.TYPE_DELETE) {
            delete(event.item);
        } else if (event.type == PhotoWallEvent.TYPE_UPDATE) {
            update(event.item);
        }
    }

    private void delete(PhotoWallItem photoWallItem) {
        // Matches by id, so the event's item need not be the same instance held in mList.
        PhotoWallItem item = findItem(photoWallItem);
        if (item != null) {
            mList.remove(item);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void update(PhotoWallItem photoWallItem) {
        PhotoWallItem item = findItem(photoWallItem);
        if (item != null) {
            // Copies the event's fields into the existing instance, so the item keeps its list
            // position.
            item.copy(photoWallItem);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the first item with an equal id, or null when none matches; the
     * event item's id must be non-null because equals is called on it.
     */
    private PhotoWallItem findItem(PhotoWallItem photoWallItem) {
        for (PhotoWallItem item : mList) {
            if (photoWallItem.id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }
}

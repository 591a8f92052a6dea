/*
 * Photo-taking fragment base that configures the take-photo helper in initData and supplies
 * loading dialogs and error toasts. Photos use the helper's own gallery and image correction,
 * compression keeps the raw image, and crops are square with the helper's own crop turned off.
 * Subclasses supply the layout id.
 */
package cn.galtalor.summer.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.app.TakePhotoFragment;
import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.CropOptions;
import cn.galtalor.summer.third.takephoto.model.TakePhotoOptions;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

/**
 * fragment基类，定制特定显示内容
 */
public abstract class BaseTakePhotoFragment extends TakePhotoFragment {

    /**
     * Set in onAttach and never cleared, so getContext keeps returning it after detach.
     */
    private Context mContext;
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Media playback cleanup runs after the fragment's own destroy, using the stored context.
        MediaPlayUtil.getInstance().destroyIfNeeded(getContext());
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    protected void initData() {
        configTakePhoto();
    }

    public void configTakePhoto() {
        TakePhoto takePhoto = getTakePhoto();
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder()
                .setWithOwnGallery(true)
                .setCorrectImage(true)
                .create());

        //压缩配置
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(5 * 1024 * 1024)
                .setMaxPixel(100000)
                .enableReserveRaw(true)
                .create();
        // MaxSize here is 5 × 1024 × 1024 = 5,242,880 and MaxPixel is 100000, with the raw image
        // kept.
        takePhoto.onEnableCompress(config, true);

    }

    public CropOptions getCropOptions() {

        // An aspect of 1 by 1 asks for a square crop.
        CropOptions.Builder builder = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    protected abstract int getLayoutResId();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void showLoadingDialog() {
        // Passes a null message to the other overload, so both use the same reused dialog.
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String message) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Shown under the tag loading_dialog each time; the instance is created once and reused.
        mLoadingDialogFragment.show(getFragmentManager(), "loading_dialog", message);
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorToast(String str) {
        // Errors go through showErrorMsg with the stored context, not the plain toast used by the
        // activity base.
        ToastUtils.showErrorMsg(getContext(), str);
    }

}

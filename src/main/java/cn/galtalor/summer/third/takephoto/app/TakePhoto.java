package cn.galtalor.summer.third.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.CropOptions;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.takephoto.model.TakePhotoOptions;

/**
 * 拍照/选图。结果经 TakeResultListener 回调；宿主须把 onActivityResult 转给它。
 * 以 onPick 开头的方法需要相机/存储权限，经 TakePhotoInvocationHandler 调用时先检查权限。
 */
public interface TakePhoto {

    /**
     * 从相册选多张，最多 limit 张
     */
    void onPickMultiple(int limit);

    void onPickFromGallery();

    /**
     * 从相册选一张并裁剪，结果写到 outPutUri
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * 拍照，照片写到 outPutUri
     */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * @param config             null 时不压缩
     * @param showCompressDialog 压缩时显示"正在压缩"
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}

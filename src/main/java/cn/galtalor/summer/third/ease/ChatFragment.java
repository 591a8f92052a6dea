/*
 * Lets a chat screen send pictures and recorded videos. The gallery pick and the camera photo
 * option go through a lazily built TakePhoto instance, which gets compression and option settings
 * before each gallery pick and reports back through takeSuccess, takeFail or takeCancel. A single
 * picked image opens a preview, while several images are sent one after another. Runtime
 * permission checks are split across invoke, which keeps a waiting call in invokeParam, and
 * onRequestPermissionsResult, which hands that call back to PermissionManager. The camera button
 * offers photo or video in a bottom sheet, and video recording starts only after a permission
 * check.
 */
package cn.galtalor.summer.third.ease;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.app.TakePhotoImpl;
import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.InvokeParam;
import cn.galtalor.summer.third.takephoto.model.TContextWrap;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.takephoto.model.TakePhotoOptions;
import cn.galtalor.summer.third.takephoto.permission.InvokeListener;
import cn.galtalor.summer.third.takephoto.permission.PermissionManager;
import cn.galtalor.summer.third.takephoto.permission.TakePhotoInvocationHandler;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;
import com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils;

import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.ArrayList;

public class ChatFragment extends EaseChatFragment implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Built on first use by getTakePhoto; other code should go through that method rather than
     * read this field directly.
     */
    TakePhoto takePhoto;

    /**
     * Request code passed to the video recorder when it is started from the bottom sheet.
     */
    public static final int REQUEST_GET_VIDEO = 1001;

    @Override
    protected void selectPicFromLocal() {
        TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        // At most 9 images may be chosen in one gallery pick.
        int limit = 9;
        takePhoto.onPickMultiple(limit);
    }

    public TakePhoto getTakePhoto(){
        if (takePhoto == null){
            // The handler is built from this fragment, which implements InvokeListener, and
            // TakePhotoImpl gets this fragment as both host and result listener, so results come
            // back to takeSuccess, takeFail and takeCancel here.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        return takePhoto;
    }

    public void configTakePhoto(){
        TakePhoto takePhoto = getTakePhoto();
        // Size limit is 5 * 1024 * 1024 = 5,242,880 and pixel limit is 100000; the raw file is
        // kept as well because enableReserveRaw is true.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(5 * 1024 * 1024)
                .setMaxPixel(100000)
                .enableReserveRaw(true)
                .create();
        // Options are set again on every call, so each gallery pick uses the library's own gallery
        // with image correction turned on.
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).setCorrectImage(true).create());
        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // One image goes to a preview screen first, while two or more are sent straight away with
        // no preview.
        if (images != null &&images.size() > 0){
            if (images.size() == 1){
                // The compressed path is preferred; when it is empty the original path is used,
                // and when both are empty nothing is shown.
                String path = images.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = result.getImage().getOriginalPath();
                }
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                EasePreviewActivity.startSelectPicPreview(this, path);
            } else {
                for (TImage img: images) {
                    String path = img.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = img.getOriginalPath();
                    }
                    if (TextUtils.isEmpty(path)) {
                        // An image with neither a compressed nor an original path is skipped, and
                        // the rest are still sent.
                        continue;
                    }
                    sendImageMessage(path);
                }
            }
        } else {
            // With a null or empty image list the single result image is used instead, with the
            // same path fallback and preview.
            if (result.getImage() != null){

                String path = result.getImage().getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = result.getImage().getOriginalPath();
                }
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                EasePreviewActivity.startSelectPicPreview(this, path);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is only logged; the user sees nothing from this method.
        SLog.i("EaseChatFragment", "takeFail:" + msg);
    }


    @Override
    public void takeCancel() {
        SLog.i("EaseChatFragment", getResources().getString(R.string.msg_operation_canceled));

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
          使用TakePhotoImpl时，需要在调用Activity或Fragment中使用下面方法向TakePhoto传递参数
         */
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // TakePhoto is given the result first, then the parent handles it too, so both get every
        // activity result.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /*
          以下代码为：获取相机权限及使用TakePhoto必须添加的内容
         */

        //以下代码为：获取相机权限
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the call stored by invoke when its check returned WAIT, so the pending
        // pick or capture can go on once the user answers; it is null if no call has waited yet.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * Holds the one pending permission-gated call between invoke and onRequestPermissionsResult; a
     * newer WAIT result replaces it.
     */
    private InvokeParam invokeParam;
    /**
     * InvokeListener接口实现  （TakePhoto获取相机权限动态添加需要实现）
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        //以下代码为：获取相机权限
        PermissionManager.TPermissionType type  = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is stored, since only then must the call be resumed after the
        // permission dialog.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The camera button shows a sheet offering photo, video or cancel; every option dismisses the
     * sheet first.
     */
    @Override
    protected void selectPicOrVideoFromCamera() {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        int layout = R.layout.sheet_takephoto_or_video;
        // Inflated with no parent, so the sheet view's layout is set by the bottom sheet it is
        // given to.
        View sheetView = LayoutInflater.from(getActivity()).inflate(layout, null, false);

        builder.setView(sheetView);
        final BottomSheet bottomSheet = builder.create();
        View photoTV = sheetView.findViewById(R.id.sheet_photo_tv);
        View videoTV = sheetView.findViewById(R.id.sheet_video_tv);
        photoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                selectPicFromCamera();
            }
        });
        videoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                // If permissions are missing the user only gets a toast, and recording does not
                // start.
                if (isPermissionOK()) {
                    // The recorder is started from the host activity with REQUEST_GET_VIDEO, so
                    // its result goes to that activity.
                    VideoRecordNewActivity.startSelfByChatSend(getActivity(), REQUEST_GET_VIDEO);
                }
            }
        });
        sheetView.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
        // The flag is added after show, once the sheet's window exists.
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private boolean isPermissionOK() {
        // Assumes the fragment's context is an Activity; the cast fails otherwise.
        PermissionChecker checker = new PermissionChecker((Activity) getContext());
        boolean isPermissionOK = true;
        // Below Android M the check is skipped and the result is always true, since runtime
        // permissions start at M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checker.checkPermission()) {
            isPermissionOK = false;
        }
        if (!isPermissionOK) {
            ToastUtils.s(getContext(), "Some permissions is not approved !!!");
        }
        return isPermissionOK;
    }

    public void getVideoSuccessWithPath(String path, String thumbPath, long duration) {
        // Duration is divided by 1000 before the int cast, so the fraction is dropped: 15500
        // becomes 15.
        sendVideoMessage(path,thumbPath, (int) (duration/1000));
    }
}

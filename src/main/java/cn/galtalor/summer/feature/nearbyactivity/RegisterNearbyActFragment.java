/*
 * Lets a user sign up for a nearby activity with a required reason and an optional photo. Tapping
 * the banner frame prepares a camera target file and offers a camera capture or a single gallery
 * pick. A successful pick is uploaded, and the returned key becomes avatarUrl while the banner
 * shows the local file. Submitting checks the reason, builds the request from actId and any
 * avatarUrl, and runs the register use case. On success it posts an update event carrying actId
 * and closes the host activity.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.domain.RegisterNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActUpdateStatusEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.nearbyactivity.model.RegisterNearbyActReq;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONObject;

/**
 * 报名同城活动
 */
public class RegisterNearbyActFragment extends BaseTakePhotoFragment {

    /**
     * Package-visible so RegisterNearbyActFragment_ViewBinding can assign this and bannerIV.
     */
    EditText descET;
    ImageView bannerIV;
    /**
     * Read from the "id" argument in initView; sent as nearby_activity_id and carried in the
     * success event.
     */
    private String actId;

    /**
     * Set only after an upload succeeds and stays null until then, so a submit before any upload
     * sends no photo.
     */
    private String avatarUrl;

    /**
     * Capture target for the camera, replaced with a new file on every banner tap.
     */
    Uri uri;

    public static RegisterNearbyActFragment newInstance() {
        return new RegisterNearbyActFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments must already contain "id", as put there by the host activity before the
        // fragment is added.
        actId = getArguments().getString("id");

        // Shows the default drawable as a placeholder until a photo has been uploaded.
        ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());
    }
    private Uri getBannerDrableUri() {
        return Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceEntryName(R.drawable.default_avatar_icon));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_nearby_act;
    }

    public void onBannerFLClicked() {
        // The millisecond timestamp name gives each tap its own file, and mkdirs creates the
        // picture directory the first time.
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto(); // 获得TakePhoto实例
        // Configuration is applied before either pick option can be chosen from the popup.
        configTakePhoto();
        TakePhotoPopupWindow menuWindow = new TakePhotoPopupWindow(getContext());
        menuWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                takePhoto.onPickFromCapture(uri);
            }

            @Override
            public void takeGallery() {
                // Limits the gallery pick to one image.
                takePhoto.onPickMultiple(1);
            }

            @Override
            public void takeVideo() {

            }
        });
        // 显示窗口
        menuWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    /**
     * 照相或者从相册选择照片成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // 拿到了照片，上传七牛
        uploadAvatar(new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath()));
    }

    private void uploadAvatar(final File file) {
        String path = QiniuFileUtils.getPath(getContext(), Uri.fromFile(file));
        // The upload key comes from KeyUtils.avatar(), and the handler runs once the upload
        // finishes.
        MyUploadManager.getInstance().put(path, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The URL is DOMAIN plus the "key" field of the response JSON; if that
                        // field is missing the exception is caught below and avatarUrl keeps its
                        // previous value.
                        avatarUrl = QiniuConstants.DOMAIN + response.getString("key");
                        ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorToast("上传失败");
                }
                // Runs after both outcomes, so the dialog never stays open after the upload ends.
                hideLoadingDialog();
            }
        }, null);
    }

    public void onSubmitClicked() {
        RegisterNearbyActReq req = new RegisterNearbyActReq();
        req.nearby_activity_id = actId;
        // 组队描述
        String desc = descET.getText().toString().trim();
        // The text is trimmed first, so a reason made only of spaces is rejected like an empty
        // one.
        if (TextUtils.isEmpty(desc)) {
            showErrorToast("请输入报名理由");
            return;
        }
        req.description = desc;
        // 照片 可以缺省
        if (!TextUtils.isEmpty(avatarUrl)) {
            req.photo = avatarUrl;
        }
        // The dialog shown here is hidden by whichever callback register receives.
        showLoadingDialog();
        register(req);
    }

    private void register(RegisterNearbyActReq req) {
        new RegisterNearbyActUseCase(new CommonRepo()).execute(req, new  UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct response) {
                hideLoadingDialog();
                showErrorToast("报名成功");
                // Lets other screens listening on the bus refresh the status of this actId before
                // the screen closes.
                EventBus.getDefault().post(new NearbyActUpdateStatusEvent(NearbyActUpdateStatusEvent.TYPE_REGISTER,actId));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

}

/*
 * Lets the user set the chat background for the conversation with toUserId, chosen from a default
 * picker screen, the gallery or the camera. Gallery and camera go through the base class's
 * TakePhoto helper with compression switched off. The result comes back in takeSuccess, which
 * picks one image and passes it to saveBackground. Camera shots are written straight into the
 * chat-background directory, gallery picks are copied there under a timestamp name, and the
 * resulting absolute path is stored with EaseUtils.saveChatBackground.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.third.ease.ChooseBackgroundActivity;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;

import com.google.gson.Gson;

import java.io.File;

public class OthersSettingSubBgFragment extends BaseTakePhotoFragment {

    private String toUserId;

    public static OthersSettingSubBgFragment newInstance() {
        return new OthersSettingSubBgFragment();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        toUserId = getArguments().getString("toUserId");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_others_setting_bg_sub;
    }

    public void onChooseDefaultClicked() {
        ChooseBackgroundActivity.startSelf(getContext(), toUserId);
    }

    public void onGalleryClicked() {
        TakePhoto takePhoto = getTakePhoto();
        // Compression is switched off, with a null config, before picking.
        takePhoto.onEnableCompress(null, false);

        takePhoto.onPickFromGallery();
    }

    public void onCameraClicked() {
        TakePhoto takePhoto = getTakePhoto();
        takePhoto.onEnableCompress(null, false);
        // The file is named by the current milliseconds, e.g. 1700000000000.jpg, inside the
        // chat-background directory, so saveBackground can keep a camera shot where it is.
        File f = new File(SDCardUtil.getChatBackgroundDir(), System.currentTimeMillis() + ".jpg");
        // Creates the directory tree on first use so the capture target's folder exists.
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        takePhoto.onPickFromCapture(Uri.fromFile(f));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        SLog.d("!!!!!!", "result: " + new Gson().toJson(result));
        TImage tImage = null;
        // Prefers the first image of a multi-image result and falls back to the single image; if
        // there is neither, or the path is empty, nothing is saved.
        if (result.getImages() != null && result.getImages().size() > 0) {
            tImage = result.getImages().get(0);
        } else if (result.getImage() != null) {
            tImage = result.getImage();
        }
        if (tImage != null && !TextUtils.isEmpty(tImage.getOriginalPath())) {
            saveBackground(tImage);
        }
    }

    private void saveBackground(TImage tImage) {
        SLog.d("!!!!!!", "save background origin -->" + tImage.getOriginalPath());
        File savePath = null;
        // A camera shot already lives in the chat-background directory (see onCameraClicked), so
        // its original path is stored without copying.
        if ("CAMERA".equals(tImage.getFromType())) {//camera
            savePath = new File(tImage.getOriginalPath());
        } else {
            savePath = new File(SDCardUtil.getChatBackgroundDir(), System.currentTimeMillis() + ".jpg");
            // If the copy fails, the background setting is left unchanged and the user is not
            // told.
            if (!FileUtils.copyFile(new File(tImage.getOriginalPath()), savePath)) {
                return;
            }
        }
        EaseUtils.saveChatBackground(toUserId, savePath.getAbsolutePath());
    }
}

/*
 * Screen for creating or editing a subscription account with a name, description and avatar.
 * initView picks the mode from the arguments: edit mode fills the fields from the passed
 * SubscriptionItem, and create mode shows a cover until the create button reveals the form.
 * Tapping the banner opens a camera-or-gallery picker with crop into a new file. A successful pick
 * is uploaded through the Qiniu upload manager, and the returned key becomes avatarUrl. Submitting
 * validates the input, shows a loading dialog and runs the create or update use case, whose
 * callbacks hide the dialog and finish the host activity on success.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.domain.PostSubscriptionUseCase;
import cn.galtalor.summer.feature.subscribe.domain.PutSubscriptionUseCase;
import cn.galtalor.summer.feature.subscribe.event.RefreshSubscriptionEvent;
import cn.galtalor.summer.feature.subscribe.model.PostSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.PutSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONObject;

public class CreateSubscriptionAccountFragment extends BaseTakePhotoFragment {

    private int mode;
    /**
     * The view fields are package-visible because CreateSubscriptionAccountFragment_ViewBinding
     * assigns them directly and clears them on unbind.
     */
    EditText titleET;
    EditText descET;
    ImageView bannerIV;
    TextView titleTV;
    TextView descTV;
    View cover;
    View content;


    /**
     * Remote URL of the chosen avatar. It holds the existing avatar when editing, or the uploaded
     * image after a successful upload, and submit requires it only in create mode.
     */
    private String avatarUrl;
    private SubscriptionItem data;
    /**
     * Output target of the crop. It is kept in a field so both picker callbacks write to the same
     * file created in onBannerFLClicked.
     */
    Uri uri;

    public CreateSubscriptionAccountFragment() {
        // Requires empty public constructor
    }

    public static CreateSubscriptionAccountFragment newInstance() {
        CreateSubscriptionAccountFragment fragment = new CreateSubscriptionAccountFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The arguments are the host Intent's extras, and without a mode the fragment falls back
        // to create mode.
        mode = getArguments().getInt("mode", CreateSubscriptionAccountActivity.MODE_CREATE);
        if (mode == CreateSubscriptionAccountActivity.MODE_EDIT) {
            // Edit mode requires a non-null SubscriptionItem under "data", because its fields are
            // read right away.
            data = (SubscriptionItem) getArguments().getSerializable("data");
            // A fixed query suffix is appended to the stored avatar URL before it is loaded with
            // rounded corners.
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.parse(data.avatar + "?imageView2/1/w/150/h/150"));
            titleET.setText(data.name);
            descET.setText(data.description);
            avatarUrl = data.avatar;
            cover.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            cover.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_subscription_account;
    }


    private Uri getBannerDrableUri() {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon) + "/"
                + getResources().getResourceEntryName(R.drawable.default_avatar_icon));
    }

    public void onCreateBtnClicked() {
        cover.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        // Shows the default avatar as a placeholder. avatarUrl stays empty, so submit still asks
        // for an image until one is uploaded.
        ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());
    }

    public void onBannerFLClicked() {
        // Each tap names a new file after the current time in milliseconds, so earlier picks are
        // not overwritten.
        File file = new File(SDCardUtil.getPictureDir(),
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);

        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        final TakePhotoPopupWindow window = new TakePhotoPopupWindow(getContext());
        window.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                takePhoto.onPickFromCaptureWithCrop(uri, getCropOptions());
            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGalleryWithCrop(uri, getCropOptions());
            }

            @Override
            public void takeVideo() {

            }
        });
        window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed image when the picker produced one, and otherwise the original path.
        File file = new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result
                .getImage().getOriginalPath());

        uploadAvatar(file);

    }

    private void uploadAvatar(final File file) {
        String filePath = QiniuFileUtils.getPath(getContext(), Uri.fromFile(file));
        MyUploadManager.getInstance().put(filePath, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        // The public URL is QiniuConstants.DOMAIN followed by the key from the
                        // upload response. If reading the key fails, the exception is printed and
                        // avatarUrl keeps its previous value.
                        avatarUrl = QiniuConstants.DOMAIN + response.getString("key");
                        ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorToast("上传失败");
                }
                // Runs for both outcomes, so the dialog is closed whether the upload succeeded or
                // not.
                hideLoadingDialog();
            }
        }, null);
    }


    public void onSubmitClicked() {
        // In edit mode the existing avatar is kept, so the image check applies only when creating.
        if (mode != CreateSubscriptionAccountActivity.MODE_EDIT && TextUtils.isEmpty(avatarUrl)) {
            showErrorToast("选择一张头像吧");
            return;
        }
        // Both texts are trimmed first, so input made only of spaces counts as empty and is
        // rejected.
        String title = titleET.getText().toString().trim();
        String desc = descET.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            showErrorToast("名称和介绍不能为空");
            return;
        }
        showLoadingDialog();
        PostSubscriptionReq req = new PostSubscriptionReq(avatarUrl, title, desc);
        if (mode == CreateSubscriptionAccountActivity.MODE_EDIT) {
            edit(new PutSubscriptionReq(data.id, req));
        } else {
            create(req);
        }
    }

    private void create(PostSubscriptionReq req) {
        new PostSubscriptionUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<SubscriptionItem>() {
            @Override
            public void onSuccess(SubscriptionItem response) {
                hideLoadingDialog();
                ToastUtils.show("创建成功");
                // The callback may arrive after the fragment is detached, when getActivity returns
                // null, and the guard then skips finishing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.show("出错啦，稍后再试");
                } else {
                    ToastUtils.show(error.getMessage());
                }
            }
        });
    }
    private void edit(PutSubscriptionReq req) {
        new PutSubscriptionUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<SubscriptionItem>() {
            @Override
            public void onSuccess(SubscriptionItem response) {
                hideLoadingDialog();
                ToastUtils.show("编辑成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
                // Posted after the activity finishes, so subscribers that show subscriptions can
                // reload the edited one; create posts no such event.
                EventBus.getDefault().post(new RefreshSubscriptionEvent());
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.show("出错啦，稍后再试");
                } else {
                    ToastUtils.show(error.getMessage());
                }
            }
        });
    }
}

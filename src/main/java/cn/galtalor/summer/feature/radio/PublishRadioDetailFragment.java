/*
 * Collects a cover image, title, description and category for a recorded radio piece and publishes
 * it. initView reads the audio URL and optional background music from the fragment arguments,
 * starts the category request and shows a placeholder cover. Choosing a cover crops the picture,
 * uploads it to Qiniu and stores the resulting URL in avatarUrl. onSubmitClicked checks that the
 * cover, title, description and category are present, builds a PublishRadioReq and hands it to
 * publish, which broadcasts a create event and closes the activity on success. The package-private
 * view fields are assigned by PublishRadioDetailFragment_ViewBinding.
 */
package cn.galtalor.summer.feature.radio;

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
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.radio.domain.GetRadioCategoryUseCase;
import cn.galtalor.summer.feature.radio.domain.PublishRadioUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.event.RadioEvent;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.radio.model.PublishRadioReq;
import cn.galtalor.summer.feature.radio.model.RadioCategory;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.third.labelsview.LabelsView;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishRadioDetailFragment extends BaseTakePhotoFragment {
    /**
     * Output location for the camera or gallery crop; a new timestamped file replaces it on every
     * banner click.
     */
    Uri uri;
    EditText titleET;
    EditText descET;
    ImageView bannerIV;
    LabelsView categoryView;
    TextView categoryTitleTV;
    View categoryFL;
    TextView loadingTips;
    /**
     * Set from the "audio_url" argument and sent as the request's url.
     */
    private String audioUrl;
    /**
     * Optional background music; when it is null the request carries no music id.
     */
    private Music music;
    /**
     * Same order as the labels built in showCategory, so a label position is also an index into
     * this list.
     */
    private List<RadioCategory> categories;
    /**
     * Stays null until the user taps a label, and submission is refused while it is null.
     */
    private RadioCategory category;
    /**
     * Filled only after a successful upload; an empty value blocks submission.
     */
    private String avatarUrl;
    /**
     * True only after a failed or empty category load, which is the only state in which tapping
     * the tips retries.
     */
    private boolean loadError = false;


    public PublishRadioDetailFragment() {
    }

    public static PublishRadioDetailFragment newInstance() {
        PublishRadioDetailFragment fragment = new PublishRadioDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // getArguments() must not be null here; gotoAddDetails in PublishRadioMainActivity
        // supplies both keys, and "music" may hold null.
        audioUrl = getArguments().getString("audio_url");
        music = (Music) getArguments().getSerializable("music");
        categoryFL.setVisibility(View.VISIBLE);
        categoryTitleTV.setVisibility(View.VISIBLE);

        categoryView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // Safe only because labels exist solely after showCategory stored the matching
                // categories list.
                category = categories.get(position);
            }
        });

        categoryView.setAlignRight(false);
        // 设置未选中与选中的背景资源ID以及文字颜色
        categoryView.setLabelProperties(R.drawable.common_yellow_corner5dp_stroke_bg,
                R.drawable.common_yellow_corner5dp_solid_bg, R.color.summerYellow,
                R.color.white);

        loadCategory();

        // The placeholder stays until an uploaded cover replaces it.
        ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());
    }

    private Uri getBannerDrableUri() {
        return Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceEntryName(R.drawable.default_avatar_icon));

    }

    public void onBannerFLClicked() {
        // A millisecond timestamp gives each pick its own file; the picture directory is created
        // first if absent.
        File file = new File(SDCardUtil.getPictureDir(),
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto();
        // Pick options are configured before the popup, because either menu choice starts the pick
        // immediately.
        configTakePhoto();

        TakePhotoPopupWindow takePhotoPopupWindow = new TakePhotoPopupWindow(getContext());
        takePhotoPopupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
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
        takePhotoPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String originalPath;
        // Uses the compressed copy when compression ran, otherwise the untouched picked file.
        if (result.getImage().isCompressed()) {
            originalPath = result.getImage().getCompressPath();
        } else {
            originalPath = result.getImage().getOriginalPath();
        }
        File file = new File(originalPath);
        uploadAvatar(file);
    }

    private void uploadAvatar(final File logoFile) {
        String path = QiniuFileUtils.getPath(getContext(), Uri.fromFile(logoFile));
        // The storage key comes from KeyUtils.avatar(); the completion handler both records the
        // remote URL and refreshes the preview.
        MyUploadManager.getInstance().put(path, KeyUtils.avatar(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The URL is the configured domain plus the key the server
                                // returned. If the response lacks "key", the exception is only
                                // printed and avatarUrl keeps its previous value.
                                String serverKey = response.getString("key");
                                avatarUrl = QiniuConstants.DOMAIN + serverKey;

                                // The preview is drawn from the local file, not the remote URL.
                                ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(logoFile));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showErrorToast("上传失败");
                        }
                        // Runs after both success and failure, so the loading dialog never stays
                        // open after an upload finishes.
                        hideLoadingDialog();
                    }
                }, null);
    }

    private void loadCategory() {
        loadError = false;
        // INVISIBLE, not GONE, keeps the label area's space while the tip is shown.
        categoryView.setVisibility(View.INVISIBLE);
        loadingTips.setVisibility(View.VISIBLE);
        loadingTips.setText("正在获取分类数据...");


        new GetRadioCategoryUseCase(new RadioRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<RadioCategory>>() {
            @Override
            public void onSuccess(List<RadioCategory> response) {
                showCategory(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                // An error is passed on as null so that failure and an empty list take the same
                // retry path.
                showCategory(null);
            }
        });
    }

    private void showCategory(List<RadioCategory> response) {
        // A zero-length list counts as a failure, so the user is offered a retry instead of an
        // empty picker.
        if (response == null || response.size() <= 0) {
            loadError = true;
            categoryView.setVisibility(View.INVISIBLE);
            loadingTips.setVisibility(View.VISIBLE);
            loadingTips.setText("群分类数据获取失败，点击重试");
        } else {
            loadError = false;
            categories = response;
            categoryView.setVisibility(View.VISIBLE);
            loadingTips.setVisibility(View.GONE);

            ArrayList<String> categoryName = new ArrayList<>();
            for (RadioCategory category : categories)
                categoryName.add(category.name);

            categoryView.setLabels(categoryName);

        }
    }

    //失败的tips
    public void onTipsClicked() {
        if (loadError) {
            loadCategory();
        }
    }

    public void onSubmitClicked() {
        // Checks run in order: cover, then title and description, then category. A title of "   "
        // trims to empty and is rejected.
        if (TextUtils.isEmpty(avatarUrl)) {
            showErrorToast("选择一张封面吧");
            return;
        }
        String title = titleET.getText().toString().trim();
        String desc = descET.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            showErrorToast("标题和介绍不能为空");
            return;
        }

        // The request is created before the category check, but nothing is sent when that check
        // fails.
        PublishRadioReq req = new PublishRadioReq();
        if (category == null) {
            showErrorToast("选个类型吧");
            return;
        }
        req.radio_station_category_id = category.id;
        req.title = title;
        req.description = desc;
        req.avatar = avatarUrl;
        req.url = audioUrl;
        if (music != null) {
            req.radio_station_music_id = music.id;
        }

        // Stays open until publish hides it in either callback.
        showLoadingDialog();
        publish(req);


    }

    private void publish(PublishRadioReq req) {
        new PublishRadioUseCase(new RadioRepo()).execute(req, new UseCase.UseCaseCallback<RadioStation>() {
            @Override
            public void onSuccess(RadioStation response) {
                hideLoadingDialog();
                showErrorToast("发布成功");
                // Other screens get the created station through the event bus, then the hosting
                // activity closes if the fragment is still attached.
                EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_CREATE, response));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                String msg = response.getMessage();
                // Falls back to a generic message when the server gives no text.
                showErrorToast(TextUtil.isEmpty(msg) ? "出错啦，稍后再试" : msg);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_radio_detail;
    }
}

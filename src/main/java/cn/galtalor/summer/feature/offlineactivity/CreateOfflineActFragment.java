/*
 * Collects a poster, title, description, three times, a fee, a place, and gender and school limits
 * for an offline activity, then creates or updates it. initView reads the edit flag and the
 * optional OfflineAct from the arguments and, when editing, fills the form and local state from
 * that act. The poster runs from a picker popup through takeSuccess to an upload that sets
 * avatarUrl, and the place comes back through onActivityResult. onSubmitClicked checks the state
 * in a fixed order, builds one request and hands it to create or update, whose success posts an
 * OfflineActEvent and closes the host activity.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.groupchat.PoiSearchActivity;
import cn.galtalor.summer.feature.offlineactivity.domain.CreateOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.offlineactivity.domain.UpdateOfflineActUseCase;
import cn.galtalor.summer.feature.offlineactivity.event.OfflineActEvent;
import cn.galtalor.summer.feature.offlineactivity.model.CreateOfflineActReq;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.timeselector.TimeSelector;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.amap.api.services.core.PoiItem;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class CreateOfflineActFragment extends BaseTakePhotoFragment {

    @BindView(R.id.banner_iv)
    ImageView bannerIV;
    @BindView(R.id.title_et)
    EditText titleET;
    @BindView(R.id.gender_sc)
    SwitchCompat genderSC;
    @BindView(R.id.school_sc)
    SwitchCompat schoolSC;

    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.start_time_tv)
    TextView startTimeTV;
    @BindView(R.id.end_time_tv)
    TextView endTimeTV;
    @BindView(R.id.register_end_tv)
    TextView registerEndTV;

    @BindView(R.id.desc_et)
    EditText descET;
    @BindView(R.id.fee_et)
    EditText feeET;

    /**
     * poiName, lat and lng together describe the chosen place; -1 in lat or lng means none, and
     * submit rejects any negative value.
     */
    private String poiName;
    private double lat = -1, lng = -1;
    /**
     * Remote URL of the poster; set from the act when editing or after a successful upload, and
     * required before submit.
     */
    private String avatarUrl;

    /**
     * Each date is null until chosen or read from the act being edited; submit requires all three.
     */
    private Date startDate, endDate, registerEndDate;
    /**
     * Each selector is built on its first click and then reused, keeping the range it was built
     * with.
     */
    private TimeSelector startTimeSelector, endTimeSelector, registerEndTimeSelector;

    /**
     * Read only when isEdit is true; it is null when the activity was started through startCreate.
     */
    private OfflineAct offlineAct;
    private boolean isEdit;

    public static CreateOfflineActFragment newInstance() {
        return new CreateOfflineActFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_offline_act;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        User user = SummerApplication.getInstance().getCurrentUser();

        // Both values come from the host activity's intent extras, which it copies into the
        // arguments.
        isEdit = getArguments().getBoolean(CreateOfflineActActivity.EDIT_KEY, false);
        offlineAct = (OfflineAct) getArguments().getSerializable(CreateOfflineActActivity.DATA_KEY);
        if (isEdit) {
            // Shows the stored poster with a 150-by-150 resize query appended, but keeps the bare
            // URL so an unchanged poster is resubmitted as is.
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.parse(offlineAct.avatar + "?imageView2/1/w/150/h/150"));
            avatarUrl = offlineAct.avatar;
            titleET.setText(offlineAct.name);
            // Server times go through toMillisPrecision first so the SSS part of the pattern sees
            // exactly three fractional digits.
            startDate = DateUtils.getDate(toMillisPrecision(offlineAct.start_at), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            endDate = DateUtils.getDate(toMillisPrecision(offlineAct.end_at), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            registerEndDate = DateUtils.getDate(toMillisPrecision(offlineAct.sign_up_end_at), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            startTimeTV.setText(getTimeString(startDate));
            endTimeTV.setText(getTimeString(endDate));
            registerEndTV.setText(getTimeString(registerEndDate));
            descET.setText(offlineAct.description);
            feeET.setText(offlineAct.fee_description);

            locationTV.setText(offlineAct.point_name);
            lat = offlineAct.lat;
            lng = offlineAct.lng;
            poiName = offlineAct.point_name;

            // Only the exact value "school" turns the switch on; anything else, including null,
            // leaves it off, and submit then sends "global".
            if ("school".equals(offlineAct.school_scope)) {
                schoolSC.setChecked(true);
            } else {
                schoolSC.setChecked(false);
            }
            // gender_scope 1 or 2 turns the switch on with the matching label; any other value
            // leaves it off and labels it by the current user's gender, which is what submit sends
            // if the switch is then turned on while the stored scope is 0.
            if (1 == offlineAct.gender_scope) {
                genderSC.setChecked(true);
                genderSC.setText("仅限男生");
            } else if (2 == offlineAct.gender_scope) {
                genderSC.setChecked(true);
                genderSC.setText("仅限女生");
            } else {
                genderSC.setChecked(false);
                if (user.getGender() == 1) {
                    genderSC.setText("仅限男生");
                } else {
                    genderSC.setText("仅限女生");
                }
            }

        } else {
            // A new activity shows the bundled default image, but avatarUrl stays empty, so submit
            // still asks for a poster.
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());
            genderSC.setChecked(false);
            if (user.getGender() == 1) {
                genderSC.setText("仅限男生");
            } else {
                genderSC.setText("仅限女生");
            }
        }
    }

    /**
     * Builds an android.resource URI from the drawable's package, type and entry names so the same
     * image loader that takes remote URIs can show it.
     */
    private Uri getBannerDrableUri() {
        Uri uri = Uri.parse("android.resource://"
                + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceEntryName(R.drawable.default_avatar_icon));
        return uri;
    }

    @OnClick(R.id.banner_fl)
    public void onBannerFLClicked() {
        // Each pick targets a new timestamp-named JPEG in the picture directory, whose folder is
        // created if missing.
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Kept in the uri field so both picker callbacks write their cropped result to this file.
        uri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto();
        // Configuration is applied before the popup offers camera or gallery, so both choices use
        // it.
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

    Uri uri;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed image when the picker compressed it, otherwise the original file.
        File file = new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath());
        uploadAvatar(file);
    }

    /**
     * Uploads the file under a key from KeyUtils.avatar(); on success the returned key is prefixed
     * with QiniuConstants.DOMAIN to form avatarUrl, and the banner shows the local file rather
     * than downloading the remote one. A failed upload toasts and leaves avatarUrl unchanged; the
     * loading dialog is hidden in both cases.
     */
    private void uploadAvatar(final File avatar) {
        String path = QiniuFileUtils.getPath(getContext(), Uri.fromFile(avatar));
        MyUploadManager.getInstance().put(path,
                KeyUtils.avatar(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                avatarUrl = QiniuConstants.DOMAIN + response.getString("key");
                                ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(avatar));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showErrorToast("上传失败");
                        }
                        hideLoadingDialog();
                    }
                }, null);
    }

    @OnClick(R.id.location_ll)
    public void onLoactionLLClicked() {
        // The result comes back through onActivityResult under PoiSearchActivity.REQ_CODE.
        PoiSearchActivity.startSelf(this, false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the POI search result is handled here; every other request code goes to the base
        // class.
        if (requestCode == PoiSearchActivity.REQ_CODE) {
            // A cancelled search keeps the previous location.
            if (resultCode == Activity.RESULT_OK && data != null) {
                PoiItem poiItem = data.getParcelableExtra("poi");
                if (poiItem != null) {
                    locationTV.setText(LocationManager.getSummerPoiName(poiItem));
                    lat = poiItem.getLatLonPoint().getLatitude();
                    lng = poiItem.getLatLonPoint().getLongitude();
                    poiName = LocationManager.getSummerPoiName(poiItem);
                } else {
                    lat = -1;
                    lng = -1;
                    poiName = null;
                    locationTV.setText("");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Keeps only the first three fractional digits, so the pattern reads them as milliseconds.
    private static String toMillisPrecision(String time) {
        // For example a fraction of .123456 becomes .123, while null passes through and a fraction
        // of three digits or fewer is left as is.
        return time == null ? null : time.replaceFirst("(\\.\\d{3})\\d+", "$1");
    }

    private String getTimeString(Date date) {
        // Shared display format, also the format in which the selectors' ranges are given.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    @OnClick(R.id.start_time_ll)
    public void onStartTimeClick() {
        // The allowed range runs from the moment of the first click to one year later and is not
        // refreshed when the selector is reused.
        if (startTimeSelector == null) {
            Calendar calendar = Calendar.getInstance();
            String now = getTimeString(calendar.getTime());
            calendar.add(Calendar.YEAR, 1);
            String nextYear = getTimeString(calendar.getTime());
            startTimeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // time is formatted "yyyy-MM-dd HH:mm"
                    startDate = DateUtils.getDate(time, "yyyy-MM-dd HH:mm");
                    startTimeTV.setText(getTimeString(startDate));
                }
            }, now, nextYear);
            startTimeSelector.setIsLoop(false);
            startTimeSelector.setTitle("选择开始时间");
        }
        startTimeSelector.show();
        // Reopening presets the last chosen or edited start time.
        if (startDate != null) {
            startTimeSelector.setInitTime(startDate);
        }
    }

    @OnClick(R.id.end_time_ll)
    public void onEndTimeClick() {
        // Same lazy build and one-year range as the start selector; only the target field and the
        // title differ.
        if (endTimeSelector == null) {
            Calendar calendar = Calendar.getInstance();
            String now = getTimeString(calendar.getTime());
            calendar.add(Calendar.YEAR, 1);
            String nextYear = getTimeString(calendar.getTime());
            endTimeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // time is formatted "yyyy-MM-dd HH:mm"
                    endDate = DateUtils.getDate(time, "yyyy-MM-dd HH:mm");
                    endTimeTV.setText(getTimeString(endDate));
                }
            }, now, nextYear);
            endTimeSelector.setIsLoop(false);
            endTimeSelector.setTitle("选择结束时间");
        }
        endTimeSelector.show();
        if (endDate != null) {
            endTimeSelector.setInitTime(endDate);
        }
    }

    @OnClick(R.id.register_end_time_ll)
    public void onRegisterEndTimeClick() {
        // Built the same way as the other two selectors, writing registerEndDate instead.
        if (registerEndTimeSelector == null) {
            Calendar calendar = Calendar.getInstance();
            String now = getTimeString(calendar.getTime());
            calendar.add(Calendar.YEAR, 1);
            String nextYear = getTimeString(calendar.getTime());
            registerEndTimeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // time is formatted "yyyy-MM-dd HH:mm"
                    registerEndDate = DateUtils.getDate(time, "yyyy-MM-dd HH:mm");
                    registerEndTV.setText(getTimeString(registerEndDate));
                }
            }, now, nextYear);
            registerEndTimeSelector.setIsLoop(false);
            registerEndTimeSelector.setTitle("选择报名截止时间");
        }
        registerEndTimeSelector.show();
        // Presets the current deadline, including one read from the edited act.
        if (registerEndDate != null) {
            registerEndTimeSelector.setInitTime(registerEndDate);
        }
    }

    /**
     * Validates in this order: poster, title and description, the three times, fee, then place;
     * the first failure toasts and returns before the loading dialog appears, so nothing is sent.
     */
    @OnClick(R.id.submit_tv)
    public void onSubmitClicked() {
        CreateOfflineActReq req = new CreateOfflineActReq();
        if (TextUtils.isEmpty(avatarUrl)) {
            showErrorToast("设置一张活动海报吧");
            return;
        }
        req.avatar = avatarUrl;
        String title = titleET.getText().toString().trim();
        String desc = descET.getText().toString().trim();
        // Both values are trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            showErrorToast("主题和详情不能为空");
            return;
        } else {
            req.name = title;
            req.description = desc;
        }
        if (startDate == null || endDate == null || registerEndDate == null) {
            showErrorToast("请输入活动开始、结束和报名截止时间");
            return;
        } else {
            // Equal start and end are rejected because compareTo returns 0, so the start must be
            // strictly earlier.
            if (startDate.compareTo(endDate) >= 0) {
                showErrorToast("活动开始时间必须小于结束时间");
                return;
            }
            // The deadline may equal the end time; only a later one fails. The deadline is not
            // compared with the start.
            if (registerEndDate.compareTo(endDate) > 0) {
                showErrorToast("报名截止时间必须小于活动结束时间");
                return;
            }
            req.start_at = DateUtils.getDateStrForServer(startDate);
            req.end_at = DateUtils.getDateStrForServer(endDate);
            req.sign_up_end_at = DateUtils.getDateStrForServer(registerEndDate);
        }

        String feeDesc = feeET.getText().toString().trim();
        if (TextUtils.isEmpty(feeDesc)) {
            showErrorToast("请输入费用说明");
            return;
        } else {
            req.fee_description = feeDesc;
        }
        // Relies on the -1 markers set at construction or by a cleared POI result.
        if (lat < 0 || lng < 0) {
            showErrorToast("选个活动地点吧");
            return;
        }
        req.lat = lat;
        req.lng = lng;
        req.point_name = poiName;
        // Unchecked means 0. Checked keeps a non-zero stored scope when editing and otherwise uses
        // the user's gender: editing an act with scope 2 as a user of gender 1 keeps 2.
        req.gender_scope = 0;
        User user = SummerApplication.getInstance().getCurrentUser();
        if (genderSC.isChecked()) {
            if (isEdit && offlineAct.gender_scope != 0) {
                req.gender_scope = offlineAct.gender_scope;
            } else {
                req.gender_scope = user.getGender();
            }
        }
        // Defaults to "global"; the switch only narrows it to "school".
        req.school_scope = "global";
        if (schoolSC.isChecked()) {
            req.school_scope = "school";
        }

        showLoadingDialog();
        // Only edits copy the act id into the request.
        if (isEdit) {
            req.actId = offlineAct.id;
            update(req);
        } else {
            create(req);
        }
    }

    /**
     * Runs the create use case. On success it hides the dialog, toasts, posts TYPE_ADD with the
     * act the use case returned and finishes the host activity; an error only hides the dialog and
     * shows the response message, so the form stays editable.
     */
    private void create(CreateOfflineActReq req) {
        new CreateOfflineActUseCase(new OfflineActRepo()).execute(req, new UseCase.UseCaseCallback<OfflineAct>() {
            @Override
            public void onSuccess(OfflineAct offlineAct) {
                hideLoadingDialog();
                showErrorToast("创建成功");
                // TYPE_ADD is posted here and TYPE_UPDATE after an update, so subscribers can tell
                // a new activity from an edit.
                EventBus.getDefault().post(new OfflineActEvent(OfflineActEvent.TYPE_ADD, offlineAct));
                // Finishing closes the host activity and this fragment with it, so the form is
                // gone after a save.
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Mirrors create, using the update use case and posting a TYPE_UPDATE event.
     */
    private void update(CreateOfflineActReq req) {
        new UpdateOfflineActUseCase(new OfflineActRepo()).execute(req, new UseCase.UseCaseCallback<OfflineAct>() {
            @Override
            public void onSuccess(OfflineAct offlineAct) {
                hideLoadingDialog();
                showErrorToast("编辑成功");
                // The callback parameter shadows the offlineAct field, so subscribers get the act
                // returned by the use case, not the one passed in at start.
                EventBus.getDefault().post(new OfflineActEvent(OfflineActEvent.TYPE_UPDATE, offlineAct));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }
}

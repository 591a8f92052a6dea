/*
 * Collects a new user's profile in two stages inside one fragment: first avatar, nickname, gender,
 * relationship status, birthday and hometown, then education, school department, real name and
 * major. Radio groups, a date dialog, province, city and department selection dialogs, a degree
 * selector and a school activity each write their choice into fields, and the two confirm handlers
 * read those fields back and check them. Provinces, avatar upload and the final update go through
 * the contract presenter, which answers via onProvincesGeted, onAvatarUploaded and
 * onBaseInfoUpdated. Departments are fetched by a use case run directly here, and the built
 * request reaches the host activity through BaseInfoListener.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.DatePickerDialogFragment;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SelectDialogFragment;
import cn.galtalor.summer.common.SelectSchoolActivity;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterBaseInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.req.DepartmentsReq;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * One selected callback serves the province, city and department dialogs, which are told apart by
 * the tag strings below.
 */
public class RegisterBaseInfoFragment extends BaseTakePhotoFragment implements RegisterBaseInfoContract.View, SelectDialogFragment.OnSelectListener {
    /**
     * Tags passed to SelectDialogFragment.newInstance and matched again in selected, so each value
     * must stay distinct.
     */
    private static final String select_tag_city = "city";
    private static final String select_tag_prov = "prov";
    private static final String select_tag_department = "department";
    ImageView mAvatarIV;
    EditText mNicknameET;
    RadioGroup mGenderRG;
    RadioGroup mLoveRG;
    TextView mBirthdayTV;
    TextView mHometownTV;
    View hometownRL;
    View eduRL;
    TextView mEducationTV;
    private String mAvatarUrl;
    /**
     * -1 means no choice yet and blocks both confirm handlers; the gender listener sets 1 for the
     * boy button and 2 for the girl button.
     */
    private int mGender = -1;

    /**
     * -1 until picked; the listener maps single to 1, secret to 2 and loving to 3.
     */
    private int mLoveStatus = -1;
    /**
     * Last date from the picker, zero until one is picked, which makes chooseBirthday open the
     * picker without a preset.
     */
    private int mPickedYear;
    private int mPickedMonth;
    private int mPickedDay;
    private RegisterBaseInfoContract.Presenter mPresenter;
    private BaseInfoListener mBaseInfoListener;
    private List<CityResp> cityList;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Index into cityList of the last chosen city, or -1; it is handed to the dialog as the
     * preselected item.
     */
    private int cityWhich = -1;
    /**
     * Index into provList of the chosen province; selected reads provList at this index to build
     * the hometown label.
     */
    private int provWhich = -1;

    private List<ProvinceResp> provList;

    //大学信息
    View rlBaseInfo;
    View llSchoolInfo;
    View schoolRL;
    TextView schoolTV;
    EditText mRealNameET;
    /**
     * Only the city id is sent as hometown, and its emptiness is what the hometown check tests.
     */
    private String cityId;
    EditText mMajorET;
    /**
     * -1 until the degree selector confirms; degree is also used as an index into Const.educations
     * in the school check.
     */
    private int degree = -1;
    private int enroll = -1;
    /**
     * Cleared whenever a new school comes back, then set by the single-department shortcut, the
     * department dialog or updateSchoolInfo.
     */
    private String departmentId;
    private String schoolName;
    private List<DepartmentResp> departmentRespList;

    public static RegisterBaseInfoFragment newInstance() {
        return new RegisterBaseInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements it; otherwise onBaseInfoUpdated does
        // nothing.
        if (context instanceof BaseInfoListener) {
            mBaseInfoListener = (BaseInfoListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_base_info;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        ThrdStatisticsAPI.submitLog("pv_perfect_user_info");
        // Arguments are optional; a given avatar URL is kept so it can be sent without a new
        // upload.
        if (getArguments() != null) {
            String nickname = getArguments().getString("nickname");
            String avatar = getArguments().getString("avatar");
            if (!TextUtils.isEmpty(nickname)) {
                mNicknameET.setText(nickname);
            }
            if (!TextUtils.isEmpty(avatar)) {
                mAvatarUrl = avatar;
                ImageUtils.load(getContext(), mAvatarIV, Uri.parse(avatar));
            }
        }

        mGenderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside these cases leaves the previous value unchanged.
                switch (checkedId) {
                    case R.id.register_base_info_boy_rb:
                        mGender = 1;
                        break;
                    case R.id.register_base_info_girl_rb:
                        mGender = 2;
                        break;
                }
            }
        });
        mLoveRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.register_base_info_single_rb:
                        mLoveStatus = 1;
                        break;
                    case R.id.register_base_info_secret_rb:
                        mLoveStatus = 2;
                        break;
                    case R.id.register_base_info_loving_rb:
                        mLoveStatus = 3;
                        break;
                }
            }
        });
        eduRL.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setPresenter(RegisterBaseInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        // The same dialog instance is reused on later calls.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "register_base_info");
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(final String msg) {
        // Toast is posted to the UI thread so the presenter may report errors from another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showErrorMsg(context(), msg);
            }
        });
    }

    /**
     * Only the no-argument overload shows the loading dialog.
     */
    @Override
    public void showLoading(String msg) {
        // do nothing
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        // Replaces any prefilled URL; until this arrives the request carries the earlier value or
        // an empty string.
        mAvatarUrl = avatarUrl;
    }

    @Override
    public void onBaseInfoUpdated(UpdateUserInfoReq req) {
        if (mBaseInfoListener != null) {
            mBaseInfoListener.onBaseInfoCompleted(req);
        }
    }

    /**
     * Provinces are fetched once; the presenter answers through onProvincesGeted, and later clicks
     * reuse the cached list.
     */
    public void onHometownRLClicked() {
        if (provList == null) {
            mPresenter.getProvinces();
        } else {
            showProvinceSelect(provList);
        }
    }

    /**
     * Names are built in list order, so the index the dialog returns maps straight to cityList.
     */
    public void showCitySelect(List<CityResp> cities) {
        cityList = cities;
        int itemCount = cities.size();
        CharSequence[] items = new CharSequence[itemCount];
        for (int i = 0; i < itemCount; i++) {
            items[i] = cities.get(i).getName();
        }
        SelectDialogFragment dialogFragment = SelectDialogFragment.newInstance(items, cityWhich, select_tag_city);
        dialogFragment.setOnSelectListener(this);
        dialogFragment.show(getFragmentManager(), "city_select");
    }

    public void showProvinceSelect(List<ProvinceResp> provinces) {
        provList = provinces;
        int itemCount = provinces.size();
        CharSequence[] items = new CharSequence[itemCount];
        for (int i = 0; i < itemCount; i++) {
            items[i] = provinces.get(i).getName();
        }
        SelectDialogFragment dialogFragment = SelectDialogFragment.newInstance(items, provWhich, select_tag_prov);
        dialogFragment.setOnSelectListener(this);
        dialogFragment.show(getFragmentManager(), "prov_select");
    }

    @Override
    public void onProvincesGeted(List<ProvinceResp> provinces) {
        provList = provinces;
        showProvinceSelect(provinces);
    }

    /**
     * The current enroll and degree are passed in so the selector reopens on the previous choice;
     * confirming with enroll 2 shows "2级 " followed by the education name.
     */
    public void onEducationRLClicked() {
        DegreeSelector selector = new DegreeSelector(getContext(), new DegreeSelector.OnConfirmListener() {
            @Override
            public void confirm(int eTime, int degree) {
                enroll = eTime;
                RegisterBaseInfoFragment.this.degree = degree;
                mEducationTV.setText(eTime + "级 " + Const.getEducationName(degree));
            }
        }, enroll, degree);
        selector.show();
    }

    /**
     * Checks only the first-stage fields and switches to the school panel; nothing is sent here.
     * The order of checks decides which toast appears first.
     */
    void onConfirmClicked() {
        if (TextUtils.isEmpty(mAvatarUrl)) {
            mAvatarUrl = "";
        }
        if (TextUtils.isEmpty(mNicknameET.getText().toString().trim())) {
            ToastUtils.show("请填写您的昵称");
            return;
        }
        if (mGender == -1) {
            ToastUtils.show("请选择您的性别");
            return;
        }
        if (mLoveStatus == -1) {
            ToastUtils.show("请选择您的感情状态");
            return;
        }
        if (TextUtils.isEmpty(mBirthdayTV.getText().toString().trim())) {
            ToastUtils.show("请填写您的生日");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.show("请选择您的家乡");
            return;
        }
        rlBaseInfo.setVisibility(View.GONE);
        llSchoolInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Repeats every first-stage check before the school checks, then builds the request from the
     * collected fields.
     */
    void onConfirmSchoolClicked() {
        if (TextUtils.isEmpty(mAvatarUrl)) {
            mAvatarUrl = "";
        }
        String nickName = mNicknameET.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show("请填写您的昵称");
            return;
        }
        if (mGender == -1) {
            ToastUtils.show("请选择您的性别");
            return;
        }
        if (mLoveStatus == -1) {
            ToastUtils.show("请选择您的感情状态");
            return;
        }
        String birthday = mBirthdayTV.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show("请填写您的生日");
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            ToastUtils.show("请选择您的家乡");
            return;
        }

        if (degree < 0) {
            ToastUtils.show("请选择您的学历");
            return;
        }
        // A department is required only when Const.isCollege accepts the education entry at index
        // degree; other levels may go on without a school.
        if (Const.isCollege(Const.educations.get(degree).id)
                && TextUtils.isEmpty(departmentId)) {
            ToastUtils.show("请选择您的学校");
            return;
        }
        String realName = mRealNameET.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请填写您的真实姓名");
            return;
        }
        String major = mMajorET.getText().toString().trim();
        if (TextUtils.isEmpty(major)) {
            ToastUtils.show("请填写您的专业");
            return;
        }
        // The null and true arguments are passed positionally to the request constructor as they
        // stand.
        UpdateUserInfoReq req = new UpdateUserInfoReq(nickName, mAvatarUrl, mGender, birthday,
                mLoveStatus, null, true);
        req.setCity_id(cityId);
        req.setName(realName);
        req.setMajor(major);
        if (degree >= 0) {
            req.setDegree(degree);
        }
        // An enroll of -1 leaves the request's enroll unset.
        if (enroll >= 0) {
            req.setEnroll(enroll);
        }
        if (!TextUtils.isEmpty(departmentId)) {
            req.setDepartment_id(departmentId);
        }
        // On success the presenter calls onBaseInfoUpdated, which forwards this request to the
        // host.
        mPresenter.updateUserInfo(req);
    }

    void chooseAvatar() {
        // A timestamp-named file under the picture directory, whose parent is created if absent;
        // both camera and gallery write the cropped result to this URI.
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto();
        // Crop settings are configured before the popup offers a source; the video option is left
        // empty and does nothing.
        configTakePhoto();
        TakePhotoPopupWindow popupWindow = new TakePhotoPopupWindow(getContext());
        popupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeVideo() {
            }

            @Override
            public void takeCamera() {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
        popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed file when the image was compressed, else the original path.
        Uri uri = Uri.fromFile(new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath()));
        ImageUtils.load(context(), mAvatarIV, uri);
        // The local preview shows at once; the uploaded URL arrives later through
        // onAvatarUploaded.
        mPresenter.uploadAvatar(QiniuFileUtils.getPath(getContext(), uri));
    }

    void chooseBirthday() {
        DatePickerDialogFragment dialogFragment;
        // A preset is used only when all three parts are positive.
        if (mPickedYear > 0 && mPickedMonth > 0 && mPickedDay > 0) {
            dialogFragment = DatePickerDialogFragment.newInstance(mPickedYear, mPickedMonth, mPickedDay);
        } else {
            dialogFragment = DatePickerDialogFragment.newInstance();
        }
        dialogFragment.setOnDatePickedListener(new DatePickerDialogFragment.OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                mPickedYear = year;
                mPickedMonth = month;
                mPickedDay = day;
                // The formatted text is both what the birthday check tests and what
                // onConfirmSchoolClicked sends.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                mBirthdayTV.setText(sdf.format(calendar.getTime()));
            }
        });
        dialogFragment.show(getFragmentManager(), "date_picker");
    }

    @Override
    public void selected(int which, String tag) {
        // Choosing a province opens the city dialog, so a hometown is always picked as province
        // then city.
        switch (tag) {
            case select_tag_city:
                cityWhich = which;
                // The label joins province and city with a space.
                String prov = provList.get(provWhich).getName();
                String city = cityList.get(which).getName();
                cityId = cityList.get(which).getId();
                mHometownTV.setText(prov + " " + city);
                break;
            case select_tag_prov:
                // The city index is reset only when the province changes, so reopening the same
                // province keeps the old city preselected.
                if (provWhich != which) {
                    cityWhich = -1;
                }
                provWhich = which;
                showCitySelect(cityList = provList.get(which).getCities());
                break;
            case select_tag_department:
                // The label shows the school name stored when the school was returned, not the
                // department name.
                departmentId = departmentRespList.get(which).getId();
                schoolTV.setText(schoolName);
                break;
        }
    }


    public void onSchoolClicked() {
        // The result returns through onActivityResult with SelectSchoolActivity.REQ_CODE.
        SelectSchoolActivity.startSelf(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the school picker with data are handled. Anything else leaves the
        // school fields untouched.
        if (requestCode == SelectSchoolActivity.REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ThrdStatisticsAPI.submitLog("ev_perfect_school_info_select_school_success");
            // When submit_school is set the host RegisterActivity takes over and the local school
            // fields are left as they were; the cast needs that host type.
            boolean submitSchool = data.getBooleanExtra("submit_school", false);
            if (submitSchool) {
                ((RegisterActivity) getActivity()).submitSchool(data.getStringExtra("action_type"));
                return;
            }
            String schoolId = data.getStringExtra("school_id");
            schoolName = data.getStringExtra("school_name");
            // Cleared so a department from the previous school can't stay paired with the new one.
            departmentId = null;
            // this school id stands for exam candidates (高考生) rather than a real school
            if (TextUtils.equals(schoolId, "3e6e4d78-82b0-42b4-a272-d36562b94cea")) {
                schoolTV.setText("高考生");
                // Sets degree 4 and the current calendar year as enroll without opening the degree
                // selector.
                degree = 4;
                enroll = Calendar.getInstance().get(Calendar.YEAR);
                mEducationTV.setText(enroll + "级 " + Const.getEducationName(degree));
                return;
            }
            // Any other school needs its departments resolved before it counts as chosen.
            getSchoolDepartment(schoolId);
        }
    }


    /**
     * Fills school fields from an existing user; departmentId changes only when the user has a
     * department.
     */
    public void updateSchoolInfo(User user) {
        schoolName = user.getSchoolName();
        if (user.getDepartment() != null) {
            departmentId = user.getDepartment().getId();
        }
        schoolTV.setText(user.getSchoolName());
    }

    private void getSchoolDepartment(String schoolId) {
        showLoading();
        // Runs outside the presenter with a fresh repository on every call.
        DepartmentsUseCase useCase = new DepartmentsUseCase(new SchoolRepo());
        DepartmentsReq departmentsReq = new DepartmentsReq(schoolId);
        useCase.execute(departmentsReq, new UseCase.UseCaseCallback<List<DepartmentResp>>() {
            @Override
            public void onSuccess(List<DepartmentResp> response) {
                // An answer that comes after the user left the screen is dropped.
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                // A null or empty list counts as an error and leaves the school label unchanged.
                if (response == null || response.size() <= 0) {
                    showError("学校信息错误！");
                    return;
                }
                // A single department is taken automatically with no dialog.
                if (response.size() == 1) {
                    departmentId = response.get(0).getId();
                    schoolTV.setText(schoolName);
                    return;
                }
                showDepartmentSelect(response);
            }

            @Override
            public void onError(CodeMessageResp response) {
                if (getActivity() == null) {
                    return;
                }
                hideLoading();
                ToastUtils.show(response);
            }
        });
    }

    /**
     * Null names show as empty items, index 0 is preselected, and the dialog can't be cancelled,
     * so a department must be picked and selected then sets departmentId.
     */
    public void showDepartmentSelect(List<DepartmentResp> departmentRespList) {
        this.departmentRespList = departmentRespList;
        int itemCount = departmentRespList.size();
        CharSequence[] items = new CharSequence[itemCount];
        for (int i = 0; i < itemCount; i++) {
            items[i] = departmentRespList.get(i).getName();
            if (items[i] == null) {
                items[i] = "";
            }
        }
        SelectDialogFragment dialogFragment = SelectDialogFragment.newInstance(items, 0, select_tag_department);
        dialogFragment.setOnSelectListener(this);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), "department_select");
    }

    /**
     * Implemented by the host activity, which receives the request after the presenter reports a
     * successful update.
     */
    public interface BaseInfoListener {
        void onBaseInfoCompleted(UpdateUserInfoReq req);
    }

}

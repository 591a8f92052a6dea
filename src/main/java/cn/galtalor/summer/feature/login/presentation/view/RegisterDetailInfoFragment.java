/*
 * Lets a registering user fill in school, hometown and school-certification details, then submits
 * them through the presenter. Hometown picking takes two steps: showProvinceSelect opens a
 * province dialog, and the chosen province's cities then open a second dialog. The chosen city's
 * id is written into the shared UpdateUserInfoReq. School picking and school authentication are
 * handed to the host activity through DetailInfoListener, which is also told when onUserUpdated is
 * called. setUpdateUserInfoReq must run before confirm or a city choice, since both use the
 * request without a null check.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SelectDialogFragment;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterDetailInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

public class RegisterDetailInfoFragment extends BaseFragment implements RegisterDetailInfoContract.View, SelectDialogFragment.OnSelectListener {

    /**
     * These tags go to each SelectDialogFragment and come back to selected(), which switches on
     * them to tell the city list from the province list.
     */
    private static final String select_tag_city = "city";
    private static final String select_tag_prov = "prov";
    private RegisterDetailInfoContract.Presenter mPresenter;
    @BindView(R.id.register_detail_info_hometown_tv)
    TextView hometownTV;
    @BindView(R.id.register_detail_info_school_tv)
    TextView schoolTV;
    @BindView(R.id.register_detail_info_cert_tv)
    TextView certTV;

    /**
     * Holds the list the city dialog was built from, so a returned index maps back to a CityResp.
     */
    private List<CityResp> cityList;

    private List<ProvinceResp> provList;
    /**
     * These are the last chosen indices, passed back as the preselected item when a dialog
     * reopens, and they stay -1 until a choice is made.
     */
    private int cityWhich = -1;
    private int provWhich = -1;

    /**
     * This request is shared and built up across the screen, but only its city id is written here;
     * the department id and certificates are just checked on confirm.
     */
    private UpdateUserInfoReq mUpdateUserInfoReq;
    /**
     * Stays null unless the host context implements DetailInfoListener, and in that case the
     * school, auth and completion calls do nothing.
     */
    private DetailInfoListener mDetailInfoListener;
    private LoadingDialogFragment mLoadingDialogFragment;

    public RegisterDetailInfoFragment() {
    }

    public static RegisterDetailInfoFragment newInstance() {
        RegisterDetailInfoFragment fragment = new RegisterDetailInfoFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_detail_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DetailInfoListener) {
            mDetailInfoListener = (DetailInfoListener) context;
        }
    }

    @Override
    public void setPresenter(RegisterDetailInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    public void setUpdateUserInfoReq(UpdateUserInfoReq updateUserInfoReq) {
        this.mUpdateUserInfoReq = updateUserInfoReq;
    }

    @Override
    public void showLoading() {
        // One dialog instance is reused across calls, so hideLoading dismisses the same one that
        // showLoading showed.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "register_detail_info");
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showErrorMsg(context(), msg);
    }

    @OnClick(R.id.register_detail_info_confirm_tv)
    void onConfirmClicked() {
        // The checks run in the order school, hometown, certification, so only the first missing
        // item is reported. For example, with a city set but no department id, the school message
        // shows and nothing is submitted.
        if (TextUtils.isEmpty(mUpdateUserInfoReq.getDepartment_id())) {
            ToastUtils.show("请完成学校信息填写");
        } else if (TextUtils.isEmpty(mUpdateUserInfoReq.getCity_id())) {
            ToastUtils.show("请完成家乡信息选择");
        } else if (mUpdateUserInfoReq.getCertificates() == null || mUpdateUserInfoReq.getCertificates().isEmpty()) {
            ToastUtils.show("请在学校认证里进行学校认证");
        } else {
            mPresenter.confirm(mUpdateUserInfoReq);
        }
    }

    @OnClick(R.id.register_detail_info_school_rl)
    void onSchoolClicked() {
        if (mDetailInfoListener != null) {
            mDetailInfoListener.selectSchool();
        }
    }

    @OnClick(R.id.register_detail_info_school_auth_rl)
    void onSchoolAuthClicked() {
        if (mDetailInfoListener != null) {
            mDetailInfoListener.gotoSchoolAuth();
        }
    }


    @OnClick(R.id.register_detail_info_hometown_rl)
    void onHometownClicked() {
        // This only asks for provinces; the dialogs are opened later by showProvinceSelect and
        // showCitySelect.
        mPresenter.getProvinces();
    }

    @Override
    public void showCitySelect(List<CityResp> cities) {
        this.cityList = cities;
        final int size = cities.size();
        CharSequence[] cs = new CharSequence[size];
        // Dialog item i is the name of list element i, so the index the dialog returns indexes
        // cityList directly.
        for (int i = 0; i < size; i++) {
            cs[i] = cities.get(i).getName();
        }
        // cityWhich preselects the previous city, or -1 after the province has changed.
        SelectDialogFragment citySelectDialogFragment = SelectDialogFragment.newInstance(cs, cityWhich, select_tag_city);
        citySelectDialogFragment.setOnSelectListener(this);
        citySelectDialogFragment.show(getFragmentManager(), "city_select");
    }

    @Override
    public void showProvinceSelect(List<ProvinceResp> provinces) {
        provList = provinces;
        final int size = provinces.size();
        CharSequence[] cs = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            cs[i] = provinces.get(i).getName();
        }
        SelectDialogFragment provSelectDialogFragment = SelectDialogFragment.newInstance(cs, provWhich, select_tag_prov);
        provSelectDialogFragment.setOnSelectListener(this);
        provSelectDialogFragment.show(getFragmentManager(), "prov_select");
    }

    @Override
    public void onUserUpdated() {
        if (mDetailInfoListener != null) {
            mDetailInfoListener.onDetailInfoCompleted();
        }
    }

    @Override
    public void showSchool(String school) {
        schoolTV.setText(school);
    }

    @Override
    public void showCert() {
        certTV.setText("认证中...");
    }

    /**
     * Called by either dialog with the chosen index and the tag the dialog was created with.
     */
    @Override
    public void selected(int which, String tag) {
        switch (tag) {
            case select_tag_city:
                cityWhich = which;
                // which indexes the same list whose names built the dialog; for example, which = 2
                // takes the third city's name and id.
                String hometown = cityList.get(which).getName();
                mUpdateUserInfoReq.setCity_id(cityList.get(which).getId());
                hometownTV.setText(hometown);
                break;
            case select_tag_prov:
                // a different province invalidates the previously chosen city
                if (provWhich != which) {
                    cityWhich = -1;
                }
                provWhich = which;
                // The chosen province's cities replace cityList and the city dialog opens at once,
                // and the province itself is never written to the request.
                cityList = provList.get(which).getCities();
                showCitySelect(cityList);
                break;
            default:
                break;
        }
    }

    /**
     * The host activity implements this; gotoHobby is not called anywhere in this fragment.
     */
    public interface DetailInfoListener {
        void onDetailInfoCompleted();

        void gotoSchoolAuth();

        void selectSchool();

        void gotoHobby(int sex);
    }


}

/*
 * Collects a user's school, department, real name, major and enrollment year, and passes them to
 * the host through SchoolInfoListener. The school comes back from SelectSchoolActivity in
 * onActivityResult or is prefilled by updateSchoolInfo. Department and enrollment choices take a
 * round trip: a click asks the presenter for data, the presenter calls showDepartmentSelect or
 * showEnrollSelect, and the pick from SelectDialogFragment returns through selected() as an index
 * into the cached list. onConfirm checks the fields in a fixed order before handing them on.
 * initView also loads a description image into descIV.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SelectDialogFragment;
import cn.galtalor.summer.common.SelectSchoolActivity;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.GetRegisterDescriptionUseCase;
import cn.galtalor.summer.common.model.RegisterDescription;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class RegisterSchoolInfoFragment extends BaseFragment implements RegisterSchoolInfoContract.View, SelectDialogFragment.OnSelectListener {
    TextView schoolTV;
    TextView departmentTV;
    EditText realNameET;
    EditText magorET;
    TextView enrollTV;
    ImageView descIV;

    private RegisterSchoolInfoContract.Presenter mPresenter;

    /**
     * Set in onAttach only when the host context implements SchoolInfoListener; otherwise it stays
     * null and onConfirm does nothing.
     */
    private SchoolInfoListener mSchoolInfoListener;

    /**
     * Tags passed to SelectDialogFragment and matched in selected() to tell which dialog reported
     * a pick.
     */
    private static final String select_tag_school = "school";
    private static final String select_tag_department = "department";
    private static final String select_tag_enroll = "enroll";
    // 学院
    private List<DepartmentResp> departmentRespList;
    // 入学年份
    private CharSequence[] enrollItems;

    // 学校
    private SchoolResp school;
    /**
     * Index of the last pick in the department or enrollment dialog, or -1 if nothing has been
     * picked; it is also passed to the dialog as the preselected row.
     */
    private int departmentWhich = -1;
    private int enrollWhich = -1;

    /**
     * Department id prefilled by updateSchoolInfo; onConfirm uses it only while departmentWhich is
     * still negative.
     */
    private String departmentId;

    private LoadingDialogFragment mLoadingDialogFragment;

    public static RegisterSchoolInfoFragment newInstance() {
        return new RegisterSchoolInfoFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        getRegisterDescription();
    }

    private void getRegisterDescription() {
        new GetRegisterDescriptionUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<RegisterDescription>() {
            @Override
            public void onSuccess(RegisterDescription t) {
                // Without a result or an image URL, the description image is left unset.
                if (t != null && !TextUtils.isEmpty(t.img)) {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(t.img)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null && !resource.isRecycled()) {
                                // The bitmap's pixel size is halved and treated as dp, so a
                                // 600×400 bitmap becomes 300×200 dp, which is 600×400 px on a
                                // 2x-density screen. The casts require descIV's parent to be a
                                // LinearLayout.
                                ViewGroup.LayoutParams params = descIV.getLayoutParams();
                                ((LinearLayout.LayoutParams) params).width = UnitUtils.dip2px(getContext(), resource.getWidth()/2);
                                ((LinearLayout.LayoutParams) params).height = UnitUtils.dip2px(getContext(), resource.getHeight()/2);
                                descIV.setLayoutParams(params);
                                descIV.setImageBitmap(resource);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(CodeMessageResp err) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchoolInfoListener) {
            mSchoolInfoListener = (SchoolInfoListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_school_info;
    }

    @Override
    public void setPresenter(RegisterSchoolInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        // One loading dialog is created lazily and reused across showLoading calls.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "register_school_info");
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            // Allowing state loss lets the dismissal go through even after the fragment's state
            // has been saved.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showErrorMsg(context(), msg);
    }

    public void selectSchoolClicked() {
        SelectSchoolActivity.startSelf(this, true);
    }

    public void selectDepartmentClicked() {
        // The department list is fetched per school id, so a school must be chosen first.
        if (school == null) {
            showError("请先选择学校");
            return;
        }
        mPresenter.getDepartments(school.getId());
    }

    public void selectEnrollClicked() {
        mPresenter.getEnrolls();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SelectSchoolActivity.REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ThrdStatisticsAPI.submitLog("ev_perfect_school_info_select_school_success");
            // When the result asks to submit a school, the host handles it with the returned
            // action type and this fragment's school state stays as it was.
            if (data.getBooleanExtra("submit_school", false)) {
                mSchoolInfoListener.submitSchool(data.getStringExtra("action_type"));
            } else {
                school = new SchoolResp();
                school.setId(data.getStringExtra("school_id"));
                school.setName(data.getStringExtra("school_name"));
                schoolTV.setText(school.getName());
                // A newly chosen school clears the earlier department id and index, so onConfirm
                // asks for a department again.
                departmentId = null;
                departmentWhich = -1;
            }
        }
    }

    /**
     * Prefills the form from an existing user. The user's department id becomes the fallback that
     * onConfirm uses when no department index has been picked.
     */
    public void updateSchoolInfo(User user) {
        school = new SchoolResp();
        school.setId(user.getSchoolId());
        school.setName(user.getSchoolName());
        schoolTV.setText(school.getName());
        if (user.getDepartment() != null) {
            departmentTV.setText(user.getDepartment().getName());
            departmentId = user.getDepartment().getId();
        } else {
            departmentId = null;
        }
    }

    @Override
    public void showDepartmentSelect(List<DepartmentResp> departments) {
        // The list is cached so selected() can map the picked index back to a department.
        this.departmentRespList = departments;
        int count = departments.size();
        CharSequence[] departmentNames = new CharSequence[count];

        for (int i = 0; i < count; i ++) {
            departmentNames[i] = departments.get(i).getName();
            // Null names become empty strings so every dialog row has text.
            if (departmentNames[i] == null) {
                departmentNames[i] = "";
            }
        }

        SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(departmentNames, departmentWhich, select_tag_department);
        selectDialogFragment.setOnSelectListener(this);
        selectDialogFragment.show(getFragmentManager(), "department_select");
    }

    @Override
    public void showEnrollSelect(CharSequence[] enrollItems) {
        // Cached so selected() can turn the picked index into the year text.
        this.enrollItems = enrollItems;
        SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(enrollItems, enrollWhich, select_tag_enroll);
        selectDialogFragment.setOnSelectListener(this);
        selectDialogFragment.show(getFragmentManager(), "enroll_select");
    }

    public void onConfirmCicked() {
        onConfirm();
    }

    @Override
    public void onConfirm() {
        // Checks run in order: name, major, enrollment year, school, department. The first one
        // that is missing shows a toast and stops.
        if (mSchoolInfoListener != null) {

            String realName = realNameET.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.show("请输入姓名");
                return;
            }

            String magor = magorET.getText().toString();
            if (TextUtils.isEmpty(magor)) {
                ToastUtils.show("请输入专业");
                return;
            }

            String enroll = enrollTV.getText().toString();
            if (TextUtils.isEmpty(enroll)) {
                ToastUtils.show("请选择入学年份");
                return;
            }

            // enrollTV is filled only from enrollItems in selected(), so this parses the chosen
            // year text as an int.
            int year = Integer.parseInt(enroll);

            if (school == null) {
                ToastUtils.show("请选择学校");
                return;
            }

            // A department counts as chosen either by a dialog pick or by an id prefilled from the
            // user.
            if (departmentWhich < 0 && TextUtils.isEmpty(departmentId)) {
                ToastUtils.show("请选择学院");
                return;
            }

            // A dialog pick takes precedence over the prefilled id. For example, with a prefilled
            // id "12" and a later pick at index 3, the id of departmentRespList.get(3) is sent.
            String department = departmentWhich < 0 ? departmentId : departmentRespList.get(departmentWhich).getId();

            mSchoolInfoListener.onSchoolInfoConfirmed(realName, school, department,magor,year);
        }
    }

    /**
     * which indexes into the list cached by the matching show method; unknown tags are ignored.
     */
    @Override
    public void selected(int which, String tag) {
        switch (tag) {
            case select_tag_department:
                departmentWhich = which;
                String departmentName = departmentRespList.get(which).getName();
                departmentTV.setText(departmentName);
                break;
            case select_tag_enroll:
                enrollWhich = which;
                CharSequence enrollYear = enrollItems[which];
                enrollTV.setText(enrollYear);
                break;
            default:
                break;
        }

    }

    /**
     * Implemented by the host activity. It receives the validated form, or a request to submit a
     * new school.
     */
    public interface SchoolInfoListener {
        void onSchoolInfoConfirmed(String name, SchoolResp school, String department, String magor, int year);
        void submitSchool(String actionType);
    }
}

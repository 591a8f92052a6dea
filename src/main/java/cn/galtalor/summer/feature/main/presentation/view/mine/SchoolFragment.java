/*
 * Lets the user edit their school details (real name, school, department, major, enrollment year
 * and degree), seeded from the current user in initView and kept in fields that the pickers
 * update. School picks come back through onActivityResult, and departments come from the presenter
 * through showDepartmentSelect. The year, department and degree dialogs all report through
 * selected, which switches on the tag each dialog was created with. The confirm action enters
 * onConfirm, which either checks the certificate count first or goes straight to submitData.
 * submitData validates and asks for confirmation, then doSubmit hands the fields to the presenter,
 * and success returns as onUpdated.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.ApiConstants;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SelectDialogFragment;
import cn.galtalor.summer.common.SelectSchoolActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserCertNumCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.DepartmentResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;
import cn.galtalor.summer.feature.main.presentation.contract.SchoolContract;
import cn.galtalor.summer.feature.main.presentation.model.UserCertNumBean;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the contract's view and as the listener for every SelectDialogFragment it opens, so all
 * three pickers share one selected callback.
 */
public class SchoolFragment extends BaseLoadFragment implements SchoolContract.View, SelectDialogFragment.OnSelectListener {


    @BindView(R.id.mine_school_realname_et)
    EditText realnameET;
    @BindView(R.id.mine_school_name_tv)
    TextView schoolNameTV;
    @BindView(R.id.mine_school_department_tv)
    TextView departmentTV;
    @BindView(R.id.mine_school_major_et)
    EditText majorET;
    @BindView(R.id.mine_school_enroll_tv)
    TextView enrollTV;
    @BindView(R.id.mine_school_degree_tv)
    TextView degreeTV;
    @BindView(R.id.mine_school_cert_tv)
    TextView certTV;
    @BindView(R.id.mine_school_cert_right_arrow)
    ImageView certRightArrowIV;
    @BindView(R.id.college_ll)
    View collegeLL;
    @BindView(R.id.mine_school_degree_ll)
    LinearLayout degreeLL;


    /**
     * Set through setPresenter; the department click and doSubmit both call it, so it must be set
     * before either runs.
     */
    SchoolContract.Presenter mPresenter;

    /**
     * Built in initView from the user's school id and name and overwritten by a school pick; its
     * id is what getDepartments queries.
     */
    SchoolResp school;

    /**
     * Set only when the host context implements the listener; every use checks it for null.
     */
    SchoolFragmentListener schoolFragmentListener;

    /**
     * Holds the list last shown in showDepartmentSelect, so an index from selected can be turned
     * back into a department id and name.
     */
    List<DepartmentResp> departmentRespList;
    /**
     * Year strings from DateUtils, filled in initData; enrollWhich indexes this array and each
     * entry is parsed as an int.
     */
    String[] enrolls;

    //院系选中index
    int departmentWhich = -1;
    //入学年份选中index
    int enrollWhich = -1;

    /**
     * Tags passed to each SelectDialogFragment and matched in selected; a dialog with any other
     * tag falls to the default case and changes nothing.
     */
    static final String select_tag_school = "school";
    static final String select_tag_department = "department";
    static final String select_tag_enroll = "enroll";
    static final String select_tag_degree = "degree";

    //入学年份
    int enroll;
    /**
     * Id of the chosen department, null when none; submitData refuses to continue without it
     * unless degree is 4.
     */
    private String departmentId;
    //学历
    int degree = 1;

    public static SchoolFragment newInstance() {
        return new SchoolFragment();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this the host never hears of updates or cert taps, though the cert tap still
        // logs its statistics event.
        if (context instanceof SchoolFragmentListener) {
            schoolFragmentListener = (SchoolFragmentListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school;
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // The user is dereferenced at once, so getCurrentUser must return a user when the view is
        // built.
        User user = SummerApplication.getInstance().getCurrentUser();
        realnameET.setText(user.getName());
        // A fresh SchoolResp carries only id and name, which is all getDepartments and the label
        // need.
        school = new SchoolResp();
        school.setId(user.getSchoolId());
        school.setName(user.getSchoolName());
        schoolNameTV.setText(user.getSchoolName());
        // A user without a department leaves departmentId null, so a later submit needs a
        // department pick unless degree is 4.
        if (user.getDepartment() != null) {
            departmentId = user.getDepartment().getId();
            departmentTV.setText(user.getDepartment().getName());
        }
        majorET.setText(user.getMajor());
        enroll = user.getEnroll();
        // Zero or a negative value means no year, so the label stays blank; a positive year is
        // shown as its decimal text.
        if (enroll > 0) {
            enrollTV.setText("" + enroll);
        }
        degree = user.getDegree();
        degreeTV.setText(Const.getEducationName(user.getDegree()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Finds the stored year's index so the year dialog opens on it; if no entry matches,
        // enrollWhich stays -1. Every entry must parse as an int or parseInt throws.
        enrolls = DateUtils.getEnrolls();
        for (int i = 0; i < enrolls.length; i++) {
            String enroll = enrolls[i];
            if (this.enroll == Integer.parseInt(enroll)) {
                enrollWhich = i;
                break;
            }
        }
        // A negative stored year becomes 0, which then differs from the user's value, so
        // checkSubmitInfo treats it as a change.
        if (this.enroll < 0) {
            this.enroll = 0;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        User user = SummerApplication.getInstance().getCurrentUser();
        // The status is used directly as an index into cert_status_desc_2, so it must lie within
        // that array. Because this runs on each resume, the status is re-read whenever the
        // fragment returns to the foreground.
        certTV.setText(Const.cert_status_desc_2[user.getCertification_status()]);
        // Status 3 is drawn gray and every other status orange.
        if (3 == user.getCertification_status()) {
            certTV.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            certTV.setTextColor(getResources().getColor(R.color.orange));
        }
        // The arrow is hidden for statuses 2 and 3 and shown otherwise; the cert row stays
        // clickable either way.
        if (user.getCertification_status() == 2 || user.getCertification_status() == 3)
            certRightArrowIV.setVisibility(View.INVISIBLE);
        else
            certRightArrowIV.setVisibility(View.VISIBLE);
        collegeLL.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only when the status is 3. The certificate count picks the dialog. On error a message
     * is shown and nothing is submitted.
     */
    private void getUserCertNum() {
        // A new use case and repository are built on each call.
        GetUserCertNumCase getUserCertNumCase = new GetUserCertNumCase(new UserRepo());
        getUserCertNumCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UserCertNumBean>() {
            @Override
            public void onSuccess(UserCertNumBean response) {
                // Exactly one certificate leads to the dialog whose cancel path submits; zero or
                // several lead to the dialog whose confirm closes the activity.
                if (response.getCertificates_count() == 1) {
                    showCanBeModifyedDialog();
                } else {
                    showCannotBeModifyedDialog();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                showError("获取认证信息失败，请稍后重试");
            }
        });
    }

    private void showCanBeModifyedDialog() {
        // The third argument is the continue text and the fourth the back text. Only cancel acts
        // in this listener, calling submitData, which validates and then asks for a second
        // confirmation.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2(getString(R.string.tv_cert_can_be_modifyed_tips), null, getString(R.string.continue_to_modify), getString(R.string.back));
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {

            }

            @Override
            public void cancel() {
                submitData();
            }
        });
        confirmDialogFragment.show(getFragmentManager(), "cert_can_be_modifyed");
    }

    private void showCannotBeModifyedDialog() {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2(getString(R.string.tv_cert_cannot_be_modifyed_tips), null, null, getString(R.string.i_know));
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // Closes the hosting activity, so the fragment must still be attached when this is
                // confirmed.
                getActivity().finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "cert_cannot_be_modifyed");

    }

    @Override
    public void setPresenter(SchoolContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @OnClick(R.id.mine_school_name_ll)
    public void onSchoolLLClicked() {
        // The pick comes back through onActivityResult under SelectSchoolActivity.REQ_CODE.
        SelectSchoolActivity.startSelf(this, false);
    }

    @OnClick(R.id.mine_school_department_ll)
    public void onDepartmentLLClicked() {
        // Loads departments for the current school id; the presenter answers with
        // showDepartmentSelect.
        mPresenter.getDepartments(school.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a school pick with a non-null payload is handled. A cancelled pick leaves the
        // current school as it was.
        if (requestCode == SelectSchoolActivity.REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            school.setId(data.getStringExtra("school_id"));
            school.setName(data.getStringExtra("school_name"));
            //高考生对应的学校id
            if (TextUtils.equals(data.getStringExtra("school_id"), "3e6e4d78-82b0-42b4-a272-d36562b94cea")) {
                // With degree 4, submitData skips the department and major checks. The year
                // becomes the current calendar year, and departmentId is left as it was.
                degree = 4;
                enroll = Calendar.getInstance().get(Calendar.YEAR);
                schoolNameTV.setText("高考生");
                degreeTV.setText(Const.getEducationName(degree));
                enrollTV.setText("" + enroll);
            } else {
                schoolNameTV.setText(school.getName());
                // The previous department is dropped, so submitData will demand a new pick.
                // Resetting the index also lets showDepartmentSelect search for a preselection
                // afresh.
                departmentWhich = -1;
                departmentId = null;
                departmentTV.setText("");
                // The exam-student degree belongs to that school alone; an ordinary school gets
                // the default degree back, so submitData asks for a department again.
                if (degree == 4) {
                    degree = ApiConstants.USER_DEGREE_BACHELOR;
                    degreeTV.setText(Const.getEducationName(degree));
                }
            }
        }
    }

    @Override
    public void showDepartmentSelect(List<DepartmentResp> departmentResps) {
        // Saved so that selected maps the chosen index against this same list.
        departmentRespList = departmentResps;
        CharSequence[] departments = new CharSequence[departmentResps.size()];
        for (int i = 0; i < departments.length; i++) {
            // Only while no index is set does the first department whose id equals departmentId
            // become the preselection; with departmentId null nothing matches and -1 is passed.
            if (departmentWhich < 0 && departmentResps.get(i).getId().equals(departmentId)) {
                departmentWhich = i;
            }
            departments[i] = departmentResps.get(i).getName();
            // Null names become empty strings so the dialog receives no null item.
            if (departments[i] == null) {
                departments[i] = "";
            }
        }
        SelectDialogFragment select = SelectDialogFragment.newInstance(departments, departmentWhich, select_tag_department);
        select.setOnSelectListener(this);
        select.show(getFragmentManager(), "department_select");
    }

    @OnClick(R.id.mine_school_enroll_ll)
    public void onEnrollLLClicked() {
        // An enrollWhich of -1 opens the dialog with no year preselected.
        SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(enrolls, enrollWhich, select_tag_enroll);
        selectDialogFragment.setOnSelectListener(this);
        selectDialogFragment.show(getFragmentManager(), "enroll_select");
    }

    //编辑学历
    @OnClick(R.id.mine_school_degree_ll)
    public void onDegreeLLClicked() {
        // Index 2 is the fallback preselection when the current degree's name is not in
        // choosingEducations.
        int selectedIndex = 2;
        if (Const.choosingEducations.contains(Const.getEducationName(degree))) {
            selectedIndex = Const.choosingEducations.indexOf(Const.getEducationName(degree));
        }

        // Copied into an array for the dialog; selected later reads the name back from the same
        // list by index, so the two stay aligned.
        String[] items = new String[Const.choosingEducations.size()];
        Const.choosingEducations.toArray(items);
        SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(items, selectedIndex, 
                select_tag_degree);
        selectDialogFragment.setOnSelectListener(this);
        selectDialogFragment.show(getFragmentManager(), "enroll_select");
    }


    @OnClick(R.id.mine_school_cert_ll)
    public void onCertLLClicked() {
        // Passes whether the user's stored degree counts as college, not the degree being edited
        // on this screen.
        if (schoolFragmentListener != null)
            schoolFragmentListener.gotoCert(Const.isCollege(SummerApplication.getInstance().getCurrentUser().getDegree()));

        // Logged whether or not a listener is attached.
        ThrdStatisticsAPI.submitLog("ev_edit_school_info_go_apply");
    }

    @Override
    public void onConfirm() {
        // Status 3 needs the certificate-count check first; any other status goes straight to
        // validation.
        if (3 == SummerApplication.getInstance().getCurrentUser().getCertification_status()) {
            getUserCertNum();
        } else {
            submitData();
        }
    }

    private void submitData() {
        // Checks run in order: name, then, for any degree other than 4, department, major and
        // whether anything changed. The first failure shows its message and stops.
        if (TextUtils.isEmpty(realnameET.getText().toString())) {
            showError("请输入名字");
            return;
        }
        if (degree != 4) {
            if (TextUtils.isEmpty(departmentId)) {
                showError("请选择学院");
                return;
            }
            if (TextUtils.isEmpty(majorET.getText().toString())) {
                showError("请输入专业");
                return;
            }
            // By this point name, department and major are filled, so false here means nothing
            // differs from the current user.
            if (!checkSubmitInfo()) {
                ToastUtils.show(getString(R.string.school_edit_none));
                return;
            }
        }
        // Only confirm sends the update and cancel leaves everything unchanged. The statistics
        // event below is logged when the dialog opens, whatever the user chooses.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("确认修改学校信息？", "注意：修改学校信息后，需要重新提交学生身份认证材料进行审核。审核通过前，Summer的部分功能使用将受到限制。", "暂不修改", "确认修改");
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                doSubmit();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "submit_confirm");
        ThrdStatisticsAPI.submitLog("ev_edit_school_info_submit");
    }

    /**
     * Returns a request with no values set when name, department or major is empty, or when
     * nothing differs from the current user; otherwise all five values are set.
     */
    public UpdateUserInfoReq getUpdateInfoReq() {
        User user = SummerApplication.getInstance().getCurrentUser();
        UpdateUserInfoReq updateUserInfoReq = new UpdateUserInfoReq();
        String realname = realnameET.getText().toString();
        if (TextUtils.isEmpty(realname) || TextUtils.isEmpty(departmentId)) {
            return updateUserInfoReq;
        }
        String major = majorET.getText().toString();
        if (TextUtils.isEmpty(major)) {
            return updateUserInfoReq;
        }
        // A user without a department always counts as changed, since this chain needs a non-null
        // department to return early.
        if (realname.equals(user.getName()) && user.getDepartment() != null && departmentId.equals(user.getDepartment().getId()) && major.equals(user.getMajor()) && enroll == user.getEnroll() && degree == user.getDegree()) {
            return updateUserInfoReq;
        }
        updateUserInfoReq.setName(realname);
        updateUserInfoReq.setDepartment_id(departmentId);
        updateUserInfoReq.setMajor(major);
        updateUserInfoReq.setEnroll(enroll);
        updateUserInfoReq.setDegree(degree);
        return updateUserInfoReq;
    }

    /**
     * True only when name, department id and major are all non-empty and at least one of name,
     * department, major, year or degree differs from the current user; a null user department
     * counts as a difference.
     */
    public boolean checkSubmitInfo() {
        String realname = realnameET.getText().toString();
        if (TextUtils.isEmpty(realname)) {
            return false;
        }
        if (TextUtils.isEmpty(departmentId)) {
            return false;
        }
        String major = majorET.getText().toString();
        if (TextUtils.isEmpty(major)) {
            return false;
        }
        User user = SummerApplication.getInstance().getCurrentUser();
        return !realname.equals(user.getName()) || user.getDepartment() == null || !departmentId.equals(user.getDepartment().getId()) || !major.equals(user.getMajor()) || enroll != user.getEnroll() || degree != user.getDegree();
    }

    private void doSubmit() {
        // Sends the fields as they stand; with degree 4, departmentId and major were not checked
        // by submitData. Success comes back as onUpdated.
        mPresenter.updateSchoolInfo(realnameET.getText().toString(), departmentId, majorET.getText().toString(), enroll, degree);
    }

    @Override
    public void onUpdated() {
        // The host learns of success only through the listener, if one was attached in onAttach.
        if (schoolFragmentListener != null)
            schoolFragmentListener.onSchoolUpdated();
    }

    @Override
    public Context context() {
        // Returns the application context, so getContext must be non-null whenever the presenter
        // calls this.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String s) {
        showErrorToast(s);
    }

    @Override
    public void selected(int which, String tag) {
        // A switch on a String compares with equals, so a tag must match one of the select_tag
        // constants exactly.
        switch (tag) {
            case select_tag_enroll:
                enrollWhich = which;
                // Stores both the index, reused as the next preselection, and the parsed year that
                // gets submitted.
                enroll = Integer.parseInt(enrolls[which]);
                enrollTV.setText(enrolls[which]);
                break;
            case select_tag_department:
                departmentWhich = which;
                // which must index the list passed to the most recent showDepartmentSelect.
                DepartmentResp departmentResp = departmentRespList.get(which);
                departmentId = departmentResp.getId();
                departmentTV.setText(departmentResp.getName());
                break;

            case select_tag_degree:
                // The chosen name is turned back into a degree id through
                // Const.getEducationIdByName.
                String selectedItem = Const.choosingEducations.get(which);
                degree = Const.getEducationIdByName(selectedItem);
                degreeTV.setText(selectedItem);
                break;
            default:
                break;
        }
    }


    /**
     * Picked up from the host in onAttach. onSchoolUpdated follows a successful update and
     * gotoCert follows a tap on the cert row.
     */
    public interface SchoolFragmentListener {
        void onSchoolUpdated();

        void gotoCert(boolean isCollege);
    }
}

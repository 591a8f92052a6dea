/*
 * Shows three school-filter summaries and opens a detail screen for each. On every onResume,
 * refreshFilter reads two filters from SummerKeeper and the current user's scope, and turns each
 * into display text with getSchoolFilterString. Values changed on a detail screen therefore appear
 * on return. Each row click starts SchoolFilterSettingSubActivity with the matching type code. It
 * also passes that row's title text, which becomes the detail screen's toolbar title.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;

public class SchoolFilterSettingMainFragment extends BaseLoadFragment {

    /**
     * The three *TV fields show filter values. The three *TitleTV fields hold the row labels that
     * are passed on as titles.
     */
    @BindView(R.id.which_school_tv)
    TextView whichSchoolTV;
    @BindView(R.id.which_school_student_tv)
    TextView whichSchoolStudentTV;
    @BindView(R.id.who_roam_me_tv)
    TextView whoRoamMeTV;
    @BindView(R.id.which_school_title_tv)
    TextView whichSchoolTitleTV;
    @BindView(R.id.which_school_student_title_tv)
    TextView whichSchoolStudentTitleTV;
    @BindView(R.id.who_roam_me_title_tv)
    TextView whoRoamMeTitleTV;


    public static SchoolFilterSettingMainFragment newInstance() {
        SchoolFilterSettingMainFragment fragment = new SchoolFilterSettingMainFragment();
        return fragment;
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        super.initView(fragmentRootView, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here instead of in initView picks up changes made on the detail screen once
        // this fragment resumes.
        refreshFilter();
    }

    private void refreshFilter() {
        whichSchoolTV.setText(SummerKeeper.getSchoolFilterString(SummerKeeper.readSchoolFilter()));
        whichSchoolStudentTV.setText(SummerKeeper.getSchoolFilterString(SummerKeeper.readRoamOtherFilter()));
        // Unlike the two filters above, this value comes from the current user object. That object
        // must be non-null whenever the fragment resumes.
        whoRoamMeTV.setText(SummerKeeper.getSchoolFilterString(SummerApplication.getInstance().getCurrentUser().getUser_scope()));
    }

    @OnClick(R.id.which_school_ll)
    public void onWhichSchoolClicked() {
        // The label text shown on screen, not a fixed string, becomes the detail screen's title.
        SchoolFilterSettingSubActivity.startSelf(getContext(), SchoolFilterSettingSubActivity.TYPE_WHICH_SCHOOL, whichSchoolTitleTV.getText().toString());
    }

    @OnClick(R.id.which_school_student_ll)
    public void onWhichSchoolStudentClicked() {
        SchoolFilterSettingSubActivity.startSelf(getContext(), SchoolFilterSettingSubActivity.TYPE_WHICH_SCHOOL_STUDENT, whichSchoolStudentTitleTV.getText().toString());
    }

    @OnClick(R.id.who_roam_me_ll)
    public void onWhoRoamMeClicked() {
        SchoolFilterSettingSubActivity.startSelf(getContext(), SchoolFilterSettingSubActivity.TYPE_WHO_ROAM_ME, whoRoamMeTitleTV.getText().toString());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school_filter_setting_main;
    }
}

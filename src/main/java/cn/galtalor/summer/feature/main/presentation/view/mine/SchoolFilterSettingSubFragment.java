/*
 * Shows one choice of content or visibility scope, picked by the integer type argument, and saves
 * the user's pick. initView reads the type, shows the rows for that type, loads the stored filter
 * from SummerKeeper or from the current user's scope, and remembers it as lastFilter.
 * refreshFilters then ticks the row that matches filter. Each click handler sets filter and
 * re-ticks the rows. It then either writes the group filter directly or goes through saveSettings,
 * which stores types 1 and 2 locally and sends any other type to the server. Most paths finish the
 * host activity once the value is saved.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.PostNearbyShowScopeUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostNearbyShowScopeReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

public class SchoolFilterSettingSubFragment extends BaseLoadFragment {


    /**
     * Assigned from the layout by SchoolFilterSettingSubFragment_ViewBinding and set back to null
     * by its unbind; initView and refreshFilters use them without null checks.
     */
    TextView allSchoolTV;
    ImageView followedSchoolIV;
    TextView mySchoolTV;
    TextView tvGroupJoin;
    TextView tvGroupAll;
    View mySchoolLine;
    View llGroupAll;
    View llGroupJoin;
    View llMySchool;
    View llSchoolAll;
    View llSchoolFollowed;


    public static SchoolFilterSettingSubFragment newInstance() {
        return new SchoolFilterSettingSubFragment();
    }

    /**
     * Selects the screen variant: 1 and 2 are locally stored school filters, 4 is the group
     * filter, and any other value edits the current user's scope on the server.
     */
    private int type = 0;

    /**
     * The scope string chosen now. lastFilter keeps the value loaded in initView, so saveSettings
     * can skip an unchanged pick and the error path can restore it.
     */
    private String filter;
    private String lastFilter;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // A missing "type" key reads as 0, which takes the final else branch.
        type = getArguments().getInt("type");
        if (type == 1) {
            mySchoolLine.setVisibility(View.VISIBLE);
            mySchoolTV.setVisibility(View.VISIBLE);
            filter = SummerKeeper.readSchoolFilter();
        } else if (type == 2) {
            mySchoolLine.setVisibility(View.GONE);
            mySchoolTV.setVisibility(View.GONE);
            filter = SummerKeeper.readRoamOtherFilter();
        } else if (type == 4) {
            mySchoolLine.setVisibility(View.GONE);
            mySchoolTV.setVisibility(View.GONE);
            llMySchool.setVisibility(View.GONE);
            llSchoolAll.setVisibility(View.GONE);
            llGroupAll.setVisibility(View.VISIBLE);
            llGroupJoin.setVisibility(View.VISIBLE);
            filter = SummerKeeper.readGroupFilter();
            // With no stored group filter, the screen starts with the all-groups row ticked.
            if (TextUtils.isEmpty(filter)){
                filter = "group_global";
            }
        } else {
            mySchoolLine.setVisibility(View.GONE);
            mySchoolTV.setVisibility(View.GONE);
            // This variant's scope lives on the logged-in user object rather than in SummerKeeper;
            // submitWhoRoamMe writes it back there.
            filter = SummerApplication.getInstance().getCurrentUser().getUser_scope();
        }
        lastFilter = filter;
        refreshFilters();
    }


    private void refreshFilters() {
        // Every tick is cleared first, so after the chain below exactly one row shows the selected
        // icon.
        allSchoolTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mySchoolTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvGroupAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvGroupJoin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        followedSchoolIV.setImageResource(0);
        if ("school".equals(filter)) {
            mySchoolTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick_selected, 0);
        } else if ("relationship".equals(filter) || TextUtils.equals(filter,"group_relationship")) {
            followedSchoolIV.setImageResource(R.drawable.icon_tick_selected);
        } else if ("group_global".equals(filter)){
            tvGroupAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick_selected, 0);
        } else if ("group_followed".equals(filter)){
            tvGroupJoin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick_selected, 0);
        } else {
            allSchoolTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick_selected, 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_school_filter_setting_sub;
    }

    public void onAllSchoolClicked() {
        filter = "global";
        refreshFilters();
        saveSettings();
    }

    public void onFollowedSchoolClicked() {
        // The group variant stores its value at once and closes, bypassing saveSettings and its
        // unchanged check.
        if (type == 4){
            filter = "group_relationship";
            refreshFilters();
            SummerKeeper.writeGroupFilter(filter);
            getActivity().finish();
        } else {
            filter = "relationship";
            refreshFilters();
            saveSettings();
        }

    }

    public void onJoinGroupClicked() {
        filter = "group_followed";
        refreshFilters();
        // Group choices are written even when unchanged, because they never go through
        // saveSettings.
        SummerKeeper.writeGroupFilter(filter);
        getActivity().finish();
    }

    public void onAllGroupClicked() {
        filter = "group_global";
        refreshFilters();
        SummerKeeper.writeGroupFilter(filter);
        getActivity().finish();
    }

    public void onMySchoolClicked() {
        filter = "school";
        refreshFilters();
        saveSettings();
    }

    public void whoGoFollowSchoolsClicked() {
        // Opens another screen without finishing this one, so the current choice is left as it
        // was.
        ActivityUtils.startActivity(getContext(), FollowSchoolsActivity.class);
    }

    private void saveSettings() {
        // A click handler has just set filter, so it is non-null here. Picking the value that was
        // already loaded closes the screen without saving or logging.
        if (filter.equals(lastFilter)) {
            getActivity().finish();
            return;
        }

        // The same scope map is the statistics payload for both local branches.
        HashMap<String, String> map = new HashMap<>();
        map.put("scope", filter);

        if (type == 1) {
            SummerKeeper.writeSchoolFilter(filter);

            ThrdStatisticsAPI.submitLog("ev_privacy_set_look_any_school_contents", map);

            getActivity().finish();
        } else if (type == 2) {
            SummerKeeper.writeRoamOtherFilter(filter);

            ThrdStatisticsAPI.submitLog("ev_privacy_set_look_any_school_students", map);

            getActivity().finish();
        } else {
            // Other types persist the scope on the server, so the result arrives later through a
            // callback.
            submitWhoRoamMe(filter);
        }
    }

    private void submitWhoRoamMe(final String filter) {
        // The dialog stays up until one of the callbacks hides it.
        showLoadingDialog();
        new PostNearbyShowScopeUseCase(new UserRepo())
                .execute(new PostNearbyShowScopeReq(filter), new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        hideLoadingDialog();
                        User user = SummerApplication.getInstance().getCurrentUser();
                        // The local user's scope is updated only after the server accepts the
                        // change, so initView shows the new value the next time it runs.
                        user.setUser_scope(filter);
                        SummerApplication.getInstance().setUser(user);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("scope", filter);
                        ThrdStatisticsAPI.submitLog("ev_privacy_set_any_school_can_look_me", map);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        hideLoadingDialog();
                        // The parameter shadows the field, so the outer instance is named in order
                        // to roll the tick back to the last saved scope. The screen stays open for
                        // another try.
                        SchoolFilterSettingSubFragment.this.filter = lastFilter;
                        refreshFilters();
                        showErrorToast(resp.getMessage());
                    }
                });
    }


}

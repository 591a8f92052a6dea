/*
 * Opens the profile screen for one user and hosts it in a single fragment container. Each
 * startSelf overload puts a different set of extras into an Intent, starts this activity, and then
 * records a page-view event through staticPV. When the activity is created, initActivity gives the
 * whole extras bundle, unchanged, to a new OtherFragment, so the extra_* keys and the literal
 * "key_from_page" are what the fragment reads. initToolbar must run before initActivity, because
 * it is the only place mToolbarHelper is assigned. paperFinished closes the screen through normal
 * back handling.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherPresenter;

public class OtherActivity extends BaseActvity implements OtherPaperFragment.OtherPaperListener {

    /**
     * Set by the generated members injector.
     */
    OtherPresenter otherPresenter;
    /**
     * Renaming any of these strings breaks the match with the code that reads the fragment
     * arguments, since the extras reach the fragment as they are.
     */
    public static final String extra_im_id = "im_id";
    public static final String extra_id = "id";
    public static final String extra_im_group_id = "im_group_id";
    public static final String extra_group_id = "group_id";
    public static final String extra_from_group = "from_group";
    public static final String extra_pre_next_user_ids = "pre_next_user_ids";
    public static final String extra_pre_user_ids_offset = "preUserIdsOffset";
    public static final String extra_view_mode = "view_mode";
    public static final String extra_location = "location";
    public static final String extra_filter = "filter_info";
    public static final String extra_pre_user_school_id = "school_id";
    public static final String extra_pre_user_is_end = "is_end";
    ToolbarHelper mToolbarHelper;
    /**
     * List-browsing entry point: besides the user id it carries the neighbouring user ids and this
     * user's offset in them, plus view mode, filter event, map location, school id and an end
     * flag.
     */
    public static void startSelf(Context context, String userId, String fromPage, String pvActionType, ArrayList<CharSequence> preAndNextUserIds, int offset, String viewMode, NearbyFilterEvent event, LatLng location, String schoolId, boolean isEnd){
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putCharSequenceArrayListExtra(extra_pre_next_user_ids,preAndNextUserIds);
        intent.putExtra(extra_id, userId);
        intent.putExtra(extra_pre_user_ids_offset,offset);
        intent.putExtra(extra_view_mode,viewMode);
        intent.putExtra(extra_filter,event);
        intent.putExtra(extra_location, location);
        intent.putExtra(extra_pre_user_school_id, schoolId);
        intent.putExtra(extra_pre_user_is_end,isEnd);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
        staticPV(userId, pvActionType);
    }

    /**
     * Group entry point: sets extra_from_group to true and adds both group ids and the target chat
     * id. The page view is logged against userId, not targetUserId.
     */
    public static void startSelf(Context context, String groupId, String userId, String imGroupId, String targetUserId, String fromPage, String pvActionType) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra(extra_group_id, groupId);
        intent.putExtra(OtherActivity.extra_id, userId);
        intent.putExtra(extra_im_group_id, imGroupId);
        intent.putExtra(extra_im_id, targetUserId);
        intent.putExtra(extra_from_group, true);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
        staticPV(userId, pvActionType);
    }

    /**
     * Minimal entry point with only the user id and source page, so the fragment finds no list or
     * group extras.
     */
    public static void startSelf(Context context, String userId, String fromPage, String pvActionType) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra(OtherActivity.extra_id, userId);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
        staticPV(userId, pvActionType);
    }

    /**
     * Builds the event parameters and submits a "pv_user_details" log only when actionType is
     * non-empty. For example, a null or "" actionType sends nothing at all, even though userId was
     * already put in the map.
     */
    private static void staticPV(String userId, String actionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_details_id", userId);
        if (!TextUtils.isEmpty(actionType)) {
            map.put("action_type", actionType);
            ThrdStatisticsAPI.submitLog("pv_user_details", map);
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Transparent status bar with dark icons. The shared toolbar is then hidden, and the
        // fragment layout supplies its own back and more buttons.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();
        OtherFragment fragment = OtherFragment.newInstance();
        // getExtras() returns every extra the chosen startSelf put in, including key_from_page.
        // Using replace rather than add leaves only this fragment in the container.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    @Override
    public void paperFinished() {
        // Called by OtherPaperFragment when it is done. Going through onBackPressed keeps whatever
        // back handling the base class applies, instead of calling finish directly.
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}

/*
 * Hosts CommonUsersListFragment to show one kind of user list, chosen by an int type in the
 * launching intent. Each static start method builds an intent holding KEY_TYPE, a "key_from_page"
 * label and any extra parameters it needs, such as an action type, view mode, coordinates or an
 * id, and then launches this activity. initActivity reads the type to set the toolbar title and,
 * for two types, a menu action. It then passes all intent extras to a new fragment as its
 * arguments, so the fragment receives the same keys. initActivity uses the helper that initToolbar
 * stored, so initToolbar has to run first.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.feature.main.presentation.view.CurrentSituationActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.util.ActivityUtils;

import com.amap.api.maps.model.LatLng;

public class CommonUsersListActivity extends BaseNoInjectActvity {
    /**
     * The values only need to be distinct; they travel as the KEY_TYPE int extra and reach the
     * fragment through its arguments.
     */
    public final static int TYPE_RECOMMENDED = 1;
    public final static int TYPE_INTERVIEWEES = 2;
    public final static int TYPE_FELLOW_VILLAGER = 3;       // 同乡老乡
    public final static int TYPE_RANDOM_VOICE_CALL_HISTORY = 4;
    public final static int TYPE_RANDOM_VIDEO_CALL_HISTORY = 5;
    public final static int TYPE_SUBSCRIPTION_FOLLOWERS = 6;
    public final static int TYPE_VISITOR = 7;

    public final static int TYPE_LIKE_ME = 8;
    public final static int TYPE_MY_LIKES = 9;
    public final static int TYPE_ROAM_SCHOOL = 10;
    public final static int TYPE_TRAVEL_MAP = 11;
    public final static int TYPE_CURRENT_SITUATION = 12;


    public final static String KEY_TYPE = "type";
    /**
     * Besides these two keys, the start methods write "key_from_page", "id", "view_mode", "lat"
     * and "lng" as literals, so a key changed here must also change wherever the extras are read.
     */
    public final static String KEY_ACTION_TYPE = "action_type";
    ToolbarHelper mToolbarHelper;

    CommonUsersListFragment mFragment;

    public static void startSubscriptionFollowers(Context context, String id) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_SUBSCRIPTION_FOLLOWERS);
        // This launcher fixes its own from-page label instead of taking one, and adds the id of
        // the account whose followers are listed.
        intent.putExtra("key_from_page", "订阅号");
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startRandomCallHistory(Context context, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        // Always launches with the voice type, whatever the call.
        intent.putExtra(KEY_TYPE, TYPE_RANDOM_VOICE_CALL_HISTORY);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
    }

    public static void startRecommend(Context context, String fromPage, String actionType) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_RECOMMENDED);
        intent.putExtra("key_from_page", fromPage);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        context.startActivity(intent);
    }

    public static void startInterviewees(Context context, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_INTERVIEWEES);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
    }

    public static void startNearbyTravelMap(Context context, String viewMode, LatLng latLng, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_TRAVEL_MAP);
        intent.putExtra("key_from_page", fromPage);
        // The travel-map list always uses the "site_crossing" action type.
        intent.putExtra(KEY_ACTION_TYPE, "site_crossing");
        intent.putExtra("view_mode", viewMode);
        // Coordinates are stored as double extras, and only when latLng is non-null; a null
        // location leaves "lat" and "lng" absent.
        if(latLng != null) {
            intent.putExtra("lat", latLng.latitude);
            intent.putExtra("lng", latLng.longitude);
        }
        context.startActivity(intent);
    }

    public static void startNearbyTravel24h(Context context, String viewMode, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        // Launches with TYPE_CURRENT_SITUATION, no action type, and no coordinates.
        intent.putExtra(KEY_TYPE, TYPE_CURRENT_SITUATION);
        intent.putExtra("key_from_page", fromPage);
        intent.putExtra("view_mode", viewMode);
        context.startActivity(intent);
    }

    public static void startNearbyFellowVillager(Context context, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_FELLOW_VILLAGER);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
    }

    public static void startLikeMe(Context context, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_LIKE_ME);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
    }

    public static void startMyLikes(Context context, String fromPage) {
        Intent intent = new Intent(context, CommonUsersListActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_MY_LIKES);
        intent.putExtra("key_from_page", fromPage);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Types with no branch here (TYPE_RANDOM_VIDEO_CALL_HISTORY, TYPE_VISITOR, TYPE_ROAM_SCHOOL)
        // also get the recommended title.
        int type = getIntent().getIntExtra(KEY_TYPE, TYPE_RECOMMENDED);
        if (type == TYPE_INTERVIEWEES) {
            mToolbarHelper.setTitle("我看过谁");
        } else if (type == TYPE_FELLOW_VILLAGER) {
            mToolbarHelper.setTitle("附近同乡");
            mToolbarHelper.setMenuTitle("修改家乡", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the profile screen on top of this list, which stays in place
                    // underneath.
                    ActivityUtils.startActivity(CommonUsersListActivity.this, ProfileActivity.class);
                }
            });
            mToolbarHelper.hideMenuTitleEdge();
        } else if (type == TYPE_RANDOM_VOICE_CALL_HISTORY) {
            mToolbarHelper.setTitle("语音匹配记录");
        } else if(type == TYPE_SUBSCRIPTION_FOLLOWERS) {
            mToolbarHelper.setTitle("粉丝");
        } else if(type == TYPE_LIKE_ME) {
            mToolbarHelper.setTitle("喜欢我的人");
        }else if(type == TYPE_MY_LIKES) {
            mToolbarHelper.setTitle("我喜欢的人");
        } else if(type == TYPE_TRAVEL_MAP) {
            mToolbarHelper.setTitle("位置穿越");
        } else if(type == TYPE_CURRENT_SITUATION) {
            mToolbarHelper.setTitle("24h内签到的人");
            mToolbarHelper.setMenuTitle("修改状态", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(CommonUsersListActivity.this, CurrentSituationActivity.class);
                    // finish closes this list, so going back from the status screen does not
                    // return to it.
                    finish();
                }
            });
        }else {
            mToolbarHelper.setTitle("你可能想认识的");
        }

        mFragment = CommonUsersListFragment.newInstance();
        // Forwarding every extra, including KEY_TYPE, is what tells the fragment which list to
        // load.
        mFragment.setArguments(getIntent().getExtras());

        // The fragment goes into fragment_container_layout, so that id has to exist in
        // activity_layout.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}

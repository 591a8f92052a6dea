/*
 * Persists the app's local state as key-value entries in one Android SharedPreferences file,
 * reached only through static methods, so the file itself is the only shared state. Every read and
 * write goes through getPref, which opens the file through the application singleton. Simple
 * values are stored directly. Users, lists, the app config and filter events are turned into JSON
 * by Gson on write and parsed back on read. Reads of an absent key return the default given in
 * that call, and absent JSON entries come back as null. Writes use either commit, which writes to
 * disk before returning, or apply, which updates memory at once and writes in the background.
 */
package cn.galtalor.summer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.galtalor.summer.base.presentation.model.SMNotification;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdType;
import cn.galtalor.summer.util.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

public class SummerKeeper {
    /**
     * The string values, not the constant names, are what is stored on disk. Changing one makes
     * existing installs lose that entry, which then reads back as its default. Some values differ
     * from their constant names; for example, key_shake_remain_times_today is stored as
     * shake_times_one_day.
     */
    private static final String key_first = "first";
    private static final String key_user = "user";
    private static final String key_uid = "uid";
    private static final String key_gender = "gender";
    private static final String key_nickname = "nickname";
    private static final String key_lat = "lat";
    private static final String key_lng = "lng";
    private static final String key_set_vibrate = "set_vibrate";
    private static final String key_set_notify = "set_notify";
    private static final String key_set_silent = "set_silent";
    private static final String key_set_detail = "set_detail";
    private static final String key_lovers = "lovers_new";
    private static final String key_blocks = "blocks_new";
    private static final String key_followings = "followings_new";
    private static final String key_followers = "followers_new";
    private static final String key_friends = "friends_new";
    private static final String key_notification = "notification";
    private static final String key_splash_advert_url = "splash_advert_url";
    private static final String key_discover_school_filter = "discover_school_filter";
    private static final String key_discover_group_filter = "discover_group_filter";
    private static final String key_shake_remain_times_today = "shake_times_one_day";
    private static final String key_shake_date = "shake_date";
    private static final String key_radar_gender_filter = "radar_gener_filter";
    private static final String key_radar_relation_status_filter = "radar_relation_status_filter";
    private static final String key_roam_other_filter = "roam_other_filter";
    private static final String key_last_shown_visitors_num = "last_shown_visitors_num";
    private static final String key_last_sync_config_time = "last_sync_config_time";
    private static final String key_shortcut_badger_num = "shortcut_badger_num";
    private static final String key_last_read_today_vistors_red_point_time = "last_read_today_vistors_red_point_time";
    private static final String key_who_roam_me_filter = "who_roam_me_filter";
    public static final String key_do_not_tips_recent_users = "do_not_tips_recent_users";
    /**
     * String codes that can be compared against readSchoolFilter's result. An unsaved filter reads
     * as an empty string, which matches none of them.
     */
    public static final String SCHOOL_FILTER_ALL = "global";
    public static final String SCHOOL_FILTER_SCHOOL = "school";
    public static final String SCHOOL_FILTER_SELF = "self";
    public static final String SCHOOL_FILTER_FOLLOWER_FRIEND = "follower_friend";
    public static final String SCHOOL_FILTER_FOLLOWED_SCHOOL = "relationship";
    /**
     * Group filter codes to compare with readGroupFilter, which likewise returns an empty string
     * when nothing is saved.
     */
    public static final String GROUP_FILTER_ALL = "group_global";
    public static final String GROUP_FILTER_FOLLOWED = "group_followed";
    public static final String GROUP_FILTER_FOLLOWED_SCHOOL = "group_relationship";
    /**
     * SummerTokenKeeper keeps the token in a file of this same name.
     */
    private static final String PREFERENCES_NAME = "com_im_summer_token";
    //附近的人的缓存
    public static final String NEARBY_USERS_CACHE = "nearby_users_cache";
    //附近的人筛选缓存
    public static final String NEARBY_USERS_CERT = "nearby_users_cert";
    //密遇缓存
    public static final String AT_THE_MOMENT_ITEM = "at_the_moment_item_new";

    /**
     * Only SCHOOL and FOLLOWED_SCHOOL get their own labels. Any other value, including null, SELF,
     * ALL or FOLLOWER_FRIEND, falls to the all-schools label, so "global" and "self" show the same
     * text.
     */
    public static final String getSchoolFilterString(String filter){
        if(SCHOOL_FILTER_SCHOOL.equals(filter)){
            return "本校";
        } else if(SCHOOL_FILTER_FOLLOWED_SCHOOL.equals(filter)){
            return "关注的学校";
        } else {
            return "全部学校";
        }
    }

    /**
     * False until writeVideoTrendsGuideShown sets it. No method here resets it to false.
     */
    public static boolean readVideoTrendsGuideShown(){
        return getPref().getBoolean("video_trends_guide_shown", false);
    }

    public static void writeVideoTrendsGuideShown(){
        getPref().edit().putBoolean("video_trends_guide_shown", true).commit();
    }

    /**
     * Holds the wall-clock milliseconds of the last writeLastVideoShowPullDownTipsTime call, or 0
     * if it was never called.
     */
    public static long readLastVideoShowPullDownTipsTime(){
        return getPref().getLong("last_video_show_pull_dwon_tips", 0L);
    }

    public static void writeLastVideoShowPullDownTipsTime(){
        getPref().edit().putLong("last_video_show_pull_dwon_tips", System.currentTimeMillis()).commit();
    }

    public static void writeDoNotTipsRecentUsers() {
        getPref().edit().putBoolean(key_do_not_tips_recent_users, true).commit();
    }

    public static boolean readDoNotTipsRecentUsers() {
        return getPref().getBoolean(key_do_not_tips_recent_users, false);
    }

    /**
     * Both radar filters are plain ints stored as given and read back as 0 until first written.
     */
    public static void writeRadarGenderFilter(int gender){
        getPref().edit().putInt(key_radar_gender_filter, gender).commit();
    }

    public static int readRadarGenderFilter(){
        return getPref().getInt(key_radar_gender_filter, 0);
    }

    public static void writeRadarRelationStatusFilter(int relationStatus){
        getPref().edit().putInt(key_radar_relation_status_filter, relationStatus).commit();
    }

    public static int readRadarRelationStatusFilter(){
        return getPref().getInt(key_radar_relation_status_filter, 0);
    }

    public static void writeBadgeNUm(int num){
        getPref().edit().putInt(key_shortcut_badger_num, num).commit();
    }

    public static int readBadgeNum(){
        return getPref().getInt(key_shortcut_badger_num, 0);
    }

    /**
     * Overwrites the count; nothing here decrements it or ties it to readShakeDate, so callers
     * must keep the two in step.
     */
    public static void writeShakeTimes(int times){
        getPref().edit().putInt(key_shake_remain_times_today, times).commit();
    }

    public static int readShakeTimes(){
        return getPref().getInt(key_shake_remain_times_today, 0);
    }

    /**
     * Stored as given with no format check. readShakeDate returns null until the first write.
     */
    public static void writeShakeDate(String date){
        getPref().edit().putString(key_shake_date, date).commit();
    }

    public static String readShakeDate(){
        return getPref().getString(key_shake_date, null);
    }

    public static void writeSplashAdvertUrl(String url){
        getPref().edit().putString(key_splash_advert_url, url).commit();
    }

    public static String readSplashAdvertUrl(){
        return getPref().getString(key_splash_advert_url, null);
    }

    public static int readLastShownVisitorsNum(){
        return getPref().getInt(key_last_shown_visitors_num, 0);
    }

    public static void writeLastShownVisitorsNum(int num){
        getPref().edit().putInt(key_last_shown_visitors_num, num).commit();
    }

    /**
     * Returns an empty string when no filter was saved.
     */
    public static String readRoamOtherFilter(){
        return getPref().getString(key_roam_other_filter,"");
    }

    public static void writeRoamOtherFilter(String filter){
        getPref().edit().putString(key_roam_other_filter, filter).commit();
    }

    /**
     * Needs SummerApplication.getInstance() to be set before any accessor runs. Android returns
     * the same cached SharedPreferences object for a given name, so calling this per access does
     * not reload the file.
     */
    public static SharedPreferences getPref(){
        return SummerApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static long getLastSyncConfigurationTime(){
        return getPref().getLong(key_last_sync_config_time, 0L);
    }

    /**
     * Uses commit, while setLastReadTodayVistorsRedPointTime below uses apply.
     */
    public static void setLastSyncConfigurationTime(long time){
        getPref().edit().putLong(key_last_sync_config_time, time).commit();
    }

    public static long getLastReadTodayVistorsRedPointTime(){
        return getPref().getLong(key_last_read_today_vistors_red_point_time, 0L);
    }

    public static void setLastReadTodayVistorsRedPointTime(long time){
        getPref().edit().putLong(key_last_read_today_vistors_red_point_time, time).apply();
    }

    public static String readSchoolFilter(){
        return getPref().getString(key_discover_school_filter,"");
    }

    public static void writeSchoolFilter(String schoolFilter){
        getPref().edit().putString(key_discover_school_filter, schoolFilter).commit();
    }

    public static String readGroupFilter(){
        return getPref().getString(key_discover_group_filter,"");
    }

    public static void writeGroupFilter(String groupFilter){
        getPref().edit().putString(key_discover_group_filter, groupFilter).commit();
    }

    /**
     * Returns null until writeUid runs.
     */
    public static String readUid() {
        return getPref().getString(key_uid, null);
    }

    public static void writeUid(String uid) {
        getPref().edit().putString(key_uid, uid).commit();
    }

    public static int readGender() {
        return getPref().getInt(key_gender, 0);
    }

    public static void writeGender(int gender) {
        getPref().edit().putInt(key_gender, gender).commit();
    }

    public static String readNickname() {
        return getPref().getString(key_nickname, "");
    }

    public static void writeNickname(String nickname) {
        getPref().edit().putString(key_nickname, nickname).commit();
    }

    public static void writeUser(User user) {
        // Passing null also resets the last shown visitors count to 0. That happens in its own
        // commit, before the user entry is written.
        if(user == null) writeLastShownVisitorsNum(0);
        // Gson writes a null user as the text null, which readUser parses back to null.
        getPref().edit().putString(key_user, new Gson().toJson(user)).commit();
    }

    /**
     * Returns null both when nothing was ever written and after writeUser(null). Stored text that
     * is not valid JSON makes Gson throw instead.
     */
    public static User readUser() {
        return new Gson().fromJson(getPref().getString(key_user, null), User.class);
    }

    private static final String key_discover_menus = "discovery_menus";

    public static void writeDiscoveryMenus(List<DiscoveryMenu> discoveryMenuList) {
        // Uses apply, so the disk write happens in the background while reads in this process see
        // the new list at once.
        getPref().edit().putString(key_discover_menus, new Gson().toJson(discoveryMenuList)).apply();
    }

    public static List<DiscoveryMenu> readDisCoveryMenusCache() {
        // The TypeToken carries the element type so Gson builds DiscoveryMenu objects rather than
        // generic maps. Returns null if nothing is cached.
        return new Gson().fromJson(getPref().getString(key_discover_menus, null), new TypeToken<List<DiscoveryMenu>>() {
        }.getType());
    }

    public static void writeNearbyUsers(List<User> userList) {
        getPref().edit().putString(NEARBY_USERS_CACHE, new Gson().toJson(userList)).apply();
    }

    /**
     * Returns null before the first writeNearbyUsers call. A stored empty list comes back as an
     * empty list.
     */
    public static List<User> readNearbyUsersCache() {
        return new Gson().fromJson(getPref().getString(NEARBY_USERS_CACHE, null), new TypeToken<List<User>>() {
        }.getType());
    }

    public static void writeFriends(List<SimpleUser> friends) {
        getPref().edit().putString(key_friends, new Gson().toJson(friends)).commit();

    }

    /**
     * Friends, followings, followers, lovers and blocks each have their own key but follow the
     * same pattern. A list is replaced whole on each write and is null when never written.
     */
    public static List<SimpleUser> readFriends() {
        return new Gson().fromJson(getPref().getString(key_friends, null), new TypeToken<List<SimpleUser>>() {
        }.getType());
    }

    public static void writeFollowings(List<SimpleUser> followings) {
        getPref().edit().putString(key_followings, new Gson().toJson(followings)).commit();
    }

    public static List<SimpleUser> readFollowings() {
        return new Gson().fromJson(getPref().getString(key_followings, null), new TypeToken<List<SimpleUser>>() {
        }.getType());
    }

    public static void writeFollowers(List<SimpleUser> followers) {
        getPref().edit().putString(key_followers, new Gson().toJson(followers)).commit();
    }

    public static List<SimpleUser> readFollowers() {
        return new Gson().fromJson(getPref().getString(key_followers, null), new TypeToken<List<SimpleUser>>() {
        }.getType());
    }

    public static void writeLovers(List<SimpleUser> lovers) {
        getPref().edit().putString(key_lovers, new Gson().toJson(lovers)).commit();
    }

    public static List<SimpleUser> readLovers() {
        return new Gson().fromJson(getPref().getString(key_lovers, null), new TypeToken<List<SimpleUser>>() {
        }.getType());
    }

    public static void writeBlocks(List<SimpleUser> lovers) {
        getPref().edit().putString(key_blocks, new Gson().toJson(lovers)).commit();
    }

    public static List<SimpleUser> readBlocks() {
        return new Gson().fromJson(getPref().getString(key_blocks, null), new TypeToken<List<SimpleUser>>() {
        }.getType());
    }

    public static void writeNotifications(List<SMNotification> notifications) {
        getPref().edit().putString(key_notification, new Gson().toJson(notifications)).commit();
    }

    public static List<SMNotification> readNotifications() {
        return new Gson().fromJson(getPref().getString(key_notification, null), new TypeToken<List<SMNotification>>() {
        }.getType());
    }

    public static void writeLat(String lat) {
        getPref().edit().putString(key_lat, lat).commit();
    }

    /**
     * Coordinates are kept as strings, and both read as "0" before any write.
     */
    public static String readLat() {
        return getPref().getString(key_lat, "0");
    }

    public static void writeLng(String lng) {
        getPref().edit().putString(key_lng, lng).commit();
    }

    public static String readLng() {
        return getPref().getString(key_lng, "0");
    }

    /**
     * True until writeFirst runs; the flag only ever moves from true to false here.
     */
    public static boolean readFirst() {
        return getPref().getBoolean(key_first, true);
    }

    public static void writeFirst() {
        getPref().edit().putBoolean(key_first, false).commit();
    }

    public static boolean readSetVibrate() {
        return getPref().getBoolean(key_set_vibrate, false);
    }

    public static void writeSetVibrate(boolean vibrate) {
        getPref().edit().putBoolean(key_set_vibrate, vibrate).commit();
    }

    /**
     * Notify and detail default to true; vibrate and silent default to false.
     */
    public static boolean readSetNotify() {
        return getPref().getBoolean(key_set_notify, true);
    }

    public static void writeSetNotify(boolean vibrate) {
        getPref().edit().putBoolean(key_set_notify, vibrate).commit();
    }

    public static boolean readSetSilent() {
        return getPref().getBoolean(key_set_silent, false);
    }

    public static void writeSetSilent(boolean vibrate) {
        getPref().edit().putBoolean(key_set_silent, vibrate).commit();
    }

    public static boolean readSetDetail() {
        return getPref().getBoolean(key_set_detail, true);
    }

    public static void writeSetDetail(boolean vibrate) {
        getPref().edit().putBoolean(key_set_detail, vibrate).commit();
    }

    private static final String key_config = "app_config";

    public static AppConfig readConfig() {
        // Returns null when no config was saved.
        return new Gson().fromJson(getPref().getString(key_config, null), new TypeToken<AppConfig>() {
        }.getType());
    }

    public static void writeConfig(AppConfig appConfig) {
        getPref().edit().putString(key_config, new Gson().toJson(appConfig)).commit();
    }

    public static void writeLastWallQuestion(WallQuestion wallQuestion) {
        getPref().edit().putString("last_wall_question", new Gson().toJson(wallQuestion)).commit();
    }

    public static WallQuestion readLastWallQuestion() {
        return new Gson().fromJson(getPref().getString("last_wall_question", null), WallQuestion.class);
    }

    /**
     * False until written; writeDiscoveryRedPointShown can set it either way.
     */
    public static boolean readDiscoveryRedPointShown() {
        return getPref().getBoolean("discovery_red_point_shown", false);
    }

    public static void writeDiscoveryRedPointShown(boolean shown) {
        getPref().edit().putBoolean("discovery_red_point_shown", shown).commit();
    }

    //watch out empty string
    public static void writeLastSubscriptionId(String subscriptionId) {
        getPref().edit().putString("last_subscription_id", subscriptionId).commit();
    }

    /**
     * An empty default means a stored empty string and a never-written value read back the same.
     */
    public static String readLastSubscriptionId() {
        return getPref().getString("last_subscription_id", "");
    }

    // 上次显示结果时间
    public static String getLastTimeQuickExamForMe() {
        // Returns an empty string until written. The date text is stored exactly as given.
        return getPref().getString("last_time_quick_exam_for_me", "");
    }

    public static void writeLastTimeQuickExamForMe(String date) {
        getPref().edit().putString("last_time_quick_exam_for_me", date).commit();
    }

    //ar地图上锁时分享试多少次
    public static int getARMapSharedCount() {
        // Defaults to 0. writeARMapSharedCount overwrites the value rather than adding to it, so
        // counting is up to the caller.
        return getPref().getInt("ar_map_lock_share_count", 0);
    }

    public static void writeARMapSharedCount(int times) {
        getPref().edit().putInt("ar_map_lock_share_count", times).commit();
    }

    /**
     * False until agreePrivacy runs. No method here withdraws the agreement.
     */
    public static boolean isAgreePrivacy() {
        return getPref().getBoolean("agree_privacy", false);
    }

    public static void agreePrivacy() {
        getPref().edit().putBoolean("agree_privacy", true).commit();
    }

    public static void writeCurrentThemeId(int themeId) {
        getPref().edit().putInt("current_theme_id", themeId).commit();
    }

    /**
     * Defaults to 0 when no theme id was saved.
     */
    public static int readCurrentThemeId() {
        return getPref().getInt("current_theme_id", 0);
    }

    public static void writeTodayLuckyMatchUserId(String userId) {
        getPref().edit().putString("today_lucky_match_user_id", userId).apply();
    }

    public static String readTodayLuckyMatchUserId() {
        // Returns null until writeTodayLuckyMatchUserId runs. Nothing here clears the value when
        // the day changes.
        return getPref().getString("today_lucky_match_user_id", null);
    }

    public static boolean readNextUserGuideShown() {
        return getPref().getBoolean("next_user_guide_shown", false);
    }

    public static void writeNextUserGuideShown() {
        getPref().edit().putBoolean("next_user_guide_shown", true).apply();
    }

    public static long readLastShowVipShowingTime() {
        // Holds the wall-clock milliseconds of the last writeLastShowVipShowingTime call, or 0.
        return getPref().getLong("last_show_vip_tiem", 0L);
    }

    public static void writeLastShowVipShowingTime() {
        getPref().edit().putLong("last_show_vip_tiem", System.currentTimeMillis()).apply();
    }

    public static boolean readIsShownRewardCoinsTip() {
        return getPref().getBoolean("is_shown_reward_coins_tip", false);
    }

    public static void writeIsShownRewardCoinsTip() {
        getPref().edit().putBoolean("is_shown_reward_coins_tip", true).apply();
    }

    public static int readLastUseWallAnonymousIdType() {
        // Defaults to ANONYMOUS when never written. Writes store any value as given, and the
        // narrowing happens only on read.
        int lastWallTypePreference = getPref().getInt("last_use_wall_anon_id_type", AnonymousIdType.ANONYMOUS);
        // only REAL is kept, anything else falls back to ANONYMOUS
        if (lastWallTypePreference != AnonymousIdType.REAL) {
            lastWallTypePreference = AnonymousIdType.ANONYMOUS;
        }
        return lastWallTypePreference;
    }

    public static void writeLastUseWallAnonymousIdType(int lastWallType) {
        getPref().edit().putInt("last_use_wall_anon_id_type", lastWallType).apply();
    }

    public static String readLastMySchoolQuestionPublishAt() {
        String publishat = getPref().getString("last_my_school_question_publishat", null);
        if (publishat == null) {
            // Seven days in milliseconds is 604,800,000, which fits within int range, so the int
            // product is exact before it is subtracted from the long current time.
            Date date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7);
            // This default is computed on each read and never saved, so it moves forward with the
            // clock until a real value is written.
            publishat = DateUtils.getDateStrForServer(date);
        }
        return publishat;
    }

    public static void writeLastMySchoolQuestionPublishAt(String publishAt) {
        // Null is ignored, so once a value is stored this method cannot clear it.
        if (publishAt == null)
            return;
        getPref().edit().putString("last_my_school_question_publishat", publishAt).apply();
    }

    public static String readLastFollowActivityPublishAt() {
        // Unlike the school question time, this returns null when never written.
        String publishat = getPref().getString("last_follow_activity_publishat", null);
        return publishat;
    }

    public static void writeLastFollowActivityPublishAt(String publishAt) {
        if (publishAt == null)
            return;
        getPref().edit().putString("last_follow_activity_publishat", publishAt).apply();
    }

    public static long readLastAtTheMomentItemTime() {
        return getPref().getLong("last_at_the_moment_item_new", 0L);
    }

    public static void writeLastAtTheMomentItemTime(long time) {
        getPref().edit().putLong("last_at_the_moment_item_new", time).apply();
    }

    public static void writeAtTheMomentItem(List<SelectAtTheMomentBean> atTheMomentItem) {
        // The time is saved in a separate edit before the list. readLastAtTheMomentItemTime
        // therefore tracks when the cache was last refreshed, and returns 0 if it never was.
        writeLastAtTheMomentItemTime(System.currentTimeMillis());
        getPref().edit().putString(AT_THE_MOMENT_ITEM, new Gson().toJson(atTheMomentItem)).commit();
    }

    public static List<SelectAtTheMomentBean> readAtTheMomentItem() {
        // Returns null if writeAtTheMomentItem has never run.
        return new Gson().fromJson(getPref().getString(AT_THE_MOMENT_ITEM, null), new TypeToken<List<SelectAtTheMomentBean>>() {
        }.getType());
    }

    public static String readAtTheMomentItemID() {
        return getPref().getString("at_the_moment_item_id", null);
    }

    public static void writeAtTheMomentItemID(String id) {
        // Null is ignored, keeping the previous id in place.
        if (id == null)
            return;
        getPref().edit().putString("at_the_moment_item_id", id).apply();
    }

    public static void saveNearbyFilterEvent(NearbyFilterEvent data) {
        // Stored under NEARBY_USERS_CERT, not a key_ constant.
        getPref().edit().putString(NEARBY_USERS_CERT, new Gson().toJson(data)).commit();
    }

    public static NearbyFilterEvent getNearbyFilterEvent() {
        // Returns null when no filter was saved, and isSelectFilter treats that as nothing
        // selected.
        return new Gson().fromJson(getPref().getString(NEARBY_USERS_CERT, null), NearbyFilterEvent.class);
    }

    /**
     * 是否筛选过
     * @param data
     * @return true 是选过了，false 是没有选
     */
    public static boolean isSelectFilter(NearbyFilterEvent data) {
        // Each later check returns true on the first field that differs from its unset value.
        if (data == null) return false;
        if (data.gender != 0) return true;
        if (data.status != 0) return true;
        // The age range counts only when all four checks pass: neither end is -1, the start is not
        // 17 and the end is not 32. For example, 20 to 30 returns true, while 17 to 25 or 20 to 32
        // falls through to the later checks.
        if (data.ageStart != -1 && data.ageStart != 17 && data.ageEnd != -1 && data.ageEnd != 32) return true;
        if (data.todayActive) return true;
        if (data.sexual != 0) return true;
        if (data.need_has_photo) return true;
        // TextUtils.isEmpty treats both null and an empty string as unset.
        if (!TextUtils.isEmpty(data.current_situation_id_in)) return true;
        if (!TextUtils.isEmpty(data.provId)) return true;
        // Both -1 and 0 mean no constellation was chosen.
        if ((data.constellation != -1 && data.constellation != 0)) return true;
        if (!TextUtils.isEmpty(data.department)) return true;
        return false;
    }

    public static boolean readIsSaveSummerFliter() {
        // Defaults to false when never written.
        return getPref().getBoolean("is_save_summer_filter", false);
    }

    public static void writeIsSaveSummerFliter(boolean isSave) {
        getPref().edit().putBoolean("is_save_summer_filter", isSave).apply();
    }

    public static boolean readRankTips() {
        // Defaults to false when never written.
        return getPref().getBoolean("is_close_school_rank_tips", false);
    }

    public static void writeRankTips(boolean isSave) {
        getPref().edit().putBoolean("is_close_school_rank_tips", isSave).apply();
    }

    public static Boolean isMySelf(String userId) {
        // readUser's result is used without a null check, so a user must be stored first.
        // TextUtils.equals returns true when both ids are null.
        if (TextUtils.equals(SummerKeeper.readUser().getId(), userId)) {
            return true;
        }
        return false;
    }

    public static boolean readIsShownLoginTip() {
        // Both this flag and the permission flag below only move from false to true here.
        return getPref().getBoolean("is_shown_login_tip", false);
    }

    public static void writeIsShownLoginTip() {
        getPref().edit().putBoolean("is_shown_login_tip", true).apply();
    }

    public static boolean readIsShownRequestPermission() {
        return getPref().getBoolean("is_shown_request_permission", false);
    }

    public static void writeIsShownRequestPermission() {
        getPref().edit().putBoolean("is_shown_request_permission", true).apply();
    }
}

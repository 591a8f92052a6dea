/*
 * Static entry point for statistics that keeps a single StatisticsUtils set by initialization and
 * forwards config sync, user id, lifecycle hooks and log submissions to it. Most forwarders return
 * quietly while no implementation is set, so events sent before initialization are dropped. Only
 * the submit methods and lifecycle hooks reach the backend.
 */
package cn.galtalor.summer.statistics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public class ThrdStatisticsAPI {

    /**
     * Shared by every static method, and null until initialization runs.
     */
    private static StatisticsUtils sStatisticsUtils;

    /**
     * A later call replaces the stored implementation and initializes the new one.
     */
    public static void initialization(Context context, String appKey,StatisticsUtils statisticsUtils) {
        sStatisticsUtils = statisticsUtils;
        sStatisticsUtils.initialization(context,appKey);
    }

    public static void setDebug(boolean debug){

    }

    public static void onEvent(Context context,String event){

    }

    public static void onEvent(Context context,String event, HashMap<String,String> hashMap){

    }

    public static void onEvent(Context context, String event, HashMap<String, String> intent, int duration) {

    }

    public static void onPageEnd(String pageName){

    }

    public static void onPageStart(String pageName){

    }

    public static void syncConfig(){
        if(sStatisticsUtils != null){
            sStatisticsUtils.syncConfig();
        }
    }

    /**
     * Requires initialization to have run first, because the field is dereferenced here without a
     * null check.
     */
    public static void setUserId(String userId) {
        sStatisticsUtils.setUserUniqueID(userId);
    }

    public static void onPause(Activity activity) {
        if(sStatisticsUtils != null){
            sStatisticsUtils.onPause(activity);
        }

    }

    public static void onResume(Activity activity) {
        if(sStatisticsUtils != null){
            sStatisticsUtils.onResume(activity);
        }
    }

    /**
     @param key  如 EVENT_NEAR_USERS_VISIBLE
     @param actionType  1、0 覆盖
     */
    public static void submitActionLog(String key, String actionType){
        // Wraps actionType as the single action_type entry. For example, key
        // EVENT_NEAR_USERS_VISIBLE with "1" sends {action_type=1} to both sinks.
        HashMap<String,String> actionTypeHashMap = new HashMap<>();
        actionTypeHashMap.put("action_type",actionType);
        submitLog(key, actionTypeHashMap);
    }

    /*自行补充公共参数*/
    public static void submitLog(String eventID){
        // Passes a null map through to both sinks, so what happens with no parameters depends on
        // the implementation.
        submitLog(eventID,null);
    }

    /*自行补充公共参数*/
    public static void submitLogAsJson(String eventID, JSONObject hashMap){
        // Sends the same JSON object to the Aliyun sink first, then to TeaAgent.
        if(sStatisticsUtils == null) return;
        sStatisticsUtils.submitAliYunLog(eventID,hashMap);
        sStatisticsUtils.submitTeaAgentLog(eventID,hashMap);
    }

    /*自行补充公共参数*/
    public static void submitLog(String eventID, HashMap<String,String> hashMap){
        if(sStatisticsUtils == null) return;
        sStatisticsUtils.submitAliYunLog(eventID,hashMap);
        sStatisticsUtils.submitTeaAgentLog(eventID,hashMap);
    }

    /*自行补充公共参数*/
    public static void submitLogToAli(String eventID, HashMap<String,String> hashMap){
        // Sends to the Aliyun sink only; TeaAgent is skipped.
        if(sStatisticsUtils == null) return;
        sStatisticsUtils.submitAliYunLog(eventID,hashMap);
    }



}

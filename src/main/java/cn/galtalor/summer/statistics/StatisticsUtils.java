/*
 * Defines a statistics backend: initialization with a key, config sync, user id, activity resume
 * and pause hooks, and two log sinks. Each sink takes an event id plus a HashMap or a JSONObject
 * of parameters. ThrdStatisticsAPI holds one implementation and forwards its calls to it.
 */
package cn.galtalor.summer.statistics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

/*
* 第三方统计方案 默认实现
* 阿里SLS
* */
public interface StatisticsUtils {
        public void initialization(Context context, String key);

        public void syncConfig();

        public void setUserUniqueID(String ID);

        public void onResume(Activity activity);

        public void onPause(Activity activity);

        /*提交log到阿里*/
        public void submitAliYunLog(String eventID, HashMap<String, String> hashMap);

        /**
         * JSON form of the Aliyun sink, for callers whose parameters are already a JSONObject.
         */
        public void submitAliYunLog(String eventID, JSONObject hashMap);

        /*提交log到内测*/
        public void submitTeaAgentLog(String eventID, HashMap<String, String> hashMap);

        /**
         * JSON form of the TeaAgent sink.
         */
        public void submitTeaAgentLog(String eventID, JSONObject hashMap);

}

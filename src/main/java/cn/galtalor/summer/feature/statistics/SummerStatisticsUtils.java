/*
 * Implements the app's statistics interface by posting events to Aliyun Log Service, and offers
 * static device, install and carrier lookups. Events enter through the public submitAliYunLog
 * overloads, which combine caller fields with common device and user fields into an {"event",
 * "params"} JSON string. That string goes to the private submitAliYunLog, which posts one log per
 * event asynchronously. Posting needs both a config and a LOGClient, and both come from
 * syncConfig, which fetches at most once per ten minutes and only when an auth token exists.
 * initialization must run first, because the client and the common fields read the Context it
 * stores. A missing config or a 401 response starts a resync unless one is already running.
 */
package cn.galtalor.summer.feature.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostCommonDevicesInfoUseCase;
import cn.galtalor.summer.common.model.req.CommonDevicesInfoReq;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.statistics.StatisticsUtils;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.summer_ad.SummerAdManager;
import cn.galtalor.summer.util.ToolUtils;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计工具类
 */
public class SummerStatisticsUtils implements StatisticsUtils{
    public static final String TAG = "SummerStatisticsUtils";
    /**
     * Set only by initialization; used to build the LOGClient and the common fields.
     */
    private Context context;
    /**
     * Last config fetched successfully; while it is null every submission drops its event and
     * tries to start a sync.
     */
    private AliYunLogConfig config;
    /**
     * Null until a config has been applied, and reset to null when client construction throws.
     */
    private LOGClient logClient;

    /* 上次同步配置时间戳 */
    private long lastSyncTime;
    /* 是否正在同步配置 */
    private boolean isSyncing = false;

    /**
     * Only the Context is stored and channelId is ignored; this must be called before any
     * submission.
     */
    @Override
    public void initialization(Context context, String channelId) {
        this.context = context;
    }

    @Override
    public void onPause(Activity activity) {
        //Nothing to do
    }

    @Override
    public void onResume(Activity activity) {
        //Nothing to do
    }

    @Override
    public void setUserUniqueID(String userId) {
        //Nothing to do
    }

    /**
     * 同步阿里雲日志配置
     */
    @Override
    public void syncConfig() {
        // 每十分钟同步一次
        if ((System.currentTimeMillis() - lastSyncTime) < 10 * 60 * 1000 || ServiceGenerator.getAuthToken() == null) {
            // lastSyncTime starts at 0, so the first call passes the window; a call made 5 minutes
            // after the last sync started returns here. Returning for a missing token leaves
            // lastSyncTime unchanged, so the next call tries again.
            return;
        }
        // Stops submitAliYunLog and processInvalidToken from starting another sync while this one
        // is pending; both callbacks clear it.
        isSyncing = true;
        // Stamped before the request, so a failed fetch still waits the full ten minutes before
        // the next attempt.
        lastSyncTime = System.currentTimeMillis();

        // Each sync creates a fresh repository and use case, and the result arrives through the
        // callback.
        new GetAliYunConfigUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<AliYunLogConfig>() {
            @Override
            public void onSuccess(AliYunLogConfig aliYunLogConfig) {
                if(aliYunLogConfig != null){
                    // A new client is built from the new credentials before config is replaced.
                    initAliYunLog(aliYunLogConfig);
                    config = aliYunLogConfig;
                }
                isSyncing = false;
            }

            @Override
            public void onError(CodeMessageResp error) {
                // On error, config and the client keep their previous values.
                isSyncing = false;
            }
        });
    }

    /**
     * 初始化阿里雲日志
     *
     * @param config
     */
    private void initAliYunLog(AliYunLogConfig config) {
        // Temporary key pair and token from the config; each successful sync builds a new client,
        // so refreshed credentials take effect.
        StsTokenCredentialProvider credentialProvider = new StsTokenCredentialProvider(config.sts_ak, config.sts_sk, config.sts_token);

        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
        configuration.setSocketTimeout(15 * 1000); // Socket超时，15秒。
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数，5个。
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数，2次。
        configuration.setCachable(false);
        // Uploads may use either mobile data or Wi-Fi.
        ClientConfiguration.NetworkPolicy policy = ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI;
        configuration.setConnectType(policy);
        SLog.d(TAG, "init AliYun log!!!!");
        try {
            logClient = new LOGClient(context, config.end_point, credentialProvider, configuration);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.d(TAG, "init AliYun log FAIL!!!!");
            // With a null client every later submission returns early until a later sync builds a
            // client.
            logClient = null;
        }
    }

    /**
     * 提交日志到阿里雲
     *
     * @param requestJsonString
     */
    private void submitAliYunLog(String requestJsonString) {
        // An event that arrives before setup is dropped, not queued.
        if (logClient == null || config == null) {
            SLog.d(TAG, "AliYun log has not initialized!!!");
            // Only a missing config starts a sync here, and syncConfig still applies its
            // ten-minute and token checks.
            if(config == null && !isSyncing){
                syncConfig();
            }
            return;
        }
        // The switch is checked on every event, so a new config can turn posting on or off without
        // rebuilding the client.
        if(!"on".equals(config.on_off)){
            SLog.d(TAG, "AliYun log has OFF!!!");
            return;
        }
        LogGroup logGroup = new LogGroup("summer_app", "android");
        Log log = new Log();
        // Each call sends a group holding one log whose "event" field is the whole JSON string.
        log.PutContent("event", requestJsonString);
        logGroup.PutLog(log);
        SLog.d(TAG, "submit-->" + requestJsonString);
        try {
            PostLogRequest request = new PostLogRequest(config.project_name, config.logstore_name, logGroup);
            // Posting is asynchronous; success is only logged, and a failure is checked for an
            // expired token.
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    SLog.d(TAG, "AliYun log has submited!!!");
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    processInvalidToken(exception);
                }
            });
        } catch (LogException e) {
            // An exception thrown while building or queuing the request is handled the same way as
            // an asynchronous failure.
            e.printStackTrace();
            processInvalidToken(e);
        }
    }

    /**
     * Source values win on duplicate keys, so caller fields cannot override common fields; source
     * {a:1} with target {a:2,b:3} gives {a:1,b:3}. Source is changed in place, and any exception
     * ends the merge, keeping the keys added so far.
     */
    private JSONObject combineJSONObject(JSONObject source, JSONObject target) {//把target中source没有的key合并到source
        if (target != null) {
            try {
                Iterator<String> iterator = target.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (!source.has(key)) {
                        source.put(key, target.get(key));
                    }
                }
            } catch (Exception e) {

            }
        }
        return source;
    }

    /**
     * Common fields are built first, and the caller's JSON fields are added only where no common
     * field has the same key. The output is {"event": event, "params": {...}}, and a JSON error
     * drops the event.
     */
    @Override
    public void submitAliYunLog(String event, JSONObject jsonObject) {
        JSONObject commonArguments = initAliYunCommonArguments(context, null);
        commonArguments = combineJSONObject(commonArguments, jsonObject);
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("event", event);
            requestJsonObject.put("params", commonArguments);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        submitAliYunLog(requestJsonObject.toString());
    }

    /**
     * Here the caller's map seeds the params and the common fields are written over it, so on a
     * shared key the common value again wins.
     */
    @Override
    public void submitAliYunLog(String event, HashMap<String, String> hashMap) {
        JSONObject commonArguments = initAliYunCommonArguments(context, hashMap);
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("event", event);
            requestJsonObject.put("params", commonArguments);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        submitAliYunLog(requestJsonObject.toString());
    }

    /**
     * Logs the failure details and resyncs only on HTTP 401 when no sync is in progress; other
     * failures are only logged.
     */
    private void processInvalidToken(LogException exception) {
        SLog.d(TAG, "processInvalidToken,e.reponseCode=" + exception.responseCode + "," +
                "e.message=" + exception.getMessage() + ",e.code=" + exception.getErrorCode() + "," +
                "e.errorMsg=" + exception.getErrorMessage());
        if (exception.responseCode == 401 && !isSyncing) {
            syncConfig();
        }
    }

    @Override
    public void submitTeaAgentLog(String event, JSONObject jsonObject) {
        //Nothing to do
    }

    @Override
    public void submitTeaAgentLog(String event, HashMap<String, String> hashMap) {
        //Nothing to do
    }

    /**
     * Starts from the caller's map, if any, then writes device and app fields, plus user fields
     * when a user is signed in, overwriting caller entries with the same key. A JSONException
     * stops adding fields, but the partly filled object is still returned.
     */
    private JSONObject initAliYunCommonArguments(Context context, HashMap<String, String> commonArguments) {
        JSONObject jsonObject;
        if(commonArguments != null){
            jsonObject = new JSONObject(commonArguments);
        }else{
            jsonObject = new JSONObject();
        }
        User user = SummerApplication.getInstance().getCurrentUser();
        try {
            jsonObject.put("oaid", SummerApplication.getInstance().getOAID());
            jsonObject.put("distinct_id", getImei(context));
            jsonObject.put("screen_width", String.valueOf(ToolUtils.getScreenWidth()));
            jsonObject.put("screen_height", String.valueOf(ToolUtils.getScreenHeight()));
            jsonObject.put("timestamp", String.valueOf(System.currentTimeMillis()));
            jsonObject.put("app_version", "5.0.1");
            jsonObject.put("app_channel", ToolUtils.getSummerChannel(context));
            jsonObject.put("device_platform_version", getOSVersion());
            jsonObject.put("device_system_type", "android");
            jsonObject.put("device_manufacturer", getManufacturer());
            // Gender and coordinates are converted to strings; the ids go in as their getters
            // return them.
            if(user != null){
                jsonObject.put("my_user_id", user.getId());
                jsonObject.put("my_gender", String.valueOf(user.getGender()));
                jsonObject.put("my_lat", String.valueOf(user.getLat()));
                jsonObject.put("my_lng", String.valueOf(user.getLng()));
                // School, department and city ids are added only when each one is present.
                if (user.hasSchool()) {
                    jsonObject.put("my_school_id", user.getSchool().getId());
                }
                if(user.getDepartment() != null) {
                    jsonObject.put("my_college_id", user.getDepartment().getId());
                }
                if (user.hasCity()) {
                    jsonObject.put("my_city_id", user.getCity().getId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void updateTeaAgentHeaderInfo() {
    }

    public static String getImei(Context context) {
        return "";
    }


    /**
     * Returns an empty string when the setting is null.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null)
            return id;
        else
            return "";
    }

    /**
     * URL-encodes the release string, so "8.1.0" stays unchanged and spaces become "+"; an
     * encoding failure returns an empty string.
     */
    public static String getOSVersion() {
        String system = Build.VERSION.RELEASE;
        try {
            system = URLEncoder.encode(system, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return system;
    }

    /**
     * Returns the first install time in epoch milliseconds as a decimal string, or an empty string
     * if the package lookup fails.
     */
    public static String getFirstInstallTime(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            return String.valueOf(pi.firstInstallTime);
        } catch (Exception e1) {
            e1.printStackTrace();
            return "";
        }
    }

    /**
     * Same lookup, but returns the time of the last update.
     */
    public static String getLastInstallTime(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            return String.valueOf(pi.lastUpdateTime);
        } catch (Exception e1) {
            e1.printStackTrace();
            return "";
        }
    }

    /**
     * Matches the SIM operator code against the listed codes to pick one of three carrier names;
     * an unlisted or null code gives the fallback name.
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = mTelephonyManager.getSimOperator();
        if (null != operator) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                return "中国移动";
            } else if (operator.equals("46001")) {
                return "中国联通";
            } else if (operator.equals("46003")) {
                return "中国电信";
            } else {
                return "其它";
            }
        } else {
            return "其它";
        }
    }

    /**
     * @param originalString
     * @param encode         必须是标准编码名，如UTF-8
     */
    public static byte[] compressToByte(String originalString, String encode) {
        // Null or empty input returns null, not an empty array.
        if (originalString == null || originalString.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(originalString.getBytes(encode));
            // close() finishes the gzip stream and writes its trailer, so it must run before the
            // bytes are read.
            gzip.close();
        } catch (IOException e) {
            // An unknown encoding name also lands here as an IOException, so the result is
            // whatever was written before the failure, not null.
            e.printStackTrace();
        }

        return out.toByteArray();
    }

    /**
     * Returns the URL-encoded brand, or an empty string on an encoding failure.
     */
    public static String getBrand() {
        String bestYet = Build.BRAND;
        try {
            bestYet = URLEncoder.encode(bestYet, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bestYet = "";
        }
        return bestYet;
    }

    /**
     * Returns the URL-encoded model, or an empty string on an encoding failure.
     */
    public static String getModel() {
        String bestYet = Build.MODEL;
        try {
            bestYet = URLEncoder.encode(bestYet, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bestYet = "";
        }
        return bestYet;
    }

    public static String getManufacturer() {
        // Joins manufacturer, brand and model with hyphens before encoding, so the parts A, B and
        // C become "A-B-C".
        String bestYet = Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL;
        try {
            bestYet = URLEncoder.encode(bestYet, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bestYet = "";
        }
        return bestYet;
    }

    /**
     * Copies each entry into a new JSONObject, and a put that fails skips only that entry; unlike
     * the common-field builder, it adds no extra fields.
     */
    public JSONObject map2Json(HashMap<String, String> map) {
        JSONObject data = new JSONObject();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            try {
                data.put(key, val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    public static void submitDeviceInfo() {
        // Nothing runs until the privacy agreement is given, after which an "app_launch" event
        // with no extra fields goes through the statistics API.
        if (SummerKeeper.isAgreePrivacy()) {
            ThrdStatisticsAPI.submitLogToAli("app_launch", null);

            // Both callbacks are empty, so the device-info post is fire-and-forget.
            new PostCommonDevicesInfoUseCase(new CommonRepo()).execute(new CommonDevicesInfoReq(), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onError(CodeMessageResp error) {

                }
            });
            User user = SummerApplication.getInstance().getCurrentUser();
            // The ad user is set up only for a signed-in user whose school is present.
            if (user != null && user.getSchool() != null) {
                SummerAdManager.initUser();
            }
        }
    }
}

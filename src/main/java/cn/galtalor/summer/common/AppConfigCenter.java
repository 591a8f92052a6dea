/*
 * Keeps the app configuration in one lazily created shared instance. The constructor loads the
 * copy saved by SummerKeeper, and syncConfiguration fetches a fresh copy and writes it back. The
 * getters read the current mConfig and fall back to default values when it is null or a field is
 * empty. Sync also replaces the stored HarmoniousWord rows with the fetched list through LitePal.
 * The two requests start independently, and the callback depends only on the config request.
 */
package cn.galtalor.summer.common;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetAppConfigUseCase;
import cn.galtalor.summer.feature.main.domain.GetHarmoniousWordsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.AppConfig;
import cn.galtalor.summer.third.litepal.HarmoniousWord;

import java.util.List;

import org.litepal.crud.DataSupport;

public class AppConfigCenter {
    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    private static AppConfigCenter mAppConfigCenter = null;
    public static final String TAG = "AppConfigCenter";
    private AppConfig mConfig;

    /**
     * Loads the last saved config. Every getter below tolerates a null mConfig.
     */
    public AppConfigCenter() {
        mConfig = SummerKeeper.readConfig();
    }

    public static AppConfigCenter getInstance() {
        if (mAppConfigCenter == null) {
            mAppConfigCenter = new AppConfigCenter();
        }
        return mAppConfigCenter;
    }

    public void syncConfiguration() {
        syncConfiguration(null);
    }

    /**
     * 同步配置与敏感词。
     *
     * @param callback 配置同步成功或失败后执行，可为 null
     */
    public void syncConfiguration(final Runnable callback) {

        // A null AppConfig keeps the previous config both in memory and in storage. The callback
        // runs on success and on error alike, so callers can continue whatever the outcome.
        new GetAppConfigUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig appConfig) {
                SLog.d(TAG, "sync configuration completed!!");
                if (appConfig != null) {
                    mConfig = appConfig;
                    SummerKeeper.writeConfig(mConfig);
                }
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                SLog.d(TAG, "sync configuration error!! error: " + error.getMessage());
                if (callback != null) {
                    callback.run();
                }
            }
        });

        // This request runs alongside the config request and does not affect the callback. Errors
        // are ignored, so the stored word list stays as it was.
        new GetHarmoniousWordsUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<HarmoniousWord>>() {
            @Override
            public void onSuccess(List<HarmoniousWord> result) {
                saveHarmoniousWords(result);
            }

            @Override
            public void onError(CodeMessageResp error) {
            }
        });
    }

    /**
     * Deleting every row before saving makes the table hold exactly the fetched words. An empty
     * list leaves the table empty.
     */
    private void saveHarmoniousWords(List<HarmoniousWord> list) {
        DataSupport.deleteAll(HarmoniousWord.class);
        DataSupport.saveAll(list);
    }

    /**
     * 检测当前请求的接口地址是否属于白名单域名，目前总是返回 true
     *
     * @param urlPath urlPath
     * @return 是否属于白名单
     */
    public boolean isWhiteListDomain(String urlPath) {
        SLog.d(TAG, "check url-->" + urlPath);
        return true;
    }

    /**
     * 获取可摇的最大数目
     *
     * @return 最大可摇次数
     */
    public int getMaxShakeTimes() {
        // No config yet means zero shakes allowed.
        return mConfig != null ? mConfig.shake_count : 0;
    }

    /**
     * 返回游戏导航标题，默认返回“游戏”
     *
     * @return 游戏Web
     */
    public String getGameWebTitle() {
        // A null config, or a null or empty game_tab_name, yields the built-in default title.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.game_tab_name)) {
            return mConfig.game_tab_name;
        } else {
            return "游戏";
        }
    }

    /**
     * 未配置时返回默认的游戏页地址
     *
     * @return String
     */
    public String getGameWebUrl() {
        // An absolute http or https URL is returned as is, and a relative value is appended to the
        // fixed base URL. With nothing configured, the default page adds the current user's id, so
        // a current user must exist at that point.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.game_tab_url)) {
            String url = mConfig.game_tab_url;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return mConfig.game_tab_url;
            } else {
                return "https://app.example/" + mConfig.game_tab_url;
            }
        } else {
            return "https://app.example/summerGame/index.html?id="
                    + SummerApplication.getInstance().getCurrentUser().getId();
        }
    }

    /**
     * 返回等级图标的获取地址
     *
     * @return AppConfig.LevelIntroducation
     */
    public AppConfig.LevelIntroducation getLevelIntroducationUrls() {
        return mConfig != null ? mConfig.level_direction : null;
    }

    /**
     * 聊天秘籍
     *
     * @return 地址
     */
    public String getChatManual() {
        // An empty string comes back as null, so callers need only a null check.
        if (mConfig != null && !TextUtils.isEmpty(mConfig.im_tips_url)) {
            return mConfig.im_tips_url;
        }
        return null;
    }

    /**
     * This getter and the three after it each return one configured position for recommended
     * users, or -1 when the config or its recommended_users block is missing.
     */
    public int getRecommendUsersIndexInSecret() {
        if (mConfig != null && mConfig.recommended_users != null) {
            return mConfig.recommended_users.secret_show_at;
        }
        return -1;
    }

    public int getRecommendUsersIndexInActivity() {
        if (mConfig != null && mConfig.recommended_users != null) {
            return mConfig.recommended_users.activity_show_at;
        }
        return -1;
    }

    public int getRecommendUsersIndexInWall() {
        if (mConfig != null && mConfig.recommended_users != null) {
            return mConfig.recommended_users.question_show_at;
        }
        return -1;
    }

    public int getRecommendUsersIndexInNearby() {
        if (mConfig != null && mConfig.recommended_users != null) {
            return mConfig.recommended_users.nearby_show_at;
        }
        return -1;
    }

    /**
     * 返回认证首页
     *
     * @return String
     */
    public String getCertificateImage() {
        // The result can be null both when no config is loaded and when the field itself is unset.
        if (mConfig == null) {
            return null;
        }
        return mConfig.certificate_description_image;
    }

    public String getContinueCertificateImage() {
        if (mConfig == null) {
            return null;
        }
        return mConfig.certificate_continue_image;
    }

    /**
     * 获取匹配成功后，显示多长时间后，让用户手动选择联系UI的时长
     *
     * @return int 秒
     */
    public int getMatchingTipsDuration() {
        // Five seconds is used only when there is no config at all. A loaded config returns its
        // own value, even if that value is 0.
        if (mConfig == null) {
            return 5;
        }
        return mConfig.push_toast_duration;
    }

    /**
     * 获取首页评分提示
     *
     * @return ScoreBanner
     */
    public AppConfig.ScoreBanner getScoreBanner() {
        if (mConfig == null) {
            return null;
        }
        return mConfig.score_banner;
    }

    public boolean canPublish() {
        // Publishing is allowed before any config loads. Once a config is loaded, only an exact,
        // case-sensitive "on" enables it, so null or "ON" disables publishing.
        if (mConfig == null) return true;
        return "on".equals(mConfig.post_switch);
    }

    /**
     * Returns the config's own array, not a copy, or null when no config is loaded.
     */
    public int[] getAdPositions() {
        if (mConfig == null) {
            return null;
        }
        return mConfig.ad_positions;
    }

    public int getMaxAdPages(){
        if (mConfig == null) {
            // -1 means no config is loaded.
            return -1;
        }
        return mConfig.ad_max_pages;
    }
}

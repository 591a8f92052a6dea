/*
 * Logs the current app user into the Hyphenate IM client and retries when the login fails. login
 * reads the user from SummerApplication and passes that user's IM credentials to EMClient. On
 * success it loads the local conversations and groups, fetches the push settings, sends a local
 * unread-count broadcast, sets the nickname and asks HMSPushHelper for a token. On error it
 * schedules another login on retryHandler after 5000 ms and counts the attempts in retryCount; a
 * success resets the count. getInstance creates one shared instance on first use and returns it
 * after that.
 */
package cn.galtalor.summer.third.ease;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class EaseUserManger {

    /**
     * Number of retries since the last success; onError checks it against 50.
     */
    private int retryCount = 0;

    private static EaseUserManger sEaseUserManger = null;

    /**
     * new Handler() binds to the looper of the thread that first calls getInstance, so the
     * scheduled retries run on that thread.
     */
    private Handler retryHandler = new Handler();

    public static EaseUserManger getInstance() {
        if (sEaseUserManger == null) {
            sEaseUserManger = new EaseUserManger();
        }
        return sEaseUserManger;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void login() {
        final User user = SummerApplication.getInstance().getCurrentUser();
        // With no user there are no credentials. Returning here also ends any chain of retries,
        // because nothing new gets scheduled.
        if (user == null) {
            return;
        }

        // call login method
        EMClient.getInstance().login(user.getIm_id(), user.getIm_password(), new EMCallBack() {
            @Override
            public void onSuccess() {
                retryCount = 0;
                SLog.d("!!!!!", "huan xin login sucess");
                // ** manually load all local groups and conversations
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                //设置push
                try {
                    // get push configs
                    EMClient.getInstance().pushManager().getPushConfigsFromServer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                //通知未读数
                Intent unread = new Intent("cn.summer.action.unread_cnt");
                // A local broadcast reaches only receivers that registered for this action with
                // LocalBroadcastManager in this process.
                LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(unread);

                //统一设置用户名
                try {
                    EMClient.getInstance().updateCurrentUserNick(user.getNickname());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                HMSPushHelper.getInstance().getHMSToken(SummerApplication.getInstance().getTopActivity());
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                SLog.d("!!!!!", "huan xin login err-->code=" + code + ",msg=" + message);
                // 200: user already logged in
                if (code == 200) {
                    SLog.d("!!!!!", "Already login!!!!");
                } else {
                    // The limit is checked before a retry is scheduled. A failure at any count
                    // from 0 to 50 schedules one more attempt, so at most 51 retries follow the
                    // first attempt. The failure after retry 51 stops here.
                    if (retryCount > 50) {
                        SLog.d("!!!!!", "retry too much times!!!!");
                        return;
                    }
                    // Removing pending callbacks first keeps at most one retry queued, even when
                    // errors arrive close together.
                    retryHandler.removeCallbacksAndMessages(null);
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The count goes up when the retry runs, not when it is scheduled.
                            retryCount +=1;
                            SLog.d("!!!!!", "[" + retryCount + "]retry to login huan xin!!!!");
                            login();
                        }
                    }, 5000);
                }
            }
        });
    }

    public void logout() {
        EMClient.getInstance().logout(true);
    }

}

// Stand-in for the chat SDK's (Hyphenate, served by no registry) client. The chat service itself can't be had, so
// this client keeps its work in this process: a login (which needs the device's network) keeps the current user
// (also across a restart of the app, in its preferences; each user who logged in is known to be online on their own
// device, where calls reach them) and hands them the commands that came while they were away,
// and its chat, group, call and push managers keep the conversations, groups, calls and push settings here, each
// user's own. Written from its callers in this app.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;
import com.hyphenate.util.PathUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final String TAG = "EMClient";
    private static final EMClient instance = new EMClient();

    private Context context;
    private String currentUser;
    private String currentUserNick;
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager(this);
    private EMCallManager callManager = new EMCallManager(this);
    private EMPushManager pushManager = new EMPushManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    /** The users who have logged in here. */
    private final Set<String> loggedIn = new HashSet<>();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Starts the client for an app. A new app (a new process) starts with empty managers and the user its last
     * login kept.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext == this.context) {
            return;
        }
        this.context = appContext;
        chatManager = new EMChatManager(this);
        groupManager = new EMGroupManager(this);
        callManager = new EMCallManager(this);
        pushManager = new EMPushManager(this);
        connectionListeners.clear();
        PathUtil.getInstance().initDirs(appContext);
        currentUser = prefs().getString("current_user", null);
    }

    Context getContext() {
        return context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.setDebugMode(debugMode);
    }

    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                callback.onError(EMError.INVALID_USER_NAME, "username is empty");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                callback.onError(EMError.INVALID_PASSWORD, "password is empty");
                return;
            }
            if (context != null && !NetUtils.hasNetwork(context)) {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "no network to reach the chat service");
                return;
            }
            if (currentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "user " + currentUser + " is already logged in");
                return;
            }
            currentUser = username;
            loggedIn.add(username);
            if (context != null) {
                prefs().edit().putString("current_user", username).apply();
            }
        }
        EMLog.d(TAG, "login: " + username);
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
        chatManager().loggedIn(username);
    }

    public int logout(boolean unbindToken) {
        callManager.endCallOnLogout();
        synchronized (this) {
            currentUser = null;
            currentUserNick = null;
            if (context != null) {
                prefs().edit().clear().apply();
            }
        }
        return 0;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    synchronized boolean hasLoggedIn(String username) {
        return loggedIn.contains(username);
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean updateCurrentUserNick(String nickname) throws HyphenateException {
        checkLoggedIn();
        currentUserNick = nickname;
        return true;
    }

    synchronized void checkLoggedIn() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user is not logged in");
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized EMCallManager callManager() {
        return callManager;
    }

    public synchronized EMPushManager pushManager() {
        return pushManager;
    }
}

/*
 * Runs the full-screen call screen for two kinds of session: ordinary one-to-one voice calls and
 * the random "fate call" flows, which match the user by server request for voice (type 0), video
 * (1), text chat (2) or mutual exam (3), plus directed calls aimed at one known user. Static start
 * methods pack intent extras; onCreate binds views, registers the Hyphenate call-state listener
 * and calls initByIntent, which picks the starting screen. After that, SDK call states, EventBus
 * events and button clicks move the screen between idle, matching, incoming, outgoing and in-call,
 * and mBtnState decides what each of the three buttons does. Static fields (user, mute,
 * hands-free, gender) and the EaseCommonUtils flags outlive a single instance, so a call minimized
 * to FloatVoiceCallService and later resumed keeps its state.
 */
package cn.galtalor.summer.third.ease;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.GrowAnimation;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetInviteGamesUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.SendInviteGameUseCase;
import cn.galtalor.summer.feature.main.presentation.model.SummerGame;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteParams;
import cn.galtalor.summer.feature.main.presentation.model.req.SendGameInviteReq;
import cn.galtalor.summer.feature.main.presentation.model.res.InviteGameRes;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.InviteGameDialogFragment;
import cn.galtalor.summer.feature.randomvoicecall.GameInvitedDialogFragment;
import cn.galtalor.summer.feature.randomvoicecall.MatchingHistoryActivity;
import cn.galtalor.summer.feature.randomvoicecall.domain.CreateRandomCallUseCase;
import cn.galtalor.summer.feature.randomvoicecall.domain.ExitMatchingRandomCallUseCase;
import cn.galtalor.summer.feature.randomvoicecall.domain.GetRandomMatchRemainTimesUseCase;
import cn.galtalor.summer.feature.randomvoicecall.model.InviteGameEvent;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchEvent;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomVideoCallConnectedEvent;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.floatwindowpermission.Miui;
import cn.galtalor.summer.third.floatwindowpermission.PermissionListener;
import cn.galtalor.summer.third.floatwindowpermission.PermissionUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Also serves as the InviteGameListener handed to InviteGameDialogFragment; getGames returns the
 * list that fetchInviteGames loaded.
 */
public class VoiceCallActivity extends CallActivity implements OnClickListener, InviteGameDialogFragment.InviteGameListener {

	/**
	 * Peer of the current random or directed call. It is static so it outlives an instance that is
	 * minimized and recreated; resetStaticVar clears it, and the click handlers check it for null
	 * before they use it.
	 */
	private static User user;
	private ImageView avatarBgIV;
	private ImageView avatarIV;

	View bgCover;
	private TextView callStateTextView;
	private TextView nickTextView;

	private Chronometer chronometer;
	private TextView netwrokStatusVeiw;
	private View commonCallLL;
	View commonLL;

	private View leftBtnLL;
	private ImageView leftBtnIV;
	private TextView leftBtnTV;

	private View centerBtnLL;
	private ImageView centerBtnIV;
	private TextView centerBtnTV;

	private View rightBtnLL;
	private ImageView rightBtnIV;
	private TextView rightBtnTV;

	/**
	 * Screen mode that onClick reads to decide what the left, center and right buttons do; each
	 * show* method sets it together with the matching button icons.
	 */
	private enum BtnState {
		randomCallIdle, randomCallMatching, incomingCall, outGoingCall, inCall
	}

	/**
	 * Static so that showInCall can reapply the mute and hands-free choices when a minimized call
	 * is brought back through resumeCall.
	 */
	private static boolean isMuteState;
	private static boolean isHandsfreeState;

	/**
	 * 60 s delay used both for the ordinary-call timeoutHangup and, as a literal 60000, for the
	 * random-matching timeout.
	 */
	private static final int RANDOM_CALL_MATHING_TIME_OUT = 60000;
	private BtnState mBtnState;
	private RandomCall mRandomCall;

	/**
	 * Set by hangup so that the DISCONNECTED handler does not show the "other side hung up" text
	 * when this user ended the call.
	 */
	private boolean endCallTriggerByMe = false;
	private boolean isResumeCall = false;
	private boolean isRandomCall = false;
	private boolean isDirectedCall = false;

	private boolean showMatchSelector = false;
	private String summerUID;

	private boolean monitor = false;

	private boolean musicMute = false;

	MediaPlayer musicPlayer;
	/**
	 * Playback offset in milliseconds for the matching music; seekTo holds where the next play
	 * resumes, pauseMusic saves the current position into it and stopMusicIfNeeded resets it to
	 * this value.
	 */
	private static int MUSIC_START_POSITION = 1000;
	private int seekTo = MUSIC_START_POSITION;

	View titleBar;
	TextView titleTV;
	View backIV;
	View matchedUserLL;
	View rightMenuTV;
	private View minimizeIV;

	String connectingHintText;

	View randomCallLL;
	TextView randomCallStateTV;

	ImageView randomCallAvatarIV;
	View idleWordsIV;
	TextView nickTV;
	TextView schoolTV;
	TextView ageTV;
	ImageView singleIV;

	View idleLL;
	View idleTopIV;
	View matchingIV;
	Chronometer matchingChronometer;
	View matchingTipsLL;
	View matchingTipsIV;
	ObjectAnimator mAnimator;

	View genderLL;
	TextView genderMaleTV;
	TextView genderFemaleTV;
	TextView genderAllTV;

	View randomMatchLayout;
	View chooseMatchLL;
	TextView matchRemainTimesTV;
	View matchRemainTimesLL;
	ImageView musicSwitchIV;

	View inCallingLL;
	Chronometer randomCallChronometer;
	View randomUserInfoLL;
	View inviteGameTV;
	TextView tv_random_call_count_down;

	/**
	 * Wanted match gender: 1 male, 2 female, anything else "either", as updateGender renders it.
	 * It is static, so a value chosen on one screen carries into the next instance unless
	 * resetStaticVar(true) or onCreate overrides it.
	 */
	private static int mGender;

	/**
	 * Match kind sent to the server: 0 voice, 1 video, 2 text chat, 3 exam, matching the titles
	 * set in showMatchingRandomCall.
	 */
	private int randomCallType;

	private static final int REQUEST_CODE_SETTING = 300;

	/**
	 * Remaining free matches for non-VIP users; null means not loaded yet, and
	 * getRemainTimesIfNeeded only queries the server while it is null.
	 */
	RandomMatchRemainTimes matchRemainTimes = null;

	TextView matchGenderTV;
	View matchGenderLL;

	/**
	 * Seconds left in a random call; showInCall resets it to 180 and the chronometer tick listener
	 * counts it down, hanging up at 0.
	 */
	int maxRandomCallCanUse = 3 * 60;

	/**
	 * Label passed to statistics and to OtherActivity so they can tell a random call from an
	 * ordinary one.
	 */
	private String getStPageName(){
		if(isRandomCall){
			return "缘分电话";
		}else{
			return "语音通话";
		}
	}

	/**
	 * Clears the peer and the mute and hands-free flags. With isSayHello it also sets the wanted
	 * gender to the opposite of the current user's: gender 1 gives 2, gender 2 gives 1, anything
	 * else gives 0.
	 */
	private static void resetStaticVar(boolean isSayHello) {
		user = null;
		isMuteState = false;
		isHandsfreeState = false;
		if (isSayHello) {
			int myGender = SummerApplication.getInstance().getCurrentUser().getGender();
			if (myGender == 1) {
				mGender = 2;
			} else if (myGender == 2) {
				mGender = 1;
			} else {
				mGender = 0;
			}
		}
	}

	/**
	 * Opens the screen already matching: autoMatching makes onCreate start the given type with the
	 * given gender at once. It refuses with a toast if any call is already running.
	 */
	public static void startMatchingCall(Context context, int type, int gender) {
		if (EaseCommonUtils.isInCalling()) {
			ToastUtils.show("正在通话中");
			return;
		}

		resetStaticVar(true);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isRandomCall", true);
		intent.putExtra("isComingCall", false);
		intent.putExtra("gender", gender);
		intent.putExtra("callType", type);
		intent.putExtra("autoMatching", true);
		context.startActivity(intent);
	}

	/**
	 * Entry point for match command messages; the event is handled by
	 * onEventMainThread(RandomMatchEvent), which ignores it unless the live instance is in
	 * random-call mode.
	 */
	public static void receiveEMMessage(String action, EMMessage eMMessage) {

		if (eMMessage == null) {
			return;
		}

		EventBus.getDefault().post(new RandomMatchEvent(action, eMMessage));

	}
	/**
	 * Marks the invite with receiver 0 while the floating call window service runs and 1
	 * otherwise; this activity only shows the invite dialog for receiver 1.
	 */
	public static void receiveGameInvite(EMMessage emMessage){
		if (emMessage == null) {
			return;
		}

		if (FloatVoiceCallService.isRunning()) {
			EventBus.getDefault().post(new InviteGameEvent(0, emMessage));
		} else {
			EventBus.getDefault().post(new InviteGameEvent(1, emMessage));
		}
	}

	/**
	 * Unlike the outgoing starters, an incoming call that arrives during another call is dropped
	 * without a toast.
	 */
	public static void receiveNewCall(Context context, String username) {
		if (EaseCommonUtils.isInCalling()) {
			return;
		}

		resetStaticVar(true);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("username", username);
		intent.putExtra("isComingCall", true);
		intent.putExtra("show_match_selector", true);
		context.startActivity(intent);
	}

	/**
	 * Starts an ordinary outgoing voice call; with isComingCall false, initByIntent plays the
	 * dialing tone and dials.
	 */
	public static void sendNewCall(Context context, String username) {

		if (EaseCommonUtils.isInCalling()) {
			ToastUtils.show("正在通话中");
			return;
		}

		resetStaticVar(true);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("username", username);
		intent.putExtra("isComingCall", false);
		context.startActivity(intent);
	}

	/**
	 * Brings back a minimized call. It skips the in-call check and resetStaticVar so the peer,
	 * mute and hands-free state survive, and passes baseTime so the chronometer continues the
	 * elapsed time instead of restarting at zero.
	 */
	public static void resumeCall(Context context, String username, long baseTime, boolean isComingCall, boolean isRandomCall) {
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("username", username);
		intent.putExtra("isResumeCall", true);
		intent.putExtra("baseTime", baseTime);
		intent.putExtra("isComingCall", isComingCall);
		intent.putExtra("isRandomCall", isRandomCall);
		if (isRandomCall) {
			intent.putExtra("show_match_selector", true);
		}
		context.startActivity(intent);
	}

	/**
	 * Minimizing needs the overlay permission; when it is refused the call simply stays on this
	 * screen.
	 */
	private void minimizeCall() {
		requestPermission(new PermissionListener() {
			@Override
			public void onSuccess() {
				minimizeCallReal();
			}

			@Override
			public void onFail() {
			}
		});

	}

	/**
	 * minimized is set before finish so onDestroy leaves EaseCommonUtils.isVoiceCalling true. The
	 * active chronometer's base goes to the float service so a later resumeCall can show the same
	 * elapsed time.
	 */
	private void minimizeCallReal() {
		minimized = true;
		FloatVoiceCallService.startSelf(this, username, isRandomCall ? randomCallChronometer.getBase() : chronometer.getBase(), isInComingCall, isRandomCall);
		finish();
	}

	/**
	 * Answers an incoming random call; ext carries the caller's ids and call type.
	 * resetStaticVar(false) keeps the chosen match gender.
	 */
	public static void receiveRandomCall(Context context, CallExt ext) {
		if (EaseCommonUtils.isInCalling()) {
			SLog.d("CallActivity", "isVoiceCalling=" + EaseCommonUtils.isVoiceCalling + ",isVideoCalling="
					+ EaseCommonUtils.isVideoCalling);
			return;
		}

		resetStaticVar(false);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("ext", ext);
		intent.putExtra("isRandomCall", true);
		intent.putExtra("isComingCall", true);
		intent.putExtra("show_match_selector", true);
		context.startActivity(intent);
	}

	/**
	 * The username and summerUID are passed only when both are non-empty; without them
	 * initByIntent just shows the matching screen and waits for the peer to call in.
	 */
	public static void startDirectedCall(Context context, String username, String summerUID) {

		if (EaseCommonUtils.isInCalling()) {
			ToastUtils.show("正在通话中");
			return;
		}

		resetStaticVar(true);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isRandomCall", true);
		intent.putExtra("isDirectedCall", true);
		intent.putExtra("isComingCall", false);
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(summerUID)) {
			intent.putExtra("summerUID", summerUID);
			intent.putExtra("username", username);
		}

		context.startActivity(intent);

	}

	/**
	 * Opens the random-call screen with the match type selector shown; matching starts at once
	 * only when autoMatching is true.
	 */
	public static void startRandomCall(Context context, int callType, boolean autoMatching) {
		if (EaseCommonUtils.isInCalling()) {
			ToastUtils.show("正在通话中");
			return;
		}

		resetStaticVar(true);
		Intent intent = new Intent(context, VoiceCallActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isRandomCall", true);
		intent.putExtra("show_match_selector", true);
		intent.putExtra("isComingCall", false);
		intent.putExtra("callType", callType);
		intent.putExtra("autoMatching", autoMatching);

		context.startActivity(intent);
	}

	/**
	 * A new intent re-runs only initByIntent; the gender and autoMatching handling in onCreate
	 * does not run again.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			setIntent(intent);
			initByIntent(intent);
		}
	}

	/**
	 * Handles commands from a peer who matched this user from their side: "paper_match" carries
	 * the peer as JSON under "user" and shows the exam card, and "text_chat_match" carries a
	 * GroupChat under "room" and opens that chat. Any failure to read or parse the payload drops
	 * the event.
	 */
	public void onEventMainThread(RandomMatchEvent eMMessage) {

		if (!isRandomCall) {
			return;
		}

		if (eMMessage == null) {
			return;
		}

		String action = eMMessage.action;

		if ("paper_match".equals(action)) {
			User to_user = null;
			try {
				String userJson = (String) eMMessage.message.ext().get("user");
				to_user = new Gson().fromJson(userJson, User.class);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			if (to_user != null) {
				showExamMatched(to_user);
			}
		} else if ("text_chat_match".equals(action)) {
			GroupChat groupChat;
			try {
				String gjson = (String) eMMessage.message.ext().get("room");
				groupChat = new Gson().fromJson(gjson, GroupChat.class);
				if(groupChat == null){
					return;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			gotoTextChat(groupChat);

		}
	}

	/**
	 * Opens the group chat first, then resets this screen to idle and uses up one remaining match.
	 */
	private void gotoTextChat(GroupChat groupChat) {
		ChatActivity.startGroupChat(this, 0, groupChat);
		quitRandomCall();
		randomMatchSuccess();
	}

	/**
	 * Video matches hand the call to the video screen, so when that call connects this screen
	 * returns to its idle selector.
	 */
	public void onEventMainThread(RandomVideoCallConnectedEvent event){
		if(isRandomCall && randomCallType == 1){
			showInitRandomCall();
		}
	}

	public void onEventMainThread(InviteGameEvent event){
		if(event.receiver == 1){
			if(isRandomCall){
				showReceiveGameInviteDialog(event);
			}
		}
	}

	/**
	 * Accepting an invite minimizes the call so the game can be shown while the call continues in
	 * the floating window.
	 */
	private void showReceiveGameInviteDialog(InviteGameEvent event) {
		GameInvitedDialogFragment fragment = GameInvitedDialogFragment.newInstance(event);
		fragment.setConfirmListener(new GameInvitedDialogFragment.ConfirmListener() {
			@Override
			public void onConfirm() {
				minimizeCall();
			}
		});
		fragment.show(getSupportFragmentManager(),"receive_invite_game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored instance is closed instead of rebuilt, since the call state lives in the SDK
		// and in static fields rather than in the saved bundle.
		if (savedInstanceState != null) {
			finish();
			return;
		}

		setContentView(R.layout.em_activity_voice_call);
		// Keeps the screen on and shows the activity above the lock screen so an incoming call can
		// be answered without unlocking.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		callType = 0;

		titleBar = findViewById(R.id.title_bar_ll);
		titleTV = (TextView) findViewById(R.id.title_tv);
		backIV = findViewById(R.id.back_iv);
		rightMenuTV = findViewById(R.id.right_menu_tv);

		minimizeIV = findViewById(R.id.minimize_iv);
		minimizeIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				minimizeCall();
			}
		});

		minimizeIV.setVisibility(View.GONE);

		commonCallLL = findViewById(R.id.common_call_ll);

		backIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		rightMenuTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
					PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "fate_call", new PayResultListener() {
						@Override
						public void onSuccess() {
							getRemainTimesIfNeeded(null);
						}
					});
				} else {
					MatchingHistoryActivity.startSelf(VoiceCallActivity.this, 0);
				}
			}
		});

		leftBtnLL = findViewById(R.id.left_btn_ll);
		leftBtnIV = (ImageView) findViewById(R.id.left_btn_iv);
		leftBtnTV = (TextView) findViewById(R.id.left_btn_tv);

		centerBtnLL = findViewById(R.id.center_btn_ll);
		centerBtnIV = (ImageView) findViewById(R.id.center_btn_iv);
		centerBtnTV = (TextView) findViewById(R.id.center_btn_tv);

		rightBtnLL = findViewById(R.id.right_btn_ll);
		rightBtnIV = (ImageView) findViewById(R.id.right_btn_iv);
		rightBtnTV = (TextView) findViewById(R.id.right_btn_tv);

		avatarIV = (ImageView) findViewById(R.id.avatar_iv);
		avatarBgIV = (ImageView) findViewById(R.id.avatar_bg);
		bgCover = findViewById(R.id.bg_cover);

		callStateTextView = (TextView) findViewById(R.id.tv_call_state);
		nickTextView = (TextView) findViewById(R.id.tv_nick);

		TextView callingDurationTV = (TextView) findViewById(R.id.tv_calling_duration);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		netwrokStatusVeiw = (TextView) findViewById(R.id.tv_network_status);

		commonCallLL = findViewById(R.id.common_call_ll);

		tv_random_call_count_down = ((TextView) findViewById(R.id.tv_random_call_count_down));

		initRandomCallView();
		initMatchView();

		leftBtnLL.setOnClickListener(this);
		centerBtnLL.setOnClickListener(this);
		rightBtnLL.setOnClickListener(this);

		// The listener is registered before initByIntent so it is in place before any dialing or
		// answering that initByIntent starts.
		addCallStateListener();
		msgid = UUID.randomUUID().toString();

		initByIntent(getIntent());

		EventBus.getDefault().register(this);

		// autoMatching comes only from startMatchingCall and startRandomCall; they supply the type
		// and gender that drive the dispatch below.
		boolean autoMatching = getIntent().getBooleanExtra("autoMatching", false);
		if (autoMatching) {
			randomCallType = getIntent().getIntExtra("callType", 0);
			mGender = getIntent().getIntExtra("gender", 0);
		}
		// In selector mode the gender is forced after the autoMatching value was read: a user of
		// gender 1 gets 0 ("either"), any other user gets 1. startMatchingCall sends no selector
		// flag, so its gender is kept.
		if (showMatchSelector) {
			int myGender = SummerApplication.getInstance().getCurrentUser().getGender();
			mGender = myGender == 1 ? 0 : 1;
		}
		updateGender(mGender);

		// Video (1) first asks for camera, microphone and storage permissions; exam (3) and text
		// chat (2) are started by clicking their buttons so the remaining-times check runs; voice
		// (0) starts matching directly.
		if (autoMatching) {
			if (randomCallType == 1) {
				checkPremission();
				return;
			} else if (randomCallType == 0) {
				startMatchRandomCallReal(0);
				return;
			} else if (randomCallType == 3) {
				findViewById(R.id.match_exam_tv).performClick();
				return;
			} else if (randomCallType == 2) {
				findViewById(R.id.match_words_chat_tv).performClick();
			}
		}
	}

	/**
	 * Reads every mode flag from the intent and chooses the first screen: resume goes straight to
	 * in-call, random calls go to answering, directed dialing or waiting, or the idle selector,
	 * and ordinary calls start ringing or dialing.
	 */
	private void initByIntent(Intent intent) {
		username = intent.getStringExtra("username");
		summerUID = intent.getStringExtra("summerUID");
		isInComingCall = intent.getBooleanExtra("isComingCall", false);

		isResumeCall = intent.getBooleanExtra("isResumeCall", false);
		isRandomCall = intent.getBooleanExtra("isRandomCall", false);
		isDirectedCall = intent.getBooleanExtra("isDirectedCall", false);
		showMatchSelector = intent.getBooleanExtra("show_match_selector", false);

		// Random calls are told not to send an offline push, while ordinary calls are; the two
		// branches also swap the random and the ordinary layouts.
		if (isRandomCall) {
			EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(false);
			titleBar.setVisibility(View.VISIBLE);
			bgCover.setVisibility(View.GONE);
			avatarBgIV.setImageResource(R.drawable.image_background_random_voicecall);
			commonCallLL.setVisibility(View.GONE);

		} else {
			EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(true);
			titleBar.setVisibility(View.GONE);
			bgCover.setVisibility(View.VISIBLE);
			randomCallLL.setVisibility(View.GONE);
			commonCallLL.setVisibility(View.VISIBLE);

			EaseUserUtils.setUserAvatar(this, username, avatarIV);
			EaseUser easeUser = EaseUserUtils.getUserInfo(username);
			if (easeUser != null) {
				Glide.with(this).asBitmap()
						.load(easeUser.getAvatar())
						.apply(new RequestOptions()
								.transform(new BlurTransformation(10, 8)))
						.into(avatarBgIV);

				nickTextView.setText(easeUser.getNickname());

			} else {
				nickTextView.setText(username);
			}
		}

		// A resumed incoming call was already answered, so isAnswered is restored before
		// showInCall; the DISCONNECTED handler depends on it.
		if (isResumeCall) {
			String st2 = getResources().getString(R.string.In_the_call);
			callStateTextView.setText(st2);
			if (isInComingCall) {
				isAnswered = true;
			}
			showInCall();

		} else {

			if (isRandomCall) {
				// An ext extra means an incoming random call: it is answered without asking and
				// the caller's profile is fetched for the info panel.
				CallExt callExt = (CallExt) intent.getSerializableExtra("ext");
				if (callExt != null) {
					answer();
					getUserInfo(callExt.from_user_id);
					if ("secret_voice_call".equals(callExt.type)) {
						isDirectedCall = true;
					}
				} else if (isDirectedCall) {
					if (TextUtils.isEmpty(username) || TextUtils.isEmpty(summerUID)) {
						waitingDirectedCall();
					} else {
						sendDirectedCall();
					}
				} else {
					showInitRandomCall();
				}
				// Random calls return here, so the ordinary-call ringing, dialing and 60 s timeout
				// below never run for them.
				return;
			}

			minimized = false;
			EaseCommonUtils.isVoiceCalling = true;
			// Outgoing: the dial message goes to the inherited handler at once, and the ringback
			// sound starts 300 ms later so soundPool.load has time to finish.
			if (!isInComingCall) {// outgoing call
				callStateTextView.setText("正在等待对方接受邀请...");
				soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
				outgoing = soundPool.load(this, R.raw.em_outgoing, 1);

				showOutGoingCall();

				String str2 = connectingHintText = getResources().getString(R.string.Are_connected_to_each_other);
				callStateTextView.setText(str2);
				handler.sendEmptyMessage(MSG_CALL_MAKE_VOICE);
				handler.postDelayed(new Runnable() {
					public void run() {
						streamID = playMakeCallSounds();
					}
				}, 300);
			} else { // incoming call
				// Incoming: the default system ringtone is played through the speaker until answer
				// stops it.
				callStateTextView.setText("邀请你语音通话");
				showIncomingCall();
				Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
				audioManager.setMode(AudioManager.MODE_RINGTONE);
				EaseUtils.openSpeakerOn(audioManager);
				ringtone = RingtoneManager.getRingtone(this, ringUri);
				ringtone.play();
			}

			// Removing before posting keeps only one pending timeout when initByIntent runs again
			// through onNewIntent.
			handler.removeCallbacks(timeoutHangup);
			handler.postDelayed(timeoutHangup, RANDOM_CALL_MATHING_TIME_OUT);
		}
	}

	/**
	 * Flips the user's music choice; playback pauses or resumes from the saved position rather
	 * than restarting.
	 */
	private void toggleMusic() {
		musicMute = (!musicMute);

		refreshMusicSwitch();

		if (musicMute) {
			pauseMusic();
		} else {
			playMusicIfNeeded();
		}
	}

	private void refreshMusicSwitch() {
		musicSwitchIV.setImageResource(musicMute ? R.drawable.icon_random_call_music_close
				: R.drawable.icon_random_call_music_open);
	}

	/**
	 * Releases the player and rewinds the resume position, so the next matching session starts the
	 * track again at 1000 ms.
	 */
	private void stopMusicIfNeeded() {
		if (musicPlayer != null) {
			musicPlayer.stop();
			musicPlayer.release();
			musicPlayer = null;
		}
		seekTo = MUSIC_START_POSITION;

	}

	/**
	 * Stops and releases instead of pausing, saving the position in seekTo; playMusicIfNeeded then
	 * creates a new player, for example resuming at 5300 ms if paused there.
	 */
	private void pauseMusic() {
		if (musicPlayer != null && musicPlayer.isPlaying()) {
			seekTo = musicPlayer.getCurrentPosition();
			musicPlayer.stop();
			musicPlayer.release();
			musicPlayer = null;
		}
	}

	/**
	 * Playback starts only in onSeekComplete, so each start first seeks to seekTo and reapplies
	 * ringtone mode and speaker output. Muted by the user means nothing is created.
	 */
	private void playMusicIfNeeded() {
		if (musicMute) {
			return;
		}

		if (musicPlayer == null) {
			musicPlayer = MediaPlayer.create(this, R.raw.random_call_matching);
			musicPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
				@Override
				public void onSeekComplete(MediaPlayer mp) {
					audioManager.setMode(AudioManager.MODE_RINGTONE);
					EaseUtils.openSpeakerOn(audioManager);
					mp.start();
				}
			});
		}

		musicPlayer.seekTo(seekTo);

	}

	/**
	 * Switches to the matching screen: spinner, music, timer and a center "quit" button. It sets
	 * isWaitingMatchRandomCall, which the timeout, quitRandomCall and onDestroy all check before
	 * cancelling the match on the server.
	 */
	private void showMatchingRandomCall() {
		playMusicIfNeeded();

		refreshMusicSwitch();
		musicSwitchIV.setVisibility(View.VISIBLE);

		randomMatchLayout.setVisibility(View.GONE);

		randomCallLL.setVisibility(View.VISIBLE);

		idleLL.setVisibility(View.VISIBLE);
		idleTopIV.setVisibility(View.INVISIBLE);
		matchingIV.setVisibility(View.VISIBLE);

		idleWordsIV.setVisibility(View.INVISIBLE);
		matchingTipsLL.setVisibility(View.VISIBLE);
		// The tips image appears only for voice matching (type 0).
		if (randomCallType != 0) {
			matchingTipsIV.setVisibility(View.INVISIBLE);
		} else {
			matchingTipsIV.setVisibility(View.VISIBLE);
		}
		if (randomCallType == 3) {
			titleTV.setText("互相答题");
		} else if (randomCallType == 2) {
			titleTV.setText("文字聊天");
		} else if (randomCallType == 1) {
			titleTV.setText("视频电话");
		} else {
			titleTV.setText("语音电话");
		}

		genderLL.setVisibility(View.INVISIBLE);

		matchingChronometer.setBase(SystemClock.elapsedRealtime());
		matchingChronometer.start();

		// The previous animator is cancelled first so repeated matching does not leave two
		// rotations running on the same view.
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mAnimator = ObjectAnimator.ofFloat(matchingIV,
				"rotation", 0f, 360f);
		// One full turn every 10 s, repeated without end until showInCall, showInitRandomCall or
		// onDestroy cancels it.
		mAnimator.setDuration(10000);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setRepeatCount(ObjectAnimator.INFINITE);// -1 为一直循环
		mAnimator.setRepeatMode(ValueAnimator.RESTART);// RESTART:正序重放
		// ,REVERSE:倒序回放
		mAnimator.start();

		centerBtnLL.setEnabled(true);
		centerBtnLL.setVisibility(View.VISIBLE);
		centerBtnIV.setImageResource(0);
		centerBtnIV.setBackgroundResource(R.drawable.icon_random_call_quit_default);
		centerBtnTV.setText("退出");
		leftBtnLL.setVisibility(View.INVISIBLE);
		rightBtnLL.setVisibility(View.INVISIBLE);
		mBtnState = BtnState.randomCallMatching;
		EaseCommonUtils.isWaitingMatchRandomCall = true;
	}

	/**
	 * Separate from the inherited handler so the matching timeout can be removed without touching
	 * the call handler's messages.
	 */
	Handler matchTimeOutHandler = new Handler();

	/**
	 * Fires 60 s after matching starts; if a call or match cleared the waiting flag in the
	 * meantime it does nothing.
	 */
	Runnable matchingTimeoutRunnable = new Runnable() {
		public void run() {
			if (EaseCommonUtils.isWaitingMatchRandomCall) {
				ToastUtils.show("匹配超时，请稍候再试试吧");
				quitRandomCall();
			}
		}
	};

	/**
	 * The screen is reset to idle first, then the matched user's card is placed over the selector.
	 */
	private void showExamMatched(User matchedUser) {

		quitRandomCall();
		showMatchedUser(matchedUser);
	}

	/**
	 * Puts the random screen back to idle: music, timers and the spinner are stopped, the peer and
	 * mute and hands-free state are cleared, and the call flags are reset. With the selector it
	 * shows the type chooser; otherwise it shows the single voice idle view with a "start
	 * matching" center button.
	 */
	private void showInitRandomCall() {

		resetStaticVar(false);

		hideInviteGame();
		stopMusicIfNeeded();

		chronometer.stop();
		randomCallChronometer.stop();
		matchingChronometer.stop();
		if (mAnimator != null) {
			mAnimator.cancel();
		}

		musicSwitchIV.setVisibility(View.GONE);

		commonCallLL.setVisibility(View.GONE);
		randomCallLL.setVisibility(View.VISIBLE);
		matchingTipsIV.setVisibility(View.GONE);
		titleBar.setVisibility(View.VISIBLE);
		bgCover.setVisibility(View.GONE);
		avatarBgIV.setImageResource(R.drawable.image_background_random_voicecall);
		minimizeIV.setVisibility(View.GONE);

		inCallingLL.setVisibility(View.GONE);

		matchingIV.setVisibility(View.INVISIBLE);
		matchingTipsLL.setVisibility(View.INVISIBLE);
		matchingTipsIV.setVisibility(View.GONE);

		centerBtnLL.setEnabled(true);
		centerBtnIV.setImageResource(R.drawable.icon_answer_call);
		centerBtnIV.setBackgroundResource(R.drawable.oval_shape_green);
		centerBtnTV.setText("开始匹配");
		leftBtnLL.setVisibility(View.INVISIBLE);
		rightBtnLL.setVisibility(View.INVISIBLE);
		mBtnState = BtnState.randomCallIdle;

		// Later status texts, such as the DISCONNECTED messages, now go to the random layout's
		// label.
		callStateTextView = randomCallStateTV;

		EaseCommonUtils.isVoiceCalling = false;
		EaseCommonUtils.isWaitingMatchRandomCall = false;

		if (showMatchSelector) {
			matchedUserLL.setVisibility(View.GONE);

			matchGenderLL.setVisibility(View.VISIBLE);
			matchRemainTimesLL.setVisibility(View.VISIBLE);

			randomMatchLayout.setVisibility(View.VISIBLE);

			chooseMatchLL.setVisibility(View.VISIBLE);

			randomCallLL.setVisibility(View.INVISIBLE);
			titleTV.setText("实时匹配");
			idleLL.setVisibility(View.GONE);
			idleTopIV.setVisibility(View.GONE);
			idleWordsIV.setVisibility(View.GONE);

			genderLL.setVisibility(View.GONE);

			centerBtnLL.setVisibility(View.GONE);

		} else {
			randomMatchLayout.setVisibility(View.GONE);
			randomCallLL.setVisibility(View.VISIBLE);
			titleTV.setText("缘分电话");

			idleLL.setVisibility(View.VISIBLE);
			idleTopIV.setVisibility(View.VISIBLE);
			idleWordsIV.setVisibility(View.VISIBLE);

			genderLL.setVisibility(View.VISIBLE);

			centerBtnLL.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Each type button asks checkMatchTimes first. When the count is not loaded yet,
	 * checkMatchTimes returns true and also hands the same action to the fetch, which runs it on
	 * success.
	 */
	private void initMatchView() {
		chooseMatchLL = findViewById(R.id.choose_match_ll);
		randomMatchLayout = findViewById(R.id.random_math_layout);
		matchedUserLL = findViewById(R.id.matched_user_ll);

		matchGenderTV = (TextView) findViewById(R.id.match_gender_tv);
		matchGenderLL = findViewById(R.id.match_gender_ll);
		matchRemainTimesLL = findViewById(R.id.match_remain_times_ll);
		matchRemainTimesTV = (TextView) findViewById(R.id.match_remain_times_tv);

		matchGenderLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChooseGenderDialog();
			}
		});

		findViewById(R.id.match_exam_tv).setOnClickListener(v -> {
			if (checkMatchTimes(() -> startMatchRandomCallReal(3))) {
				startMatchRandomCallReal(3);
			}
		});
		findViewById(R.id.match_words_chat_tv).setOnClickListener(v -> {
			if (checkMatchTimes(() -> showMatchWordsChatDialog())) {
				showMatchWordsChatDialog();
			}
		});

		findViewById(R.id.match_call_tv).setOnClickListener(v -> {
			if (checkMatchTimes(() -> centerBtnLL.performClick())) {
				centerBtnLL.performClick();
			}
		});

		refreshShowRemainTimes();
		getRemainTimesIfNeeded(null);
	}

	/**
	 * Only queries while the count is unknown; when it is already known the callback is not run.
	 * The error toast shows only when a callback was passed, that is, when a user action is
	 * waiting.
	 */
	private void getRemainTimesIfNeeded(Runnable callback) {
		if (matchRemainTimes != null) {
			return;
		}

		showLoadingDialog();

		new GetRandomMatchRemainTimesUseCase(new CommonRepo()).execute(new IntReq(0),
				new UseCase.UseCaseCallback<RandomMatchRemainTimes>() {
					@Override
					public void onSuccess(RandomMatchRemainTimes response) {
						hideLoadingDialog();
						matchRemainTimes = response;
						refreshShowRemainTimes();
						if (callback != null) {
							callback.run();
						}
					}

					@Override
					public void onError(CodeMessageResp codeMessageResp) {
						hideLoadingDialog();
						if (callback != null) {
							ToastUtils.show(codeMessageResp.getMessage());
						}
					}
				});
	}

	/**
	 * Uses up one free match for non-VIP users and never goes below zero: 2 becomes 1, and 0 stays
	 * 0.
	 */
	private void randomMatchSuccess() {
		if (!SummerApplication.getInstance().getCurrentUser().isVip() && matchRemainTimes != null) {
			if (matchRemainTimes.count >= 1) {
				matchRemainTimes.count--;
			} else {
				matchRemainTimes.count = 0;
			}
			refreshShowRemainTimes();
		}
	}

	/**
	 * Gate for starting a match. VIP users always pass; an unknown count passes and starts a
	 * fetch; a count of 0 or less opens the payment dialog and blocks.
	 */
	private boolean checkMatchTimes(Runnable callback) {
		if (SummerApplication.getInstance().getCurrentUser().isVip()) {
			return true;
		}

		if (matchRemainTimes == null) {
			getRemainTimesIfNeeded(callback);
			return true;
		} else {
			if (matchRemainTimes.count <= 0) {
				PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "fate_call", new PayResultListener() {
					@Override
					public void onSuccess() {
						getRemainTimesIfNeeded(null);
					}
				});
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * For a non-VIP user whose count is not loaded, the label is left as it is.
	 */
	private void refreshShowRemainTimes() {
		if (SummerApplication.getInstance().getCurrentUser().isVip()) {
			matchRemainTimesTV.setText("无限次");
		} else if (matchRemainTimes != null) {

			matchRemainTimesTV.setText(matchRemainTimes.count + "次");

		}
	}

	/**
	 * Explains the text-chat match rule (a time-limited chat that closes after 10 minutes);
	 * confirming starts a type 2 match.
	 */
	private void showMatchWordsChatDialog() {
		ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2("匹配规则", "系统将匹配一个同时发起申请的用户与你限时闪聊，10分钟以后自动解散。",
				"取消","开始匹配");

		fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
			@Override
			public void confirm() {
				startMatchRandomCallReal(2);
			}
			@Override
			public void cancel() {

			}
		});

		fragment.show(getSupportFragmentManager(), "match_words_chat_dialog");
	}

	private void showChooseGenderDialog() {
		ChooseMathGenderDialogFragment fragment = ChooseMathGenderDialogFragment.newInstance(mGender);

		fragment.setOnConfirmListener(gender -> {
			updateGender(gender);
		});

		fragment.show(getSupportFragmentManager(), "choose_gender_dialog");
	}

	/**
	 * Replaces the selector with the matched user's card and uses up one match. Tapping the card
	 * opens that user's exam paper with source "match_exam".
	 */
	private void showMatchedUser(User to_user) {

		matchGenderLL.setVisibility(View.INVISIBLE);
		matchRemainTimesLL.setVisibility(View.INVISIBLE);
		matchedUserLL.setVisibility(View.VISIBLE);
		chooseMatchLL.setVisibility(View.INVISIBLE);

		User me = SummerApplication.getInstance().getCurrentUser();

		matchedUserLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				PaperActivity.startSelf(VoiceCallActivity.this, to_user.getId(), to_user.getPaper_id(), to_user.getNickname(), "match_exam");
			}
		});

		TextView nameTV = (TextView) findViewById(R.id.nearby_user_item_nickname);
		nameTV.setText(to_user.getNickname());

		if (!TextUtils.isEmpty(to_user.getAvatar())) {
			// The query string asks the image host for a 150x150 thumbnail.
			ImageUtils.load(this, (ImageView) findViewById(R.id.nearby_user_item_avatar), Uri.parse(to_user.getAvatar() + "?imageView2/1/w/150/h/150"));

		}
		int age = DateUtils.getAgeByBirthday(to_user.getBirthday());
		String ageStr;
		// Gender 1 shows the male sign and the boy badge; every other value shows the female sign.
		if (1 == to_user.getGender()) {
			ageStr = "\u2642" + age;
			findViewById(R.id.nearby_user_item_age).setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
		} else {
			ageStr = "\u2640" + age;
			findViewById(R.id.nearby_user_item_age).setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
		}
		((TextView) findViewById(R.id.nearby_user_item_age)).setText(ageStr);

		findViewById(R.id.nearby_user_item_owner).setVisibility(View.GONE);

		((TextView) findViewById(R.id.nearby_user_item_school)).setText(to_user.getSchoolName());

		String distanceStr = Distance.getDistance(me.getLng(), me.getLat(), to_user.getLng(), to_user.getLat());
		((TextView) findViewById(R.id.nearby_user_item_distance)).setText(distanceStr);

		// Relationship status 1 shows the single icon, 3 the in-love icon, and any other value the
		// secret icon.
		if (to_user.getRelationship_status() == 1) {
			((ImageView) findViewById(R.id.nearby_user_item_relation_single_icon))
					.setImageResource(R.drawable.relation_status_single);
		} else if (to_user.getRelationship_status() == 3) {
			((ImageView) findViewById(R.id.nearby_user_item_relation_single_icon))
					.setImageResource(R.drawable.relation_status_love);
		} else {
			((ImageView) findViewById(R.id.nearby_user_item_relation_single_icon))
					.setImageResource(R.drawable.relation_status_secret);
		}

		// photo
		boolean hasPhos = to_user.has_photo;
		if (hasPhos) {
			findViewById(R.id.photo_wall_iv).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.photo_wall_iv).setVisibility(View.GONE);
		}
		// karaoke
		boolean hasRadios = to_user.has_radio;
		if (hasRadios) {
			findViewById(R.id.karaoke_iv).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.karaoke_iv).setVisibility(View.GONE);
		}
		TextView bioTV = (TextView) findViewById(R.id.nearby_user_item_bio);
		bioTV.setText(to_user.getBio());

		// Scale keyframes grow the card from 0.1, overshoot to 1.1 and settle at 1.0 over 250 ms.
		GrowAnimation.animate(matchedUserLL, 250, new float[] { 0.1F, 0.5F, 0.9F, 1.1f, 1.0F });

		randomMatchSuccess();
	}

	/**
	 * Binds the random-call views. The gender buttons pass 1, 2 and 0 to updateGender, and the
	 * game, avatar and paper buttons do nothing until a peer is known.
	 */
	private void initRandomCallView() {
		randomCallLL = findViewById(R.id.random_call_ll);
		idleLL = findViewById(R.id.idle_ll);
		idleTopIV = findViewById(R.id.idle_top_iv);
		matchingIV = findViewById(R.id.matching_iv);
		idleWordsIV = findViewById(R.id.idle_words_iv);
		matchingTipsLL = findViewById(R.id.matching_tips_ll);
		matchingTipsIV = findViewById(R.id.matching_tips_iv);

		matchingChronometer = (Chronometer) findViewById(R.id.matching_chronometer);

		genderLL = findViewById(R.id.choose_gender_ll);
		genderMaleTV = (TextView) findViewById(R.id.gender_male_tv);
		genderFemaleTV = (TextView) findViewById(R.id.gender_female_tv);
		genderAllTV = (TextView) findViewById(R.id.gender_all_tv);

		genderMaleTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				updateGender(1);
			}
		});
		genderFemaleTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				updateGender(2);
			}
		});
		genderAllTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				updateGender(0);
			}
		});

		musicSwitchIV = (ImageView) findViewById(R.id.random_call_music_iv);
		musicSwitchIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleMusic();
			}
		});
		musicSwitchIV.setVisibility(View.GONE);

		inCallingLL = findViewById(R.id.in_calling_ll);
		inviteGameTV = findViewById(R.id.game_invite_tv);
		inviteGameTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(user != null){
					fetchInviteGames();
				}
			}
		});

		randomUserInfoLL = findViewById(R.id.random_user_info_ll);
		randomCallAvatarIV = (ImageView) findViewById(R.id.random_avatar_iv);
		nickTV = (TextView) findViewById(R.id.nickname_tv);
		schoolTV = (TextView) findViewById(R.id.school_tv);
		ageTV = (TextView) findViewById(R.id.age_tv);
		singleIV = (ImageView) findViewById(R.id.single_iv);
		randomCallStateTV = (TextView) findViewById(R.id.random_call_state_tv);
		randomCallChronometer = (Chronometer) findViewById(R.id.random_call_chronometer);

		randomCallAvatarIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(user != null){
					OtherActivity.startSelf(VoiceCallActivity.this,user.getId(),getStPageName(),"fate_voice");
				}
			}
		});

		// Opening the peer's exam paper also minimizes the call so it continues in the floating
		// window; a peer without a paper id gets a toast instead.
		findViewById(R.id.go_to_paper_tv).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					return;
				}

				HashMap<String, String> map = new HashMap<>();
				map.put("from", getStPageName());
				ThrdStatisticsAPI.onEvent(VoiceCallActivity.this, "android_start_user_exam", map);

				if (TextUtils.isEmpty(user.getPaper_id())) {
					ToastUtils.show("呃，这个同学还没有设置考题~");
				} else {
					PaperActivity.startSelf(VoiceCallActivity.this, user.getId(), user.getPaper_id(), user.getNickname(), "fate_voice");
					minimizeCall();
				}
			}
		});
	}

	/**
	 * Stores the wanted gender and highlights the matching button in both the in-call selector and
	 * the match label; any value other than 1 or 2 shows "either" selected.
	 */
	private void updateGender(int gender) {
		mGender = gender;
		if (gender == 1) {
			genderMaleTV.setTextColor(Color.parseColor("#FEc43a"));
			genderFemaleTV.setTextColor(Color.parseColor("#FFFFFF"));
			genderAllTV.setTextColor(Color.parseColor("#FFFFFF"));

			genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_male_selected, 0, 0);
			genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_women_default, 0, 0);
			genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_all_default, 0, 0);

			matchGenderTV.setText("男生");
		} else if (gender == 2) {
			genderMaleTV.setTextColor(Color.parseColor("#FFFFFF"));
			genderFemaleTV.setTextColor(Color.parseColor("#FEc43a"));
			genderAllTV.setTextColor(Color.parseColor("#FFFFFF"));

			genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_male_default, 0, 0);
			genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_women_selected, 0, 0);
			genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_all_default, 0, 0);

			matchGenderTV.setText("女生");

		} else {
			genderMaleTV.setTextColor(Color.parseColor("#FFFFFF"));
			genderFemaleTV.setTextColor(Color.parseColor("#FFFFFF"));
			genderAllTV.setTextColor(Color.parseColor("#FEc43a"));

			genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_male_default, 0, 0);
			genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_women_default, 0, 0);
			genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.icon_random_call_all_selected, 0, 0);

			matchGenderTV.setText("皆可");
		}
	}
	private void hideInviteGame(){
		inviteGameTV.setVisibility(View.GONE);
	}

	/**
	 * The view is measured with UNSPECIFIED specs before layout so its width is known; for a 200
	 * px wide button it slides from x = -200 to 0 over 500 ms.
	 */
	private void showInviteGame() {
		inviteGameTV.setVisibility(View.VISIBLE);

		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		inviteGameTV.measure(w, h);

		TranslateAnimation showAnimation = new TranslateAnimation(
				-inviteGameTV.getMeasuredWidth(), 0, 0, 0);
		showAnimation.setDuration(500);
		showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

		inviteGameTV.startAnimation(showAnimation);
	}

	/**
	 * Fills the peer panel and stores the peer in the static user field. The constellation value
	 * indexes Const.constellations directly, so it must lie within that array. A null peer hides
	 * the panel and the game button.
	 */
	private void initRandomUserInfo(User to_user) {
		if (to_user != null) {
			this.user = to_user;
			nickTV.setText(user.getNickname());

			if (!TextUtils.isEmpty(user.getAvatar())) {
				ImageUtils.load(this, randomCallAvatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
			}
			int age = DateUtils.getAgeByBirthday(user.getBirthday());
			String ageStr;
			if (1 == user.getGender()) {
				ageStr = "\u2642" + age;
				ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
			} else {
				ageStr = "\u2640" + age;
				ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
			}
			ageTV.setText(ageStr + " " + Const.constellations[user.getConstellation()]);
			schoolTV.setText(user.getSchoolName());

			if (user.getRelationship_status() == 1) {
				singleIV.setImageResource(R.drawable.relation_status_single);
			} else if (user.getRelationship_status() == 3) {
				singleIV.setImageResource(R.drawable.relation_status_love);

			} else {
				singleIV.setImageResource(R.drawable.relation_status_secret);

			}

		} else {
			inviteGameTV.setVisibility(View.GONE);
			randomUserInfoLL.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Either result refreshes the panel; a failed lookup hides it.
	 */
	private void getUserInfo(String userId) {

		new GetUserUseCase(new UsersRepo()).execute(new GetUserReq(userId), new UseCase.UseCaseCallback<User>() {

			@Override
			public void onSuccess(User user_) {
				initRandomUserInfo(user_);
			}

			@Override
			public void onError(CodeMessageResp user) {
				initRandomUserInfo(null);
			}
		});
	}

	/**
	 * The receiving side of a directed call: only the matching screen and 60 s timeout are shown,
	 * and the call itself arrives through receiveRandomCall.
	 */
	private void waitingDirectedCall() {
		showMatchingRandomCall();
		matchTimeOutHandler.removeCallbacks(matchingTimeoutRunnable);
		matchTimeOutHandler.postDelayed(matchingTimeoutRunnable, 60000);
	}

	/**
	 * Fetches the target by summerUID, then dials the username from the intent with a CallExt
	 * marked "secret_voice_call", which the receiver reads to treat the call as directed. A failed
	 * lookup closes the screen.
	 */
	private void sendDirectedCall() {
		showMatchingRandomCall();
		matchTimeOutHandler.removeCallbacks(matchingTimeoutRunnable);
		matchTimeOutHandler.postDelayed(matchingTimeoutRunnable, 60000);

		new GetUserUseCase(new UsersRepo()).execute(new GetUserReq(summerUID), new UseCase.UseCaseCallback<User>() {

			@Override
			public void onSuccess(User response) {
				user = response;
				callExt = new CallExt(user.getId(), SummerApplication.getInstance().getCurrentUser().getId());
				callExt.type = "secret_voice_call";
				handler.sendEmptyMessage(MSG_CALL_MAKE_VOICE);

				SLog.d("CallActivity", "Send directed voice call to " + username);
			}

			@Override
			public void onError(CodeMessageResp codeMessageResp) {
				if (!TextUtils.isEmpty(codeMessageResp.getMessage())) {
					ToastUtils.show(codeMessageResp.getMessage());
				} else {
					ToastUtils.show("拨号失败！");
				}

				finish();
			}
		});
	}



	/**
	 * Shows an explanation first and then asks the system for microphone, camera and storage.
	 * Granting starts video matching; permanent denial offers the app settings page under
	 * REQUEST_CODE_SETTING, which onActivityResult does not handle, so matching is not restarted
	 * afterwards.
	 */
	protected void checkPremission() {
		AppUtils.showRequestPermissionTip(this, "接下来，我们会请求麦克风，相机和存储权限，用于保存和录制视频",
				SDCardUtil.formatPermissions(
						Permission.Group.MICROPHONE,
						Permission.Group.CAMERA,
						Permission.Group.STORAGE
				),
				() -> AndPermission.with(VoiceCallActivity.this)
						.runtime()
						.permission(SDCardUtil.formatPermissions(
								Permission.Group.MICROPHONE,
								Permission.Group.CAMERA,
								Permission.Group.STORAGE
						))
						.onGranted(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								startMatchRandomCallReal(1);
							}
						})
						.onDenied(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								if (AndPermission.hasAlwaysDeniedPermission(VoiceCallActivity.this, permissions)) {
									new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
											.setMessage("需要麦克、相机和存储权限，才能正常使用该功能")
											.setPositiveButton("好的", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													AndPermission.with(VoiceCallActivity.this)
															.runtime()
															.setting()
															.start(REQUEST_CODE_SETTING);

												}
											}).setNegativeButton("不要",null)
											.create().show();
								}
							}
						})
						.start()
		);
	}

	private void startMatchRandomCall(int type) {
		startMatchRandomCallReal(type);
	}

	/**
	 * Shows the matching screen, arms the 60 s timeout and asks the server for a match with the
	 * chosen gender and type.
	 */
	private void startMatchRandomCallReal(int type) {
		randomCallType = type;

		showMatchingRandomCall();
		matchTimeOutHandler.removeCallbacks(matchingTimeoutRunnable);
		matchTimeOutHandler.postDelayed(matchingTimeoutRunnable, 60000);

		new CreateRandomCallUseCase(new CommonRepo()).execute(new RandomCallReq(mGender, type),
				new UseCase.UseCaseCallback<RandomCall>() {
					@Override
					public void onSuccess(RandomCall response) {
						mRandomCall = response;
						// A response without a peer IM id leaves the screen matching; the wait
						// then ends by an incoming call or command, by the timeout, or by the user
						// quitting.
						if (mRandomCall == null || mRandomCall.to_user == null
								|| TextUtils.isEmpty(mRandomCall.to_user.getIm_id())) {
							return;
						}

						user = mRandomCall.to_user;
						username = mRandomCall.to_user.getIm_id();
						callExt = new CallExt(mRandomCall.to_user.getId(), SummerApplication.getInstance().getCurrentUser()
								.getId());

						// Voice and video dial with different handler messages. Text
						// chat and exam do not dial; they tell the peer over a command message
						// instead.
						if (randomCallType == 0) {
							callExt.type = "random_call";
							handler.sendEmptyMessage(MSG_CALL_MAKE_VOICE);

							SLog.d("CallActivity", "Send random voice call to " + username);

						} else if (randomCallType == 1) {
							callExt.type = "random_call_video";
							handler.sendEmptyMessage(MSG_CALL_MAKE_VIDEO);

							SLog.d("CallActivity", "Send random video call to " + username);

						} else if (randomCallType == 2) {
							if(mRandomCall.room != null){
								gotoTextChat(mRandomCall.room);
								EaseUtils.sendTextChatMatchedCMD(mRandomCall.to_user.getIm_id(), mRandomCall.room);
							}

						} else if (randomCallType == 3) {
							if (mRandomCall.to_user != null) {
								showExamMatched(mRandomCall.to_user);
								EaseUtils.sendExamMatchedCMD(mRandomCall.to_user.getIm_id(),SummerApplication.getInstance().getCurrentUser());
							}
						}

					}

					// A failed match request shows the server message or a fallback toast and
					// returns to idle.
					@Override
					public void onError(CodeMessageResp err) {
						if (!TextUtils.isEmpty(err.getMessage())) {
							ToastUtils.show(err.getMessage());
						} else {
							ToastUtils.show("拨号失败！");
						}
						showInitRandomCall();
					}
				});
	}

	/**
	 * Clears the waiting flag before the request; the server is told only when a match record
	 * exists, and its reply is ignored.
	 */
	private void exitRandomCallMatching() {

		EaseCommonUtils.isWaitingMatchRandomCall = false;
		if (mRandomCall != null) {
			new ExitMatchingRandomCallUseCase(new CommonRepo()).execute(new IdReq(mRandomCall.id),
					new UseCase.UseCaseCallback<RandomCall>() {

						@Override
						public void onSuccess(RandomCall response) {

						}

						@Override
						public void onError(CodeMessageResp codeMessageResp) {

						}
					});
		}
	}

	/**
	 * A directed call closes the whole screen. Any running match is cancelled on the server before
	 * the UI returns to idle.
	 */
	private void quitRandomCall() {

		if (isRandomCall && isDirectedCall) {
			finish();
		}

		if (EaseCommonUtils.isWaitingMatchRandomCall) {
			exitRandomCallMatching();
		}

		showInitRandomCall();
	}

	/**
	 * Only the center button is shown; in this mode onClick treats it as hangup.
	 */
	private void showOutGoingCall() {

		leftBtnLL.setVisibility(View.INVISIBLE);
		centerBtnLL.setEnabled(true);
		centerBtnLL.setVisibility(View.VISIBLE);
		centerBtnIV.setImageResource(R.drawable.icon_hangup_default);
		centerBtnIV.setBackgroundResource(R.drawable.oval_shape_red);
		centerBtnTV.setText("取消");
		rightBtnLL.setVisibility(View.INVISIBLE);
		mBtnState = BtnState.outGoingCall;
	}

	/**
	 * Left rejects and right answers; the center button is hidden.
	 */
	private void showIncomingCall() {
		leftBtnLL.setEnabled(true);
		leftBtnLL.setVisibility(View.VISIBLE);
		leftBtnIV.setImageResource(R.drawable.icon_hangup_default);
		leftBtnIV.setBackgroundResource(R.drawable.oval_shape_red);
		leftBtnTV.setText("拒绝");
		centerBtnLL.setVisibility(View.INVISIBLE);
		rightBtnLL.setEnabled(true);
		rightBtnLL.setVisibility(View.VISIBLE);
		rightBtnIV.setImageResource(R.drawable.icon_answer_call);
		rightBtnIV.setBackgroundResource(R.drawable.oval_shape_green);
		rightBtnTV.setText("接听");
		mBtnState = BtnState.incomingCall;
	}

	/**
	 * Enters the connected state for both kinds of call. Random calls cancel matching, show the
	 * peer with a blurred avatar background and start a 180 s countdown from baseTime or now;
	 * ordinary calls start the plain chronometer. Both then reapply the stored mute and hands-free
	 * state and mark the call answered.
	 */
	private void showInCall() {
		stopMusicIfNeeded();

		minimized = false;
		EaseCommonUtils.isVoiceCalling = true;
		titleBar.setVisibility(View.GONE);
		minimizeIV.setVisibility(View.VISIBLE);
		musicSwitchIV.setVisibility(View.GONE);

		leftBtnLL.setEnabled(true);
		leftBtnLL.setVisibility(View.VISIBLE);
		leftBtnIV.setImageResource(R.drawable.icon_mute_default);
		leftBtnIV.setBackgroundResource(R.drawable.oval_shape_white_edge);
		leftBtnTV.setText("静音");
		centerBtnLL.setEnabled(true);
		centerBtnLL.setVisibility(View.VISIBLE);
		centerBtnIV.setImageResource(R.drawable.icon_hangup_default);
		centerBtnIV.setBackgroundResource(R.drawable.oval_shape_red);
		centerBtnTV.setText("挂断");

		rightBtnLL.setEnabled(true);
		rightBtnLL.setVisibility(View.VISIBLE);
		rightBtnIV.setImageResource(R.drawable.icon_handsfree_default);
		rightBtnIV.setBackgroundResource(R.drawable.oval_shape_white_edge);
		rightBtnTV.setText("免提");

		if (isRandomCall) {
			randomCallLL.setVisibility(View.VISIBLE);
			idleLL.setVisibility(View.GONE);
			inCallingLL.setVisibility(View.VISIBLE);
			showInviteGame();
			randomUserInfoLL.setVisibility(View.VISIBLE);

			matchingIV.clearAnimation();
			if (mAnimator != null) {
				mAnimator.cancel();
			}
			matchTimeOutHandler.removeCallbacks(matchingTimeoutRunnable);
			matchingChronometer.stop();

			commonCallLL.setVisibility(View.INVISIBLE);

			callStateTextView = randomCallStateTV;
			EaseCommonUtils.isWaitingMatchRandomCall = false;

			if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
				Glide.with(this).asBitmap()
						.load(user.getAvatar())
						.apply(new RequestOptions()
								.transform(new BlurTransformation(10, 8)))
						.into(avatarBgIV);

				bgCover.setVisibility(View.VISIBLE);
			}
			initRandomUserInfo(user == null ? null : user);

			tv_random_call_count_down.setVisibility(View.VISIBLE);
			randomCallChronometer.setBase(getIntent().getLongExtra("baseTime", SystemClock.elapsedRealtime()));
			maxRandomCallCanUse = 3 * 60;
			randomCallChronometer.start();
			randomCallChronometer.setOnChronometerTickListener(onRandomCallChronometerTickListener);

			// Resumed calls were charged when they first connected, so only a fresh connection
			// uses up a match.
			if (isRandomCall && !isResumeCall) {
				randomMatchSuccess();
			}

		} else {
			randomCallLL.setVisibility(View.INVISIBLE);
			commonCallLL.setVisibility(View.VISIBLE);

			chronometer.setVisibility(View.VISIBLE);
			// 设置通话时间
			chronometer.setBase(getIntent().getLongExtra("baseTime", SystemClock.elapsedRealtime()));
			// 开始计时
			chronometer.start();
		}

		handsFree(isHandsfreeState);
		mute(isMuteState);

		mBtnState = BtnState.inCall;
		callingState = CallingState.NORMAL;
		isAnswered = true;
	}

	/**
	 * Runs on each chronometer tick, roughly once a second. It warns when 60 s are left and hangs
	 * up at 0, padding the number to three digits: 120 shows "120", 75 shows "075", 5 shows "005".
	 */
	Chronometer.OnChronometerTickListener onRandomCallChronometerTickListener = new Chronometer.OnChronometerTickListener() {
		@Override
		public void onChronometerTick(Chronometer chronometer) {
			maxRandomCallCanUse--;
			if (maxRandomCallCanUse == 60) {
				ToastUtils.show("缘分电话将在1分钟后自动挂断哦~");
			}
			if (maxRandomCallCanUse == 0) {
				hangup();
			}
			String nullZero = maxRandomCallCanUse < 100 && maxRandomCallCanUse >= 10 ? "0" : maxRandomCallCanUse < 10 ? "00" : "";
			tv_random_call_count_down.setText(String.format(Locale.getDefault(), "%s%d", nullZero, maxRandomCallCanUse));
		}
	};

	/**
	 * SDK callbacks arrive off the main thread, so every UI change is posted with runOnUiThread.
	 * The timeoutHangup runnable is removed once the call connects or ends.
	 */
	void addCallStateListener() {
		callStateListener = new EMCallStateChangeListener() {

			@Override
			public void onCallStateChanged(CallState callState, final CallError error) {
				EMLog.d("EMCallManager", "onCallStateChanged:" + callState + ", error=" + error.toString());
				switch (callState) {

				case ACCEPTED: // 电话接通成功
					handler.removeCallbacks(timeoutHangup);
					runOnUiThread(new Runnable() {
						public void run() {
							try {
								if (soundPool != null) {
									soundPool.stop(streamID);
								}
							} catch (Exception e) {
							}

							String st3 = getResources().getString(R.string.In_the_call);
							callStateTextView.setText(st3);
							// A connected random video match is handed to VideoCallActivity and
							// this screen goes back to idle, while voice calls switch to the
							// in-call layout.
							if (isRandomCall && randomCallType == 1) {
								VideoCallActivity.sendBlurCall(VoiceCallActivity.this, username);
								showInitRandomCall();
							} else {
								showInCall();
							}
						}
					});
					break;
				case NETWORK_UNSTABLE: // 网络不稳定
					runOnUiThread(new Runnable() {
						public void run() {
							netwrokStatusVeiw.setVisibility(View.VISIBLE);
							if (error == CallError.ERROR_NO_DATA) {
								netwrokStatusVeiw.setText(R.string.no_call_data);
							} else {
								netwrokStatusVeiw.setText(R.string.network_unstable);
							}
						}
					});
					break;
				case NETWORK_NORMAL: // 网络恢复正常
					runOnUiThread(new Runnable() {
						public void run() {
							netwrokStatusVeiw.setVisibility(View.INVISIBLE);
						}
					});
					break;
				case DISCONNECTED: // 电话断了
					handler.removeCallbacks(timeoutHangup);
					runOnUiThread(new Runnable() {
						// Closes 200 ms after the disconnect message: random calls go back to idle
						// (or finish for directed calls), and ordinary calls unregister the
						// listener, save the record and fade out before finishing.
						private void postDelayedCloseMsg() {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {

									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											SLog.d("CallActivity", "CALL DISCONNETED,isRandomCall=" + isRandomCall + ",showMatchSelector="
													+ showMatchSelector);
											if(isRandomCall){
												quitRandomCall();
											}else {
												removeCallStateListener();
												saveCallRecord();
												Animation animation = new AlphaAnimation(1.0f, 0.0f);
												animation.setDuration(800);
												findViewById(R.id.root_layout).startAnimation(animation);
												finish();
											}
										}
									});
								}
							}, 200);
						}

						public void run() {
							chronometer.stop();
							callDruationText = chronometer.getText().toString();

							String st1 = getResources().getString(R.string.Refused);
							String st2 = getResources().getString(R.string.The_other_party_refused_to_accept);
							String st3 = getResources().getString(R.string.Connection_failure);
							String st4 = getResources().getString(R.string.The_other_party_is_not_online);
							String st5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
							String st6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
							String st7 = getResources().getString(R.string.hang_up);
							String st8 = getResources().getString(R.string.The_other_is_hang_up);
							String st9 = getResources().getString(R.string.did_not_answer);
							String st10 = getResources().getString(R.string.Has_been_cancelled);

							String st11 = getResources().getString(R.string.hang_up);
							// CANCELLED is the default; specific SDK errors override it, and when
							// there is no specific error the result depends on who refused or
							// answered and on the call direction.
							callingState = CallingState.CANCELLED;
							if (error == CallError.REJECTED) {
								callingState = CallingState.BEREFUSED;
								callStateTextView.setText(st2);
							} else if (error == CallError.ERROR_TRANSPORT) {
								callStateTextView.setText(st3);
							} else if (error == CallError.ERROR_UNAVAILABLE) {
								callingState = CallingState.OFFLINE;
								callStateTextView.setText(st4);
							} else if (error == CallError.ERROR_BUSY) {
								callingState = CallingState.BUSY;
								callStateTextView.setText(st5);
							} else if (error == CallError.ERROR_NORESPONSE) {
								callingState = CallingState.NO_RESPONSE;
								callStateTextView.setText(st6);
							} else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
									|| error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
								callingState = CallingState.VERSION_NOT_SAME;
								callStateTextView.setText(R.string.call_version_inconsistent);
							} else {
								// With no specific error: a local reject gives REFUSED, an
								// answered call gives NORMAL (naming the other side only if this
								// user did not hang up), an unanswered incoming call gives
								// UNANSWERED, and an outgoing one is shown as cancelled.
								if (isRefused) {
									callingState = CallingState.REFUSED;
									callStateTextView.setText(st1);
								} else if (isAnswered) {
									callingState = CallingState.NORMAL;
									if (!endCallTriggerByMe) {
										callStateTextView.setText(st8);
									}
								} else {
									if (isInComingCall) {
										callingState = CallingState.UNANSWERED;
										callStateTextView.setText(st9);
									} else {
										if (callingState != CallingState.NORMAL) {
											callingState = CallingState.CANCELLED;
											callStateTextView.setText(st10);
										} else {
											callStateTextView.setText(st7);
										}
									}
								}
							}
							Toast.makeText(VoiceCallActivity.this, callStateTextView.getText(), Toast.LENGTH_SHORT).show();
							postDelayedCloseMsg();
						}
					});

					break;

				default:
					break;
				}
			}
		};

		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	/**
	 * Random calls are not written to the call record.
	 */
	@Override
	protected void saveCallRecord() {
		if (isRandomCall) {
			return;
		}
		super.saveCallRecord();
	}

	void removeCallStateListener() {
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}

	/**
	 * Each button's action depends on mBtnState. The center button starts voice matching when
	 * idle, quits or confirms exit while matching, and hangs up in every other mode.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn_ll) {
			if (mBtnState == BtnState.inCall) {
				mute(!isMuteState);
			} else if (mBtnState == BtnState.incomingCall) {
				reject();
			}

		} else if (id == R.id.center_btn_ll) {
			if (mBtnState == BtnState.randomCallIdle) {
				startMatchRandomCall(0);
			} else if (mBtnState == BtnState.randomCallMatching) {
				if (isRandomCall && isDirectedCall) {
					confirmExit();
				} else {
					quitRandomCall();
				}
			} else {
				hangup();
			}

		} else if (id == R.id.right_btn_ll) {
			if (mBtnState == BtnState.inCall) {
				handsFree(!isHandsfreeState);
			} else if (mBtnState == BtnState.incomingCall) {
				answer();
			}
		}
	}

	/**
	 * The parameter shadows the static field; the chosen state is stored back into it so a resumed
	 * call can restore it.
	 */
	private void handsFree(boolean isHandsfreeState) {
		if (isHandsfreeState) {
			rightBtnIV.setImageResource(R.drawable.icon_handsfree_selected);
			rightBtnIV.setBackgroundResource(R.drawable.oval_shape_white);

			openSpeakerOn();
		} else {
			rightBtnIV.setImageResource(R.drawable.icon_handsfree_default);
			rightBtnIV.setBackgroundResource(R.drawable.oval_shape_white_edge);

			closeSpeakerOn();
		}
		VoiceCallActivity.isHandsfreeState = isHandsfreeState;
	}

	/**
	 * The answer button is disabled at once so a second tap cannot send a second answer message.
	 */
	private void answer() {
		rightBtnLL.setEnabled(false);
		if (ringtone != null) {
			ringtone.stop();
		}
		closeSpeakerOn();
		String st = "正在接听...";
		callStateTextView.setText(st);
		handler.sendEmptyMessage(MSG_CALL_ANSWER);
	}

	/**
	 * isRefused tells the DISCONNECTED handler that this side rejected, so it records REFUSED.
	 */
	private void reject() {
		isRefused = true;
		leftBtnLL.setEnabled(false);
		handler.sendEmptyMessage(MSG_CALL_REJECT);
	}

	/**
	 * Center button disabled to block repeat taps; the ended text is chosen later when the SDK
	 * reports DISCONNECTED.
	 */
	private void hangup() {
		centerBtnLL.setEnabled(false);
		chronometer.stop();
		endCallTriggerByMe = true;
		callStateTextView.setText(getResources().getString(R.string.hanging_up));
		handler.sendEmptyMessage(MSG_CALL_END);
	}

	/**
	 * Pauses or resumes sending this side's voice. An SDK exception is only printed; the icon and
	 * static flag are still updated.
	 */
	private void mute(boolean isMuteState) {
		if (isMuteState) {
			leftBtnIV.setImageResource(R.drawable.icon_mute_selected);
			leftBtnIV.setBackgroundResource(R.drawable.oval_shape_white);

			try {
				EMClient.getInstance().callManager().pauseVoiceTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		} else {
			leftBtnIV.setImageResource(R.drawable.icon_mute_default);
			leftBtnIV.setBackgroundResource(R.drawable.oval_shape_white_edge);

			try {
				EMClient.getInstance().callManager().resumeVoiceTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
		VoiceCallActivity.isMuteState = isMuteState;
	}

	/**
	 * A minimized call keeps isVoiceCalling true for the floating window. A match still waiting is
	 * cancelled on the server, and music, timeout, animator and the EventBus registration are all
	 * released.
	 */
	@Override
	protected void onDestroy() {
		if (!minimized) {
			EaseCommonUtils.isVoiceCalling = false;
		}

		if (EaseCommonUtils.isWaitingMatchRandomCall) {
			exitRandomCallMatching();
		}

		stopMusicIfNeeded();
		matchTimeOutHandler.removeCallbacks(matchingTimeoutRunnable);
		if (mAnimator != null) {
			mAnimator.cancel();
		}

		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	/**
	 * Only the confirm button leaves; cancel keeps matching.
	 */
	private void confirmExit() {
		ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "正在匹配中呢，确认退出吗？", "取消", "确定");
		fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
			@Override
			public void confirm() {
				finish();
			}
			@Override
			public void cancel() {

			}
		});
		fragment.show(getSupportFragmentManager(), "back_confirm");
	}

	/**
	 * A random session that is not connected asks for confirmation while matching and otherwise
	 * just closes. A connected call of either kind is minimized instead of ended, and an ordinary
	 * call that is not connected falls back to the default back action.
	 */
	@Override
	public void onBackPressed() {

		if (isRandomCall && callingState != CallingState.NORMAL) {
			if (mBtnState == BtnState.randomCallMatching) {
				confirmExit();
			} else {
				finish();
			}
		} else {
			callDruationText = chronometer.getText().toString();
			if (callingState == CallingState.NORMAL) {
				minimizeCall();
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Null until fetchInviteGames succeeds.
	 */
	@Override
	public List<SummerGame> getGames() {
		return games;
	}

	private List<SummerGame> games;

	/**
	 * Loads the game list on demand each time the invite button is tapped; a null list or an error
	 * shows a toast and no dialog.
	 */
	private void fetchInviteGames(){
		new GetInviteGamesUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<SummerGame>>()  {
			@Override
			public void onSuccess(List<SummerGame> response) {
				hideLoadingDialog();
				if (response != null) {
					games = response;
					showInviteGameDialog();
				} else {
					ToastUtils.show("未获取到游戏数据");
				}
			}

			@Override
			public void onError(CodeMessageResp codeMessageResp) {
				hideLoadingDialog();
				ToastUtils.show("未获取到游戏数据");
			}
		});
	}

	/**
	 * Selecting a game sends the invite only while a peer is known, and logs a statistics entry
	 * for it.
	 */
	private void showInviteGameDialog() {
		InviteGameDialogFragment fragment = InviteGameDialogFragment.newInstance(this);
		fragment.setListener(new InviteGameDialogFragment.OnSelectedListener() {
			@Override
			public void onSelected(SummerGame game) {
				if(user != null){
					sendGameInvite(game);
					HashMap<String, String> map = new HashMap<>();
					map.put("action_type", "call_invite");
					ThrdStatisticsAPI.submitLog("pv_game_details", map);
				}
			}
		});
		fragment.show(getSupportFragmentManager(), "invite_game");
	}

	/**
	 * The invite targets the current peer's id; when the server returns a URL the game page opens
	 * and the call is minimized to run beside it.
	 */
	private void sendGameInvite(SummerGame game){
		new SendInviteGameUseCase(new ConfigRepo())
				.execute(new SendGameInviteReq(game.id,
								new SendGameInviteParams(user.getId(), 1)),
						new UseCase.UseCaseCallback<InviteGameRes>() {
					@Override
					public void onSuccess(InviteGameRes response) {
						hideLoadingDialog();
						ToastUtils.show("邀请已发送");
						if(response != null && !TextUtils.isEmpty(response.url)){
							CommonWebActivity.startSelf(VoiceCallActivity.this, response.url);
							minimizeCall();
						}
					}

					@Override
					public void onError(CodeMessageResp codeMessageResp) {
						hideLoadingDialog();
						ToastUtils.show("邀请发送失败，稍后再试");
					}
				});
	}

	/**
	 * Set when the Miui.req settings path was opened, so onResume knows to retry minimizing when
	 * the user returns.
	 */
	private boolean requestXiaoMiPermission = false;
	/**
	 * Calls onSuccess when the overlay permission is present, and also below API level N_MR1 when
	 * Miui.rom() is false, without checking further. Otherwise it asks the user: confirming opens
	 * the settings path, cancelling calls onFail.
	 */
	private void requestPermission(PermissionListener permissionListener) {
		if (PermissionUtil.hasPermission(this)) {
			permissionListener.onSuccess();
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !Miui.rom()) {
				permissionListener.onSuccess();
			} else {
				ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("浮窗权限未获取", "您的手机没有授权Summer获得浮窗权限，语音通话最小化不能正常使用", "取消", "去开启");
				fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
					@Override
					public void confirm() {
						setPermission();
					}

					@Override
					public void cancel() {
						permissionListener.onFail();
					}
				});
				fragment.show(getSupportFragmentManager(), "permission_confirm");

			}
		}

	}

	/**
	 * Miui.rom() devices below API level M use Miui.req and are checked again in onResume; all
	 * others open the overlay settings screen, whose result comes back under request code 12345.
	 */
	private void setPermission() {

		if (Miui.rom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			requestXiaoMiPermission = true;
			Miui.req(this);
		} else {
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 12345);
		}
	}

	/**
	 * Covers the Miui.req path, which returns no activity result: on returning, the call is
	 * minimized if the permission is now present.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (requestXiaoMiPermission) {
			if (PermissionUtil.hasPermission(this)) {
				minimizeCallReal();
			}
		}
	}

	/**
	 * Result of the overlay settings screen opened by setPermission; the call is minimized only
	 * when the permission was granted.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 12345) {
			if (PermissionUtil.hasPermissionOnActivityResult(this)) {
				minimizeCallReal();
			} else {
				SLog.d("CallActivity", "request permission fail!!");
				ToastUtils.show("获取权限失败");
			}
		}
	}
}

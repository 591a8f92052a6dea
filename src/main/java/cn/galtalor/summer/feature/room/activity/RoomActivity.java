/*
 * Runs a live voice room screen: it reads the room id from the launching intent, joins the RTC
 * channel after the first layout pass unless that channel is already current, then chains three
 * loads (room details, speaker seats, the user's own role) before showing the controls for that
 * role. Shared state is topBean (room details), topUser (speaker seats, with index 0 treated as
 * the host seat), listenerCount, and the process-wide RTCManager runtime config, which holds the
 * mute flag, the new-application flag and the chat history. RTC callbacks, peer and room messages,
 * and bus events are moved onto the UI thread and dispatched by target_type to handlers that
 * change role, mute state, seats, counts, chat and gifts. Leaving either tears down the channel
 * and RTCManager state, or minimizes to a floating room while keeping the connection.
 */
package cn.galtalor.summer.feature.room.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.databinding.ActivityRoomBinding;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.RoomChatHistoryAdapter;
import cn.galtalor.summer.feature.room.adapter.RoomSpeakerAdapter;
import cn.galtalor.summer.feature.room.domain.AgreeOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.ApplyOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.CloseMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.GetApplyOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomDetialRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomTokenRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomUserDetialAllRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomUserDetialRoomCase;
import cn.galtalor.summer.feature.room.domain.GetSpeakerListRoomCase;
import cn.galtalor.summer.feature.room.domain.LeaveRoomCase;
import cn.galtalor.summer.feature.room.domain.OfflienMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.OpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.feature.room.entity.RoomToken;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;
import cn.galtalor.summer.feature.room.entity.UserEntity;
import cn.galtalor.summer.feature.room.listener.SoftKeyBoardListener;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.feature.room.view.giftlibrary.GiftControl;
import cn.galtalor.summer.feature.room.view.giftlibrary.widget.CustormAnim;
import cn.galtalor.summer.feature.room.view.giftlibrary.widget.GiftModel;
import cn.galtalor.summer.services.DeskService;
import cn.galtalor.summer.services.ScreenListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MD5Util;
import cn.galtalor.summer.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.pili.droid.shortvideo.video.view.CustomProgressDialog;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the bound layout and for both adapters; the two onItemClick
 * overloads serve the two adapter listener interfaces, and both open the user detail screen.
 */
public class RoomActivity extends LuckyMVVMActivity<ActivityRoomBinding> implements View.OnClickListener, RoomSpeakerAdapter.OnItemActionClickListener, RoomChatHistoryAdapter.OnItemActionClickListener {
    /**
     * Room id from the "room_id" intent extra; it is the RTC channel name and goes into every use
     * case request.
     */
    private String room_id;
    private RoomSpeakerAdapter adapter;
    private RoomChatHistoryAdapter chatHistoryAdapter;
    /**
     * Screen height minus the title bar height, measured in initData; used as the popup height for
     * the application list when it has more than three entries.
     */
    private int height;
    /**
     * Local listener count, seeded from the room details, then moved by one in
     * refreshListenerCount or re-read from the server in onUserJoined.
     */
    private int listenerCount;
    private ScreenListener screenListener;
    /**
     * Speaker seats in server order, mutated in place by RTC callbacks and handed to the adapter
     * again after each change; several loops start at index 1 because index 0 is handled as the
     * host.
     */
    private ArrayList<RoomUserBean> topUser = new ArrayList<>();
    /**
     * Starts as an empty RoomBean and is replaced by the detail response in getRoomData, then
     * patched field by field by events and refreshRoomInfo.
     */
    private RoomBean topBean = new RoomBean();
    /**
     * Logged-in user read once in initData; mic open, close and off-mic requests for the current
     * user use its id.
     */
    private User user;
    /**
     * Plays gift animations on danmuView, configured in initData with three rows.
     */
    private GiftControl giftControl;
    /**
     * Progress dialog shown while a background music file downloads.
     */
    private CustomProgressDialog mProcessingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Registers for bus events, reads the room id and defers the RTC join until the root view has
     * been laid out; it also starts a service when the screen turns off and limits the chat input
     * length.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        room_id = getIntent().getStringExtra("room_id");

        mProcessingDialog = new CustomProgressDialog(this);

        final View root = findViewById(R.id.fl_content);
        // Whether this room's channel was already joined (back from the floating room) is read now:
        // getRoomData sets the current channel when the room's data arrives, which may be before the
        // first layout.
        final boolean isCurrentChannel = TextUtils.equals(RTCManager.ins().getCurrentChannel(), room_id);
        ViewTreeObserver vto = root.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first;
                // without this, the handler would be added and the channel joined again on later
                // layouts.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onGlobalLayoutCompleted(isCurrentChannel);
            }
        });

        //监听屏幕开关状态
        screenListener = new ScreenListener(this);
        // The screen-off callback starts the service only when it isn't already running; onResume
        // stops it again, so it runs between screen-off and the activity's return.
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                SLog.d("屏幕打开了");
            }

            @Override
            public void onScreenOff() {
                SLog.d("屏幕关闭了");
                if (!AppUtils.isServiceRunnig(RoomActivity.this, DeskService.class.getName())) {
                    SLog.d("MyLifecycleHandler", "DeskService启动");
                    DeskService.TAG = true;
                    // Android 8.0 (API 26) and later restrict background service starts, so
                    // startForegroundService is used there and plain startService below that.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(RoomActivity.this, DeskService.class));
                    } else {
                        startService(new Intent(RoomActivity.this, DeskService.class));
                    }
                }
            }

            @Override
            public void onUserPresent() {
                SLog.d("解锁了");
            }
        });

        // Caps the chat input at 50 characters; MaxTextLengthFilter truncates an insertion that
        // would overflow instead of rejecting all of it.
        viewDataBinding.etInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(50)});
    }

    /**
     * Undoes the screen-off start: when the activity comes back and the service is running, TAG is
     * reset to false and the service is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isServiceRunnig(this, DeskService.class.getName())) {
            //关闭服务
            SLog.d("MyLifecycleHandler", "DeskService关闭");
            DeskService.TAG = false;
            stopService(new Intent(this, DeskService.class));
        }
    }

    /**
     * The event handler is added before joining so join callbacks are not missed; when the channel
     * is already current (back from the floating room), only the handler is added and the existing
     * connection is kept.
     */
    private void onGlobalLayoutCompleted(boolean isCurrentChannel) {
        //加载RTC回调事件
        RTCManager.ins().addEventHandler(mRtcEventHandler);
        if (!isCurrentChannel) {
            joinChannel(room_id);
        }
    }

    /**
     * Fetches a channel token and then joins as a silent audience member, using the user id as the
     * RTC uid; because of that, uids in RTC callbacks can be compared directly with seat ids in
     * topUser.
     */
    private void joinChannel(String room_id) {
        GetRoomTokenRoomCase token = new GetRoomTokenRoomCase(new RoomModel());
        token.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomToken>() {
            @Override
            public void onSuccess(RoomToken response) {
                RTCManager.ins().setDefaultVolume();
                // Every join starts as silent audience; setData raises the client role to
                // broadcaster later, once the server reports "moderator" or "speaker".
                getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);
                getRtcEngine().joinChannel(response.getAccess_token(), room_id, null, SummerKeeper.readUser().getId());
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {

                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * First link of the load chain: it stores the channel and owner id in RTCManager, keeps the
     * details in topBean, parses the listener count, and then calls firstInitSpeakerData, which
     * ends in getRoomUserData and setData, so the controls appear only after all three loads.
     */
    private void getRoomData() {
        GetRoomDetialRoomCase detail = new GetRoomDetialRoomCase(new RoomModel());
        detail.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                RTCManager.ins().setCurrentChannel(response.getId());
                RTCManager.ins().setHomeownersId(response.getUser().getId());
                RoomActivity.this.topBean = response;
                // The listener count arrives as a string and is parsed into the int counter that
                // refreshListenerCount adjusts afterwards.
                listenerCount = Integer.parseInt(topBean.getListeners_count());
                firstInitSpeakerData();
                // The background image is optional; without it, the previous background stays.
                if (response.getVoice_room_bg() != null)
                    ImageUtils.loadAdSplashImage(RoomActivity.this, viewDataBinding.imgBg, response.getVoice_room_bg().getUrl());
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Reads the user's own standing in this room; the manager flag is stored in RTCManager before
     * setData runs, because the speaker branch there reads it to decide whether the applications
     * button shows.
     */
    private void getRoomUserData() {
        GetRoomUserDetialRoomCase user = new GetRoomUserDetialRoomCase(new RoomModel());
        user.execute(new RoomReq(room_id, SummerKeeper.readUser().getId()), new UseCase.UseCaseCallback<RoomUserBean>() {
            @Override
            public void onSuccess(RoomUserBean response) {
                RTCManager.ins().setIs_manager(response.isIs_manager());
                setData(response.getRole());
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Loads the seats like getSpeakerData, but on the first entry (the isFirstInit flag, cleared
     * here so later loads skip this) it reconciles the server seat with the local mic. If the user
     * sits at index 0, the local mute follows that seat's mic_status. If the user sits on a later
     * seat, that seat is dropped locally and released on the server.
     */
    private void firstInitSpeakerData() {
        GetSpeakerListRoomCase list = new GetSpeakerListRoomCase(new RoomModel());
        list.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<List<RoomUserBean>>() {
            @Override
            public void onSuccess(List<RoomUserBean> response) {
                topUser.clear();
                topUser.addAll(response);
                // Set when an off-mic request is started; getRoomUserData then runs from that
                // request's success instead of here, so the role is read after the seat has been
                // released.
                boolean isOffline = false;
                if (RTCManager.ins().getRuntimeConfig().isFirstInit) {
                    RTCManager.ins().getRuntimeConfig().isFirstInit = false;
                    // Example: a host coming back whose seat says "mic_open" gets muteAudio false,
                    // an unmuted local stream and the mic-on icon; any other status gives
                    // muteAudio true, a muted stream and the mic-off icon.
                    if (SummerKeeper.isMySelf(topUser.get(0).getId())) {
                        if (TextUtils.equals(topUser.get(0).getMic_status(), "mic_open")) {
                            RTCManager.ins().getRuntimeConfig().muteAudio = false;
                            getRtcEngine().muteLocalAudioStream(false);
                            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_on);
                        } else {
                            RTCManager.ins().getRuntimeConfig().muteAudio = true;
                            getRtcEngine().muteLocalAudioStream(true);
                            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_off);
                        }
                    } else {
                        for (int i = 1; i < topUser.size(); i++) {
                            if (SummerKeeper.isMySelf(topUser.get(i).getId())) {
                                isOffline = true;
                                topUser.remove(i);
                                firstInitofflienMicrophone();
                            }
                        }
                    }
                }
                if (!isOffline) {
                    getRoomUserData();
                }
                // The adapter is refreshed at once, even while an off-mic request is pending, so a
                // removed seat no longer shows.
                adapter.setBeans(topUser);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Releases the current user's seat on the server during first entry; unlike offlienMicrophone,
     * it changes no local role and goes straight to getRoomUserData, which reads the role back
     * from the server.
     */
    private void firstInitofflienMicrophone() {
        OfflienMicrophoneRoomCase offlienMicrophoneRoomCase = new OfflienMicrophoneRoomCase(new RoomModel());
        offlienMicrophoneRoomCase.execute(new RoomReq(room_id, user.getId()), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                getRoomUserData();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }


    /**
     * Replaces topUser with the server's seat list and redraws; called after role changes and when
     * an unknown uid unmutes.
     */
    private void getSpeakerData() {
        GetSpeakerListRoomCase list = new GetSpeakerListRoomCase(new RoomModel());
        list.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<List<RoomUserBean>>() {
            @Override
            public void onSuccess(List<RoomUserBean> response) {
                topUser.clear();
                topUser.addAll(response);
                adapter.setBeans(topUser);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Builds the four-column seat grid and the chat list, fills the chat from RTCManager's
     * history, sets up gifts, input and keyboard handling, then starts the load chain with
     * getRoomData.
     */
    @Override
    public void initData() {
        user = SummerKeeper.readUser();
        // The full popup height for long application lists; getApplyOnLineNum switches to half the
        // screen for short ones.
        height = ScreenUtil.getInstance(this).getScreenHeight() - viewDataBinding.titleBar.getHeight();
        viewDataBinding.setOnClickListener(this);
        adapter = new RoomSpeakerAdapter(this,this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        viewDataBinding.recyclerView.setLayoutManager(layoutManager);
        viewDataBinding.recyclerView.setAdapter(adapter);


        chatHistoryAdapter = new RoomChatHistoryAdapter(this, this);
        viewDataBinding.recyclerViewGift.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerViewGift.setAdapter(chatHistoryAdapter);
        // Chat history is kept in RTCManager rather than here, so it outlives this activity when
        // it finishes for the floating room and is shown again at once.
        refreshChatListData();

        // 礼物以 3 行显示
        giftControl = new GiftControl(this);
        giftControl
                .setGiftLayout(viewDataBinding.danmuView, 3)
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());
        // The IME Done action only echoes the text in a toast; messages are actually sent through
        // tv_send.
        viewDataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ToastUtils.show(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        initListener();
        getRoomData();
    }

    /**
     * Keeps the input bar above the soft keyboard by setting its bottom margin to the reported
     * keyboard height, and resets the margin to 0 when the keyboard hides.
     */
    private void initListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.rlInput.getLayoutParams();
                layoutParams.bottomMargin = height;
                viewDataBinding.rlInput.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.rlInput.getLayoutParams();
                layoutParams.bottomMargin = 0;
                viewDataBinding.rlInput.setLayoutParams(layoutParams);
            }
        });

    }


    /**
     * Stores the role in RTCManager and sets the RTC client role and control visibility:
     * "moderator" becomes broadcaster with voice, applications and music; "speaker" becomes
     * broadcaster with a leave-mic button and shows applications only for managers; anything else
     * becomes silent audience with the hand-up button. Afterwards, the red dot and mic icon follow
     * the runtime config.
     */
    private void setData(String role) {
        RTCManager.ins().setRole(role);
        setRoomInfo();
        viewDataBinding.tvListenerNum.setText("听众  " + listenerCount);
        // The root container becomes visible only here, so no controls show until the role is
        // known.
        viewDataBinding.llRoot.setVisibility(View.VISIBLE);
        if (TextUtils.equals(role, "moderator")) {
            getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
            viewDataBinding.imgCloseMic.setVisibility(View.GONE);
            viewDataBinding.imgHandup.setVisibility(View.GONE);
            viewDataBinding.imgMessage.setVisibility(View.VISIBLE);
            viewDataBinding.imgVoice.setVisibility(View.VISIBLE);
            viewDataBinding.imgBgm.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(role, "speaker")) {
            if (RTCManager.ins().isIs_manager()) {
                viewDataBinding.imgMessage.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.imgMessage.setVisibility(View.GONE);
            }
            getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
            viewDataBinding.imgBgm.setVisibility(View.VISIBLE);
            viewDataBinding.tvMessageNum.setVisibility(View.GONE);
            viewDataBinding.imgHandup.setVisibility(View.GONE);
            viewDataBinding.imgCloseMic.setVisibility(View.VISIBLE);
            viewDataBinding.imgVoice.setVisibility(View.VISIBLE);
        } else {
            getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);
            viewDataBinding.imgBgm.setVisibility(View.GONE);
            viewDataBinding.imgMessage.setVisibility(View.GONE);
            viewDataBinding.tvMessageNum.setVisibility(View.GONE);
            viewDataBinding.imgCloseMic.setVisibility(View.GONE);
            // INVISIBLE, unlike the other hidden buttons, still takes up its layout space.
            viewDataBinding.imgVoice.setVisibility(View.INVISIBLE);
            viewDataBinding.imgHandup.setVisibility(View.VISIBLE);
        }
        // The new-application flag lives in the runtime config, so the red dot survives role
        // changes and returns from the floating room; getAction sets it and the img_message click
        // clears it.
        if (RTCManager.ins().getRuntimeConfig().hasNewMessage) {
            viewDataBinding.tvMessageNum.setVisibility(View.VISIBLE);
        }
        // Only the icon follows muteAudio here; the engine's stream mute is left to
        // setupAudioState and firstInitSpeakerData.
        if (!RTCManager.ins().getRuntimeConfig().muteAudio) {
            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_on);
        } else {
            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_off);
        }
    }

    /**
     * Fills title, input hint and description from topBean; comments count as enabled only when
     * enable_messages is the string "true"; the owner gets an edit icon and a title click that
     * opens the editor.
     */
    public void setRoomInfo() {
        viewDataBinding.tvTitle.setText(topBean.getTopic());
        if (TextUtils.equals(topBean.getEnable_messages(), "true")) {
            viewDataBinding.tvInput.setText("说点什么...");
        } else {
            viewDataBinding.tvInput.setText("房主已关闭了评论");
        }
        if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
            viewDataBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_edit_2, 0);
            viewDataBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditRoomActivity.show(RoomActivity.this, topBean);
                }
            });
        }
        if (TextUtils.isEmpty(topBean.getDescription())) {
            viewDataBinding.tvIntroduce.setVisibility(View.GONE);
        } else {
            viewDataBinding.tvIntroduce.setVisibility(View.VISIBLE);
            viewDataBinding.tvIntroduce.setText(topBean.getDescription());
        }
        // Ellipsis can only be checked once the TextView has a Layout, so the check runs in a
        // one-shot pre-draw listener.
        ViewTreeObserver vto = viewDataBinding.tvIntroduce.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 移除此监听
                viewDataBinding.tvIntroduce.getViewTreeObserver().removeOnPreDrawListener(this);
                Layout introLayout = viewDataBinding.tvIntroduce.getLayout();
                int introLines = viewDataBinding.tvIntroduce.getLineCount();
                // Example: a description cut to fit with an ellipsis has an ellipsis count above 0
                // on its last line, so the expand link shows; an empty description (zero lines) or
                // a missing layout hides it.
                if (introLayout != null && introLines > 0 && introLayout.getEllipsisCount(introLines - 1) > 0) {
                    viewDataBinding.tvExpand.setVisibility(View.VISIBLE);
                } else {
                    viewDataBinding.tvExpand.setVisibility(View.GONE);
                }
                // Returning false cancels this drawing pass; the visibility change above requests
                // a new one that includes the expand link.
                return false;
            }
        });
    }

    /**
     * Starts the room for a given id; FLAG_ACTIVITY_NEW_TASK allows launching from a context that
     * is not an activity, such as a service.
     */
    public static void show(Context context, String room_id) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("room_id", room_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The title bar's back button minimizes to the floating room instead of leaving, just like the
     * system back key.
     */
    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        goLittleRoom();
    }

    /**
     * Dispatches clicks from the bound layout by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // The owner must confirm, because leaving closes the room; others leave without a
                // dialog.
                if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
                    CustomDialog dialog = new CustomDialog(this);
                    dialog.show(R.string.sure_to_close_room, R.string.confirm, R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveRoom();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    leaveRoom();
                }
                break;
            case R.id.img_close_mic:
                //下麦
                offlienMicrophone();
                break;
            case R.id.img_message:
                // Clears the red dot everywhere: a bus event hides it on other screens, the
                // runtime flag is reset, the local badge is hidden, and then the application list
                // is fetched.
                RxBus.getDefault().post(new Event<>(EventCodes.HIDE_ROOM_RED_POINT, null));
                RTCManager.ins().getRuntimeConfig().hasNewMessage = false;
                viewDataBinding.tvMessageNum.setVisibility(View.GONE);
                //获取申请列表
                getApplyOnLineNum();
                break;
            case R.id.img_handup:
                // After the rationale tip, microphone and storage permissions are requested; once
                // granted, the application is sent; on a permanent denial, a dialog offers the
                // app's settings screen with request code 300.
                ThrdStatisticsAPI.submitLog("ev_voice_house_apply_on_mic");
                //听众申请上麦
                AppUtils.showRequestPermissionTip(getContext(), "接下来，我们会请求麦克风和存储权限，用于保存和发送录音", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE), () -> {
                    AndPermission.with(RoomActivity.this)
                            .runtime()
                            .permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    postApplyOnLine();
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    if (AndPermission.hasAlwaysDeniedPermission(RoomActivity.this, data)) {
                                        new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要麦克和存储权限，才能正常使用该功能").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(RoomActivity.this).runtime().setting().start(300);
                                            }
                                        }).setNegativeButton("不要", null).create().show();
                                    }
                                }
                            }).start();
                });
                break;
            case R.id.img_voice:
                // Toggles the user's own mic through the server first; the local flag, the engine,
                // the icon and the user's own seat status change only after the request succeeds.
                if (!RTCManager.ins().getRuntimeConfig().muteAudio) {
                    CloseMicrophoneRoomCase close = new CloseMicrophoneRoomCase(new RoomModel());
                    close.execute(new RoomReq(room_id, user.getId()), new UseCase.UseCaseCallback<RoomBean>() {
                        @Override
                        public void onSuccess(RoomBean response) {
                            RTCManager.ins().getRuntimeConfig().muteAudio = true;
                            // setupAudioState applies the new muteAudio flag to the engine, and
                            // without the RECORD_AUDIO permission it keeps the stream muted
                            // whatever the flag says.
                            setupAudioState(true);
                            for (int i = 0; i < topUser.size(); i++) {
                                if (TextUtils.equals(topUser.get(i).getId(), user.getId())) {
                                    topUser.get(i).setMic_status("mic_close");
                                }
                            }
                            adapter.setBeans(topUser);
                        }

                        @Override
                        public void onError(CodeMessageResp codeMessageResp) {
                            ToastUtils.show(codeMessageResp.getMessage());
                        }
                    });
                } else {
                    OpenMicrophoneRoomCase case_open = new OpenMicrophoneRoomCase(new RoomModel());
                    case_open.execute(new RoomReq(room_id, user.getId()), new UseCase.UseCaseCallback<RoomBean>() {
                        @Override
                        public void onSuccess(RoomBean response) {
                            RTCManager.ins().getRuntimeConfig().muteAudio = false;
                            setupAudioState(true);
                            for (int i = 0; i < topUser.size(); i++) {
                                if (TextUtils.equals(topUser.get(i).getId(), user.getId())) {
                                    topUser.get(i).setMic_status("mic_open");
                                }
                            }
                            adapter.setBeans(topUser);
                        }

                        @Override
                        public void onError(CodeMessageResp codeMessageResp) {
                            ToastUtils.show(codeMessageResp.getMessage());
                        }
                    });
                }

                break;
            case R.id.img_bgm:
                RoomBGMListActivity.start(this);
                break;
            case R.id.tv_expand:
                //点击跳转明细
                RoomDesDetialActivity.show(this, topBean.getDescription());
                break;
            case R.id.tv_listener_num:
                //点击听众列表
                if (topBean == null) {
                    return;
                }
                // The listener list opens in owner mode when the current user owns the room.
                if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
                    //房主
                    RoomListenerListActivity.show(this, room_id, true);
                } else {
                    RoomListenerListActivity.show(this, room_id, false);
                }
                break;
            case R.id.img_more:
                // More settings open only once the room has background info, because the current
                // background id is passed to that screen.
                if (topBean.getVoice_room_bg() != null) {
                    //更多设置
                    RoomMoreSettingActivity.show(this, room_id, SummerKeeper.isMySelf(topBean.getUser().getId()), this.topBean.getVoice_room_bg().getId(), this.topBean.getEnable_messages());
                }
                break;
            case R.id.tv_input:
                // Checks the room-wide comment switch; the per-user ban is checked later in
                // checkEnableMessage.
                if (TextUtils.equals(topBean.getEnable_messages(), "true")) {
                    viewDataBinding.rlInput.setVisibility(View.VISIBLE);
                    showSoftKeyBoard(viewDataBinding.etInput);
                } else {
                    ToastUtils.show("房主已关闭了评论");
                }

                break;
            // Tapping the overlay around the input bar dismisses it and the keyboard.
            case R.id.rl_input:
                viewDataBinding.rlInput.setVisibility(View.GONE);
                hideSoftKeyboard();
                break;
            case R.id.tv_send:
                // The typed text stays in the field until sendChat clears it, so it is still there
                // when the asynchronous permission check returns.
                viewDataBinding.rlInput.setVisibility(View.GONE);
                hideSoftKeyboard();
                checkEnableMessage();
                break;
            case R.id.img_gift:
                RoomSendGiftActivity.show(this, room_id);
                break;
        }
    }


    /**
     * Asks the server whether this user may comment before sending; on a ban, the hint changes and
     * the text is not sent.
     */
    private void checkEnableMessage() {
        GetRoomUserDetialAllRoomCase detialAll = new GetRoomUserDetialAllRoomCase(new RoomModel());
        detialAll.execute(new RoomReq(room_id, SummerApplication.getInstance().getCurrentUser().getId()), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                if (response.isEnable_messages()) {
                    sendChat();
                } else {
                    ToastUtils.show("你已被禁止评论");
                    viewDataBinding.tvInput.setText("你已被禁止评论");
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Builds the message from the current user and the input text, adds it to the local history
     * before broadcasting so it shows at once, and then clears the field; it does nothing without
     * a current user.
     */
    private void sendChat() {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        RoomMessage msg = new RoomMessage(user.getId(), user.getAvatar(), user.getNickname(), viewDataBinding.etInput.getText().toString(), true);
        msg.setRoom_id(room_id);
        RTCManager.ins().addChatMessage(msg);
        RTCManager.ins().sendRoomMessage(msg);
        refreshChatListData();
        viewDataBinding.etInput.setText("");
    }

    /**
     * The user leaves their own seat; on success the local role drops to listener.
     */
    private void offlienMicrophone() {
        OfflienMicrophoneRoomCase offlienMicrophoneRoomCase = new OfflienMicrophoneRoomCase(new RoomModel());
        offlienMicrophoneRoomCase.execute(new RoomReq(room_id, user.getId()), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                changeRoleToListener();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * After the server records the application, it sends a "listener_apply_on_mic" peer message to
     * the owner and to each manager seat from index 1 on, because the owner was already messaged;
     * receivers mark the red dot in getAction.
     */
    private void postApplyOnLine() {
        ApplyOpenMicrophoneRoomCase applyOpenMicrophoneRoomCase = new ApplyOpenMicrophoneRoomCase(new RoomModel());
        applyOpenMicrophoneRoomCase.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                ToastUtils.show("已发送上麦申请");
                RTCManager.ins().sendMessage("listener_apply_on_mic", topBean.getUser().getId(), room_id);
                for (int i = 1; i < topUser.size(); i++) {
                    if (topUser.get(i).isIs_manager()) {
                        RTCManager.ins().sendMessage("listener_apply_on_mic", topUser.get(i).getId(), room_id);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Fetches pending applications and opens the list popup with a height chosen by count.
     */
    private void getApplyOnLineNum() {
        GetApplyOpenMicrophoneRoomCase microphoneRoomCase = new GetApplyOpenMicrophoneRoomCase(new RoomModel());
        microphoneRoomCase.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<List<RoomApplyOnLineBean>>() {
            @Override
            public void onSuccess(List<RoomApplyOnLineBean> response) {
                ArrayList<RoomApplyOnLineBean> lists = new ArrayList<>();
                lists.addAll(response);
                int dialogHeight = height;
                // Example: on a 2000px screen with a 150px title bar, five applications get
                // 1850px, while two get 2000 / 2 = 1000px.
                if (response.size() <= 3) {
                    //申请列表小于等于3 弹出窗口高度修改为半屏高度
                    dialogHeight = ScreenUtil.getInstance(RoomActivity.this).getScreenHeight() / 2;
                }
                ApplyOnLineListActivity.show(RoomActivity.this, dialogHeight, room_id, lists);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Unmutes only when RECORD_AUDIO is granted and muteAudio is false; otherwise it mutes. With
     * mic false, only the icon changes; every call in this class passes true.
     */
    private void setupAudioState(boolean mic) {
        if (hasPermission(Manifest.permission.RECORD_AUDIO) && (!RTCManager.ins().getRuntimeConfig().muteAudio)) {
            if (mic)
                getRtcEngine().muteLocalAudioStream(false);
            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_on);
        } else {
            if (mic)
                getRtcEngine().muteLocalAudioStream(true);
            viewDataBinding.imgVoice.setImageResource(R.drawable.icon_mic_off);
        }
    }

    /**
     * Length cap for the chat input, following the InputFilter contract: null keeps the insertion,
     * "" drops it, and a subsequence keeps its leading part.
     */
    public class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is how many characters may still be inserted after replacing dest[dstart,
            // dend). Example: max 50, a 48-character text, nothing selected, paste of 5 gives keep
            // 2, so the first 2 pasted characters are kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int input_length = end-start;
            // Also covers a full field: with keep at 0 or below, nothing is inserted.
            if (keep <= 0) {
                return "";
            } else if (keep >= input_length) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    /**
     * Runtime permission check through the support library, true only for PERMISSION_GRANTED.
     */
    private boolean hasPermission(String permission) {
        int rc = ContextCompat.checkSelfPermission(this, permission);
        return rc == PackageManager.PERMISSION_GRANTED;
    }

    private RtcEngine getRtcEngine() {
        return RTCManager.ins().getRtcEngine();
    }

    /**
     * RTC callbacks that touch views or topUser move to the UI thread with runOnUiThread, and most
     * return early if the activity is finishing; the handler is added in onGlobalLayoutCompleted
     * and removed in onDestroy.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        private boolean checkAndSetupRemoteVideo(String uid) {
            return checkAndSetupRemoteVideo(uid, true);
        }

        // Reports only whether uid is non-empty; the setup argument does not change the result.
        private boolean checkAndSetupRemoteVideo(String uid, boolean setup) {
            return !TextUtils.isEmpty(uid);
        }

        // Peer messages are parsed into RoomMessage and handled only when their user_id is the
        // current user's id, then passed to getAction.
        @Override
        public void onUserMessageReceived(String userId, String msg) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                RoomMessage roomMessage = JSONObject.toJavaObject(JSONObject.parseObject(msg), RoomMessage.class);
                if (TextUtils.equals(roomMessage.getUser_id(), user.getId())) {
                    getAction(roomMessage.getUser_id(), roomMessage.getTarget_type(), room_id, roomMessage.getInvite_id(), roomMessage.isEnable_messages());
                }
            });
        }

        // Room broadcasts: target_type and user_id are read out, and the whole JSON goes along for
        // types that need more fields (gifts, chat, background, comment switch).
        @Override
        public void onRoomMessageReceived(String userId, String msg) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                JSONObject json_msg = JSONObject.parseObject(msg);
                String target_type = json_msg.getString("target_type");
                String user_id = json_msg.getString("user_id");
                getCustomAction(user_id, target_type, room_id, json_msg);
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, final String uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(() -> {
                if (RoomActivity.this.isFinishing()) {
                    return;
                }
                // Announces this user's arrival to the room; other clients increase their listener
                // count when getCustomAction sees "room_user_joined".
                RTCManager.ins().sendRoomMessage("room_user_joined", uid, room_id);
            });

        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            runOnUiThread(() -> {
                if (RoomActivity.this.isFinishing()) {
                    return;
                }
                // On a remote join, the count is re-read from the server instead of incremented,
                // which corrects any drift in the local counter.
                GetRoomDetialRoomCase roomCase = new GetRoomDetialRoomCase(new RoomModel());
                roomCase.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
                    @Override
                    public void onSuccess(RoomBean response) {
                        listenerCount = Integer.parseInt(response.getListeners_count());
                        viewDataBinding.tvListenerNum.setText("听众  " + listenerCount);
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        ToastUtils.show(codeMessageResp.getMessage());
                    }
                });

            });
        }
        @Override
        public void onUserOffline(final String uid, int reason) {
            runOnUiThread(() -> {
                boolean isRemove = false;
                // When the owner goes offline with reason 0, the room status is checked and
                // nothing else happens; getRoomStatus leaves only if the server reports "closed".
                if (topBean.getUser() != null && !TextUtils.isEmpty(topBean.getUser().getId()) && TextUtils.equals(topBean.getUser().getId(), uid)) {
                    if (reason == 0) {
                        getRoomStatus();
                        return;
                    }
                }
                // Drops the departing uid's seat; when the uid had no seat and reason is 0, it is
                // counted as a listener leaving.
                for (int i = 0; i < topUser.size(); i++) {
                    if (TextUtils.equals(topUser.get(i).getId(), uid)) {
                        topUser.remove(i);
                        isRemove = true;
                    }
                }
                if (isRemove) {
                    adapter.setBeans(topUser);
                } else {
                    if (reason == 0) refreshListenerCount(false);
                }
            });
        }

        @Override
        public void onRtcStats(RtcStats stats) {
        }

        // Drops the seat whose stream was removed, skipping index 0, then always adds one to the
        // listener count, whether or not a seat was found.
        @Override
        public void onStreamRemove(ByteStream msg, RtcStreamRemoveReason reason) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                boolean isRemove = false;
                for (int i = 1; i < topUser.size(); i++) {
                    if (TextUtils.equals(topUser.get(i).getId(), msg.userId)) {
                        topUser.remove(i);
                        isRemove = true;
                    }
                }
                if (isRemove) adapter.setBeans(topUser);
                refreshListenerCount(true);
            });
        }

        @Override
        public void onStreamAdd(ByteStream msg) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
            });
        }

        // Leaving the channel takes one off the displayed count; unlike most callbacks, this one
        // does not check isFinishing.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshListenerCount(false);
                }
            });
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                // Each volume report flips show_mic on the matching seat and stores its volume;
                // Example: three reports in a row for the same uid give show_mic true, false, true
                // (starting from false), so the indicator blinks while the speaker talks.
                for (int i = 0; i < speakers.length; i++) {
                    IRtcEngineEventHandler.AudioVolumeInfo speaker = speakers[i];
                    for (int j = 0; j < topUser.size(); j++) {
                        if (TextUtils.equals(speaker.uid, topUser.get(j).getId())) {
                            topUser.get(j).setShow_mic(!topUser.get(j).isShow_mic());
                            topUser.get(j).setMic_volume(speaker.volume);
                        }
                    }
                }
                adapter.setBeans(topUser);
            });

        }

        // Mirrors a remote mute in the matching seat's mic_status; when an unknown uid unmutes,
        // the seats are reloaded and one is taken off the listener count.
        @Override
        public void onUserMuteAudio(String uid, boolean muted) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                boolean isRefresh = false;
                for (int i = 0; i < topUser.size(); i++) {
                    if (TextUtils.equals(topUser.get(i).getId(), uid)) {
                        if (!muted) {
                            topUser.get(i).setMic_status("mic_open");
                        } else {
                            topUser.get(i).setMic_status("mic_close");
                        }
                        isRefresh = true;
                    }
                }
                if (isRefresh) {
                    adapter.setBeans(topUser);
                } else {
                    if (!muted) {
                        getSpeakerData();
                        refreshListenerCount(false);
                    }

                }
            });
        }

        @Override
        public void onUserMuteVideo(final String uid, boolean muted) {
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
            });
        }

        @Override
        public void onUserEnableLocalVideo(String uid, boolean enabled) {
            super.onUserEnableLocalVideo(uid, enabled);
        }

        // True only when RTCManager has an entity for the uid with video enabled and not muted.
        private boolean hasVideoData(String uid) {
            UserEntity userEntity = RTCManager.ins().getUserEntity(uid);
            return userEntity != null && userEntity.enableVideo && !userEntity.muteVideo;
        }
    };

    /**
     * Dispatches room-wide messages by target_type; it is also reached from REFRESH_ROOM_SPEAKER
     * bus events with json null, and unknown types do nothing.
     */
    private void getCustomAction(String user_id, String target_type, String room_id, JSONObject json) {
        if (TextUtils.equals(target_type, "set_room_manager")) {
            // Flags the matching seat as manager; if it is this user, the applications button
            // shows and RTCManager's manager flag is set, so later applications raise the red dot.
            for (int i = 0; i < topUser.size(); i++) {
                if (TextUtils.equals(topUser.get(i).getId(), user_id)) {
                    topUser.get(i).setIs_manager(true);
                    adapter.setBeans(topUser);
                }
            }
            if (SummerKeeper.isMySelf(user_id)) {
                viewDataBinding.imgMessage.setVisibility(View.VISIBLE);
                RTCManager.ins().setIs_manager(true);
            }
        } else if (TextUtils.equals(target_type, "cancel_room_manager")) {
            // Reverses set_room_manager for the seat and, when it is this user, hides the
            // applications button and clears the flag.
            for (int i = 0; i < topUser.size(); i++) {
                if (TextUtils.equals(topUser.get(i).getId(), user_id)) {
                    topUser.get(i).setIs_manager(false);
                    adapter.setBeans(topUser);
                }
            }
            if (SummerKeeper.isMySelf(user_id)) {
                viewDataBinding.imgMessage.setVisibility(View.GONE);
                RTCManager.ins().setIs_manager(false);
            }
        } else if (TextUtils.equals(target_type, "room_user_joined")) {
            //有听众加入，更新听众数
            refreshListenerCount(true);
        } else if (TextUtils.equals(target_type, "room_user_offline")) {
            refreshListenerCount(false);
        } else if (TextUtils.equals(target_type, "room_gift_records")) {
            refreshGiftList(json);
        } else if (TextUtils.equals(target_type, "group_chat")) {
            refreshChatList(json);
        } else if (TextUtils.equals(target_type, "voice_house_change_bg")) {

            // Stores the new background id and url in topBean, so the more-settings screen
            // receives the current id.
            RoomSettingBean bean = new RoomSettingBean();
            bean.setId(json.getString("bg_id"));
            bean.setUrl(json.getString("bg_url"));
            topBean.setVoice_room_bg(bean);
            ImageUtils.loadAdSplashImage(this, viewDataBinding.imgBg, json.getString("bg_url"));
        } else if (TextUtils.equals(target_type, "voice_house_enable_messages")) {
            // Stored through String.valueOf as "true" or "false", the form the comparisons in
            // setRoomInfo and onClick expect.
            boolean status = json.getBoolean("enable_messages");
            if (topBean != null) {
                topBean.setEnable_messages(String.valueOf(status));
            }
            if (status) {
                viewDataBinding.tvInput.setText("说点什么...");
            } else {
                viewDataBinding.tvInput.setText("房主已关闭了评论");
            }
        } else if (TextUtils.equals(target_type, "voice_house_change_details")) {
            // Details changed elsewhere are fetched again instead of being read from the message.
            getRoomInfo();
        }
    }

    private void getRoomInfo() {
        GetRoomDetialRoomCase detial = new GetRoomDetialRoomCase(new RoomModel());
        detial.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                refreshRoomInfo(response);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Copies only topic, description, comment switch and category into topBean, keeping owner,
     * background and count, then redraws the header; a null response is ignored.
     */
    private void refreshRoomInfo(RoomBean response) {
        if (response != null) {
            topBean.setTopic(response.getTopic());
            topBean.setDescription(response.getDescription());
            topBean.setEnable_messages(response.getEnable_messages());
            topBean.setVoice_room_category(response.getVoice_room_category());
            setRoomInfo();
        }
    }

    /**
     * Gift records go into the chat history and also start a gift animation.
     */
    private void refreshGiftList(JSONObject json) {
        RoomMessage msg = JSONObject.toJavaObject(json, RoomMessage.class);
        RTCManager.ins().addChatMessage(msg);
        refreshGiftListData(msg);
    }

    private void refreshGiftListData(RoomMessage msg) {
        if (msg != null) {
            sendGiftDanmu(msg);
        }
        refreshChatListData();
    }

    private void refreshChatList(JSONObject json) {
        RoomMessage msg = JSONObject.toJavaObject(json, RoomMessage.class);
        RTCManager.ins().addChatMessage(msg);

        refreshChatListData();
    }

    /**
     * Hands the full history to the adapter; with messages it shows the list and scrolls to the
     * last one, and with none the list is hidden but keeps its space.
     */
    private void refreshChatListData() {
        chatHistoryAdapter.setBeans(RTCManager.ins().getChatMessages());
        if (RTCManager.ins().getChatMessages().size() > 0) {
            viewDataBinding.recyclerViewGift.setVisibility(View.VISIBLE);
            viewDataBinding.recyclerViewGift.smoothScrollToPosition(RTCManager.ins().getChatMessages().size() - 1);
        } else {
            viewDataBinding.recyclerViewGift.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Maps a gift message onto a GiftModel, one gift per message and stamped with the current
     * time, and queues it on giftControl.
     */
    private void sendGiftDanmu(RoomMessage msg) {
        GiftModel giftModel = new GiftModel();
        giftModel
                .setGiftId(msg.getGift_name())
                .setGiftName(msg.getTo_user_name())
                .setGiftCount(1)
                .setGiftPic(msg.getGift_icon_url())
                .setSendUserId(msg.getUser_id())
                .setSendUserName(msg.getUser_name())
                .setSendUserPic(msg.getUser_avatar())
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(false);
        giftControl.loadGift(giftModel);

    }

    /**
     * Called when the owner drops off; only a "closed" status leads to leaving with a "room
     * dissolved" toast.
     */
    private void getRoomStatus() {
        GetRoomDetialRoomCase roomCase = new GetRoomDetialRoomCase(new RoomModel());
        roomCase.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                if (TextUtils.equals(response.getStatus(), "closed")) {
                    leaveRoom();
                    ToastUtils.show("房间已解散");
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Tells the server the user is leaving; the SDK teardown runs on success and on error alike,
     * so the user can always exit.
     */
    private void leaveRoom() {
        LeaveRoomCase leave = new LeaveRoomCase(new RoomModel());
        leave.execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                leaveRoomSDK();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
                leaveRoomSDK();
            }
        });
    }

    /**
     * Teardown order: stop the floating room service, announce the exit, leave the channel and
     * stop music while the engine still exists, clear RTCManager's channel, owner, chat, manager
     * flag, runtime state and config, destroy the engine, and finish.
     */
    private void leaveRoomSDK() {
        if (AppUtils.isServiceRunnig(this, MyFloatRoom.class.getName())) {
            stopService(new Intent(this, MyFloatRoom.class));
        }
        // Only listeners broadcast "room_user_offline"; other clients take one off their count in
        // getCustomAction.
        if (!TextUtils.isEmpty(RTCManager.ins().getRole()) && TextUtils.equals(RTCManager.ins().getRole(), "listener"))
            RTCManager.ins().sendRoomMessage("room_user_offline", SummerKeeper.readUser().getId(), room_id);
        getRtcEngine().leaveChannel();
        RTCManager.ins().getRtcEngine().stopAudioMixing();
        RTCManager.ins().setCurrentChannel("");
        RTCManager.ins().setHomeownersId("");
        RTCManager.ins().clearChatMessages();
        RTCManager.ins().setIs_manager(false);
        //清理缓存
        RTCManager.ins().cleanRuntime();
        //重置房间信息
        RTCManager.ins().resetRuntimeConfig();
        RTCManager.ins().destroyEngine();
        this.finish();
    }

    /**
     * Back minimizes to the floating room instead of leaving; leaving happens only through
     * img_close.
     */
    @Override
    public void onBackPressed() {
        goLittleRoom();
    }

    /**
     * Seat click carrying the seat's state; the role is forced to "moderator" for the owner's uid,
     * and the detail screen opens in owner mode when the current user owns the room.
     */
    @Override
    public void onItemClick(String uid, String role, boolean muteAudio, boolean isManager) {
        ThrdStatisticsAPI.submitLog("ev_voice_house_user_details");
        if (TextUtils.equals(uid, topBean.getUser().getId())) {
            //房主
            role = "moderator";
        }
        //麦位点击详情
        if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
            //房主点击
            RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, role, room_id, true, muteAudio, isManager);
        } else {
            RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, role, room_id, false, muteAudio, isManager);
        }
    }

    /**
     * Dispatches peer messages addressed to this user by target_type; a message with an empty type
     * or user id is ignored.
     */
    private void getAction(String user_id, String target_type, String room_id, String invite_id, boolean isEnable_messages) {
        if (TextUtils.isEmpty(target_type) || TextUtils.isEmpty(user_id)) {
            return;
        }
        if (TextUtils.equals(target_type, "listener_apply_on_mic")) {
            // Only the owner or a manager gets the red dot for a new application.
            if (SummerKeeper.isMySelf(topBean.getUser().getId()) || RTCManager.ins().isIs_manager()) {
                //房主或者管理员收到申请列表
                RTCManager.ins().getRuntimeConfig().hasNewMessage = true;
                viewDataBinding.tvMessageNum.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(target_type, "agree_listener_apply_on_mic")) {
            //听众成功上麦
            openMicrophone();
        } else if (TextUtils.equals(target_type, "invite_listener_on_mic")) {
            //房主拉听众上麦
            if (!TextUtils.isEmpty(invite_id)) {
                // An invitation needs its invite id, which is later sent to the server when the
                // user accepts.
                showAudienceAgreeOpenMicrophone(invite_id);
            }
        } else if (TextUtils.equals(target_type, "owner_close_speaker_mic")) {
            //主持人禁麦
            closeMicrophone(user_id);
        } else if (TextUtils.equals(target_type, "owner_change_speaker_to_listener")) {
            //主持人将嘉宾移到听众席
            offlienMicrophone(user_id);
        } else if (TextUtils.equals(target_type, "voice_house_user_enable_messages")) {
            //禁止/允许评论
            if (isEnable_messages) {
                viewDataBinding.tvInput.setText("说点什么...");
            } else {
                viewDataBinding.tvInput.setText("你已被禁止评论");
            }
        }
    }

    /**
     * Shows the host's invitation; on agreement it dismisses the dialog, asks for microphone and
     * storage permissions, and accepts through audienceAgreeOpenMicrophone once they are granted.
     */
    private void showAudienceAgreeOpenMicrophone(String invite_id) {
        CustomDialog dialog = new CustomDialog(RoomActivity.this);
        dialog.show("房主邀请你作为嘉宾一起上麦聊", R.string.agree, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppUtils.showRequestPermissionTip(getContext(), "接下来，我们会请求麦克风和存储权限，用于保存和发送录音", SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE), () -> {
                    AndPermission.with(RoomActivity.this)
                            .runtime()
                            .permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    audienceAgreeOpenMicrophone(invite_id);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    if (AndPermission.hasAlwaysDeniedPermission(RoomActivity.this, data)) {
                                        new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity()).setMessage("需要麦克和存储权限，才能正常使用该功能").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(RoomActivity.this).runtime().setting().start(300);
                                            }
                                        }).setNegativeButton("不要", null).create().show();
                                    }
                                }
                            }).start();
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the accept request with the invite id in the request's second slot; on success the mic
     * is opened on the server and the role changes.
     */
    private void audienceAgreeOpenMicrophone(String user_id) {
        AgreeOpenMicrophoneRoomCase agree = new AgreeOpenMicrophoneRoomCase(new RoomModel());
        agree.execute(new RoomReq(room_id, user_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                openMicrophone();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Opens the current user's mic on the server; once that succeeds, the local switch to speaker
     * follows.
     */
    private void openMicrophone() {
        OpenMicrophoneRoomCase openMicrophoneRoomCase = new OpenMicrophoneRoomCase(new RoomModel());
        openMicrophoneRoomCase.execute(new RoomReq(room_id, user.getId()), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                changeRoleToSpeaker();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Becomes a broadcaster, unmutes in the flag and the engine, reloads seats, shows speaker
     * controls, and takes this user off the listener count.
     */
    private void changeRoleToSpeaker() {
        ToastUtils.show("上麦成功");
        getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_BROADCASTER);
        RTCManager.ins().getRuntimeConfig().muteAudio = false;
        setupAudioState(true);
        getSpeakerData();
        setData("speaker");
        refreshListenerCount(false);
    }

    /**
     * Becomes silent audience, stops any background music, mutes, reloads seats, shows listener
     * controls, and adds this user to the listener count.
     */
    private void changeRoleToListener() {
        getRtcEngine().setClientRole(RtcEngine.CLIENT_ROLE_TYPE.CLIENT_ROLE_SILENT_AUDIENCE);

        RTCManager.ins().getRtcEngine().stopAudioMixing();

        RTCManager.ins().getRuntimeConfig().muteAudio = true;
        setupAudioState(true);
        getSpeakerData();
        setData("listener");
        refreshListenerCount(true);
    }

    /**
     * Moves the count by one and clamps it at zero; Example: a count of 0 with a leave gives -1,
     * which is shown as 0.
     */
    private void refreshListenerCount(boolean isJoin) {
        if (isJoin) {
            listenerCount = listenerCount + 1;
        } else {
            listenerCount = listenerCount - 1;
        }
        if (listenerCount < 0) {
            listenerCount = 0;
        }
        viewDataBinding.tvListenerNum.setText("听众  " + listenerCount);

    }

    /**
     * Asks for overlay permission, with a rationale dialog on the top activity (or straight on
     * when there is none). Once granted, it starts the floating room with the owner's avatar when
     * known and finishes without leaving the channel, so the next RoomActivity for this room sees
     * it as current and skips joining. When denied, the user stays in the room.
     */
    private void goLittleRoom() {
        AndPermission.with(RoomActivity.this).overlay().rationale(new Rationale<Void>() {
            @Override
            public void showRationale(Context context, Void data, final RequestExecutor executor) {
                Activity activity = SummerApplication.getInstance().getTopActivity();
                if (activity == null) {
                    executor.execute();
                    return;
                }
                new android.app.AlertDialog.Builder(activity).setMessage("语音房最小化需要设置相关权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        executor.cancel();

                    }
                }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        executor.execute();
                    }
                }).create().show();
            }
        }).onGranted(new Action<Void>() {
            @Override
            public void onAction(Void data) {
                if (topBean != null && topBean.getUser() != null) {
                    MyFloatRoom.startSelf(RoomActivity.this,room_id,topBean.getUser().getAvatar());
                }
                finish();
            }
        }).onDenied(new Action<Void>() {
            @Override
            public void onAction(Void data) {
                //没有相关权限
            }
        }).start();
    }

    /**
     * Handles the music picker's result; other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == RoomBGMListActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Music m = (Music) data.getSerializableExtra("music");

                if (m != null) {
                    downloadFileIfNeeded(m);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Caches each track under the mixing directory with the MD5 of its URL as the file name, so
     * the same URL is downloaded once and reused afterwards.
     */
    private void downloadFileIfNeeded(final Music info) {
        String path = SDCardUtil.getAudioMixMusicDir() + MD5Util.getMD5Str(info.url);
        File f = new File(path);
        if (f.exists()) {
            playBGM(path, info);
        } else {
            FileDownloader.getImpl().create(info.url)
                    .setPath(path)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            mProcessingDialog.setProgress(0);
                            mProcessingDialog.show();
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Example: 512 of 1024 bytes gives 0.5, shown as 50 on the dialog.
                            float progress = soFarBytes / (float) totalBytes;
                            mProcessingDialog.setProgress((int) (progress * 100f));
                            if (1.0 == progress) {
                                mProcessingDialog.dismiss();
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Playback starts only from completed, using the path the download
                            // task reports.
                            SLog.d("download completed!!!");
                            mProcessingDialog.dismiss();
                            info.localPath = task.getPath();
                            playBGM(info.localPath, info);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            mProcessingDialog.dismiss();
                            SLog.d("download error:" + e.getMessage());
                            ToastUtils.show("配乐下载失败");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    })
                    .start();
        }
    }

    /**
     * Records the track as current in RTCManager and mixes the local file into the channel's
     * audio.
     */
    private void playBGM(String path, Music info) {
        RTCManager.ins().setCurrentMusic(info);
        RTCManager.ins().getRtcEngine().startAudioMixing(path, false, false, -1);

    }

    /**
     * Releases the screen listener, the RTC handler and the bus registration, but does not leave
     * the channel; that keeps audio going after a minimize.
     */
    @Override
    protected void onDestroy() {
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
        SLog.d("removeEventHandler----->");
        RTCManager.ins().removeEventHandler(mRtcEventHandler);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Host-forced move to the audience: the server call uses the given user id, and on success the
     * local role drops to listener with a notice.
     */
    private void offlienMicrophone(String userId) {
        OfflienMicrophoneRoomCase offlienMicrophoneRoomCase = new OfflienMicrophoneRoomCase(new RoomModel());
        offlienMicrophoneRoomCase.execute(new RoomReq(room_id, userId), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                ToastUtils.show("你被主持人移到了听众席～");
                changeRoleToListener();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Host-forced mute: after the server call, the local flag, engine and icon are muted and the
     * current user's own seat is marked "mic_close".
     */
    private void closeMicrophone(String userId) {
        CloseMicrophoneRoomCase close = new CloseMicrophoneRoomCase(new RoomModel());
        close.execute(new RoomReq(room_id, userId), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                ToastUtils.show("你被主持人关闭了麦克风～");
                RTCManager.ins().getRuntimeConfig().muteAudio = true;
                setupAudioState(true);
                for (int i = 0; i < topUser.size(); i++) {
                    if (TextUtils.equals(topUser.get(i).getId(), user.getId())) {
                        topUser.get(i).setMic_status("mic_close");
                    }
                }
                adapter.setBeans(topUser);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }


    /**
     * Bus events from other screens: seat changes go through getCustomAction, gifts enter the
     * history and animate, and background, comment-switch and room-info changes update topBean and
     * the views.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getCode() == EventCodes.REFRESH_ROOM_SPEAKER) {
            RoomMessage message = (RoomMessage) event.getData();
            if (message != null) {
                getCustomAction(message.getUser_id(), message.getTarget_type(), message.getRoom_id(), null);
            }
        } else if (event.getCode() == EventCodes.REFRESH_ROOM_GIFT) {
            RoomMessage msg = (RoomMessage) event.getData();
            if (msg != null) {
                RTCManager.ins().addChatMessage(msg);
                refreshGiftListData(msg);
            }
        } else if (event.getCode() == EventCodes.CLOSE_ROOM_BY_ADMIN) {
            // CLOSE_ROOM_BY_ADMIN only finishes the activity.
            finish();
        } else if (event.getCode() == EventCodes.REFRESH_ROOM_BG) {
            RoomSettingBean msg = (RoomSettingBean) event.getData();
            topBean.setVoice_room_bg(msg);
            ImageUtils.loadAdSplashImage(this, viewDataBinding.imgBg, msg.getUrl());
        } else if (event.getCode() == EventCodes.CLOSE_ROOM_COMMENT) {
            boolean msg = (Boolean) event.getData();
            if (topBean != null) {
                topBean.setEnable_messages(String.valueOf(msg));
            }
            if (msg) {
                viewDataBinding.tvInput.setText("说点什么...");
            } else {
                viewDataBinding.tvInput.setText("房主已关闭了评论");
            }
        } else if (event.getCode() == EventCodes.EDIT_ROOM_INFO) {
            RoomBean roomBean = (RoomBean) event.getData();
            refreshRoomInfo(roomBean);
        }
    }

    /**
     * Seat click carrying only a uid: a uid found in topUser is shown as "moderator" or "speaker"
     * with its mic and manager state, and any other uid as "listener"; owner mode follows whether
     * the current user owns the room.
     */
    @Override
    public void onItemClick(String uid) {
        RoomUserBean user = null;
        for (int i = 0; i < topUser.size(); i++) {
            if (TextUtils.equals(uid, topUser.get(i).getId())) {
                user = topUser.get(i);
            }
        }
        String role;
        if (user != null) {
            if (TextUtils.equals(uid, topBean.getUser().getId())) {
                //房主
                role = "moderator";
            } else {
                role = "speaker";
            }
            //麦位点击详情
            if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
                //房主点击
                RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, role, room_id, true, TextUtils.equals(user.getMic_status(), "mic_close"), user.isIs_manager());
            } else {
                RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, role, room_id, false, TextUtils.equals(user.getMic_status(), "mic_close"), user.isIs_manager());
            }
        } else {
            //听众
            if (SummerKeeper.isMySelf(topBean.getUser().getId())) {
                //房主点击
                RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, "listener", room_id, true, false);
            } else {
                RoomUserDetialActivity.show(this, viewDataBinding.titleBar.getHeight(), uid, "listener", room_id, false, false);
            }
        }
    }
}

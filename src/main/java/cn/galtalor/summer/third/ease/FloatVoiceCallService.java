/*
 * Keeps a voice call on screen as a small draggable overlay window with a running timer. startSelf
 * packs the peer name, timer base and call flags into an Intent, and onStartCommand copies them
 * into the inherited call fields and restarts the timer from that base, so the elapsed time
 * carries on. onCreate asks for overlay permission and builds the window only once it is granted.
 * It also registers a call state listener and an EventBus subscriber, and onDestroy releases both.
 * A tap on the overlay or a game invite event reopens VoiceCallActivity with the current base and
 * stops the service, while a DISCONNECTED state shows a toast, saves a record and finishes the
 * call.
 */
package cn.galtalor.summer.third.ease;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.feature.randomvoicecall.model.InviteGameEvent;
import cn.galtalor.summer.third.floatwindowpermission.Miui;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.MyChronometer;
import com.hyphenate.util.DensityUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import de.greenrobot.event.EventBus;

import java.util.UUID;

/**
 * Uses fields it does not declare (username, isInComingCall, isRandomCall, isAnswered, isRefused,
 * callingState, mTimeCounter, callStateListener, msgid), so they come from CallService and are
 * shared with its methods.
 */
public class FloatVoiceCallService extends CallService {

    private static final String TAG = "FloatVoiceCallService";
    WindowManager mWindowManager;
    WindowManager.LayoutParams wmParams;
    View mFloatLayout;
    /**
     * dx and dy hold the raw screen position of the last ACTION_DOWN, the origin for the drag
     * threshold.
     */
    float dx;
    float dy;
    /**
     * 10dp in pixels, e.g. 30 px at density 3; a gesture that stays within this distance on both
     * axes is left to the click listener.
     */
    float MIN_MOVE_SIZE;
    private DecelerateInterpolator mDecelerateInterpolator;
    private ValueAnimator mAnimator;
    /**
     * Timer base in the SystemClock.elapsedRealtime clock; it defaults to service creation and is
     * replaced from the Intent, and it stands in for the timer when no overlay was created.
     */
    private long mBaseTime = SystemClock.elapsedRealtime();

    /**
     * The extra keys written here must match the ones read in onStartCommand; baseTime should come
     * from SystemClock.elapsedRealtime because it is passed straight to the timer's setBase.
     */
    public static void startSelf(Context context, String username, long baseTime, boolean isComingCall, boolean isRandomCall) {
        Intent intent = new Intent(context, FloatVoiceCallService.class);
        intent.putExtra("baseTime", baseTime);
        intent.putExtra("userName", username);
        intent.putExtra("isInComingCall", isComingCall);
        intent.putExtra("isRandomCall", isRandomCall);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //create unique id
        msgid = UUID.randomUUID().toString();
        // The window may be built later, after the permission dialog, or never, so mTimeCounter
        // can still be null after onCreate; later code checks for that.
        createFloatView();
        MIN_MOVE_SIZE = DensityUtil.dip2px(getApplicationContext(), 10);
        // The listener and the EventBus registration made here are undone in onDestroy.
        addCallStateListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started with startService only, so binding yields no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // With a null Intent the values from an earlier start are kept.
            if (intent != null) {
                username = intent.getStringExtra("userName");
                isInComingCall = intent.getBooleanExtra("isInComingCall", false);
                isRandomCall = intent.getBooleanExtra("isRandomCall", false);
                // If the extra is missing, the base is now, so the timer starts from zero.
                long baseTime = intent.getLongExtra("baseTime", SystemClock.elapsedRealtime());
                SLog.d(TAG, "set base time: " + baseTime);
                mBaseTime = baseTime;
                // The timer view exists only after the overlay was inflated; without it the base
                // survives in mBaseTime for saveCallRecord.
                if (mTimeCounter != null) {
                    mTimeCounter.setBase(baseTime);
                    mTimeCounter.start();
                }
                // Reset to NORMAL, which showDisconectError later reads as the previous state to
                // pick between the hang-up and cancelled messages.
                callingState = CallActivity.CallingState.NORMAL;
                // An incoming call handed to the overlay counts as answered, so a later disconnect
                // reports that the other side hung up rather than that the call was not answered.
                if(isInComingCall){
                    isAnswered = true;
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the start still goes on to the superclass.
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createFloatView() {
        // Requests overlay permission through AndPermission: on grant the window is built, and on
        // denial nothing happens, so the service keeps running with no window and mFloatLayout
        // stays null.
        AndPermission.with(this)
                .overlay()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, final RequestExecutor executor) {
                        Activity activity = SummerApplication.getInstance().getTopActivity();
                        // With no foreground activity no dialog can be shown, so the request goes
                        // ahead without asking.
                        if (activity == null) {
                            executor.execute();
                            return;
                        }
                        //权限的dialog，提示您打开权限
                        new AlertDialog.Builder(activity).setMessage("视频、语音通话悬浮窗需要设置相关权限。")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancelling aborts the request and leads to onDenied; the
                                        // positive button continues it.
                                        executor.cancel();
                                    }
                                })
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        executor.execute();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        createFloatViewReal();
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                }).start();
    }

    private void createFloatViewReal() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        // Picks the window type by API level: TYPE_APPLICATION_OVERLAY from API 26, TYPE_TOAST
        // below API 25 unless Miui.rom() is true, and TYPE_PHONE otherwise; e.g. API 24 with rom()
        // false gives TYPE_TOAST, and API 25 gives TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && !Miui.rom()) {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        wmParams.format = 1;
        // Not focusable, so key input keeps going to the windows behind the overlay.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner, the same
        // frame as the raw touch coordinates used while dragging.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatLayout = LayoutInflater.from(getApplication()).inflate(
                R.layout.float_voice_call, null);

        wmParams.x = EaseCommonUtils.getScreenWidth(getApplicationContext()) - mFloatLayout.getMeasuredWidth();
        wmParams.y = 0;
        mWindowManager.addView(mFloatLayout, wmParams);
        // mTimeCounter is assigned only here or in saveCallRecord, so it stays null until
        // permission is granted.
        mTimeCounter = (MyChronometer) mFloatLayout.findViewById(R.id.chronometer);
        mTimeCounter.setFormat("%s");

        // Measuring with UNSPECIFIED gives the content's natural size, which the drag and snap
        // code uses to centre the window on the finger.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch stops any running snap animation so that it does not move
                        // the window while the user drags.
                        cancelAnimator();
                        dx = event.getRawX();
                        dy = event.getRawY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        //获取相对屏幕的坐标，即以屏幕左上角为原点
                        if (Math.abs(dx - event.getRawX()) > MIN_MOVE_SIZE
                                || Math.abs(dy - event.getRawY()) > MIN_MOVE_SIZE) {
                            wmParams.x = (int) event.getRawX() - mFloatLayout.getMeasuredWidth() / 2; //调整悬浮窗口至中心点
                            // Centres the window on the finger: for a raw position of (500, 800),
                            // a 200x100 view and density 3, x = 500 - 100 = 400 and y = 800 - 50 -
                            // 75 = 675.
                            wmParams.y = (int) event.getRawY() - mFloatLayout.getMeasuredHeight() / 2 - DensityUtil.dip2px(getApplication(), 25); //减25为状态栏的高度
                            //更新悬浮球控件位置
                            mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                            // Only on release or cancel after a drag does the window glide to a
                            // side.
                            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                                slidToSide((int) event.getRawX());
                            }
                            return true;
                        }
                        break;
                }

                return false;
            }
        });

        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //悬浮窗点击事件
                VoiceCallActivity.resumeCall(v.getContext(), username,mTimeCounter.getBase(), isInComingCall, isRandomCall);
                stopSelf();
            }
        });
    }

    private void slidToSide(int endX) {
        // The animated value is the window's centre x; when the finger is past half the screen
        // width it moves toward width minus half the view width. For example, with width 1080,
        // view width 200 and endX 700, 1400 > 1080 gives a target of 980 and a final x of 880, so
        // the right edge sits at 1080; otherwise it moves toward 0.
        mAnimator = ObjectAnimator.ofInt(new int[]{endX, endX * 2 > ToolUtils.getScreenWidth() ? ToolUtils.getScreenWidth() - mFloatLayout.getMeasuredWidth() / 2 : 0});
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                wmParams.x = value - mFloatLayout.getMeasuredWidth() / 2; //调整悬浮窗口至中心点
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
            }
        });
        startAnimator();
    }

    /**
     * Needs mAnimator to be set first, as slidToSide does; the interpolator is created once and
     * reused, and each slide lasts 300 ms.
     */
    private void startAnimator() {
        if (mDecelerateInterpolator == null) {
            mDecelerateInterpolator = new DecelerateInterpolator();
        }
        mAnimator.setInterpolator(mDecelerateInterpolator);
        mAnimator.setDuration(300).start();
    }

    /**
     * Does nothing when no animation has been created or the last one has ended.
     */
    private void cancelAnimator() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void saveCallRecord() {
        SLog.d(TAG, "saveCallRecord, isRandomCall=" + isRandomCall);
        // Random calls save no record here.
        if(!isRandomCall) {
            // Without the floating window there is no timer; the length is read from the base time.
            if (mTimeCounter == null) {
                // A detached timer that carries mBaseTime, so the superclass's record code finds a
                // timer whose base is the call start.
                mTimeCounter = new MyChronometer(this);
                mTimeCounter.setBase(mBaseTime);
            }
            super.saveCallRecord();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When permission was never granted there is no window or timer to clean up, and only the
        // listener and the EventBus subscription are released.
        if (mFloatLayout != null) {
            //移除悬浮窗口
            mWindowManager.removeView(mFloatLayout);
            mTimeCounter.stop();
        }
        removeCallStateListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With this EventBus naming the handler runs on the main thread. On first delivery (receiver
     * 0) the call screen is reopened and the service stops; the event is then marked 1 and
     * reposted 500 ms later, so other subscribers get it again while this method ignores it.
     */
    public void onEventMainThread(final InviteGameEvent event){
        if(event.receiver == 0) {
            // Falls back to mBaseTime when the overlay and its timer were never created.
            VoiceCallActivity.resumeCall(getApplicationContext(), username, mTimeCounter != null ? mTimeCounter.getBase() : mBaseTime, isInComingCall, isRandomCall);
            stopSelf();
            event.receiver = 1;
            //延时重新发送
            ThreadUtils.postOnUIThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(event);
                }
            }, 500);
        }
    }

    private void addCallStateListener() {

        // Only DISCONNECTED is handled. showDisconectError sets callingState before saveCallRecord
        // runs, and finishCall comes last.
        callStateListener = new EMCallStateChangeListener() {
            @Override
            public void onCallStateChanged(CallState callState, CallError error) {
                SLog.d(TAG,"onCallStateChanged:" + callState);
                switch (callState) {
                case DISCONNECTED: //电话断了
                    SLog.d(TAG, "FLOAT WINDOW CALL DISCONNETED");
                    showDisconectError(error);
                    saveCallRecord();
                    finishCall();
                    break;

                default:
                    break;
                }
            }
        };
        SLog.d(TAG, "addCallStateChangeListener");
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }


    /**
     * Maps the disconnect error to callingState and a toast, starting from CANCELLED with the
     * refused message. For example, ERROR_BUSY gives BUSY; with no matching error on an outgoing
     * call that was not refused or answered and whose previous state was NORMAL, the result is
     * NORMAL with the hang-up text.
     */
    private void showDisconectError(final EMCallStateChangeListener.CallError error){
        // The timer stops first so the on-screen time freezes at the moment of disconnect.
        if(mTimeCounter != null)
            mTimeCounter.stop();
        String msg = getResources().getString(R.string.Refused);
        CallActivity.CallingState previousState = callingState;
        callingState = CallActivity.CallingState.CANCELLED;
        if (error == EMCallStateChangeListener.CallError.REJECTED) {
            callingState = CallActivity.CallingState.BEREFUSED;
            msg = getResources().getString(R.string.The_other_party_refused_to_accept);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            msg = getResources().getString(R.string.Connection_failure);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_UNAVAILABLE) {
            callingState = CallActivity.CallingState.OFFLINE;
            msg = getResources().getString(R.string.The_other_party_is_not_online);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            callingState = CallActivity.CallingState.BUSY;
            msg = getResources().getString(R.string.The_other_is_on_the_phone_please);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            callingState = CallActivity.CallingState.NO_RESPONSE;
            msg = getResources().getString(R.string.The_other_party_did_not_answer_new);
        } else if (error == EMCallStateChangeListener.CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED || error == EMCallStateChangeListener.CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
            callingState = CallActivity.CallingState.VERSION_NOT_SAME;
            msg = getResources().getString(R.string.call_version_inconsistent);
        } else {
            if (isRefused) {
                callingState = CallActivity.CallingState.REFUSED;
            } else if (isAnswered) {
                callingState = CallActivity.CallingState.NORMAL;
                msg = getResources().getString(R.string.The_other_is_hang_up);
            } else {
                if (isInComingCall) {
                    callingState = CallActivity.CallingState.UNANSWERED;
                    msg = getResources().getString(R.string.did_not_answer);
                } else {
                    if (previousState != CallActivity.CallingState.NORMAL) {
                        callingState = CallActivity.CallingState.CANCELLED;
                        msg = getResources().getString(R.string.Has_been_cancelled);
                    } else {
                        callingState = CallActivity.CallingState.NORMAL;
                        msg = getResources().getString(R.string.hang_up);
                    }
                }
            }
        }
        // The toast is skipped only when the chosen string resource is empty.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void removeCallStateListener(){
        // Removal needs the same listener object that addCallStateListener registered.
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
    }
}

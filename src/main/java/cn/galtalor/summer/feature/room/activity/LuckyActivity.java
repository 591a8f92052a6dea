/*
 * An abstract base for room screens that sets up the immersive status bar, the title bar, an RxBus
 * subscription and the floating small-room window. initLayout subscribes to every Event and sets
 * up the title bar. Each event goes to onEvent, which subclasses override. Subscriptions gather in
 * a CompositeDisposable that onDestroy unregisters. onResume records this screen as the
 * application's top activity, and onDestroy clears that record only if it still points here.
 * Starts and finishes play slide animations.
 */
package cn.galtalor.summer.feature.room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class LuckyActivity extends BaseActivity implements ToastAction, TitleBarAction, SwipeAction{

    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;
    /**
     * Subclasses can override this to change the status bar setup. The font color follows
     * isStatusBarDarkFont, which is true by default.
     */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    /**
     * Holds every subscription added through addDispose. It is created on the first add and
     * released through RxBus in onDestroy.
     */
    private CompositeDisposable mDisposables;

    /** 标题栏对象 */
    private LuckyTitleBar mTitleBar;

    @Override
    protected void initLayout() {
        super.initLayout();

        //注册rxbus
        registRxBus();
        initTitleBar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the floating room service runs, the room screens listed here post HIDE_SMALL_ROOM
        // and every other screen posts SHOW_SMALL_ROOM. Without the service, HIDE_SMALL_ROOM is
        // always posted.
        if(AppUtils.isServiceRunnig(getContext(), MyFloatRoom.class.getName())){
            // Class names are compared exactly, so a subclass of one of these room screens counts
            // as an "other" screen and posts SHOW_SMALL_ROOM.
            if(RoomActivity.class.getName().equals(getClass().getName()) || RoomBGMListActivity.class.getName().equals(getClass().getName())
                    || UploadRoomBGMActivity.class.getName().equals(getClass().getName()) || RoomListenerListActivity.class.getName().equals(getClass().getName())){
                RxBus.getDefault().post(new Event<>(EventCodes.HIDE_SMALL_ROOM, null));
            }else{
                RxBus.getDefault().post(new Event<>(EventCodes.SHOW_SMALL_ROOM, null));
            }
        }else{
            RxBus.getDefault().post(new Event<>(EventCodes.HIDE_SMALL_ROOM, null));
        }
        // Other screens look up this recorded activity to host their permission dialogs.
        SummerApplication.getInstance().updateTopActivity(this);
        ThrdStatisticsAPI.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThrdStatisticsAPI.onPause(this);


    }

    /**
     * 初始化标题栏
     */
    protected void initTitleBar() {
        // Listener wiring and immersion padding apply only when a title bar is found in the
        // content view.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }

        // 初始化沉浸式状态栏
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();

            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    public ImmersionBar getStatusBarConfig() {
        // Built once and then reused, so init() and later changes share the same config.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // 设置标题栏的标题
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Override
    public LuckyTitleBar getTitleBar() {
        // The result is cached only when non-null. A screen without a title bar searches its
        // content view again on each call.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button acts like the system Back key.
        onBackPressed();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Activity.startActivity goes through this method too, so plain starts also get the
        // right-slide animation.
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }


    @Override
    protected void onDestroy() {
        // Cleared only when this screen is still the recorded one, so a newer screen that has
        // already resumed is not removed.
        if(SummerApplication.getInstance().getTopActivity() == this){
            SummerApplication.getInstance().updateTopActivity(null);
        }
        RxBus.getDefault().unregister(mDisposables);
        super.onDestroy();
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 注册RxBus
     */
    protected void registRxBus() {
        // Subscribes to every Event type posted on the default bus and keeps the disposable for
        // onDestroy.
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) {
                onEvent(event);
            }
        }));
    }

    /**
     * 处理RxBus接收到的event
     * @param event         事件
     */
    public void onEvent(Event event){}

    /**
     * 添加Disposable
     * @param disposable    Disposable
     */
    protected void addDispose(Disposable disposable) {
        // Created lazily, so screens that never subscribe don't allocate a container.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

}

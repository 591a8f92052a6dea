/*
 * Generic dialog-style FragmentActivity base. It inflates the data-binding layout named by
 * initLayout, sets it as content, then calls initView and initData in that order. RxBus
 * subscriptions are collected in a lazily created CompositeDisposable, which is unregistered in
 * onDestroy. On each resume the activity records itself as the application's top activity, and it
 * posts HIDE_SMALL_ROOM when the MyFloatRoom service is running.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseDialogActivity<V extends ViewDataBinding> extends FragmentActivity {

    /**
     * Assigned in onCreate before initView, so subclasses can use it in both init hooks.
     */
    protected V viewDataBinding;
    private CompositeDisposable mDisposables;

    /**
     * 初始化布局
     */
    public abstract int initLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and is not attached. setContentView then attaches
        // the binding root.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), initLayout(), null, false);
        setContentView(viewDataBinding.getRoot());
        initView();
        initData();
    }

    /**
     * The container is created on the first add, so mDisposables stays null if nothing is ever
     * added.
     */
    protected void addDispose(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * Subscribes to every Event on the bus and forwards each one to onEvent. The subscription goes
     * into mDisposables so onDestroy releases it.
     */
    private void registRxBus() {
        addDispose(RxBus.getDefault().register(Event.class, new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                onEvent(event);
            }
        }));
    }

    /**
     * Does nothing by default; subclasses override it to react to bus events.
     */
    public void onEvent(Event event) {
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(mDisposables);
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Starts the activity from the application context instead of this activity.
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getApplicationContext(), clazz));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this as the top activity on every resume. HIDE_SMALL_ROOM is posted only while
        // the MyFloatRoom service is running.
        SummerApplication.getInstance().updateTopActivity(this);
        if (AppUtils.isServiceRunnig(getApplicationContext(), MyFloatRoom.class.getName())) {
            RxBus.getDefault().post(new Event<>(EventCodes.HIDE_SMALL_ROOM, null));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

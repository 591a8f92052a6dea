/*
 * Activity base that builds the screen from a subclass layout, binds views and sets up an optional
 * toolbar before handing off to the subclass. onCreate sets the layout, binds, calls initToolbar
 * only when the layout has a view with id toolbar, then calls initActivity. On resume it records
 * itself as the application's top activity, reports to statistics, posts an event to show or hide
 * the small room view, and starts the floating media player if it is not alive.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.mediaplayer.FloatMediaPlayer;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.activity.RoomActivity;
import cn.galtalor.summer.feature.room.activity.RoomListenerListActivity;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.KeyboardUtils;

/**
 * 无依赖注入的activity
 */
public abstract class BaseNoInjectActvity extends AppCompatActivity {

    /**
     * Null when the layout has no toolbar; getPageName and onBackPressed check for that.
     */
    private ToolbarHelper mTBHelper;

    public ToolbarHelper getToolbarHelper() {
        return mTBHelper;
    }

    public String getPageName() {
        final ToolbarHelper tbHelper = mTBHelper;
        return tbHelper != null ? tbHelper.getTitle() : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding comes after setContentView so the views to bind already exist.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The action bar's own title is hidden; getPageName reads the title from the
            // ToolbarHelper instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mTBHelper = new ToolbarHelper(toolbar);
            initToolbar(mTBHelper);
        }
        initActivity(savedInstanceState);
    }

    protected abstract int getContentViewId();

    protected abstract void initActivity(Bundle savedInstanceState);

    protected abstract void initToolbar(ToolbarHelper mTBHelper);

    @Override
    protected void onResume() {
        super.onResume();
        SummerApplication.getInstance().updateTopActivity(this);
        ThrdStatisticsAPI.onResume(this);
        // HIDE_SMALL_ROOM is posted when the MyFloatRoom service is not running or when this is
        // exactly RoomActivity or RoomListenerListActivity; SHOW_SMALL_ROOM otherwise. The check
        // compares exact class names, so subclasses of those two do not count as in the room.
        if (AppUtils.isServiceRunnig(this, MyFloatRoom.class.getName())) {//服务已打开
            if (RoomActivity.class.getName().equals(getClass().getName())
                    || RoomListenerListActivity.class.getName().equals(getClass().getName())) {//在房间
                RxBus.getDefault().post(new Event<>(EventCodes.HIDE_SMALL_ROOM, null));
            } else {
                RxBus.getDefault().post(new Event<>(EventCodes.SHOW_SMALL_ROOM, null));
            }
        } else {
            RxBus.getDefault().post(new Event<>(EventCodes.HIDE_SMALL_ROOM, null));
        }
        if (!FloatMediaPlayer.isAlive()) {
            FloatMediaPlayer.startSelf(getApplicationContext());
        }
    }

    public static final String KEY_FROM_PAGE = "key_from_page";

    @Override
    protected void onPause() {
        super.onPause();
        ThrdStatisticsAPI.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the top-activity record only if no other activity has replaced it by resuming
        // since.
        if (SummerApplication.getInstance().getTopActivity() == this) {
            SummerApplication.getInstance().updateTopActivity(null);
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The toolbar helper's back step runs before the default back handling.
        if (mTBHelper != null) mTBHelper.back();
        super.onBackPressed();
    }

    /**
     * The body is empty and super is not called, so nothing, not even view hierarchy state, is
     * written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //不保存状态
    }
}

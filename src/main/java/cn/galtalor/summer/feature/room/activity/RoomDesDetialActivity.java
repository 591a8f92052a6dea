/*
 * Dialog-styled activity that shows a room's full rules text, passed in the "content" extra, with
 * a close button that finishes it. The static show method starts it, and opening and closing use
 * the same animation pair.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.databinding.ActivityRoomDesDetialBinding;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;

/**
 * 房间内查看完整规则
 */
public class RoomDesDetialActivity extends BaseDialogActivity<ActivityRoomDesDetialBinding> {
    @Override
    public void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        // Only position and width are changed, the width being set to the screen width; height and
        // gravity stay as the window already has them.
        params.width = ScreenUtil.getInstance(this).getScreenWidth();
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        String content = getIntent().getStringExtra("content");
        viewDataBinding.tvContent.setText(content);

        // The close button just calls finish, so it runs the same exit animation as the back key.
        viewDataBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 关于房间
     */
    public static void show(Activity activity, String content) {
        Intent intent = new Intent(activity, RoomDesDetialActivity.class);
        intent.putExtra("content", content);
        activity.startActivity(intent);
        // The transition is applied on the caller right after startActivity, so it governs this
        // activity's entrance.
        activity.overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }

    /**
     * Overriding finish gives every way of closing, including the back key, the same animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_room_des_detial;
    }
}

/*
 * Shows a bottom action sheet of voice-room options, sized to the full screen width and 125dp
 * tall. initData reads the room id, background id, moderator flag and message setting from the
 * extras that show() puts. Each option opens another screen and closes this sheet. The report
 * option depends on the current user: admins get a confirmation dialog that closes the room
 * through CloseRoomCase and broadcasts CLOSE_ROOM on success, while everyone else goes to the
 * report screen. show() and finish() use the same actionsheet animation pair for entry and exit.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.databinding.ActivityRoomMoreSettingBinding;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingReportActivity;
import cn.galtalor.summer.feature.room.domain.CloseRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import de.greenrobot.event.EventBus;

public class RoomMoreSettingActivity extends BaseDialogActivity<ActivityRoomMoreSettingBinding> {

    /**
     * Filled from the intent in initData and read later by the click handlers and by closeRoom.
     */
    private String room_id;

    @Override
    public int initLayout() {
        return R.layout.activity_room_more_setting;
    }

    @Override
    public void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;

        // A width of 0 from ScreenUtil is treated as unknown, so the window keeps its existing
        // width.
        if (ScreenUtil.getInstance(this).getScreenWidth() != 0) {
            params.width = ScreenUtil.getInstance(this).getScreenWidth();
        }
        // The fixed 125dp height is converted to pixels for the current screen density.
        params.height = DensityUtil.dip2px(this, 125);

        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        room_id = getIntent().getStringExtra("room_id");
        String voice_room_bg_id = getIntent().getStringExtra("voice_room_bg_id");
        // Defaults to false when the extra is absent; the flag is only handed to the layout
        // binding.
        boolean is_moderator = getIntent().getBooleanExtra("is_moderator", false);
        // Passed through unchanged to the comment settings screen.
        final String enable_messages = getIntent().getStringExtra("enable_messages");
        viewDataBinding.setIsModerator(is_moderator);

        viewDataBinding.tvInvite.setOnClickListener(v -> {
            ThrdStatisticsAPI.submitLog("ev_voice_house_invite_friends_join");
            RoomInviteActivity.show(RoomMoreSettingActivity.this, room_id);
            finish();
        });
        viewDataBinding.tvReport.setOnClickListener(v -> {
            User user = SummerApplication.getInstance().getCurrentUser();
            // Assumes a current user is always present; the admin flag alone decides between
            // closing the room and reporting it.
            if (user.is_admin) {
                showCloseRoomDialog();
            } else {
                OthersSettingReportActivity.startReportRoom(this, room_id);
                finish();
            }
        });
        viewDataBinding.tvCommentsSetting.setOnClickListener(v -> {
            RoomCommentSettingActivity.show(this, room_id, enable_messages);
            finish();
        });
        viewDataBinding.tvChangeBg.setOnClickListener(v -> {
            RoomBGListActivity.show(RoomMoreSettingActivity.this, voice_room_bg_id, room_id);
            finish();
        });
    }

    /**
     * The extra keys must match the ones read back in initData.
     */
    public static void show(Activity activity, String room_id, boolean is_moderator, String voiceRoomBg, String enable_messages) {
        Intent intent = new Intent(activity, RoomMoreSettingActivity.class);
        intent.putExtra("room_id", room_id);
        intent.putExtra("is_moderator", is_moderator);
        intent.putExtra("enable_messages", enable_messages);
        intent.putExtra("voice_room_bg_id", voiceRoomBg);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish() so the exit uses the same actionsheet
        // animations as the entry.
        overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    private void showCloseRoomDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        // Confirming dismisses the dialog before starting the close request; cancelling only
        // dismisses it.
        dialog.show("确认解散该房间？", "确认", "返回", v -> {
            dialog.dismiss();
            closeRoom();
        }, v -> dialog.dismiss());
    }

    private void closeRoom() {
        RoomModel model = new RoomModel();
        new CloseRoomCase(model).execute(new RoomReq(room_id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                // Posted on the default EventBus with payload 0 so that other subscribers can
                // react to the closed room.
                EventBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM, 0));

                ToastUtils.show("房间已解散");
                finish();
            }

            @Override
            public void onError(CodeMessageResp t) {
                // On failure only the server message is shown and the sheet stays open.
                ToastUtils.show(t.getMessage());
            }
        });
    }
}

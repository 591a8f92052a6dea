/*
 * Bottom-sheet dialog activity with one switch that turns room comments on or off. show passes the
 * room id and the current setting as string extras; initData sets the switch from them and then
 * listens for changes. Each user toggle sends EditRoomCase; on success the change is broadcast as
 * a room message and posted on RxBus, and on failure the switch is flipped back. The
 * revertingSwitch flag keeps that revert from sending a second request.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CompoundButton;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityRoomCommentSettingBinding;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.domain.EditRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

/**
 * 房间-设置评论
 */
public class RoomCommentSettingActivity extends BaseDialogActivity<ActivityRoomCommentSettingBinding> {

    private String room_id;

    /**
     * True only while onError flips the switch back, so the listener ignores that programmatic
     * change.
     */
    private boolean revertingSwitch;

    @Override
    public void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        // The width is replaced only when the screen width is known; a 0 result leaves the
        // window's existing width.
        if (ScreenUtil.getInstance(this).getScreenWidth() != 0) {
            params.width = ScreenUtil.getInstance(this).getScreenWidth();
        }
        // The sheet height is fixed at 143 dp, converted to pixels for this device.
        params.height = DensityUtil.dip2px(this, 143);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        room_id = getIntent().getStringExtra("room_id");
        String enable_messages = getIntent().getStringExtra("enable_messages");
        // parseBoolean gives true only for "true" in any case, so a missing extra or any other
        // text shows comments as off. The switch is set before the listener is attached, so the
        // initial state sends no request.
        viewDataBinding.commentSc.setChecked(Boolean.parseBoolean(enable_messages));
        viewDataBinding.commentSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!revertingSwitch) {
                    submitEditComment(isChecked);
                }
            }
        });
    }

    private void submitEditComment(boolean isChecked) {
        RoomReq req = new RoomReq();
        // The setting is sent as the string "true" or "false", the same form show receives it in.
        req.setEnable_messages(String.valueOf(isChecked));
        req.setRoom_id(room_id);
        new EditRoomCase(new RoomModel()).execute(req, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean bean) {
                // Only after the server accepts is the change broadcast to the room and posted
                // locally as CLOSE_ROOM_COMMENT.
                RoomMessage roomMessage = new RoomMessage("voice_house_enable_messages",
                        SummerApplication.getInstance().getCurrentUser().getId(), room_id);
                roomMessage.setEnable_messages(isChecked);
                RTCManager.ins().sendRoomMessage(roomMessage);
                RxBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM_COMMENT, isChecked));
            }

            @Override
            public void onError(CodeMessageResp codeMessage) {
                ToastUtils.show(codeMessage.getMessage());
                // The flag must be set before setChecked and cleared after it, because setChecked
                // calls the listener synchronously; without it the revert would submit the
                // opposite value.
                revertingSwitch = true;
                viewDataBinding.commentSc.setChecked(!isChecked);
                revertingSwitch = false;
            }
        });
    }

    /**
     * enable_messages is a string and is read back with Boolean.parseBoolean, so callers should
     * pass "true" or "false".
     */
    public static void show(Activity activity, String room_id, String enable_messages) {
        Intent intent = new Intent(activity, RoomCommentSettingActivity.class);
        intent.putExtra("room_id", room_id);
        intent.putExtra("enable_messages", enable_messages);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    /**
     * Closing plays the same animation pair as opening, whether by finish or back press.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_room_comment_setting;
    }
}

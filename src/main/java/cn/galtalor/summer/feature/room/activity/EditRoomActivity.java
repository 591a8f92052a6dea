/*
 * A bottom-sheet dialog activity that edits an existing room's title and introduction. initView
 * pins the window to the bottom of the screen at full width and 420dp high. initData fills the
 * fields from the "bean" extra and caps the title at two lines. Submitting asks for microphone and
 * storage permission and then calls editRoom. On success, editRoom tells the room's RTC members
 * and the local screens about the change and closes. Both show methods and finish play the
 * actionsheet animations.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityEditRoomBinding;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.domain.EditRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomMessage;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class EditRoomActivity extends BaseDialogActivity<ActivityEditRoomBinding> implements View.OnClickListener{
    /**
     * Room being edited. editRoom reads its id and enable_messages whenever the title isn't blank,
     * so a bean must be present before submitting. Only the two-argument show supplies one.
     */
    private RoomBean bean;
    @Override
    public void initView() {
        // The window starts from the origin with the screen's full width, and gravity BOTTOM makes
        // it sit at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = ScreenUtil.getInstance(this).getScreenWidth();
        // The 420dp height is converted to pixels so the sheet keeps the same physical size on any
        // density.
        params.height = DensityUtil.dip2px(this, 420);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        viewDataBinding.setOnClickListener(this);
        bean = (RoomBean) getIntent().getSerializableExtra("bean");
        // Without a bean, the title and button keep whatever text the layout defines.
        if(bean != null){
            viewDataBinding.title.setText(R.string.edit_room);
            viewDataBinding.tvCreateRoom.setText(R.string.confirm_edit);
            viewDataBinding.etTitle.setText(bean.getTopic());
            viewDataBinding.etIntroduce.setText(bean.getDescription());
        }

        viewDataBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same two-line cap as the create screen. Once a third line appears, one
                // character is removed and setText runs this watcher again. For example, "abcdefg"
                // with the caret at 5 loses 'e'. A selection, a caret at 0 or a caret at the end
                // drops the last character instead.
                if (viewDataBinding.etTitle.getLineCount() > 2) {
                    // 删除多余输入的字（不会显示出来）
                    String s = editable.toString();
                    int curPos = viewDataBinding.etTitle.getSelectionStart();
                    String newStr;
                    if (curPos == viewDataBinding.etTitle.getSelectionEnd() && curPos < s.length() && curPos >= 1) {
                        newStr = s.substring(0 , curPos - 1) + s.substring(curPos);
                    } else {
                        newStr = s.substring(0 , editable.length() - 1);
                    }
                    viewDataBinding.etTitle.setText(newStr);
                    // The caret is placed at the end after every trim, wherever the edit happened.
                    viewDataBinding.etTitle.setSelection(viewDataBinding.etTitle.getText().length());
                }
            }
        });
    }

    /**
     * The sheet slides in with actionsheet_in/actionsheet_out right after startActivity.
     */
    public static void show(Activity activity){
        Intent intent = new Intent(activity, EditRoomActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in,R.anim.actionsheet_out);
    }

    /**
     * Passes the bean as a Serializable extra; this is the form editRoom needs.
     */
    public static void show(Activity activity, RoomBean bean){
        Intent intent = new Intent(activity, EditRoomActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in,R.anim.actionsheet_out);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_edit_room;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the same animation pair on close as on open, to keep the sheet effect.
        overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_create_room) {
            ThrdStatisticsAPI.submitLog("ev_voice_house_post_create");
            // Stays disabled until a permission denial, or editRoom on a blank title or an error,
            // re-enables it. On success the screen closes.
            viewDataBinding.tvCreateRoom.setEnabled(false);
            // The tip and the runtime request use the same microphone-and-storage set built by
            // SDCardUtil.formatPermissions. The lambda only runs the request.
            AppUtils.showRequestPermissionTip(EditRoomActivity.this, "接下来，我们会请求麦克风和存储权限，用于保存和发送录音",
                    SDCardUtil.formatPermissions(Permission.Group.MICROPHONE,Permission.Group.STORAGE), () -> {
                        AndPermission.with(EditRoomActivity.this).runtime().permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE,Permission.Group.STORAGE)).onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(final List<String> permissions) {
                                // Unlike the create screen, a grant always leads to an edit,
                                // because this screen has no create path.
                                editRoom();
                            }
                        }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(final List<String> permissions) {
                                viewDataBinding.tvCreateRoom.setEnabled(true);
                                // The settings prompt appears only after a permanent denial. Other
                                // denials only re-enable the button.
                                if (AndPermission.hasAlwaysDeniedPermission(EditRoomActivity.this, permissions)) {
                                    new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                            .setMessage("需要麦克风和存储权限，才能正常使用该功能")
                                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Sends the user to the app's permission settings
                                                    // with request code 1023.
                                                    AndPermission.with(EditRoomActivity.this).runtime().setting().start(1023);
                                                }
                                            }).setNegativeButton("不要", null).create().show();
                                }
                            }
                        }).start();
                    });
        }

    }

    /**
     * Sends the edit request. A blank trimmed title turns the button back on and stops. This
     * screen has no comment switch, so the bean's stored enable_messages value is sent unchanged
     * along with the trimmed title and introduction.
     */
    private void editRoom() {
        if (TextUtils.isEmpty(viewDataBinding.etTitle.getText().toString().trim())) {
            viewDataBinding.tvCreateRoom.setEnabled(true);
            ToastUtils.show("请填写标题");
            return;
        }
        EditRoomCase editRoomCase = new EditRoomCase(new RoomModel());

        RoomReq req = new RoomReq(bean.getId(),viewDataBinding.etTitle.getText().toString().trim(),viewDataBinding.etIntroduce.getText().toString().trim(),
                bean.getEnable_messages(), bean.getId());

        editRoomCase.execute(req, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                //修改成功 发送通知
                RoomMessage message =new RoomMessage();
                // Other room members are told over RTC that the details changed. Local screens get
                // RxBus EDIT_ROOM_INFO with the updated room.
                message.setTarget_type("voice_house_change_details");
                message.setRoom_id(data.getId());

                // RTC goes first, then RxBus, and both happen before finish, so the notices are
                // sent while this screen still exists.
                RTCManager.ins().sendRoomMessage(message);
                RxBus.getDefault().post(new Event<>(EventCodes.EDIT_ROOM_INFO, data));

                ToastUtils.show(getString(R.string.update_success));
                finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                // The button is re-enabled so the user can retry after the error toast.
                viewDataBinding.tvCreateRoom.setEnabled(true);
                ToastUtils.show(error.getMessage());
            }
        });
    }

}

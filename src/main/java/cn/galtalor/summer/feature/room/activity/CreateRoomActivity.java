/*
 * Creates a new voice room, or edits an existing one when a RoomBean arrives under the "bean"
 * extra. initData fills the form from that bean in edit mode; in create mode it loads room
 * categories into a four-column grid. The chosen category is kept in the id field. Tapping the
 * submit button disables it, shows a microphone tip, requests the permission, and on grant runs
 * editRoom or createRoom. A denial, a blank title or a request error turns the button back on. A
 * successful edit posts EDIT_ROOM_INFO and closes; a successful create opens RoomActivity for the
 * new room and closes.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityCreateRoomBinding;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.feature.room.adapter.RoomTypeItemAdapter;
import cn.galtalor.summer.feature.room.domain.CreateRoomCase;
import cn.galtalor.summer.feature.room.domain.EditRoomCase;
import cn.galtalor.summer.feature.room.domain.GetRoomCategoriesCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;
import cn.galtalor.summer.feature.room.rxbus.Event;
import cn.galtalor.summer.feature.room.rxbus.EventCodes;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import cn.galtalor.summer.feature.room.view.MyFloatRoom;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class CreateRoomActivity extends LuckyMVVMActivity<ActivityCreateRoomBinding> implements View.OnClickListener {
    /**
     * Room being edited, or null for create mode. It is read once in initData and decides the
     * title texts, whether categories load, and which request onClick sends.
     */
    private RoomBean bean;
    /**
     * Category id sent with both requests. In edit mode it comes from the bean's category. In
     * create mode it starts as the first loaded category and is then replaced by label taps. It
     * stays null if no category is ever loaded.
     */
    private String id;
    private RoomTypeItemAdapter adapter;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        viewDataBinding.setOnClickListener(this);
        bean = (RoomBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            viewDataBinding.titleLayout.setTitle(R.string.edit_room);
            viewDataBinding.tvCreateRoom.setText(R.string.confirm_edit);
            viewDataBinding.etTitle.setText(bean.getTopic());
            viewDataBinding.etIntroduce.setText(bean.getDescription());
            // enable_messages is stored as a string. parseBoolean gives true only for "true" in
            // any letter case, so null or any other text leaves the switch off.
            viewDataBinding.commentSc.setChecked(Boolean.parseBoolean(bean.getEnable_messages()));
            this.id = bean.getVoice_room_category().getId();
            // The category picker is hidden when editing, so the id taken from the bean is the one
            // editRoom sends back.
            viewDataBinding.llCategory.setVisibility(View.GONE);
        } else {
            viewDataBinding.titleLayout.setTitle(R.string.create_room_title_tip);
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
                // Keeps the title within two lines. Once an edit makes a third line, one character
                // is removed and the text is set again. That setText runs this watcher again on
                // the shorter text.
                if (viewDataBinding.etTitle.getLineCount() > 2) {
                    // 删除多余输入的字（不会显示出来）
                    String s = editable.toString();
                    int curPos = viewDataBinding.etTitle.getSelectionStart();
                    String newStr;
                    // With a collapsed caret inside the text, the character before the caret goes.
                    // For example, "abcdefg" with the caret at 5 becomes "abcdfg". A selected
                    // range, a caret at 0 or a caret at the end falls to the else branch, which
                    // drops the last character.
                    if (curPos == viewDataBinding.etTitle.getSelectionEnd() && curPos < s.length() && curPos >= 1) {
                        newStr = s.substring(0 , curPos - 1) + s.substring(curPos);
                    } else {
                        newStr = s.substring(0 , editable.length() - 1);
                    }
                    viewDataBinding.etTitle.setText(newStr);
                    // The caret always ends up at the end, even when the removed character was in
                    // the middle.
                    viewDataBinding.etTitle.setSelection(viewDataBinding.etTitle.getText().length());
                }
            }
        });

        adapter = new RoomTypeItemAdapter();
        // A label tap only records the category id; nothing is sent until submit.
        adapter.setOnLabelClickListener(new RoomTypeItemAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(String id) {
                CreateRoomActivity.this.id = id;
            }
        });
        viewDataBinding.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        viewDataBinding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 15dp is converted to pixels, so item spacing is the same across screen
                // densities.
                final int margin = UnitUtils.dip2px(parent.getContext(), 15);

                // 每行4个，每行第一个的左边距设为0
                if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    outRect.set(0, margin, 0, 0);
                } else if (parent.getChildLayoutPosition(view) % 4 == 3) {
                    outRect.set(margin / 2, margin, 0, 0);
                } else {
                    outRect.set(margin / 2, margin, 0, 0);
                }
            }
        });
        viewDataBinding.recyclerview.setAdapter(adapter);

        // Categories are fetched only when creating, because the picker is hidden in edit mode.
        if (bean == null) {
            getCategories();
        }
    }

    /**
     * Loads the room categories into the grid. If no category has been picked yet, the first one
     * becomes the default, so createRoom has an id without a tap. An empty list changes neither
     * the adapter nor id.
     */
    private void getCategories() {
        GetRoomCategoriesCase getRoomCategoriesCase = new GetRoomCategoriesCase(new RoomModel());
        RoomReq req = new RoomReq();
        getRoomCategoriesCase.execute(req, new UseCase.UseCaseCallback<List<RoomSettingBean>>() {
            @Override
            public void onSuccess(List<RoomSettingBean> data) {
                if (data.size() > 0) {
                    if (TextUtils.isEmpty(id)) {
                        id = data.get(0).getId();
                    }
                    adapter.setList(data);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Opens the screen with no extra, so initData runs in create mode.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, CreateRoomActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts the bean into the intent as a Serializable extra, which initData reads back to enter
     * edit mode.
     */
    public static void show(Activity activity, RoomBean bean) {
        Intent intent = new Intent(activity, CreateRoomActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_create_room) {
            ThrdStatisticsAPI.submitLog("ev_voice_house_post_create");
            // Disabled so repeated taps can't start a second permission flow or request while one
            // is pending.
            viewDataBinding.tvCreateRoom.setEnabled(false);
            // The lambda passed to the tip performs the actual runtime request for the microphone
            // group.
            AppUtils.showRequestPermissionTip(CreateRoomActivity.this, "接下来，我们会请求麦克风权限，用于录音", new String[][]{Permission.Group.MICROPHONE}, () -> {
                AndPermission.with(CreateRoomActivity.this).runtime().permission(Permission.Group.MICROPHONE).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> permissions) {
                        // The bean decides the path here as well, so an edit never creates a new
                        // room.
                        if(bean != null){
                            editRoom();
                        }else{
                            createRoom();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> permissions) {
                        viewDataBinding.tvCreateRoom.setEnabled(true);
                        // Only a permanent denial shows the settings dialog. The dialog is built
                        // on the application's recorded top activity.
                        if (AndPermission.hasAlwaysDeniedPermission(CreateRoomActivity.this, permissions)) {
                            new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                    .setMessage("需要麦克风权限，才能正常使用该功能")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            AndPermission.with(CreateRoomActivity.this).runtime().setting().start(1023);
                                        }
                                    }).setNegativeButton("不要", null).create().show();
                        }
                    }
                }).start();
            });
        }

    }

    /**
     * Updates the existing room. A title that is empty after trimming turns the button back on and
     * stops with a toast. Otherwise the request carries the bean's room id, the trimmed title and
     * introduction, the switch state as "true" or "false", and the category id.
     */
    private void editRoom() {
        if (TextUtils.isEmpty(viewDataBinding.etTitle.getText().toString().trim())) {
            viewDataBinding.tvCreateRoom.setEnabled(true);
            ToastUtils.show("请填写标题");
            return;
        }
        RoomModel roomModel = new RoomModel();
        EditRoomCase editRoomCase = new EditRoomCase(roomModel);
        RoomReq req = new RoomReq(bean.getId(),
                viewDataBinding.etTitle.getText().toString().trim(),
                viewDataBinding.etIntroduce.getText().toString().trim(),
                String.valueOf(viewDataBinding.commentSc.isChecked()), id);

        editRoomCase.execute(req, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                //修改成功 发送通知
                RxBus.getDefault().post(new Event<>(EventCodes.EDIT_ROOM_INFO, data));
                // The button stays disabled here because the screen is closing.
                ToastUtils.show(getString(R.string.update_success));
                finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                viewDataBinding.tvCreateRoom.setEnabled(true);
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Creates a room from the trimmed title and introduction, the switch state and the category
     * id. A blank title is rejected the same way as in editRoom.
     */
    private void createRoom() {
        if (TextUtils.isEmpty(viewDataBinding.etTitle.getText().toString().trim())) {
            viewDataBinding.tvCreateRoom.setEnabled(true);
            ToastUtils.show("请填写标题");
            return;
        }
        // While the floating room service runs, CLOSE_ROOM with 0 is posted before the create
        // request is sent.
        if (AppUtils.isServiceRunnig(this, MyFloatRoom.class.getName())) {
            RxBus.getDefault().post(new Event<>(EventCodes.CLOSE_ROOM, Integer.valueOf(0)));
        }
        CreateRoomCase createRoomCase = new CreateRoomCase(new RoomModel());

        // Unlike the edit request, this one carries no room id, because the server has not
        // assigned one yet.
        RoomReq req = new RoomReq(viewDataBinding.etTitle.getText().toString().trim(),viewDataBinding.etIntroduce.getText().toString().trim(),
                String.valueOf(viewDataBinding.commentSc.isChecked()), id);

        createRoomCase.execute(req, new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean data) {
                // Opens the new room by the id the server returned, then closes this form so Back
                // does not return to it.
                RoomActivity.show(CreateRoomActivity.this, data.getId());
                finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                viewDataBinding.tvCreateRoom.setEnabled(true);
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Layout this screen binds to viewDataBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }
}

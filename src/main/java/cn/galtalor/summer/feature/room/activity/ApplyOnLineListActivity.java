/*
 * Shows a bottom-anchored dialog listing room requests to go on the microphone, and lets the host
 * approve them one row at a time. Callers start it through show(), which passes the sheet height,
 * the room id and the request list as extras. The base class calls initView first, which sizes the
 * window, and then initData, which reads those extras into the adapter. When the host taps a row,
 * an approval request is sent to the server. On success an RTC message goes to the applicant, and
 * the row is removed, or the dialog closes if it was the last one.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.databinding.ActivityApplyOnLineBinding;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.ApplyOnlineItemAdapter;
import cn.galtalor.summer.feature.room.domain.MasterAgreeOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.feature.room.entity.StatusAction;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyOnLineListActivity extends BaseDialogActivity<ActivityApplyOnLineBinding> implements ApplyOnlineItemAdapter.OnItemActionClickListener, StatusAction {

    /**
     * Holds the live request list. Approvals remove rows from it, so its size decides when the
     * dialog closes.
     */
    private ApplyOnlineItemAdapter adapter;
    /**
     * Read from the extras and used both in the approval request and in the RTC message.
     */
    private String room_id;

    @Override
    public void initView() {
        // A height of 0 means the caller passed none, and the window falls back to 300dp.
        int height = getIntent().getIntExtra("height", 0);
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.x=0;
        lp.y=0;
        // The screen width is applied only when ScreenUtil reports a non-zero value; otherwise the
        // existing window width stays.
        if(ScreenUtil.getInstance(this).getScreenWidth()!=0){
            lp.width= ScreenUtil.getInstance(this).getScreenWidth();
        }
        if(height!=0){
            lp.height= height;
        }else{
            lp.height= DensityUtil.dip2px(this,300);
        }
        // With x and y at 0 and BOTTOM gravity, the window sits against the bottom edge like an
        // action sheet.
        lp.gravity= Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initData() {
        room_id = getIntent().getStringExtra("room_id");
        // This is the ArrayList that show() put in as a Serializable extra.
        List<RoomApplyOnLineBean> beans = (List<RoomApplyOnLineBean>) getIntent().getSerializableExtra("beans");

        adapter = new ApplyOnlineItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewDataBinding.recyclerview.setLayoutManager(layoutManager);
        viewDataBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemActionClickListener(this);
        // An empty list shows the hint layout through StatusAction's showEmpty instead of filling
        // the adapter.
        if (beans.size() == 0) {
            showEmpty("", null);
        } else {
            adapter.setBeans(beans);
        }

        // Refresh and load-more are turned off, so the layout only provides the overscroll bounce
        // and drag.
        viewDataBinding.srl.setEnableRefresh(false);
        viewDataBinding.srl.setEnableLoadMore(false);
        viewDataBinding.srl.setEnableOverScrollBounce(true);
        viewDataBinding.srl.setEnableOverScrollDrag(true);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_apply_on_line;
    }

    /**
     * The open animation is applied right after startActivity, and finish() applies the same pair
     * when the dialog closes.
     */
    public static void show(Activity activity, int height, String room_id, ArrayList<RoomApplyOnLineBean> list) {
        Intent intent = new Intent(activity, ApplyOnLineListActivity.class);
        intent.putExtra("height", height);
        intent.putExtra("room_id", room_id);
        intent.putExtra("beans", list);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void onItemClick(int position, String id, String uid) {
        masterAgreeOpenMicrophone(position, id, uid);
    }

    @Override
    public HintLayout getHintLayout() {
        return viewDataBinding.hintLayout;
    }

    private void masterAgreeOpenMicrophone(int position, String id, String uid) {
        // The bean is captured before the asynchronous call. On success its index is looked up
        // again, because position may no longer point at it by then.
        final RoomApplyOnLineBean approved = adapter.getBeans().get(position);
        MasterAgreeOpenMicrophoneRoomCase  useCase = new MasterAgreeOpenMicrophoneRoomCase(new RoomModel());
        useCase.execute(new RoomReq(room_id, id), new UseCase.UseCaseCallback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean resp) {
                // The applicant identified by uid is notified only after the server accepts the
                // approval.
                RTCManager.ins().sendMessage("agree_listener_apply_on_mic", uid, room_id);
                List<RoomApplyOnLineBean> beans = adapter.getBeans();
                // Approving the last request closes the dialog. Otherwise the approved row is
                // removed from the adapter's list at its current position.
                if (beans.size() == 1) {
                    finish();
                } else {
                    // indexOf returns -1 if the row is already gone, and then nothing is removed.
                    int current = beans.indexOf(approved);
                    if (current >= 0) {
                        adapter.removePosition(current);
                    }
                }

            }

            @Override
            public void onError(CodeMessageResp message) {
                ToastUtils.show(message.getMessage());
            }
        });
    }

}

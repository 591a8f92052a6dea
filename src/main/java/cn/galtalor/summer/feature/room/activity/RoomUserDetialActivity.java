/*
 * Shows a bottom-sheet dialog about one room participant and the actions the current viewer may
 * take on them. Callers start it through show, which passes the target's id and role, the room id
 * and some flags. initData copies these into fields, and each onResume refetches the user and
 * reseeds the follow state from UsersManager. setInfo then chooses which buttons are visible from
 * those flags plus RTCManager's manager flag. Most actions call a room use case and, only on
 * success, broadcast a room message through RTCManager and close; the microphone actions send
 * their message directly; follow toggles a local flag that is mirrored into UsersManager.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.databinding.ActivityRoomUserDetialBinding;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.domain.GetRoomUserDetialAllRoomCase;
import cn.galtalor.summer.feature.room.domain.InviteOpenMicrophoneRoomCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.RoomReq;
import cn.galtalor.summer.feature.room.domain.SetRoomEmableMessageRoomCase;
import cn.galtalor.summer.feature.room.domain.SetRoomManagerRoomCase;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;

public class RoomUserDetialActivity extends BaseDialogActivity<ActivityRoomUserDetialBinding> implements View.OnClickListener {
    /**
     * Id of the user being shown; it is used for the fetch and as the target of every room
     * message.
     */
    private String id;
    private User userBean;
    private String room_id;
    /**
     * The target's room role. setInfo compares it with "speaker" and "moderator" and treats any
     * other value as a listener.
     */
    private String role;
    /**
     * isMuted only arrives through the eight-argument show and otherwise stays false, so a
     * speaker's close-microphone button is then shown. is_moderator turns on the full moderator
     * button set in setInfo.
     */
    private boolean isMuted,is_moderator;
    /**
     * Whether the target already manages the room; in the moderator branch it picks between the
     * set and cancel administrator buttons.
     */
    private boolean is_manager;

    @Override
    public int initLayout() {
        return R.layout.activity_room_user_detial;
    }

    @Override
    public void initView() {
        int height = getIntent().getIntExtra("height", 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y =  0;
        // The window spans the full screen width at a fixed height of 452 dp, pinned to the
        // bottom; on a 3x density screen that is about 1356 px.
        params.width = ScreenUtil.getInstance(this).getScreenWidth();
        params.height = DensityUtil.dip2px(this,452);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Routes clicks from the layout's bound views to onClick below.
        viewDataBinding.setOnClickListener(this);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        role = getIntent().getStringExtra("role");
        room_id = getIntent().getStringExtra("room_id");
        // Missing extras fall back to false, which leaves the viewer with no moderator controls.
        is_moderator = getIntent().getBooleanExtra("is_moderator",false);
        is_manager = getIntent().getBooleanExtra("is_manager",false);
        isMuted = getIntent().getBooleanExtra("isMuted", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the sheet after the user returns from the profile or
        // gift screens. isFollowing is reseeded from the UsersManager cache, not from the fetched
        // user.
        getUserInfo();
        isFollowing = UsersManager.getInstance().isFollowing(id);
    }

    private void getUserInfo() {
        GetRoomUserDetialAllRoomCase useCase = new GetRoomUserDetialAllRoomCase(new RoomModel());
        useCase.execute(new RoomReq(room_id, id), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User bean) {
                userBean = bean;
                setInfo();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void setInfo() {
        viewDataBinding.setUser(userBean);
        // Viewing oneself hides every action and returns early, so the follow button that is made
        // visible at the end stays hidden.
        if (SummerKeeper.isMySelf(id)){
            viewDataBinding.tvFollow.setVisibility(View.GONE);
            viewDataBinding.imgGift.setVisibility(View.GONE);
            viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
            viewDataBinding.tvMoveToAuditorium.setVisibility(View.GONE);
            viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.GONE);
            return;
        }
        // Moderator view: a speaker target can be muted (unless already muted), sent back to the
        // audience, and made or unmade administrator; any other target can be invited to the
        // microphone and have comments forbidden or allowed.
        if (is_moderator){
            if (TextUtils.equals(role,"speaker")){
                if (isMuted){
                    viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                }else {
                    viewDataBinding.tvCloseMicrophone.setVisibility(View.VISIBLE);
                }
                viewDataBinding.tvMoveToAuditorium.setVisibility(View.VISIBLE);
                viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.GONE);

                if (is_manager){
                    viewDataBinding.tvSetAsAdministrator.setVisibility(View.GONE);
                    viewDataBinding.tvCancleAdministrator.setVisibility(View.VISIBLE);
                }else {
                    viewDataBinding.tvSetAsAdministrator.setVisibility(View.VISIBLE);
                    viewDataBinding.tvCancleAdministrator.setVisibility(View.GONE);
                }
            }else {
                viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                viewDataBinding.tvMoveToAuditorium.setVisibility(View.GONE);
                viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.VISIBLE);
                // Only the matching comment button is made visible; the other one is not touched
                // here and keeps the visibility the layout gives it.
                if (userBean.isEnable_messages()){
                    viewDataBinding.tvForbidComment.setVisibility(View.VISIBLE);
                }else {
                    viewDataBinding.tvAllowComment.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // A non-moderator whom RTCManager reports as a room manager gets a reduced set: a
            // moderator target can only be muted, a speaker can be muted or moved to the audience,
            // and a listener can be invited. Everyone else sees no microphone actions.
            if (RTCManager.ins().isIs_manager()){
                if (TextUtils.equals(role,"moderator")){
                    if (isMuted){
                        viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                    }else {
                        viewDataBinding.tvCloseMicrophone.setVisibility(View.VISIBLE);
                    }
                    viewDataBinding.tvMoveToAuditorium.setVisibility(View.GONE);
                    viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.GONE);
                }else {
                    if (TextUtils.equals(role,"speaker")){
                        if (isMuted){
                            viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                        }else {
                            viewDataBinding.tvCloseMicrophone.setVisibility(View.VISIBLE);
                        }
                        viewDataBinding.tvMoveToAuditorium.setVisibility(View.VISIBLE);
                        viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.GONE);
                    }else {
                        viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                        viewDataBinding.tvMoveToAuditorium.setVisibility(View.GONE);
                        viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                viewDataBinding.tvCloseMicrophone.setVisibility(View.GONE);
                viewDataBinding.tvMoveToAuditorium.setVisibility(View.GONE);
                viewDataBinding.tvInviteOpenMicrophone.setVisibility(View.GONE);
            }
        }
        // Reached for every target other than oneself, whichever branch ran above.
        viewDataBinding.tvFollow.setVisibility(View.VISIBLE);
    }


    /**
     * Variant without isMuted. The missing extra makes initData read false, so setInfo treats the
     * target as unmuted.
     */
    public static void show(Activity activity, int bottom, String id, String role, String room_id,boolean is_moderator,boolean is_manager) {
        Intent intent = new Intent(activity, RoomUserDetialActivity.class);
        intent.putExtra("height", bottom);
        intent.putExtra("id", id);
        intent.putExtra("role", role);
        intent.putExtra("room_id", room_id);
        intent.putExtra("is_moderator", is_moderator);
        intent.putExtra("is_manager",is_manager);
        activity.startActivity(intent);
        // The sheet slides in with the same animation pair that finish plays when it closes.
        activity.overridePendingTransition(R.anim.actionsheet_in,R.anim.actionsheet_out);
    }

    /**
     * Same as above, but it also carries isMuted, which hides the close-microphone button when
     * true.
     */
    public static void show(Activity activity, int bottom, String id, String role, String room_id,boolean is_moderator,boolean isMuted,boolean is_manager) {
        Intent intent = new Intent(activity, RoomUserDetialActivity.class);
        intent.putExtra("height", bottom);
        intent.putExtra("id", id);
        intent.putExtra("role", role);
        intent.putExtra("room_id", room_id);
        intent.putExtra("is_moderator", is_moderator);
        intent.putExtra("is_manager",is_manager);
        intent.putExtra("isMuted",isMuted);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.actionsheet_in, R.anim.actionsheet_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the transition after super.finish gives every close path, including the action
        // callbacks, the sheet animation.
        overridePendingTransition(R.anim.actionsheet_in,R.anim.actionsheet_out);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close: {
                finish();
            }
                break;
            case R.id.img_gift: {
                // user info not loaded yet
                if (userBean == null){
                    return;
                }
                // Builds a RoomUserBean holding only id, nickname and avatar for the gift screen.
                RoomUserBean r = new RoomUserBean();
                r.setId(userBean.getId());
                r.setNickname(userBean.getNickname());
                r.setAvatar(userBean.getAvatar());
                RoomSendGiftActivity.show(this, room_id, r);
            }
            break;
            // Any part of the header opens the profile screen; while the user has not loaded, a
            // toast is shown instead.
            case R.id.avatar:
            case R.id.fl:
            case R.id.tv_info:
            case R.id.tv_name: {
                if (userBean == null){
                    Toast.makeText(this, "现在还不能查看...", Toast.LENGTH_SHORT).show();
                    return;
                }
                OtherActivity.startSelf(this, userBean.getId(), "语音房", "其他");
            }
            break;
            case R.id.tv_follow: {
                // The statistics event is logged on every tap, even when postAttention then does
                // nothing because the user has not loaded.
                ThrdStatisticsAPI.submitLog("ev_voice_house_follow_user");
                postAttention();
            }
            break;
            case R.id.tv_invite_open_microphone:
                inviteOpenMicrophone();
                break;
            case R.id.tv_move_to_auditorium:
                // Moving to the audience and closing the microphone only send room messages and
                // then close, with no server call.
                offlienMicrophone();
                break;
            case R.id.tv_close_microphone:
                closeMicrophone();
                break;
            case R.id.tv_forbid_comment:
                setRoomEnableMassges(false);
                break;
            case R.id.tv_allow_comment:
                setRoomEnableMassges(true);
                break;
            case R.id.tv_set_as_administrator:
                setAdaministrator();
                break;
            case R.id.tv_cancle_administrator:
                cancleAdaministrator();
                break;
        }
    }

    private void setRoomEnableMassges(boolean isEnable){
        // The flag travels in the request as the string "true" or "false". After the server
        // accepts it, the same value is broadcast so other clients can apply it, and then the
        // sheet closes; on error a toast shows and the sheet stays open.
        RoomReq req = new RoomReq(room_id,id);
        req.setEnable_messages(String.valueOf(isEnable));
        SetRoomEmableMessageRoomCase usecase = new SetRoomEmableMessageRoomCase(new RoomModel());
        usecase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                RTCManager.ins().sendMessage("voice_house_user_enable_messages",id,room_id,isEnable);
                RoomUserDetialActivity.this.finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void cancleAdaministrator(){
        SetRoomManagerRoomCase useCase = new SetRoomManagerRoomCase(new RoomModel());
        // The third RoomReq argument selects the change: false here removes manager rights, and
        // true in setAdaministrator grants them. Each success broadcasts a matching custom
        // message.
        useCase.execute(new RoomReq(room_id,id,false), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                RTCManager.ins().sendCustomMessage("cancel_room_manager",id,room_id);
                RoomUserDetialActivity.this.finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void setAdaministrator(){
        SetRoomManagerRoomCase useCase = new SetRoomManagerRoomCase(new RoomModel());
        useCase.execute(new RoomReq(room_id,id,true), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                RTCManager.ins().sendCustomMessage("set_room_manager",id,room_id);
                RoomUserDetialActivity.this.finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }


    private void inviteOpenMicrophone() {
        InviteOpenMicrophoneRoomCase useCase = new InviteOpenMicrophoneRoomCase(new RoomModel());
        // The server returns an application record whose id is forwarded in the invite message,
        // tying the invitation to that record.
        useCase.execute(new RoomReq(room_id, id), new UseCase.UseCaseCallback<RoomApplyOnLineBean>() {
            @Override
            public void onSuccess(RoomApplyOnLineBean bean) {
                RTCManager.ins().sendMessage("invite_listener_on_mic", id, room_id, bean.getId());
                RoomUserDetialActivity.this.finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void offlienMicrophone() {
        RTCManager.ins().sendMessage("owner_change_speaker_to_listener", id, room_id);
        finish();
    }

    private void closeMicrophone() {
        RTCManager.ins().sendMessage("owner_close_speaker_mic", id, room_id);
        finish();
    }

    private void postAttention() {
        if (userBean != null) {
            // Chooses the request from the local isFollowing flag rather than from the fetched
            // user.
            if (!isFollowing) {
                follow(userBean.getId());
            } else {
                unfollow(userBean.getId());
            }
        }
    }

    private void follow(String id) {
        FollowUseCase followUseCase = new FollowUseCase(new FollowRepo());
        followUseCase.execute(new FollowReq(id), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> bean) {
                onFollowed();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    private void unfollow(String id) {
        UnfollowUseCase unfollowUseCase = new UnfollowUseCase(new FollowRepo());
        unfollowUseCase.execute(new FollowReq(id), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> bean) {
                onUnfollowed();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }
    /**
     * Seeded in onResume from UsersManager and flipped by updateFollow after each successful
     * follow or unfollow.
     */
    boolean isFollowing = false;
    public void onFollowed() {
        updateFollow();
    }

    public void onUnfollowed() {
        updateFollow();
    }

    private void updateFollow() {
        // Toggling assumes the request matched the state at click time, so false becomes true
        // after a follow. The new value goes into the UsersManager cache and into the user, and
        // rebinding refreshes what the layout shows from it.
        isFollowing = !isFollowing;
        if (isFollowing) {
            UsersManager.getInstance().addFollowing(new SimpleUser(userBean));
        } else {
            UsersManager.getInstance().removeFollowing(userBean.getId());
        }
        userBean.setIs_following(isFollowing);
        viewDataBinding.setUser(userBean);
    }


}

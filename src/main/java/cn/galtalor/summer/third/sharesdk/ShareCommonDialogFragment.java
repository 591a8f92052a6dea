/*
 * Shows a full-screen share sheet in one of four modes and sends its content to WeChat friends,
 * WeChat Moments, Sina Weibo, in-app friends or the gallery. A caller builds it with newInstence
 * and calls show(), which first loads data through a use case: invite info for three modes, or a
 * ready ShareInfo for the ranking mode. The dialog is shown only if that data arrives non-null. On
 * its first onResume it fills the views for its mode, drawing a QR code from the invite URL. Each
 * share button asks getShare for content, which either reuses the loaded ShareInfo or renders the
 * poster layout to an image file.
 */
package cn.galtalor.summer.third.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.invitefriends.domain.GetInviteInfoUseCase;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.GetMySchoolShareInfoUseCase;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hyphenate.easeui.ui.SavePictureHelper;
import com.hyphenate.util.DensityUtil;
import com.king.zxing.util.CodeUtils;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * The host supplies, through Delegate, a Context, a loading indicator and the FragmentManager and
 * tag the dialog shows itself with.
 */
public class ShareCommonDialogFragment extends DialogFragment {
    public static final int TYPE_MYSCHOOL_COMMON_USER = 0;//校友
    public static final int TYPE_MYSCHOOL_MANAGER = 1;//运营
    public static final int TYPE_MYSCHOOL_RANKING = 2;//排名
    public static final int TYPE_SUMMER_INVITE_FRIENDS = 3;//summer邀请好友


    /**
     * The check runs at lint time only, because retention is SOURCE. Any other int matches no case
     * in show() or onResume, so nothing loads and nothing is laid out.
     */
    @IntDef({TYPE_MYSCHOOL_COMMON_USER, TYPE_MYSCHOOL_MANAGER, TYPE_MYSCHOOL_RANKING, TYPE_SUMMER_INVITE_FRIENDS})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ShareCommonDialogType {
    }

    /**
     * Set only by newInstence. It picks which use case show() runs and which layout branch
     * onResume applies.
     */
    @ShareCommonDialogType
    private int type;


    /**
     * These views are assigned by ShareCommonDialogFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView. They are null before that and after unbind.
     */
    ImageView iv_share_big_image;
    RelativeLayout rl_big_image_bg;
    ImageView iv_qr;
    TextView tv_tip;
    TextView tv_share_bottom_tip;
    TextView tv_summer_friend;
    TextView tv_save_image;
    /**
     * Keeps the per-mode setup and QR generation to the first onResume of this instance, even when
     * the dialog is resumed again.
     */
    private boolean isSetLayout = false;



    /**
     * Set only by the ranking load. When non-null, getShare returns it instead of capturing the
     * poster.
     */
    private ShareInfo shareInfo;
    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Stores the delegate and type directly in fields rather than in arguments. Nothing is
     * displayed until show() is called.
     */
    public static ShareCommonDialogFragment newInstence(Delegate delegate, @ShareCommonDialogType int type) {
        ShareCommonDialogFragment f = new ShareCommonDialogFragment();
        f.delegate = delegate;
        f.type = type;
        return f;
    }

    public interface Delegate {
        Context getConext();

        void showLoading();

        void dismissLoading();

        FragmentManager getFragmentManager();

        String getTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ShareDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_share_common, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() can return null, for example when the fragment is not being shown as a
        // dialog, so both the dialog and its window are checked. Sizing both dimensions to
        // MATCH_PARENT makes the sheet cover the screen.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setLayout(width, height);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isSetLayout) {
            //只在第一次显示时设置布局
            isSetLayout = true;
            switch (type) {
                case TYPE_MYSCHOOL_COMMON_USER:
                    iv_share_big_image.setImageResource(R.drawable.image_share_schoolmates);
                    setLayoutTop();
                    // Any exception while reading the current user is printed and the name stays
                    // null, so String.format writes "null" into the tip.
                    String schoolName = null;
                    try {
                        schoolName = SummerApplication.getInstance().getCurrentUser().getSchoolName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_tip.setText(String.format("邀请您加入\n%s专属交流区", schoolName));
                    break;
                // Ranking mode hides the in-app friends button, the save button and the poster,
                // and it skips setLayoutTop. No QR code is drawn, and inviteInfo, which this mode
                // never loads, is not read.
                case TYPE_MYSCHOOL_RANKING:
                    tv_summer_friend.setVisibility(View.GONE);
                    tv_save_image.setVisibility(View.GONE);
                    tv_share_bottom_tip.setText("分享可查看今日排名");
                    rl_big_image_bg.setVisibility(View.GONE);
                    tv_tip.setText("");
                    break;
                case TYPE_MYSCHOOL_MANAGER:
                    iv_share_big_image.setImageResource(R.drawable.image_share_manager);
                    schoolName = null;
                    try {
                        schoolName = SummerApplication.getInstance().getCurrentUser().getSchoolName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_tip.setText(String.format("邀请您加入\n%s专属交流区", schoolName));
                    setLayoutTop();
                    break;
                case TYPE_SUMMER_INVITE_FRIENDS:
                    iv_share_big_image.setImageResource(R.drawable.image_share_invite_friends);
                    tv_tip.setText("");
                    setLayoutTop();
                    break;
            }
        }

    }

    /**
     * 按屏幕宽度重新设置tip和二维码的位置，并生成邀请二维码
     */
    private void setLayoutTop() {
        //设置邀请信息
        RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) tv_tip.getLayoutParams();
        // Both margins scale with the screen width against a 750-unit design width. On a 1080 px
        // screen, the tip gets 1080 * 350 / 750 = 504 px and the QR code gets 1080 * 580 / 750 =
        // 835 px.
        tvLayoutParams.topMargin = (int) (SummerAdScreenUtil.getScreenWidth() * 350 / 750d);
        tv_tip.setLayoutParams(tvLayoutParams);
        //设置二维码
        RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) iv_qr.getLayoutParams();
        qrLayoutParams.topMargin = (int) (SummerAdScreenUtil.getScreenWidth() * 580 / 750d);
        qrLayoutParams.width = DensityUtil.dip2px(getContext(), 85);
        qrLayoutParams.height = DensityUtil.dip2px(getContext(), 85);
        iv_qr.setLayoutParams(qrLayoutParams);
        // Encodes inviteInfo.invite_url with the logo in the centre. inviteInfo is non-null here
        // because the three modes that call this method are displayed only from
        // getInvitedFriendInfo's onSuccess after a non-null response.
        iv_qr.setImageBitmap(CodeUtils.createQRCode(inviteInfo.invite_url, UnitUtils.dip2px(85),
                BitmapFactory.decodeResource(getResources(), R.drawable.summer_logo)));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }


    public void onWeChatClicked() {
        dismissAllowingStateLoss();
        doShareThird(Wechat.NAME);
    }

    public void onWeChatTimeLineClicked() {
        dismissAllowingStateLoss();
        doShareThird(WechatMoments.NAME);
    }

    /**
     * Each platform button closes the sheet and then shares by ShareSDK platform name. Sina Weibo
     * is named by the literal "SinaWeibo".
     */
    public void onSinaClicked() {
        dismissAllowingStateLoss();
        doShareThird("SinaWeibo");
    }

    /**
     * When getShare produced a local image path, this sends an image share with the text "Summer".
     * Otherwise it sends a webpage share built from the ShareInfo title, URL, content and logo
     * URL, with the app name as the site. Null content ends the call without sharing.
     */
    private void doShareThird(String platformToShare) {
        ShareInfo shareInfo = getShare();
        if (shareInfo == null) return;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareInfo.getLogoLocalPath() != null) {
            sp.setText("Summer");
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImagePath(shareInfo.getLogoLocalPath());
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareInfo.getTitle());
            sp.setTitleUrl(shareInfo.getShareUrl());
            sp.setText(shareInfo.getContent());
            sp.setUrl(shareInfo.getShareUrl());
            sp.setImageUrl(shareInfo.getLogo());
            sp.setSite(delegate.getConext().getString(R.string.app_name));
            sp.setSiteUrl("https://app.example/");
        }

        // The outcome is reported only through toasts from the listener. No state in the fragment
        // changes.
        Platform platform = ShareSDK.getPlatform(platformToShare);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toast("分享取消");
            }
        });

        platform.share(sp);
    }

    /**
     * ResHelper looks up a string resource named resOrName. If an id greater than 0 is found, that
     * resource is shown; otherwise the text itself is shown. The work is posted through
     * UIHandler's callback rather than calling Toast directly from the listener.
     */
    private void toast(final String resOrName) {
        UIHandler.sendEmptyMessage(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int id = ResHelper.getStringRes(SummerApplication.getInstance().getApplicationContext(), resOrName);
                if (id > 0) {
                    Toast.makeText(SummerApplication.getInstance().getApplicationContext(), id, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SummerApplication.getInstance().getApplicationContext(), resOrName, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    /**
     * Each call in the invite modes draws rl_big_image_bg again and writes a new file named with
     * the capture dir, the current time in milliseconds and "-". If inviteInfo is also null, this
     * returns null. If saving fails, it returns a ShareInfo with no local path, and doShareThird
     * then takes the webpage branch.
     */
    private ShareInfo getShare() {
        ShareInfo shareInfo;
        if (this.shareInfo == null) {
            if (inviteInfo == null) return null;
            shareInfo = new ShareInfo();
            String path = SDCardUtil.getCaptureDir() + System.currentTimeMillis() + "-";
            String path2 = SDCardUtil.saveToSdCard(shotView(rl_big_image_bg), path);
            if (path2 != null) {
                shareInfo.setLogoLocalPath(path2);
                shareInfo.showImage = true;
            }
        } else {
            shareInfo = this.shareInfo;
        }
        return shareInfo;
    }

    /**
     * Hands the ShareInfo to SelectMyFriendsActivity, then closes the sheet.
     */
    public void onSummerFriendsClicked() {
        ShareInfo shareInfo = getShare();
        if (shareInfo == null) return;
        SelectMyFriendsActivity.startSelf(delegate.getConext(), shareInfo);
        dismissAllowingStateLoss();
    }

    private Bitmap shotView(View view) {

        //生成bitmap
        int bitmapWidth = SummerAdScreenUtil.getScreenWidth() - DensityUtil.dip2px(delegate.getConext(), 60);
        // The width is the screen width minus 60 dp, and the height keeps a 568:1010 ratio. A 1080
        // px screen at density 3 gives 1080 - 180 = 900 by 900 * 1010 / 568 = 1600 px.
        int bitmapHeight = (int) (bitmapWidth * 1010 / 568d);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888);
        // Clearing to transparent keeps any area the view does not paint see-through in the saved
        // image.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Runs only while attached to an activity. The file is copied to the gallery with a .jpg
     * extension only when the capture was saved, so the ranking mode's loaded ShareInfo saves only
     * if it carries a local path.
     */
    public void onSaveImage() {
        if (getActivity() != null) {
            dismissAllowingStateLoss();
            ShareInfo shareInfo = getShare();
            if (shareInfo == null) return;
            if (shareInfo.getLogoLocalPath() != null) {
                SavePictureHelper savePictureHelper = new SavePictureHelper(getActivity());
                savePictureHelper.saveFile(".jpg", new File(shareInfo.getLogoLocalPath()));
            }
        }
    }

    /**
     * Bound to the v_bg view, so tapping outside the sheet's content closes it.
     */
    public void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Entry point for callers. The dialog itself appears later, from the load callback, and not
     * from this call.
     */
    public void show() {
        switch (type) {
            case TYPE_MYSCHOOL_RANKING:
                getMySchoolRankingShare();
                break;
            case TYPE_MYSCHOOL_MANAGER:
            case TYPE_MYSCHOOL_COMMON_USER:
            case TYPE_SUMMER_INVITE_FRIENDS:
                getInvitedFriendInfo();
                break;
        }
    }

    /**
     * Set by getInvitedFriendInfo. It is read by setLayoutTop for the QR URL and by getShare to
     * decide whether a poster can be captured.
     */
    private InviteInfo inviteInfo;

    private void getInvitedFriendInfo() {
        // The loading indicator is dismissed in both callbacks. A null response closes it
        // silently, and an error shows the server message as a toast.
        delegate.showLoading();
        new GetInviteInfoUseCase(new UserRepo())
                .execute(new DefaultReq(), new UseCase.UseCaseCallback<InviteInfo>() {
                    @Override
                    public void onSuccess(InviteInfo response) {
                        inviteInfo = response;
                        delegate.dismissLoading();
                        if (inviteInfo == null) return;
                        ShareCommonDialogFragment.this.show(delegate.getFragmentManager(), delegate.getTag());
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        delegate.dismissLoading();
                        ToastUtils.show(error.getMessage());
                    }
                });
    }

    private void getMySchoolRankingShare() {
        delegate.showLoading();
        new GetMySchoolShareInfoUseCase(new QuestionsRepo())
                .execute(null, new UseCase.UseCaseCallback<ShareInfo>() {
                    @Override
                    public void onSuccess(ShareInfo response) {
                        shareInfo = response;
                        delegate.dismissLoading();
                        if (shareInfo == null) return;
                        ShareCommonDialogFragment.this.show(delegate.getFragmentManager(), delegate.getTag());
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        delegate.dismissLoading();
                        ToastUtils.show(error.getMessage());
                    }
                });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from super.show is printed instead of thrown. An example is the
        // IllegalStateException FragmentManager raises when a load callback arrives after the host
        // has saved its state.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

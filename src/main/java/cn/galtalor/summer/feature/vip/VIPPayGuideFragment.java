/*
 * Shows the VIP landing page, with the user's avatar, their membership state, and buttons that
 * open the payment dialog at a chosen page or the personalization screens. initView sizes the
 * header, draws the state from the cached user at once, and then fetches VIP info, whose end date
 * fills the description. Every pay button goes through showPayDialog, which does nothing for
 * current VIP users and refetches VIP info after a successful payment.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.invitefriends.InviteFriendsActivity;
import cn.galtalor.summer.feature.vip.domain.GetVIPInfoUseCase;
import cn.galtalor.summer.feature.vip.model.VIPInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class VIPPayGuideFragment extends BaseLoadFragment {

    CircleImageView avatarIV;
    TextView vipDescTV, vipBtnTV, vipBottomBtnTV;
    ImageView vipIV, headerBgIV;

    public static VIPPayGuideFragment newInstance() {
        return new VIPPayGuideFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The header height is 0.6 of the screen width, so a 1080 px wide screen gives 648 px. The
        // cast requires the header to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBgIV.getLayoutParams();
        layoutParams.width = ToolUtils.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * 0.6f);
        headerBgIV.setLayoutParams(layoutParams);

        User user = SummerApplication.getInstance().getCurrentUser();
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageUtils.load(getContext(), avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        }

        // Drawing with null first shows the right labels before the request returns; the end date
        // appears only once getVIPInfo succeeds.
        refreshVIPInfo(null);
        getVIPInfo();
    }

    private void getVIPInfo() {
        new GetVIPInfoUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<VIPInfo>() {
            @Override
            public void onSuccess(VIPInfo result) {
                refreshVIPInfo(result);
            }

            // On failure the view keeps the state drawn from null, so a VIP or expired user's
            // description stays invisible.
            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    /**
     * The state comes from the cached user, and result only supplies end_date. The cases are
     * checked as active VIP, then expired, then never a member, so a user flagged both VIP and
     * expired shows as active. Both buttons get the same label in each case.
     */
    private void refreshVIPInfo(VIPInfo result) {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user.isVip()) {
            vipBtnTV.setText("正在守护夏星球");
            vipBottomBtnTV.setText("正在守护夏星球");
            if (result != null) {
                vipDescTV.setText(result.end_date + " 到期");
                vipDescTV.setVisibility(View.VISIBLE);
            } else {
                vipDescTV.setVisibility(View.INVISIBLE);
            }
            vipDescTV.setTextColor(Color.parseColor("#ffdf7c"));
            vipIV.setImageResource(R.drawable.icon_vip_mark);
        } else if (user.isVipExpired()) {
            vipBtnTV.setText("立即续费");
            vipBottomBtnTV.setText("立即续费");
            if (result != null) {
                vipDescTV.setText(result.end_date + " 已到期");
                vipDescTV.setVisibility(View.VISIBLE);
            } else {
                vipDescTV.setVisibility(View.INVISIBLE);
            }
            vipDescTV.setTextColor(Color.parseColor("#ffffff"));
            vipIV.setImageResource(R.drawable.icon_vip_mark_gray);
        } else {
            vipBtnTV.setText("立即开通");
            vipBottomBtnTV.setText("立即开通");
            vipDescTV.setText("获取超能力守护夏星球");
            vipDescTV.setVisibility(View.VISIBLE);
            vipDescTV.setTextColor(Color.parseColor("#ffffff"));
            vipIV.setImageResource(R.drawable.icon_vip_mark_gray);
        }
    }

    /**
     * Goes through the activity's onBackPressed, so users who are not VIP see the exit dialog here
     * too.
     */
    public void goback() {
        getActivity().onBackPressed();
    }

    /**
     * Opens a fixed web page through Router and logs the tap along with the button it came from.
     */
    public void onMenuClicked() {
        Router.route(getContext(), "https://app.example/aboutVip/index.html");
        ThrdStatisticsAPI.submitActionLog("ev_summer_vip_common_problem", "summer_vip_details_top_right_button");
    }

    public void onBottomVipBtnClicked() {
        showPayDialog(0);
    }

    /**
     * Sends the user to the invite-friends screen rather than the payment dialog.
     */
    public void onClickFreeOpenVip() {
        InviteFriendsActivity.startSelf(getContext());
    }

    public void onVipBtnClicked() {
        showPayDialog(0);
    }

    /**
     * Each rights item opens the payment dialog on the page numbered one less than the item, so
     * item 5 opens page 4.
     */
    public void onVipRights1Clicked() {
        showPayDialog(0);
    }

    public void onVipRights2Clicked() {
        showPayDialog(1);
    }

    public void onVipRights3Clicked() {
        showPayDialog(2);
    }

    public void onVipRights4Clicked() {
        showPayDialog(3);
    }

    public void onVipRights5Clicked() {
        showPayDialog(4);
    }

    public void onVipRights6Clicked() {
        showPayDialog(5);
    }

    public void onVipRights7Clicked() {
        showPayDialog(6);
    }

    public void onVipRights8Clicked() {
        showPayDialog(7);
    }

    /**
     * Opens the settings screen on TYPE_ACCESSORY for avatar, TYPE_CHAT_BUBBLE for chat and
     * TYPE_NAVI_BAR for bar.
     */
    public void onThemeAvatarClicked() {
        PersonalizedSettingsActivity.startSelf(getContext(), PersonalizedSettingsActivity.TYPE_ACCESSORY);
    }

    public void onThemeChatClicked() {
        PersonalizedSettingsActivity.startSelf(getContext(), PersonalizedSettingsActivity.TYPE_CHAT_BUBBLE);
    }

    public void onThemeBarClicked() {
        PersonalizedSettingsActivity.startSelf(getContext(), PersonalizedSettingsActivity.TYPE_NAVI_BAR);
    }

    /**
     * initPage sets the dialog's starting page. The call is ignored when the cached user is
     * already VIP, so these buttons do nothing for members.
     */
    public void showPayDialog(int initPage) {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            return;
        }
        PayDialogFragment.startSelf(getFragmentManager(), initPage, "summer_vip_details", new PayResultListener() {
            @Override
            public void onSuccess() {

                // Refetches after a successful payment. refreshVIPInfo still reads VIP state from
                // getCurrentUser(), not from the result.
                getVIPInfo();
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_pay_guide;
    }
}

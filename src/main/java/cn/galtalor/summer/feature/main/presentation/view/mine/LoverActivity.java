/*
 * Shows the user's "likes" screen: a VIP badge on the title, the number of suitors once it loads,
 * and two rows that open user lists. initActivity sets the title, badge and page-view log, then
 * starts the async suitor count, whose callback writes suitorCnt and the label. The "who likes me"
 * row reads suitorCnt and is gated by checkVIP, which opens a payment dialog for non-VIP users.
 * The "my likes" row needs no VIP check.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SuitorsCount;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetSuitorsCountUseCase;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.feature.main.domain.GetSuitorsUseCase;

public class LoverActivity extends BaseActvity {

    /**
     * Set by the generated members injector.
     */
    GetSuitorsUseCase getSuitorsUseCase;
    @BindView(R.id.lover_suitor_tv)
    TextView suitorTV;
    @BindView(R.id.lover_title_tv)
    TextView loverTitleTV;
    ToolbarHelper mToolbarHelper;
    /**
     * Stays 0 until the count request succeeds with a positive value, so taps before then, or
     * after a failed request, show the empty-list toast instead of the list.
     */
    int suitorCnt = 0;
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // mToolbarHelper must already have been stored by initToolbar, or this line throws a
        // NullPointerException.
        mToolbarHelper.setTitle("我的喜欢");
        refreshVIPInfo();
        getSuitorsCount();
        ThrdStatisticsAPI.submitLog("pv_my_secret_love");
    }

    private void getSuitorsCount(){
        // The request runs asynchronously, so the label keeps its layout text until onSuccess
        // fires. A null result, a zero count or an error leaves both the label and suitorCnt
        // unchanged.
        new GetSuitorsCountUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<SuitorsCount>() {
            @Override
            public void onSuccess(SuitorsCount data) {
                if (data != null){
                    suitorCnt = data.suitors_count;
                    if (suitorCnt > 0){
                        // For example, a count of 3 shows "3人" and switches the label to the
                        // highlight color.
                        suitorTV.setText(suitorCnt + "人");
                        suitorTV.setTextColor(Color.parseColor("#fec54a"));
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {

            }
        });;
    }
    /**
     * Picks the coloured or grey VIP mark as the right-hand drawable of the title, based on the
     * current user's VIP flag at call time.
     */
    private void refreshVIPInfo(){
        if (SummerApplication.getInstance().getCurrentUser().isVip()){
            loverTitleTV.setCompoundDrawablesWithIntrinsicBounds(0,  0, R.drawable.icon_vip_mark, 0);
        }else{
            loverTitleTV.setCompoundDrawablesWithIntrinsicBounds(0,  0, R.drawable.icon_vip_mark_gray, 0);
        }
    }
    /**
     * Returns true only for users who are already VIP. Otherwise it opens the payment dialog and
     * returns false, so the caller stops. A successful payment only refreshes the badge, and the
     * user has to tap again to continue.
     */
    private boolean checkVIP(){
        if (!SummerApplication.getInstance().getCurrentUser().isVip()){
            PayDialogFragment.startSelf(getSupportFragmentManager(), 0, "who_liked_me", new PayResultListener() {
                @Override
                public void onSuccess() {
                    LoverActivity.this.refreshVIPInfo();
                }
            });
            return false;
        }
        return true;
    }
    @OnClick(R.id.lover_love_me_ll)
    public void onLoveMeLLClicked() {
        if (!checkVIP()) {
            return;
        }
        // Uses the cached count rather than asking the server again.
        if (suitorCnt==0){
            Toast.makeText(this, "知音少，弦断无人听", Toast.LENGTH_SHORT).show();
        }else{
            CommonUsersListActivity.startLikeMe(this, "我的喜欢");
        }
    }

    @OnClick(R.id.lover_my_lover_ll)
    public void onMyLoverLLClicked() {
        // Unlike the row above, this list is open to every user without a VIP check.
        CommonUsersListActivity.startMyLikes(this, "我的喜欢");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lover;
    }
}

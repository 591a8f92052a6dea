/*
 * Shows one dormitory's details: an editable name and slogan, a five-column grid of members, and
 * eight unlock rules whose icons mark each rule as reached or locked. initView binds the views,
 * reads the DormitoryInfo passed in the arguments under "data", sizes the background, and then
 * fills both the details and the rules from that one object. The member adapter's share callback
 * renders a ShareDormitoryView as an image and hands it to ShareManager. save checks the two text
 * fields, sends an update through UpdateDormitoryUseCase and posts the returned DormitoryInfo on
 * the default EventBus.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.dormitory.domain.UpdateDormitoryUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfoReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import de.greenrobot.event.EventBus;

public class DormitoryDetailsFragment extends BaseLoadFragment {

    /**
     * View fields are filled by the generated binding during ButterKnife.bind in initView, so they
     * are null before that call and after unbind.
     */
    EditText nameET;
    EditText sloganET;
    TextView memberTitleTV;
    RecyclerView memberList;
    ImageView boxBg;
    /**
     * The eight rule rows, in the order showUnLockProcess fills them: five member-count rules,
     * then three lit-day rules.
     */
    TextView line_1_tv;
    TextView line_2_tv;
    TextView line_3_tv;
    TextView line_4_tv;
    TextView line_5_tv;
    TextView line_6_tv;
    TextView line_7_tv;
    TextView line_8_tv;

    /**
     * Read once from the fragment arguments in initView; showDetailInfo, showUnLockProcess,
     * showShare and save all read it, and save takes the dormitory id from it.
     */
    private DormitoryInfo mDormitoryInfo;
    private MembersAdapter mAdapter;
    /**
     * The share view and the share manager are created lazily on the first share and then reused
     * for later shares.
     */
    private ShareDormitoryView mShareDormitoryView;
    private ShareManager mShareManager;

    public static DormitoryDetailsFragment newInstance() {
        DormitoryDetailsFragment fragment = new DormitoryDetailsFragment();
        return fragment;
    }

    /**
     * Returns early when no DormitoryInfo was passed. Empty name or slogan values leave the fields
     * as the layout defines them rather than clearing them.
     */
    private void showDetailInfo(){
        if(mDormitoryInfo == null){
            return;
        }
        if(!TextUtils.isEmpty(mDormitoryInfo.name)){
            nameET.setText(mDormitoryInfo.name);
        }
        if(!TextUtils.isEmpty(mDormitoryInfo.slogan)){
            sloganET.setText(mDormitoryInfo.slogan);
        }

        memberList.setVisibility(View.VISIBLE);
        memberTitleTV.setVisibility(View.VISIBLE);
        //成员列表
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        memberList.setLayoutManager(manager);
        // Only onShare acts; confirm and cancel from the adapter are ignored on this screen.
        mAdapter = new MembersAdapter(getContext(), mDormitoryInfo.dormitory_members, new CreateDormitoryDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(DormitoryInfo r) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShare() {
                showShare("dorm_details");
            }
        });
        memberList.setAdapter(mAdapter);
        memberList.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        memberList.setNestedScrollingEnabled(false);

    }

    /**
     * actionType is captured by the statistics callback only when the manager is first built, so
     * the logged type stays the one passed on that first call.
     */
    private void showShare(final String actionType){
        if(mShareDormitoryView == null){
            mShareDormitoryView = new ShareDormitoryView(getContext());
        }
        if(mShareManager == null){
            mShareManager = new ShareManager(this);
            mShareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    //分享
                    ThrdStatisticsAPI.submitActionLog("ev_dorm_checkin_invited_confirm", actionType);
                }
            });
        }
        // The share itself runs in the runnable given to setData, so it uses the view after it has
        // been filled with this dormitory's data.
        mShareDormitoryView.setData(mDormitoryInfo, new Runnable() {
            @Override
            public void run() {
                // Renders the share view as an image 284 by 505 dp, converted to pixels for the
                // current screen density.
                mShareManager.shareViewAsImage(mShareDormitoryView, UnitUtils.dip2px(284f), UnitUtils.dip2px(505f), "宿舍邀请", true);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dormitory_details;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Must run before any view field is touched, because it is what assigns them.
        ButterKnife.bind(this, view);
        // Precondition: the arguments must carry a DormitoryInfo under "data" whose member list is
        // set, since showUnLockProcess reads the member count without a null check.
        mDormitoryInfo = (DormitoryInfo)getArguments().getSerializable("data");
        //调整背景高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)boxBg.getLayoutParams();
        layoutParams.width = ToolUtils.getScreenWidth();
        layoutParams.height = (int)(layoutParams.width * 1.23f);
        boxBg.setLayoutParams(layoutParams);
        showDetailInfo();
        showUnLockProcess();
        // Keeps the soft keyboard hidden when the screen opens, even though it contains two
        // EditTexts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Each rule text gets bold and colour spans over its threshold number, and its left icon is
     * set to the "get" or "lock" drawable by comparing the member count or checkins_count with
     * that threshold.
     */
    private void showUnLockProcess(){
        // The six-member row is hidden, although its text and icon are still set below.
        line_5_tv.setVisibility(View.GONE);
        SpannableString span1 = new SpannableString("宿舍人数不少于2人时，可邀请异性室友入住");
        // Indices 7 to 8 (end exclusive) cover the single digit after the seven leading
        // characters; in this string that is the "2".
        span1.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),7, 8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_1_tv.setText(span1);

        SpannableString span2 = new SpannableString("宿舍人数不少于3人时，可开启聊天功能");
        span2.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),7, 8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_2_tv.setText(span2);

        SpannableString span3 = new SpannableString("宿舍人数不少于4人时，可开启宿舍点亮功能");
        span3.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),7, 8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_3_tv.setText(span3);

        SpannableString span4 = new SpannableString("宿舍人数不少于5人时，可邀请非本校室友入住");
        span4.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span4.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),7, 8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_4_tv.setText(span4);

        SpannableString span5 = new SpannableString("宿舍人数不少于6人时，可开启床位选择功能");
        span5.setSpan(new StyleSpan(Typeface.BOLD), 7, 8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span5.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),7, 8,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_5_tv.setText(span5);

        SpannableString span6 = new SpannableString("宿舍点亮天数大于30天时，获得「一级红包」抽奖机会");
        span6.setSpan(new StyleSpan(Typeface.BOLD), 8, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The lit-day rules have two highlighted ranges: the day count at 8 to 10 ("30") and the
        // prize name from index 16, which gets its own colour.
        span6.setSpan(new StyleSpan(Typeface.BOLD), 16, 21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),8, 10,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span6.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5c5c")),16, 21,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_6_tv.setText(span6);

        SpannableString span7 = new SpannableString("宿舍点亮天数大于90天时，获得「二级红包」抽奖机会");
        span7.setSpan(new StyleSpan(Typeface.BOLD), 8, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new StyleSpan(Typeface.BOLD), 16, 21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),8, 10,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span7.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5c5c")),16, 21,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_7_tv.setText(span7);

        SpannableString span8 = new SpannableString("宿舍点亮天数大于120天时，获得「三级红包」抽奖机会");
        // The three-digit "120" takes 8 to 11, so the prize range shifts by one to 17 to 22.
        span8.setSpan(new StyleSpan(Typeface.BOLD), 8, 11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new StyleSpan(Typeface.BOLD), 17, 22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa451")),8, 11,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span8.setSpan(new ForegroundColorSpan(Color.parseColor("#fb5c5c")),17, 22,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        line_8_tv.setText(span8);

        // Thresholds include the boundary, so exactly two members already shows the unlocked icon.
        if (mDormitoryInfo.dormitory_members.size() >= 2){
            line_1_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_1_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.dormitory_members.size() >= 3){
            line_2_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_2_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.dormitory_members.size() >= 4){
            line_3_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_3_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.dormitory_members.size() >= 5){
            line_4_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_4_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.dormitory_members.size() >= 6){
            line_5_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_5_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        // checkins_count is compared with the same thresholds the lit-day texts show: 30, 90 and
        // 120.
        if (mDormitoryInfo.checkins_count >= 30){
            line_6_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_6_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.checkins_count >= 90){
            line_7_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_7_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
        if (mDormitoryInfo.checkins_count >= 120){
            line_8_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_get,0,0,0);
        }else {
            line_8_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_dormitory_lock,0,0,0);
        }
    }
    /**
     * Both fields are trimmed, and an empty result after trimming stops the save with a toast
     * before any request is made.
     */
    public void save(){
        final String name = nameET.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show("宿舍名称不能为空");
            return;
        }
        final String slogan = sloganET.getText().toString().trim();
        if(TextUtils.isEmpty(slogan)){
            ToastUtils.show("宿舍口号不能为空");
            return;
        }
        DormitoryInfoReq req = new DormitoryInfoReq();
        // Only id, name and slogan are sent; the id comes from the DormitoryInfo the screen was
        // opened with.
        req.id = mDormitoryInfo.id;
        req.name = name;
        req.slogan = slogan;
        // The loading dialog is hidden in both callbacks, so it does not stay up after a reply or
        // an error.
        showLoadingDialog();
        new UpdateDormitoryUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<DormitoryInfo>() {
            @Override
            public void onSuccess(DormitoryInfo response) {
                hideLoadingDialog();
                // The updated DormitoryInfo returned by the server is broadcast on the default
                // EventBus, so other parts of the app that listen for it can refresh.
                EventBus.getDefault().post(response);
                ToastUtils.show("保存成功");
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                // Shows the server's error message as a toast; the fields keep what the user
                // typed.
                ToastUtils.show(error.getMessage());
            }
        });
    }

}

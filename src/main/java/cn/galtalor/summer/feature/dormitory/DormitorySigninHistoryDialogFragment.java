/*
 * Shows a dormitory's sign-in summary as a dialog. It contains a styled line built from
 * checkins_count and diff_lottery_days, the checked-in badge, and a five-column grid of today's
 * checked-in members. The DormitoryInfo passed to newInstance is kept in a field, and without it
 * the summary, the request and the "more" action all do nothing. onCreateView binds the views
 * first, then fills the summary from that info, then asks GetTodayDormitorySigninInfoUseCase for
 * today's record. The result of that request replaces the badge and fills the grid.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.dormitory.domain.GetTodayDormitorySigninInfoUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.UnitUtils;

public class DormitorySigninHistoryDialogFragment extends BaseDialogFragment {
    TextView infoTV;
    TextView lightTV;
    RecyclerView signinList;
    private SignInListAdapter mAdapter;

    /**
     * Opens the rules page through Router and logs a statistics event; it does not need the
     * dormitory info.
     */
    public void onRuleClicked(){
        Router.route(getContext(), "https://campus-app.example/dormitoryExplain/index.html");
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_view_award_rules");

    }
    /**
     * Without dormitory info there is no id to open the full history with, so the tap is ignored.
     */
    public void onMoreClicked(){
        if(mDormitoryInfo==null){
            return;
        }
        DormitorySignInListActivity.startSelf(getContext(), mDormitoryInfo.id);
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_checkin_record_more");

    }
    public void onCloseClicked(){
          dismiss();
    }

    /**
     * Set only through setData, before the view is created; null leaves the dialog without a
     * summary or a grid.
     */
    private DormitoryInfo mDormitoryInfo;

    public static DormitorySigninHistoryDialogFragment newInstance(DormitoryInfo dormitoryInfo){
        DormitorySigninHistoryDialogFragment dormitorySigninHistoryDialogFragment=new DormitorySigninHistoryDialogFragment();
        // A null argument simply leaves the field unset.
        if(dormitoryInfo!=null) {
            dormitorySigninHistoryDialogFragment.setData(dormitoryInfo);
        }
        return dormitorySigninHistoryDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the MinWidth dialog theme sets the dialog's minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    public void setData(DormitoryInfo data){
        mDormitoryInfo=data;
    }

    private void initDetailInfo() {
        if(mDormitoryInfo==null){
            return;
        }
        String days=mDormitoryInfo.checkins_count+"";
        String different=mDormitoryInfo.diff_lottery_days+"";
        // The text has five fixed characters before days, then four fixed characters (one
        // character, the newline, and two more) before different; the span indices below depend on
        // these counts.
        SpannableString spannableString=new SpannableString("宿舍已点亮"+days+"天\n还差"+different+"天就可以参与领奖啦");
        // Example: days "12" and different "3" colour and bold indices 5 to 7 for the days, and
        // indices 5+2+4 = 11 to 12 for the difference.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FEc43a")), 5, 5+days.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, 5+days.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The difference gets its own colour, separate from the days.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e6806b")), 5+days.length()+4, 5+days.length()+4+different.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5+days.length()+4, 5+days.length()+4+different.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTV.setText(spannableString);
        // The badge state from the dormitory info shows until today's record arrives and replaces
        // it.
        updateLight(mDormitoryInfo.checkedin);
    }

    private void updateLight(boolean checkedin) {
        if(checkedin){
            lightTV.setBackgroundResource(R.drawable.common_yellow_corner_20h_bg);
            lightTV.setTextColor(Color.parseColor("#ffffff"));
            lightTV.setText("已点亮");
        }else {
            lightTV.setBackgroundResource(R.drawable.common_gray_corner_20h_bg);
            lightTV.setTextColor(Color.parseColor("#cccccc"));
            lightTV.setText("未点亮");
        }
    }
    private void initSignInfo(DormitorySignInfo dormitorySignInfo) {
        // Today's record decides the badge and overrides the state set by initDetailInfo.
        updateLight(dormitorySignInfo.checkedin);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(), 5);
        signinList.setLayoutManager(layoutManager);
        // Each member cell gets a fixed dip2px(36) width, not a width derived from the screen as
        // in the list rows.
        mAdapter=new SignInListAdapter(getContext(), dormitorySignInfo.checkedin_members, UnitUtils.dip2px(36.0F));
        signinList.setAdapter(mAdapter);
        // A decoration is added on each call; this runs once for each successful request, and
        // onCreateView starts one request.
        signinList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 4, 9, 14 and so on are the last column of the five-column grid.
                if (parent.getChildAdapterPosition(view) % 5 == 4) {
                    outRect.right = 0;//最后一个不需要右边的间隔
                }
                outRect.bottom=UnitUtils.dip2px( 10.0F);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background set the visible shape
        // of the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_dormitory_signin_history, container, false);
        // Binding must come before initDetailInfo and the request, because both write to the bound
        // views.
        ButterKnife.bind(this, view);
        initDetailInfo();
        getTodaySignData();

        return view;
    }

    private void getTodaySignData() {
        if(mDormitoryInfo==null){
            return;
        }
        GetTodayDormitorySigninInfoUseCase getTodayDormitorySigninInfoUseCase=new GetTodayDormitorySigninInfoUseCase(new CommonRepo());
        getTodayDormitorySigninInfoUseCase.execute(new IdReq(mDormitoryInfo.id), new UseCase.UseCaseCallback<DormitorySignInfo>() {
            @Override
            public void onSuccess(DormitorySignInfo response) {
                initSignInfo(response);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }



}

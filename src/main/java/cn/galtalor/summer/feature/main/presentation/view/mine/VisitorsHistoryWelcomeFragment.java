/*
 * Shows a welcome page with the current user's total visitor count and a pay action. After a
 * successful payment it asks the host activity to refresh VIP info, so the fragment must be hosted
 * by VisitorsHistoryActivity or the cast in onPayClicked fails.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;

public class VisitorsHistoryWelcomeFragment extends BaseLoadFragment {
    public static VisitorsHistoryWelcomeFragment newInstance() {
        return new VisitorsHistoryWelcomeFragment();
    }

    TextView descTV;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Reads the cached user directly, so a current user must be set before this view is built.
        descTV.setText("已有" + SummerApplication.getInstance().getCurrentUser().getVisitors_count() +"位同学访问了你哦");
    }
    public void onPayClicked() {
        PayDialogFragment.startSelf(getFragmentManager(), 0, "visitor_record", new PayResultListener() {
            @Override
            public void onSuccess() {
                // 支付成功了 刷新页面
                ((VisitorsHistoryActivity)getContext()).refreshVIPInfo();
            }
        });
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_visitors_history_welcome;
    }
}

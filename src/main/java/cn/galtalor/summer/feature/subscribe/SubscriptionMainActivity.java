/*
 * Hosts the subscription home fragment under a toolbar whose menu entry leads to the user's own
 * subscription accounts. Tapping that entry runs gotoMySubscription. It shows the fragment's
 * loading dialog and fetches the first page of the signed-in user's accounts. Depending on whether
 * any come back, it opens the own-account list or the account-creation screen.
 */
package cn.galtalor.summer.feature.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionsUseCase;
import cn.galtalor.summer.feature.subscribe.model.GetSubscriptionsReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

public class SubscriptionMainActivity extends BaseNoInjectActvity {
    private SubscriptionMainFragment mFragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, SubscriptionMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("订阅号");
        mToolbarHelper.hideMenuTitleEdge();
        // mFragment is assigned just below, before any tap can run this listener, so
        // gotoMySubscription can rely on it.
        mToolbarHelper.setMenuTitle("我的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMySubscription();
            }
        });
        mFragment = SubscriptionMainFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }



    private void gotoMySubscription() {
        mFragment.showLoadingDialog();
        // Only offset 0 is requested, because the result is used only to test whether the user
        // owns at least one account.
        new GetSubscriptionsUseCase(new CommonRepo()).execute(new GetSubscriptionsReq(0, SummerApplication.getInstance().getCurrentUser().getId(), ""), new UseCase.UseCaseCallback<List<SubscriptionItem>>() {
            @Override
            public void onSuccess(List<SubscriptionItem> subscriptionItems) {
                mFragment.hideLoadingDialog();
                // A null result and an empty result both count as having no account and lead to
                // the creation screen.
                if (subscriptionItems != null && subscriptionItems.size() > 0) {
                    SubscriptionListActivity.startMine(SubscriptionMainActivity.this);
                } else {
                    CreateSubscriptionAccountActivity.startForCreate(SubscriptionMainActivity.this);
                }
            }

            @Override
            public void onError(CodeMessageResp err) {
                // The dialog is hidden first on both paths, so a failed request does not leave it
                // showing.
                mFragment.hideLoadingDialog();
                // A fixed fallback message is shown when the error carries none.
                if (TextUtils.isEmpty(err.getMessage())) {
                    ToastUtils.show("出错啦，稍后再试");
                } else {
                    ToastUtils.show(err.getMessage());
                }
            }
        });
    }
}

/*
 * Account cancellation screen where the user must tick an agreement toggle before the action
 * button sends a logoff request. Only after the server accepts it does a confirmation dialog let
 * the user clear local login state. isAgree is the state shared by the toggle and the action
 * button. logoff leads to showCancleDialog, whose confirm click runs logout and closes the screen.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.event.AccountCancleSuccessEvent;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.PutLogoffUseCase;
import cn.galtalor.summer.feature.room.activity.LuckyActivity;
import cn.galtalor.summer.feature.room.view.CustomDialog;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class AccountCancleActivity extends LuckyActivity {

    private TextView tvAgree;
    private TextView tvCancle;
    private TextView tvAction;

    /**
     * Starts false, so the action button stays blocked until the user ticks the toggle once.
     */
    private boolean isAgree;


    @Override
    protected void initView() {
        tvAgree = findViewById(R.id.tv_agree);
        tvCancle = findViewById(R.id.tv_cancle);
        tvAction = findViewById(R.id.tv_action);
    }

    @Override
    protected void initData() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips isAgree and swaps the left drawable so the icon matches the flag.
                if(isAgree) {
                    isAgree = false;
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_get_default,0,0,0);
                } else {
                    isAgree = true;
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_get_selected,0,0,0);
                }
            }
        });

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without agreement only a toast is shown and no request is sent.
                if(isAgree) {
                    logoff();
                } else {
                    ToastUtils.show("请先勾选注销提示");
                }
            }
        });

    }

    private void showCancleDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        // The confirm listener dismisses the dialog first and then runs logout.
        dialog.showCancleDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                logout();
            }
        });
    }

    private void logoff() {
        PutLogoffUseCase putLogoffUseCase = new PutLogoffUseCase(new UserRepo());
        // A new use case and repository are built on each call. Success opens the confirm dialog,
        // while failure only toasts the response and clears no local state.
        putLogoffUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                showCancleDialog();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    /**
     * Clears local session state in turn: the auth token, then the cached user. It then notifies
     * listeners through an EventBus event and a local broadcast, logs out through EaseUserManger
     * and finishes.
     */
    private void logout() {
        ServiceGenerator.refreshAuthToken(null);
        SummerApplication.getInstance().setUser(null);
        EventBus.getDefault().post(new AccountCancleSuccessEvent());
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("cn.summer.action_logout"));

        EaseUserManger.getInstance().logout();

        getActivity().finish();
    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, AccountCancleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancle;
    }
}

/*
 * Shows bottom-sheet menus that let moderators act on a post, and sends the chosen moderation
 * action to the server. Static checks read the current user's role flags. report and
 * reportMySchoolQuestion inflate a sheet layout and wire each option to dismiss the sheet and call
 * action. Removal first asks for confirmation in a dialog. action maps the status to a label, runs
 * OperationerActionUseCase under the fragment's loading dialog, and toasts the outcome. No state
 * is kept between calls.
 */
package cn.galtalor.summer.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.OperationerActionRepo;
import cn.galtalor.summer.common.model.req.OperationActionReq;
import cn.galtalor.summer.feature.main.domain.OperationerActionUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingReportActivity;

import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.Locale;

public class ReportOperationerUseUtil {

    /**
     * True when the current user is official or has is_admin set. Any exception, such as a null
     * current user, is swallowed and the default false is returned.
     */
    public static boolean checkUserIsOperationer() {
        boolean isOperationer = false;
        try {
            User user = SummerApplication.getInstance().getCurrentUser();
            if (user.isOfficial() || user.is_admin) {
                isOperationer = true;
            }
        } catch (Exception ignored) {
        }
        return isOperationer;
    }

    /**
     * 是否是我的学校管理员
     */
    public static boolean checkUserIsMySchoolOperationer() {
        try {
            // Any exception while reading the user, for instance when there is no current user,
            // yields false.
            return SummerApplication.getInstance().getCurrentUser().is_school_manager;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scope values passed as the request's scope. Inside this class only the question scope is
     * hard-coded; report takes its scope from the caller.
     */
    public static final String OPERATION_SCOPE_ACTIVITY = "activity";
    public static final String OPERATION_SCOPE_SECRET = "secret";
    public static final String OPERATION_SCOPE_QUESTION = "question";

    /**
     * Status values sent as the request's status; action also switches on these exact strings to
     * choose the toast label.
     */
    public static final String OPERATION_STATUS_SELF = "self";
    public static final String OPERATION_STATUS_REMOVE = "remove";
    public static final String OPERATION_STATUS_WARNING = "warning";
    public static final String OPERATION_STATUS_GOOD = "good";
    public static final String OPERATION_STATUS_BETTER = "better";

    /**
     * Needs fm attached to a context. The sheet is created before any listener is set so that each
     * click lambda can capture it and dismiss it.
     */
    public static void report(String operationScope, String id, BaseFragment fm) {
        final BottomSheet.Builder builder = new BottomSheet.Builder(fm.getContext());
        View view = LayoutInflater.from(fm.getContext()).inflate(R.layout.sheet_report_action, null, false);
        builder.setView(view);
        final BottomSheet bottomSheet = builder.create();
        // Hides the ordinary report, disable-comment and shield rows and their divider lines,
        // leaving only the moderation block made visible below.
        view.findViewById(R.id.opt_ll).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_report_tv).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_disable_comment_tv).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_report_line).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_disable_comment_line).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_shield_tv).setVisibility(View.GONE);
        view.findViewById(R.id.sheet_shield_line).setVisibility(View.GONE);
        // The recommend option appears only for users with is_admin set, so an official user
        // without that flag does not see it.
        view.findViewById(R.id.sheet_operation_better).setVisibility(SummerApplication.getInstance().getCurrentUser().is_admin ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_operation_use).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.sheet_operation_self)).setOnClickListener(v -> {
            bottomSheet.dismiss();
            action(fm, operationScope, id, OPERATION_STATUS_SELF);
        });
        // The sheet closes before the confirm dialog opens. The removal request is sent only from
        // confirm(), and cancel() does nothing.
        view.findViewById(R.id.sheet_operation_remove).setOnClickListener(v -> {
            bottomSheet.dismiss();
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null,
                    "确定删除吗", "取消", "确定删除");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    action(fm, operationScope, id, OPERATION_STATUS_REMOVE);
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(fm.getFragmentManager(), "delete_message");
        });
        ((TextView) view.findViewById(R.id.sheet_operation_warn)).setOnClickListener(v -> {
            bottomSheet.dismiss();
            action(fm, operationScope, id, OPERATION_STATUS_WARNING);
        });
        ((TextView) view.findViewById(R.id.sheet_operation_good)).setOnClickListener(v -> {
            bottomSheet.dismiss();
            action(fm, operationScope, id, OPERATION_STATUS_GOOD);
        });
        ((TextView) view.findViewById(R.id.sheet_operation_better)).setOnClickListener(v -> {
            bottomSheet.dismiss();
            action(fm, operationScope, id, OPERATION_STATUS_BETTER);
        });
        view.findViewById(R.id.sheet_cancel_tv).setOnClickListener(v -> bottomSheet.dismiss());
        bottomSheet.show();
        // The translucent status-bar flag is added to the sheet's window after it is shown.
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Shows the loading dialog first, and both callbacks hide it again. For example, status
     * "warning" gives the label 风险, so success toasts 风险成功 and error code 403 toasts 风险失败，错误码403.
     * An unmatched status keeps the empty label, but the request is still sent.
     */
    public static void action(BaseFragment fm, String scope, String id, String status) {
        fm.showLoadingDialog();
        String actionStr = "";
        switch (status) {
            case OPERATION_STATUS_SELF:
                actionStr = "自见";
                break;
            case OPERATION_STATUS_REMOVE:
                actionStr = "删除";
                break;
            case OPERATION_STATUS_WARNING:
                actionStr = "风险";
                break;
            case OPERATION_STATUS_GOOD:
                actionStr = "优质";
                break;
            case OPERATION_STATUS_BETTER:
                actionStr = "推荐";
                break;
        }
        // The lambda-free anonymous callback needs an effectively final copy of the label chosen
        // in the switch.
        final String finalActionStr = actionStr;
        // A fresh use case and repository are built on every call, with id, scope and status
        // packed into one request.
        new OperationerActionUseCase(new OperationerActionRepo()).execute(new OperationActionReq(id, scope, status), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                fm.hideLoadingDialog();
                String message = String.format(Locale.getDefault(), "%s成功", finalActionStr);
                Toast.makeText(fm.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                String message = String.format(Locale.getDefault(), "%s失败，错误码%d", finalActionStr, resp.getCode());
                Toast.makeText(fm.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Menu for school managers on a wall question. Every action here uses the question scope and
     * the question's own id. Delete goes through the same confirm flow as report.
     */
    public static void reportMySchoolQuestion(WallQuestion question,BaseLoadFragment fm) {
        final BottomSheet.Builder builder = new BottomSheet.Builder(fm.getContext());
        View view = LayoutInflater.from(fm.getContext()).inflate(R.layout.sheet_my_school_manager_report, null, false);
        builder.setView(view);
        final BottomSheet bottomSheet = builder.create();
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            bottomSheet.dismiss();
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null,
                    "确定删除吗", "取消", "确定删除");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    action(fm, OPERATION_SCOPE_QUESTION, question.getId(), OPERATION_STATUS_REMOVE);
                }

                @Override
                public void cancel() {

                }
            });
            // The tag differs from the one report uses for its delete dialog.
            fragment.show(fm.getFragmentManager(), "delete_my_school_message");
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            bottomSheet.dismiss();

            try {
                // Opens the report screen for the question's author. A failure, such as a missing
                // author, is printed and the click otherwise does nothing.
                OthersSettingReportActivity.startSelf(fm.getContext(),question.getUser().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        view.findViewById(R.id.sheet_operation_good).setOnClickListener(v -> {
            bottomSheet.dismiss();
            try {
               // Marks the question good. Exceptions thrown while starting the request are
               // printed, not propagated; server errors still arrive through action's onError
               // toast.
               action(fm, OPERATION_SCOPE_QUESTION, question.getId(), OPERATION_STATUS_GOOD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });



        // Cancel only closes the sheet and sends no request.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> bottomSheet.dismiss());
        bottomSheet.show();
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }
}

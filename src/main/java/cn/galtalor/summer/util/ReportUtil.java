/*
 * Builds a bottom-sheet action menu for one target id and turns each choice into a callback or a
 * server request. The menu can offer report, shield, mute or unmute of a commenter, favourite,
 * delete and privacy toggling. The constructors decide which rows can appear: shield and report
 * need a reason listener, favourite and delete need an option listener, and privacy needs a
 * privacy listener. report() either opens the reason list directly or inflates the action sheet,
 * wires every row and then hides the rows that are switched off. Mute and unmute run use cases
 * against CommonRepo and answer through the disable-comment listener, while reportComment is a
 * separate static path that posts a chosen reason.
 */
package cn.galtalor.summer.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.MuteCommentUseCase;
import cn.galtalor.summer.common.domain.PostCommentReportUseCase;
import cn.galtalor.summer.common.domain.UnmuteCommentUseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;

import de.mrapp.android.bottomsheet.BottomSheet;

/**
 * 为用户/匹配图片/匹配话题/帖子 提供举报等功能
 * 为自己的贴子提供删除、收藏功能
 */
public class ReportUtil {

    /**
     * Receives the shield confirmation and the chosen report reason; in the first two
     * constructors, whether it is null decides showReport.
     */
    private OnReportReasonSelectListener mOnReportReasonSelectListener;
    /**
     * Set only by the four-argument constructor; it is notified after a mute or unmute succeeds,
     * and being non-null is one condition for showing the mute row.
     */
    private OnDisableCommentListener mOnDisableCommentListener;
    /**
     * Row visibility flags read by report(); each defaults to false, so a constructor that does
     * not set a flag leaves that row hidden.
     */
    private boolean showShield = false, showReport = false, showDelete = false, showFav = false, showPrivacy = false;
    /**
     * isFav picks the favourite row's label, and isPrivacy picks both the label and the callback
     * of the privacy row.
     */
    private boolean isFav = false, isPrivacy = false;
    /**
     * True gives mute wording and runs mute() on confirm; false gives unmute wording and runs
     * unmute(). Only the four-argument constructor changes it.
     */
    private boolean canComment = true;
    private OnOptionSelectListener mOnOptionSelectListener;
    private OnPrivacySelectListener mOnPrivacyListener;

    /**
     * With a null reason listener, showShield and showReport stay false whatever is passed; with a
     * null option listener, showFav, isFav and showDelete keep their false defaults, so the passed
     * flags are ignored.
     */
    public ReportUtil(OnReportReasonSelectListener listener, boolean showShield, OnOptionSelectListener onOptionSelectListener, boolean showDelete, boolean showFav, boolean isFav){
        this.mOnReportReasonSelectListener = listener;
        this.mOnOptionSelectListener = onOptionSelectListener;
        if(listener != null){
            this.showShield = showShield;
            this.showReport = true;
        }else {
            this.showShield = false;
            this.showReport = false;
        }
        if(onOptionSelectListener != null){
            this.showFav = showFav;
            this.isFav = isFav;
            this.showDelete = showDelete;
        }
    }

    /**
     * Uses the same gating as the six-argument constructor, plus privacy: showPrivacy and
     * isPrivacy take effect only with a non-null privacyListener. For example, a null
     * privacyListener with showPrivacy true still leaves the privacy row hidden.
     */
    public ReportUtil(OnReportReasonSelectListener listener, boolean showShield , OnOptionSelectListener onOptionSelectListener,
                      boolean showDelete, boolean showFav, boolean isFav, OnPrivacySelectListener privacyListener,
                      boolean isPrivacy, boolean showPrivacy){
        this.mOnReportReasonSelectListener = listener;
        this.mOnOptionSelectListener = onOptionSelectListener;
        this.mOnPrivacyListener = privacyListener;
        if(listener != null){
            this.showShield = showShield;
            this.showReport = true;
        }else {
            this.showShield = false;
            this.showReport = false;
        }
        if(privacyListener != null){
            this.showPrivacy = showPrivacy;
            this.isPrivacy = isPrivacy;
        }
        if(onOptionSelectListener != null){
            this.showFav = showFav;
            this.isFav = isFav;
            this.showDelete = showDelete;
        }
    }

    /**
     * Shows the report row even when listener is null; in that case only the reason sheet's
     * callback is skipped.
     */
    public ReportUtil(OnReportReasonSelectListener listener, boolean showShield) {
        this.mOnReportReasonSelectListener = listener;
        this.showShield = showShield;
        this.showReport = true;
    }

    /**
     * Shows the report row unconditionally; disableForCommentId only sets canComment here, and the
     * mute row's visibility comes from the argument later passed to report().
     */
    public ReportUtil(OnReportReasonSelectListener mOnReportReasonSelectListener,
                      boolean showShield, OnDisableCommentListener mOnDisableCommentListener, boolean disableForCommentId) {
        this.mOnReportReasonSelectListener = mOnReportReasonSelectListener;
        this.mOnDisableCommentListener = mOnDisableCommentListener;
        this.showShield = showShield;
        this.showReport = true;

        // 已经禁止了他人的评论，则显示其是取消禁言的功能
        canComment = !disableForCommentId;
    }

    /**
     * Passes false for disableForCommentId, so the mute row is always hidden through this
     * overload.
     */
    public void report(final BaseFragment fm, final String id){
        report(fm, id, false);
    }

    /**
     * @param disableForCommentId 已经禁言了对方
     */
    public void report(final BaseFragment fm, final String id, boolean disableForCommentId) {
        // Reporting is the only choice when no shield, delete, favourite, privacy or mute row would show,
        // so the reason list opens directly.
        if(showReport && !(mOnDisableCommentListener!=null && disableForCommentId) && !showShield && !showDelete && !showFav && !showPrivacy) {
            // Example: built with only a reason listener and showShield false, every other flag is
            // false, so a tap goes straight to the reason list.
            showReportSheet(fm.getContext(), id);
        } else {
            // A fresh sheet is inflated on every call; listeners go on every row first, and
            // unwanted rows are set to GONE afterwards, so a hidden row keeps its listener but
            // cannot be tapped.
            BottomSheet.Builder builder = new BottomSheet.Builder(fm.getContext());
            View sheet = LayoutInflater.from(fm.getContext()).inflate(R.layout.sheet_report_action, null, false);
            builder.setView(sheet);
            final BottomSheet bottomSheet = builder.create();

            View report = sheet.findViewById(R.id.sheet_report_tv);
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first keeps the action sheet from staying open under the reason
                    // sheet.
                    bottomSheet.dismiss();
                    showReportSheet(fm.getContext(), id);
                }
            });
            TextView disableForComment = (TextView) sheet.findViewById(R.id.sheet_disable_comment_tv);
            disableForComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();
                    // canComment is read both for the prompt here and again inside confirm() to
                    // choose between mute and unmute.
                    ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null,
                            canComment?"确认删除并禁止此用户评论当前帖子？" :"确认取消对此人的禁言",
                            "取消", "确认");
                    dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            if(canComment) {
                                mute(fm, id);
                            } else {
                                unmute(fm, id);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialogFragment.show(fm.getFragmentManager(), "shield_message");
                }
            });
            View shield = sheet.findViewById(R.id.sheet_shield_tv);
            shield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();
                    // Shielding calls onShield only after the user confirms; the actual blocking
                    // is left to the listener.
                    ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null,
                            "屏蔽后，互相之间无法看到对方发布的任何内容。", "取消", "确定屏蔽");
                    dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void confirm() {
                            if (mOnReportReasonSelectListener != null) {
                                mOnReportReasonSelectListener.onShield();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialogFragment.show(fm.getFragmentManager(), "shield_message");
                }
            });

            final TextView fav = (TextView) sheet.findViewById(R.id.sheet_fav_tv);
            fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling is fully delegated and isFav is not flipped here, so the label
                    // reflects only the state given when this ReportUtil was constructed.
                    if(mOnOptionSelectListener != null){
                        mOnOptionSelectListener.onFavOrUnfav();
                    }
                    bottomSheet.dismiss();
                }
            });
            if(isFav){
                fav.setText("取消收藏");
            }else {
                fav.setText("收藏");
            }

            final TextView delete = (TextView) sheet.findViewById(R.id.sheet_delete_tv);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete confirmation uses the row's context; onDelete runs only from that
                    // dialog's positive button.
                    showDeleteDialog(v.getContext());
                    bottomSheet.dismiss();
                }
            });

            // Each row has a separator line that is hidden together with it.
            if(!showReport){
                report.setVisibility(View.GONE);
                sheet.findViewById(R.id.sheet_report_line).setVisibility(View.GONE);
            }

            // The privacy block is made visible only here, and its click handler is chosen once
            // per call: onPrivacy when isPrivacy is false, canclePrivacy when it is true.
            if(showPrivacy) {
                sheet.findViewById(R.id.privacy_ll).setVisibility(View.VISIBLE);
                final TextView privacy = (TextView) sheet.findViewById(R.id.sheet_privacy_tv);
                if (isPrivacy) {
                    privacy.setText("取消私密");
                    privacy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPrivacyListener != null) {
                                mOnPrivacyListener.canclePrivacy();
                            }
                            bottomSheet.dismiss();
                        }
                    });
                } else {
                    privacy.setText("设为私密");
                    privacy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPrivacyListener != null) {
                                mOnPrivacyListener.onPrivacy();
                            }
                            bottomSheet.dismiss();
                        }
                    });
                }
            }

            // The label follows canComment from the constructor, while the visibility below
            // follows the listener and this call's argument, so the two are set independently.
            disableForComment.setText(canComment ? "删除并禁止此人再次评论" : "取消禁言");
            // Example: with the four-argument constructor, report(fm, id, true) shows the row,
            // while report(fm, id) passes false and hides it.
            if(mOnDisableCommentListener ==null || !disableForCommentId) {
                disableForComment.setVisibility(View.GONE);
                sheet.findViewById(R.id.sheet_disable_comment_line).setVisibility(View.GONE);
            }
            if(!showShield){
                shield.setVisibility(View.GONE);
                sheet.findViewById(R.id.sheet_shield_line).setVisibility(View.GONE);
            }
            if(!showDelete){
                delete.setVisibility(View.GONE);
                sheet.findViewById(R.id.sheet_delete_line).setVisibility(View.GONE);
            }
            if(!showFav){
                fav.setVisibility(View.GONE);
                sheet.findViewById(R.id.sheet_fav_line).setVisibility(View.GONE);
            }
            // Cancel only dismisses the sheet and fires no callback.
            sheet.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();
                }
            });
            bottomSheet.show();
            bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Delete confirmation: the negative button just dismisses, and the positive button calls
     * onDelete if an option listener exists.
     */
    private void showDeleteDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定删除吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(mOnOptionSelectListener != null){
                    mOnOptionSelectListener.onDelete();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Instance shortcut that supplies this object's reason listener to the static version.
     */
    public void showReportSheet(Context context, String id) {
        ReportUtil.showReportSheet(context, id, mOnReportReasonSelectListener);
    }
    /**
     * Static, so callers without a ReportUtil can open the reason list; the reason sent to
     * onSelected is the tapped row's visible text, so editing a row's text changes what gets
     * reported.
     */
    public static void showReportSheet(Context context, String id, OnReportReasonSelectListener listener) {

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        builder.setTitle("请选择举报原因");
        View sheet = LayoutInflater.from(context).inflate(R.layout.sheet_report, null, false);
        builder.setView(sheet);
        final BottomSheet bottomSheet = builder.create();
        bottomSheet.maximize();
        View.OnClickListener selectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                // Every reason row must be a TextView, because the cast reads its label as the
                // reason.
                final String reason = ((TextView) v).getText().toString();
                if (listener != null) {
                    listener.onSelected(id, reason);
                }
            }
        };
        // All six reason rows share one listener; adding a reason needs a TextView in the layout
        // and one more line here.
        sheet.findViewById(R.id.sheet_report_ad_tv).setOnClickListener(selectListener);
        sheet.findViewById(R.id.sheet_report_illegal_tv).setOnClickListener(selectListener);
        sheet.findViewById(R.id.sheet_report_porn_tv).setOnClickListener(selectListener);
        sheet.findViewById(R.id.sheet_report_rumor_tv).setOnClickListener(selectListener);
        sheet.findViewById(R.id.sheet_report_fake_tv).setOnClickListener(selectListener);
        sheet.findViewById(R.id.sheet_report_abuse_tv).setOnClickListener(selectListener);
        bottomSheet.show();
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * onShield fires after the shield confirmation; onSelected receives the id given to report()
     * and the reason text.
     */
    public interface OnReportReasonSelectListener {
        void onShield();
        void onSelected(String id, String reason);
    }

    /**
     * onDisableComment fires after a successful mute, and onEnableComment after a successful
     * unmute.
     */
    public interface OnDisableCommentListener {
        void onDisableComment();
        void onEnableComment();
    }

    public interface OnOptionSelectListener{
        void onFavOrUnfav();
        void onDelete();
    }

    public interface OnPrivacySelectListener{
        void onPrivacy();
        void canclePrivacy();
    }

    /**
     * Shows the loading dialog, posts req through PostCommentReportUseCase and hides the dialog in
     * both callbacks, so it is closed whether the request succeeds or fails.
     */
    public static void reportComment(final BaseLoadFragment fm, ReportReq req) {
        fm.showLoadingDialog();
        UseCase postReportUseCase = new PostCommentReportUseCase(new CommonRepo());
        postReportUseCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                fm.hideLoadingDialog();
                Toast.makeText(fm.getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errorEntity) {
                fm.hideLoadingDialog();
                fm.showErrorToast(errorEntity.getMessage());
            }
        });
    }

    /**
     * The loading dialog is shown only for a BaseLoadFragment, and the same check guards hiding in
     * both callbacks, so showing and hiding stay paired. On error, only the server message is
     * toasted and the listener is not called.
     */
    private void mute(final BaseFragment fm, String id) {

        if(fm instanceof BaseLoadFragment) {
            ((BaseLoadFragment) fm).showLoadingDialog();
        }

        // The id muted is the same id that was passed to report().
        UseCase useCase = new MuteCommentUseCase(new CommonRepo());
        useCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                if(fm instanceof BaseLoadFragment) {
                    ((BaseLoadFragment) fm).hideLoadingDialog();
                }
                ToastUtils.show("已禁止此人评论此贴");
                if(mOnDisableCommentListener!=null) {
                    mOnDisableCommentListener.onDisableComment();
                }
            }

            @Override
            public void onError(CodeMessageResp errorEntity) {
                if(fm instanceof BaseLoadFragment) {
                    ((BaseLoadFragment) fm).hideLoadingDialog();
                }
                ToastUtils.show(errorEntity.getMessage());
            }
        });

    }

    /**
     * Mirrors mute() but uses UnmuteCommentUseCase and notifies onEnableComment on success.
     */
    private void unmute(final BaseFragment fm, String id) {

        if(fm instanceof BaseLoadFragment) {
            ((BaseLoadFragment) fm).showLoadingDialog();
        }

        UseCase useCase = new UnmuteCommentUseCase(new CommonRepo());
        useCase.execute(new IdReq(id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                if(fm instanceof BaseLoadFragment) {
                    ((BaseLoadFragment) fm).hideLoadingDialog();
                }
                ToastUtils.show("已允许此人评论此贴");
                if(mOnDisableCommentListener!=null) {
                    mOnDisableCommentListener.onEnableComment();
                }
            }

            @Override
            public void onError(CodeMessageResp errorEntity) {
                if(fm instanceof BaseLoadFragment) {
                    ((BaseLoadFragment) fm).hideLoadingDialog();
                }
                ToastUtils.show(errorEntity.getMessage());
            }
        });

    }
}

/*
 * Builds modal prompts. Each show method inflates a data-bound layout, fills in its texts or
 * images, wires button clicks to optional caller listeners, and hands the root view and its
 * llDialog container to CustomCenterSheet for display. The stored context is cast to Activity on
 * every show. Overloads taking @StringRes ids resolve them through the context and delegate to the
 * String versions. The button wrappers only forward clicks and never close the prompt, so the
 * caller decides when to call dismiss, which acts on the most recently shown sheet.
 */
package cn.galtalor.summer.feature.room.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.databinding.DialogCustomBinding;
import cn.galtalor.summer.databinding.DialogCustomWithTitleBinding;
import cn.galtalor.summer.databinding.DialogLuckyUserFinishBinding;
import cn.galtalor.summer.databinding.DialogLuckyUserLikeBinding;
import cn.galtalor.summer.databinding.DialogSelectPaymentBinding;
import cn.galtalor.summer.databinding.DialogShowCancleBinding;
import cn.galtalor.summer.databinding.DialogSingleCustomBinding;
import cn.galtalor.summer.util.ImageUtils;

public class CustomDialog {
    /**
     * Sheet from the latest show call. Each new show replaces this reference without dismissing
     * the previous sheet.
     */
    private CustomCenterSheet mPopWindow;
    /**
     * Must be an Activity by the time any show runs, because each show casts it for
     * CustomCenterSheet.getInstance.
     */
    private Context mContext;

    public CustomDialog(Context context) {
        mContext = context;
    }

    /**
     * Two-button prompt. A null or empty cancel text hides the cancel button, while the sure
     * button always shows. Example: show("Leave?", "OK", "", l, null) shows only OK.
     */
    public void show(String content, String sure, String cancel, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        DialogCustomBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_custom, null, false);
        if (TextUtils.isEmpty(cancel)) {
            bindingView.btnDialogCancel.setVisibility(View.GONE);
        } else {
            bindingView.setCancel(cancel);
        }
        bindingView.setContent(content);
        bindingView.setSure(sure);
        // The wrapper ignores a null listener, so callers may pass null for a button they do not
        // handle; otherwise the button view is passed on.
        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        bindingView.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerCancel)
                    listenerCancel.onClick(bindingView.btnDialogCancel);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        // Focus and outside touch are switched off after creation, overriding the focusable true
        // given by getInstance. Taps on the dimmed area still dismiss through the root view's own
        // touch listener.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Same rules as the untitled two-button prompt, plus a title binding; an empty cancel text
     * again hides that button.
     */
    public void show(String title, String content, String sure, String cancel, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        DialogCustomWithTitleBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_custom_with_title, null, false);
        if (TextUtils.isEmpty(cancel)) {
            bindingView.btnDialogCancel.setVisibility(View.GONE);
        } else {
            bindingView.setCancel(cancel);
        }
        bindingView.setTitle(title);
        bindingView.setContent(content);
        bindingView.setSure(sure);
        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        bindingView.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerCancel)
                    listenerCancel.onClick(bindingView.btnDialogCancel);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Only the confirm button is wired here; any other text or buttons come from the layout
     * itself.
     */
    public void showCancleDialog(View.OnClickListener listenerSure) {
        DialogShowCancleBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_show_cancle, null, false);
        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * One-button prompt with the given content and button text; there is no cancel button to hide.
     */
    public void showSingleDialog(String content, String sure, View.OnClickListener listenerSure) {
        DialogSingleCustomBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_single_custom, null, false);
        bindingView.setContent(content);
        bindingView.setSure(sure);
        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Shows the current user's avatar from SummerKeeper.readUser() beside avatarUrl. getAvatar is
     * called on the result directly, so readUser must return a user here.
     */
    public void showLuckyUserLikeDialog(String avatarUrl, View.OnClickListener listenerSure) {
        DialogLuckyUserLikeBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_lucky_user_like, null, false);
        User user = SummerKeeper.readUser();
        ImageUtils.loadAvatarThumbnail(mContext, bindingView.ivAvatar, user.getAvatar());
        ImageUtils.loadAvatarThumbnail(mContext, bindingView.ivAvatar2, avatarUrl);
        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    //幸运用户消息
    public void showLuckyUserFinishDialog(int gender, View.OnClickListener listenerSure) {
        DialogLuckyUserFinishBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_lucky_user_finish, null, false);
        // A gender of 1 shows femaleTips, and any other value, including 0 or an unknown code,
        // shows maleTips.
        if (1 == gender){
            bindingView.femaleTips.setVisibility(View.VISIBLE);
            bindingView.maleTips.setVisibility(View.GONE);
        } else {
            bindingView.femaleTips.setVisibility(View.GONE);
            bindingView.maleTips.setVisibility(View.VISIBLE);
        }

        bindingView.btnDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerSure)
                    listenerSure.onClick(bindingView.btnDialogSure);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Tapping a row swaps the selected and default check images and shows only that row's confirm
     * button. The payment listeners fire from those confirm buttons, not from the row taps. The
     * layout decides which button is visible before any row is tapped.
     */
    public void showSelectPayDialog(View.OnClickListener listenerAliPay, View.OnClickListener listenerWechatPay) {
        DialogSelectPaymentBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_payment, null, false);
        bindingView.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingView.imgAlipaySelect.setImageResource(R.drawable.button_choose_selected_payment);
                bindingView.imgWechatpaySelect.setImageResource(R.drawable.button_choose_default_payment);
                bindingView.btnDialogAlipay.setVisibility(View.VISIBLE);
                bindingView.btnDialogWechatpay.setVisibility(View.GONE);
            }
        });
        bindingView.llWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingView.imgAlipaySelect.setImageResource(R.drawable.button_choose_default_payment);
                bindingView.imgWechatpaySelect.setImageResource(R.drawable.button_choose_selected_payment);
                bindingView.btnDialogWechatpay.setVisibility(View.VISIBLE);
                bindingView.btnDialogAlipay.setVisibility(View.GONE);
            }
        });
        bindingView.btnDialogAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerAliPay)
                    listenerAliPay.onClick(bindingView.btnDialogAlipay);
            }
        });
        bindingView.btnDialogWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listenerWechatPay)
                    listenerWechatPay.onClick(bindingView.btnDialogWechatpay);
            }
        });
        mPopWindow = CustomCenterSheet.getInstance((Activity) mContext, bindingView.getRoot(), bindingView.llDialog);
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.show();
    }

    /**
     * Resolves both string resources through the context; an unknown id makes getString throw
     * before anything is inflated.
     */
    public void showSingleDialog(@StringRes int content, @StringRes int sure, View.OnClickListener listenerSure) {
        showSingleDialog(mContext.getString(content), mContext.getString(sure), listenerSure);
    }

    /**
     * Passes an empty cancel text so the cancel button is hidden, and a null cancel listener.
     */
    public void show(@StringRes int content, @StringRes int sure, View.OnClickListener listenerSure) {
        show(mContext.getString(content), mContext.getString(sure), "", listenerSure, null);
    }

    public void show(String content, String sure, View.OnClickListener listenerSure) {
        show(content, sure, "", listenerSure, null);
    }

    /**
     * All three ids are resolved, so the cancel button shows unless its resource text is empty.
     */
    public void show(@StringRes int content, @StringRes int sure, @StringRes int cancel, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        show(mContext.getString(content), mContext.getString(sure), mContext.getString(cancel), listenerSure, listenerCancel);
    }

    /**
     * Content is used as given, while the button labels are resolved from resources before
     * delegating.
     */
    public void show(String content, @StringRes int sure, @StringRes int cancel, View.OnClickListener listenerSure, View.OnClickListener listenerCancel) {
        show(content, mContext.getString(sure), mContext.getString(cancel), listenerSure, listenerCancel);
    }

    /**
     * Requires an earlier show, since mPopWindow is only assigned there. It runs the sheet's
     * animated dismissal, and a second call is ignored by the sheet's isDismissed guard.
     */
    public void dismiss() {
        mPopWindow.dismiss();
    }
}

/*
 * Dialog fragment for editing a nickname. newInstance stores the initial nickname and rename-card
 * count in fields. onCreateView inflates the layout, and ButterKnife fills the views and wires the
 * two clicks to onCancelClicked and onConfirmTvClicked. The view then shows the count and prefills
 * the nickname. Confirm trims the input, rejects an empty value and hands the rest to
 * ConfirmListener. The dialog does not dismiss itself on confirm.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.Locale;

/**
 * 编辑匿名昵称的弹出框
 */

public class EditAnonymousNickDialog extends BaseDialogFragment {
    /**
     * These fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    EditText et_nick;
    TextView tv_have_rename_card_count;
    ConfirmListener listener;
    private String initNick;
    private int renameCardCount;

    public static EditAnonymousNickDialog newInstance(String initNick ,int renameCardCount) {
        EditAnonymousNickDialog dialog = new EditAnonymousNickDialog();
        dialog.initNick = initNick;
        dialog.renameCardCount = renameCardCount;
        return dialog;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the inflated layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_eidt_anonymous_nick, container, false);
        ButterKnife.bind(this, view);
        // With a count of 3 this shows "当前剩余更名卡3张".
        tv_have_rename_card_count.setText(String.format(Locale.getDefault(),"当前剩余更名卡%d张",this.renameCardCount));
        if (!TextUtils.isEmpty(initNick)) {
            et_nick.setText(initNick);
            // Puts the cursor after the prefilled text so typing continues at the end.
            et_nick.setSelection(initNick.length());
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Bound to the "get more rename card" view. It shows a toast, logs the event and then closes
     * the dialog.
     */
    public void onCancelClicked() {
        ToastUtils.show("更名卡功能将在近期上线，敬请关注");
        ThrdStatisticsAPI.submitLog("ev_get_more_rename_card");
        dismissAllowingStateLoss();
    }

    /**
     * Both dismiss paths hide the soft keyboard first, so it does not stay open after the dialog
     * goes away.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(et_nick);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(et_nick);
        super.dismissAllowingStateLoss();
    }

    /**
     * "  Tom " is sent as "Tom". Input of only spaces shows a toast and keeps the dialog open.
     * Without a listener nothing happens.
     */
    public void onConfirmTvClicked() {
        String newNick = et_nick.getText().toString().trim();
        if (TextUtil.isEmpty(newNick)) {
            ToastUtils.show("请输入有效昵称");
            return;
        }
        if (listener != null) {
            listener.onConfirm(newNick);
        }

    }

    /**
     * This only affects the prefill if it is called before onCreateView reads initNick.
     */
    public void setContent(String content) {
        this.initNick = content;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }


    public interface ConfirmListener {
        void onConfirm(String newNick);
    }


}

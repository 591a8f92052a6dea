/*
 * Shows a dialog that cannot be cancelled, asking the user for a short remark: one of two preset
 * reasons or a typed message. The remark goes to a listener. The three option handlers share the
 * content field: a preset copies its label into it and disables the input box, while the custom
 * option clears it and enables typing. On confirm, getSelectContent falls back to the typed text
 * when content is empty, and an empty result keeps the dialog open with a toast. ButterKnife.bind
 * in onCreateView fills the view fields and attaches the click handlers, so every view field is
 * null before that call.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

public class ExitQuizzeConfirmDialogFragment extends BaseDialogFragment {
    TextView titleTV;
    TextView tooManyFriendsTV;
    TextView tooBusyTV;
    TextView sendMessageTV;
    EditText inputET;
    /**
     * Holds the chosen preset label, or null while the custom-message option is selected; it is
     * read through getSelectContent.
     */
    String content;
    private OnConfirmListener confirmListener;

    public static ExitQuizzeConfirmDialogFragment newInstance() {
        return new ExitQuizzeConfirmDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置成对话框样式，不可取消
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        // With cancelable false, back presses and outside taps do not close the dialog; only the
        // confirm and cancel handlers call dismiss.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets the layout's own background and shape show
        // instead of the theme's dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 透明背景
        View view = inflater.inflate(R.layout.dialog_exit_quizze_confirm, container, false);
        ButterKnife.bind(this, view);
        titleTV.setText("你尚未对试卷作出处理，如果选择\"已阅\"（不通过也不挂科），建议给对方一句留言反馈：");
        // Selects the first preset by default, so confirming without any tap sends that option's
        // label.
        tooManyFriendsClicked();
        return view;
    }

    public void tooManyFriendsClicked() {
        inputET.setEnabled(false);
        content = tooManyFriendsTV.getText().toString();
        tooManyFriendsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
        tooBusyTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
        sendMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
    }

    public void tooBusyClicked() {
        inputET.setEnabled(false);
        content = tooBusyTV.getText().toString();
        tooManyFriendsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
        tooBusyTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
        sendMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
    }

    public void sendMessageClicked() {
        content = null;
        inputET.setEnabled(true);
        tooManyFriendsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
        tooBusyTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
        sendMessageTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
    }

    /**
     * Example: with the custom option selected and the box holding "  ok ", content becomes "ok".
     * A blank box leaves content as the empty string, which still counts as empty on the next
     * call, so the box is read again.
     */
    private String getSelectContent() {
        if (TextUtils.isEmpty(content)) {
            content = inputET.getText().toString().trim();
        }
        return content;
    }

    public void onConfirm() {
        String content = getSelectContent();
        // An empty remark leaves the dialog open. Otherwise the listener fires only after dismiss,
        // and is skipped when none is set.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入留言");
            return;
        }
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(content);
        }
    }

    /**
     * Cancel dismisses first and then notifies the listener, passing no remark.
     */
    public void onCancel() {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String remark);

        void onCancel();
    }
}

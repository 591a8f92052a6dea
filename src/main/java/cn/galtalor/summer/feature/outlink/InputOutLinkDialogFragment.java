/*
 * Dialog that asks the user for a link and hands it to a listener. The confirm button validates
 * the text, calls the optional ConfirmListener and then closes the dialog. Both dismiss methods
 * are overridden to hide the soft keyboard before closing. If no listener was set through
 * setConfirmListener, a valid link is discarded but the dialog still closes.
 */
package cn.galtalor.summer.feature.outlink;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

public class InputOutLinkDialogFragment extends BaseDialogFragment {
    @BindView(R.id.content_et)
    EditText contentET;
    ConfirmListener listener;

    public static InputOutLinkDialogFragment newInstance() {
        InputOutLinkDialogFragment dialog = new InputOutLinkDialogFragment();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless theme; together with the transparent window background set in onCreateView,
        // only the inflated layout is drawn.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_input_out_link, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.cancel_tv)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(contentET);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(contentET);
        super.dismissAllowingStateLoss();
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirmTvClicked() {
        String content = contentET.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showErrorMsg(getContext(), "请输入链接");
            return;
        }
        if (!content.contains("http://") && !content.contains("https://")) {
            ToastUtils.showErrorMsg(getContext(), "链接不符合规则，请重新输入");
            return;
        }
        // The dialog is dismissed whether or not a listener is set.
        if (listener != null) {
            listener.onConfirm(content);
        }
        dismissAllowingStateLoss();
    }

    public interface ConfirmListener {
        void onConfirm(String link);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

}

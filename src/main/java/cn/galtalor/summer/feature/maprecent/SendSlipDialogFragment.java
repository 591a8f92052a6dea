/*
 * Shows a borderless, untitled dialog where the user types a slip message. Confirming with
 * non-blank text opens SendSlipActivity with the trimmed text and a null third argument, and
 * cancelling dismisses the dialog. The messageET field and both click handlers are wired to the
 * inflated layout by the companion binding class when onCreateView binds the view.
 */
package cn.galtalor.summer.feature.maprecent;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

public class SendSlipDialogFragment extends BaseDialogFragment {

    public static SendSlipDialogFragment newInstance() {
        return new SendSlipDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A color value of 0 is fully transparent, so the dialog window draws no default frame
        // behind the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_send_slip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onConfirm() {
        // The text is trimmed before the check, so input of only spaces counts as empty and gets a
        // toast instead of being sent.
        String msg = messageET.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("请输入纸条内容");
            return;
        }
        SendSlipActivity.startSelf(getContext(), msg, null);
    }

    public void onCancel() {
        dismissAllowingStateLoss();
    }

    EditText messageET;
}

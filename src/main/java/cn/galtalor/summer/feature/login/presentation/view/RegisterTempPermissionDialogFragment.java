/*
 * Shows a title-less dialog with two instruction messages, each with its first three characters in
 * bold, and closes when the confirm view is tapped. onCreateView inflates the layout, binds the
 * views and then fills in the messages.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class RegisterTempPermissionDialogFragment extends BaseDialogFragment {

    public static RegisterTempPermissionDialogFragment newInstance() {
        RegisterTempPermissionDialogFragment fragment = new RegisterTempPermissionDialogFragment();
        return fragment;
    }

    TextView message1TV;
    TextView message2TV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog theme with no title and a minimum width, applied in onCreate before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets only the layout's own background show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_register_temp_permission, container, false);
        // Binding has to happen before initMsgs, because the message TextViews are null until
        // then.
        ButterKnife.bind(this, view);
        initMsgs();
        return view;
    }

    private void initMsgs() {
        SpannableString message1 = new SpannableString("方法一：你可以上传一张自拍的照片（例如自拍、身份证、名片等）申请临时通行权限进入APP，后续可以重新提交相关证件认证获取正式的权限。");
        // The bold span covers characters 0 to 2, the start of each message; with
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take on the style.
        message1.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message1TV.setText(message1);

        SpannableString message2 = new SpannableString("方法二：返回到上一步，选择\"保密自己学习\"的模式重新提交。");
        message2.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message2TV.setText(message2);

    }


    /**
     * Wired to confirm_tv by the binding class.
     */
    public void onConfirm() {
        dismiss();
    }
}

/*
 * Shows a fixed one-button dialog. It tells the user that the account is within 15 days of a
 * deletion request and that logging in now restores it. The title and cancel views are hidden, and
 * the confirm button reads "立即恢复". Content colour and size must be set before the view is created,
 * because onCreateView applies them only once. Tapping confirm dismisses the dialog and then calls
 * the ConfirmListener, if one is set.
 */
package cn.galtalor.summer.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ConfirmDeleteAccountDialogFragment extends BaseDialogFragment {

    TextView titleTV;
    TextView contentTV;
    TextView cancelTV;
    TextView confirmTV;
    /**
     * A separate flag marks whether a colour was set, because -1 is itself a valid colour (opaque
     * white) and cannot serve as "unset".
     */
    private int contentTextColor = -1;
    private boolean hasContentTextColor = false;
    /**
     * Applied only when it is greater than 0, and in dip units. For example, 16 becomes 16dip,
     * while the default -1 keeps the layout's own size.
     */
    private int contentTextSize = -1;


    ConfirmListener confirmListener;
    TextView doNotTipsTV;

    public static ConfirmDeleteAccountDialogFragment newInstance() {
        return new ConfirmDeleteAccountDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the system title bar, so the layout supplies the dialog's whole
        // look.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        this.hasContentTextColor = true;
    }
    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }



    /**
     * Shows the selected or default check drawable to the left of the text and stores the state as
     * a Boolean in the view's tag. It does nothing while the view is null.
     */
    private void refreshDoNotTips(boolean isSelected) {
        if (doNotTipsTV == null) {
            return;
        }
        if (isSelected) {
            doNotTipsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
        } else {
            doNotTipsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);

        }
        doNotTipsTV.setTag(isSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background (colour 0) lets the layout's own background shape show
        // instead of the theme's frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View dialogView = inflater.inflate(R.layout.dialog_common_confirm_v2, container, false);

        titleTV = dialogView.findViewById(R.id.dialog_confirm_title_tv);
        contentTV = dialogView.findViewById(R.id.dialog_confirm_content_tv);
        cancelTV = dialogView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTV = dialogView.findViewById(R.id.dialog_confirm_confirm_tv);
        if (this.hasContentTextColor) {
            contentTV.setTextColor(contentTextColor);
        }
        if (this.contentTextSize > 0) {
            contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,contentTextSize);
        }

        titleTV.setVisibility(View.GONE);
        contentTV.setVisibility(View.VISIBLE);
        contentTV.setText("该账号距离注销申请日期未满15天，如你此刻登录该账号，即可恢复正常使用");

        cancelTV.setVisibility(View.GONE);
        confirmTV.setVisibility(View.VISIBLE);
        confirmTV.setText("立即恢复");
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss does not throw if the state is already saved. The
                // listener runs after the dialog is dismissed.
                dismissAllowingStateLoss();
                if (confirmListener != null) {
                    confirmListener.confirm();
                }
            }
        });

        return dialogView;
    }




    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public interface ConfirmListener {
        void confirm();
        void cancel();
    }
}

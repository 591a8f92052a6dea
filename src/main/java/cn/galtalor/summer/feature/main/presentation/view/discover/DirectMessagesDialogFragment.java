/*
 * Shows a dialog with the user's remaining direct-message count, read from the fragment arguments,
 * plus a confirm button. ButterKnife binding wires the confirm view to onConfirm, which closes the
 * dialog and then notifies the listener. newInstance sets no arguments, so the caller must supply
 * "count" and "is_vip" before the dialog is shown.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class DirectMessagesDialogFragment extends BaseDialogFragment {

    DirectMessagesDialogListener mListener;

    public static DirectMessagesDialogFragment newInstance() {
        return new DirectMessagesDialogFragment();
    }

    public DirectMessagesDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the Holo light dialog theme that keeps a minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    TextView tvConfirm;

    TextView tvNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the inflated layout's own background is visible.
        // getDialog is used here, so this fragment must be shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_direct_message_layout, container, false);
        ButterKnife.bind(this, v);

        // count is read as a string; a missing value is concatenated into the text as "null".
        String num = getArguments().getString("count");
        boolean isVip = getArguments().getBoolean("is_vip");
        // VIP users get a fixed label with no count.
        if(isVip) {
            tvNum.setText("夏星人无限次");
        }else{
            tvNum.setText("今日剩余次数：" + num + " (夏星人无限次)");
        }
        return v;
    }


    public void onConfirm() {
        // Allows state loss, so a tap after the activity has saved its state still closes the
        // dialog instead of throwing. With no listener set, the tap only closes it.
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onConfirm();
        }
    }


    public interface DirectMessagesDialogListener {
        void onConfirm();
    }

    /**
     * Kept only in a field, so a fragment recreated by the system has no listener until this is
     * called again.
     */
    public void setListener(DirectMessagesDialogListener mListener) {
        this.mListener = mListener;
    }
}

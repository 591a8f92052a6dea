/*
 * Confirmation dialog shown after an inviter bind succeeds. Its views are bound by ButterKnife on
 * creation, and the confirm view calls onConfirm, which dismisses the dialog and then notifies an
 * optional ConfirmListener.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class InviteBindConfirmDialogFragment extends BaseDialogFragment {

    TextView messageTV;

    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener mConfirmListener) {
        this.mConfirmListener = mConfirmListener;
    }

    /**
     * No arguments are set, so nothing needs restoring from a bundle.
     */
    public static InviteBindConfirmDialogFragment newInstance() {

        InviteBindConfirmDialogFragment fragment = new InviteBindConfirmDialogFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题样式
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    /**
     * Runs with the dialog already created, which is why getDialog() can be used to make its
     * window background fully transparent (color 0) before the layout is inflated, leaving only
     * the layout's own drawing visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 设置背景全透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_invite_bind_confirm, container, false);
        ButterKnife.bind(this, v);
        return v;
    }


    /**
     * Dismisses first; the listener, if one is set, is told afterwards.
     */
    public void onConfirm(){
        dismiss();
        if(mConfirmListener != null){
            mConfirmListener.onConfirm();
        }
    }

    public static interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}

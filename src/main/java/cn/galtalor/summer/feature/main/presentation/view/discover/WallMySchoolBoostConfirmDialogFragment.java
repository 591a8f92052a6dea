/*
 * Dialog shown after the user supports opening their school's zone; its content depends on the two
 * values passed to newInstance. If the school is open, the invite button is hidden and an "opened"
 * image and message are shown. Otherwise the invite button is visible and the message asks the
 * user to invite classmates. Each button dismisses the dialog first and then notifies the optional
 * ConfirmListener. The matching view binding class connects views and clicks during onCreateView.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

/**
 * 助力确定 弹窗
 */
public class WallMySchoolBoostConfirmDialogFragment extends BaseDialogFragment {
    TextView messageTV;
    TextView invite_tv;
    TextView confirm_tv;
    ImageView iv_tip;

    /**
     * These hold the values from newInstance as plain fields and are not put in the arguments
     * bundle.
     */
    private boolean schoolIsOpen;
    private int boostCount;
    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public static WallMySchoolBoostConfirmDialogFragment newInstance(boolean schoolIsOpen,int boostCount) {
        WallMySchoolBoostConfirmDialogFragment fragment = new WallMySchoolBoostConfirmDialogFragment();
        fragment.schoolIsOpen = schoolIsOpen;
        fragment.boostCount = boostCount;
        return fragment;
    }

    /**
     * Receives taps on the two buttons. Each method runs only after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onInvite();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar and applies a minimum-width light dialog theme before any
        // view is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Color 0 is fully transparent ARGB, so the layout's own background shows instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
        View rootView = inflater.inflate(R.layout.dialog_my_school_boost_confirm, container, false);
        // Binding must come before the branch below, because that branch uses the bound views.
        ButterKnife.bind(this, rootView);
        if (schoolIsOpen){
            invite_tv.setVisibility(View.GONE);
            iv_tip.setImageResource(R.drawable.image_school_open);
            confirm_tv.setBackgroundResource(R.drawable.register_confirm_btn_bg);
            // The count is inserted into the text; for example, boostCount 5 produces
            // "恭喜您成为第5位助力同学" followed by the line about the opened zone.
            messageTV.setText("恭喜您成为第"+boostCount+"位助力同学，\n本校专区已开通");
        }else {
            invite_tv.setVisibility(View.VISIBLE);
            iv_tip.setImageResource(R.drawable.image_school_unopen);
            confirm_tv.setBackgroundResource(R.drawable.common_cancel_btn_bg);
            messageTV.setText("恭喜您成为第"+boostCount+"位助力同学，\n邀请新同学助力可加速开通本校专区");
        }

        return rootView;
    }

    /**
     * Dismisses before notifying. If no listener was set, the tap only closes the dialog.
     */
    public void onConfirm() {
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onConfirm();
        }
    }

    public void onInvite() {
        dismiss();
        if (mConfirmListener != null) {
            mConfirmListener.onInvite();
        }
    }

}

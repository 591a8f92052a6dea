/*
 * Shows a fixed reward tip dialog with no arguments or state. It uses a title-less Holo light
 * dialog theme with a minimum width and only inflates its layout over a transparent window
 * background.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class RewardCoinsTipDialogFragment extends BaseDialogFragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RewardCoinsTipDialogFragment() {
    }

    public static RewardCoinsTipDialogFragment newInstance() {
        RewardCoinsTipDialogFragment fragment = new RewardCoinsTipDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is created, for the no-title
        // style and theme to apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_reward_tip, container, false);
        return view;
    }



}

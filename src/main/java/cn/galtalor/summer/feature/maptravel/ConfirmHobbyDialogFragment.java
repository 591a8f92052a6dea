/*
 * Dialog asking the user to confirm opening the hobby screen. onCreate picks a title-less Holo
 * light dialog style, and onCreateView inflates the layout and binds it so the confirm and cancel
 * views call onConfirm and onCancel. Confirm closes the dialog and starts HobbyActivity; cancel
 * only closes it.
 */
package cn.galtalor.summer.feature.maptravel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.util.ActivityUtils;

public class ConfirmHobbyDialogFragment extends BaseDialogFragment {

    public static ConfirmHobbyDialogFragment newInstance() {
        return new ConfirmHobbyDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means the default dialog background is not drawn behind
        // the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_map_confirm_hobby, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onConfirm() {
        // dismissAllowingStateLoss does not throw if the click arrives after the host's state was
        // saved.
        dismissAllowingStateLoss();
        ActivityUtils.startActivity(getContext(), HobbyActivity.class);
    }

    public void onCancel() {
        dismissAllowingStateLoss();
    }
}

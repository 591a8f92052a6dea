/*
 * Shows a small confirm/cancel dialog with a transparent window background and reports only a
 * confirmation back to a registered listener. A caller creates it with newInstance, registers a
 * ConfirmListener through setListener, and shows it. The click handlers wired in the companion
 * binding class call onConfirm or onCancel, and both dismiss first.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class AgreeNearbyActApplyDialogFragment extends BaseDialogFragment {

    TextView messageTV;

    private ConfirmListener listener;


    public static AgreeNearbyActApplyDialogFragment newInstance() {
        AgreeNearbyActApplyDialogFragment confirmDialog = new AgreeNearbyActApplyDialogFragment();
        return confirmDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is cleared so that only the inflated layout's own drawing is
        // visible, not the theme's dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_agree_nearby_act_apply, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing. A null
     * listener just closes the dialog. Cancel has no callback at all.
     */
    public void onConfirm() {
        dismiss();

        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void onCancel() {
        dismiss();
    }



    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

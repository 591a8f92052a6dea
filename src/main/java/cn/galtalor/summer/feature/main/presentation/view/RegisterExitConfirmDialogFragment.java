/*
 * Yes/no confirmation dialog whose callback is supplied by newInstance. Each button dismisses the
 * dialog first and then calls confirm or cancel on the callback if one is set. The callback lives
 * in a field, not in the arguments, so after Android recreates the fragment it is null and the
 * buttons only dismiss.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class RegisterExitConfirmDialogFragment extends BaseDialogFragment {


    public interface OnConfirmListener {
        void confirm();
        void cancel();
    }

    /**
     * May be null; both handlers check it before calling.
     */
    private OnConfirmListener confirmCallback;

    public void setConfirmCallback(OnConfirmListener confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public static RegisterExitConfirmDialogFragment newInstance(OnConfirmListener callback) {
        RegisterExitConfirmDialogFragment fragment = new RegisterExitConfirmDialogFragment();
        fragment.setConfirmCallback(callback);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ColorDrawable(0) is transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_register_exit, container, false);
        // Connects the confirm_tv and cancel_tv clicks to onConfirm and onCancel; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, v);
        return v;
    }

    public void onConfirm() {
        // Dismissing while state loss is allowed does not throw after the host's state is saved.
        dismissAllowingStateLoss();
        if (confirmCallback != null) {
            confirmCallback.confirm();
        }
    }

    public void onCancel() {
        dismissAllowingStateLoss();
        if (confirmCallback != null) {
            confirmCallback.cancel();
        }
    }
}

/*
 * Shows a message dialog with confirm, cancel and an optional report link, and each of these
 * closes it. A factory stores the confirm callback in a field and may put the message and
 * confirm-button text into the arguments. onCreateView binds the views through
 * OpenInfoDialogFragment_ViewBinding and applies only non-empty texts. It shows the report link
 * only when setShowReport was called earlier.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class OpenInfoDialogFragment extends BaseDialogFragment {
    private Runnable confirmCallback;
    private Runnable reportCallback;
    TextView reportTV;
    TextView messageTV;

    TextView confirmTV;

    public static OpenInfoDialogFragment newInstance(Runnable onConfirmRunnable) {
        OpenInfoDialogFragment ret = new OpenInfoDialogFragment();
        ret.setConfirmCallback(onConfirmRunnable);
        return ret;
    }

    /**
     * confirmMsg is stored under the key confirmText, which is the key onCreateView reads back.
     */
    public static OpenInfoDialogFragment newInstance(Runnable onConfirmRunnable, String message, String confirmMsg) {
        OpenInfoDialogFragment openInfoDialogFragment = new OpenInfoDialogFragment();
        openInfoDialogFragment.setConfirmCallback(onConfirmRunnable);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("confirmText", confirmMsg);
        openInfoDialogFragment.setArguments(bundle);
        return openInfoDialogFragment;
    }

    public void setShowReport(Runnable reportCallback) {
        this.reportCallback = reportCallback;
    }

    /**
     * May be null, in which case onConfirm only dismisses.
     */
    public void setConfirmCallback(Runnable runnable) {
        this.confirmCallback = runnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Views are bound before the arguments are read, since messageTV and confirmTV stay null
        // until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.dialog_open_info, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String message = bundle.getString("message");
            String confirmText = bundle.getString("confirmText");
            if (!TextUtils.isEmpty(message)) {
                this.messageTV.setText(message);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                this.confirmTV.setText(confirmText);
            }
        }
        // Visibility is chosen once here, so setShowReport must be called before the view is
        // created for the link to appear.
        if (reportCallback != null) {
            reportTV.setVisibility(View.VISIBLE);
            reportTV.getPaint().setFlags(reportTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            reportTV.getPaint().setAntiAlias(true);
        } else {
            reportTV.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Dismisses before running the callback, the reverse order of onReport;
     * dismissAllowingStateLoss avoids an exception if the host's state is already saved.
     */
    public void onConfirm() {
        dismissAllowingStateLoss();
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }

    /**
     * Closes without calling any callback.
     */
    public void onCancel() {
        dismissAllowingStateLoss();
    }

    /**
     * The report callback runs first, and the dialog is then dismissed whether or not a callback
     * was set.
     */
    public void onReport() {
        if (reportCallback != null) {
            reportCallback.run();
        }
        dismissAllowingStateLoss();
    }
}

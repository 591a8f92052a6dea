/*
 * A dialog that shows fixed build details plus the install channel, with a log-address input row
 * visible only when SLog.IS_DEBUG is set. The cancel and confirm buttons both call
 * dismissAllowingStateLoss. Each dismiss path hides the soft keyboard from the address field
 * before closing.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToolUtils;

public class DebugInfoDialogFragment extends BaseDialogFragment {

    TextView contentTV;
    EditText sendLogAddressET;
    View sendLogAddressLL;

    public static DebugInfoDialogFragment newInstance() {
        return new DebugInfoDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the platform's minimum-width light dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero-colour drawable makes the window background transparent, so only the layout's own
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_debug_info, container, false);
        // Binding must come first; contentTV and sendLogAddressLL are null until it runs.
        ButterKnife.bind(this, view);
        contentTV.setText("VersionCode: 192\nVersionName: 5.0.1\nBuildType: release\nBuildTime: 2025-05-21 19:41:18\nChannel: " + ToolUtils.getSummerChannel(getContext()));
        if(SLog.IS_DEBUG) {
            sendLogAddressLL.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the row from the layout entirely outside debug mode.
            sendLogAddressLL.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard tied to the address field before the dialog goes, so it does not stay
        // open over the screen behind.
        KeyboardUtils.hideSoftInput(sendLogAddressET);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(sendLogAddressET);
        super.dismissAllowingStateLoss();
    }

    public void onConfirmTvClicked() {
        dismissAllowingStateLoss();
    }
}

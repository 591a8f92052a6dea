/*
 * Message dialog in the CommonDialog style whose layout is inflated and attached in the
 * constructor, so setMessage and setBtnOnClickListener work right after construction, even before
 * show.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.support.v7.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;

public class CommonDialog extends AppCompatDialog {
    private TextView mTitleTv;
    private TextView mMessageTv;
    private Button mConfirmBtn;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        mTitleTv = dialogView.findViewById(R.id.dialog_title_tv);
        mMessageTv = dialogView.findViewById(R.id.dialog_msg_tv);
        mConfirmBtn = dialogView.findViewById(R.id.dialog_btn);
        setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String msg) {
        mMessageTv.setText(msg);
    }

    /**
     * The button has no other handler, so this listener alone decides whether the dialog is
     * dismissed; a later call replaces an earlier listener.
     */
    public void setBtnOnClickListener(View.OnClickListener clickListener){
        mConfirmBtn.setOnClickListener(clickListener);
    }
}

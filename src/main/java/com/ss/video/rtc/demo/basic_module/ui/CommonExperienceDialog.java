/*
 * Rating prompt with three icons: the close icon and the good icon only dismiss it, while the bad
 * icon dismisses it and opens a CommonFeedbackDialog that receives the caller's callback. The view
 * is inflated in the constructor but attached only in show, which also sizes the window.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import android.support.v7.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

public class CommonExperienceDialog extends AppCompatDialog {
    private View mView;

    public CommonExperienceDialog(Context context, CommonExperienceDialog.FeedBackCallback callback) {
        super(context, R.style.CommonDialog);
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_experience, null);

        mView.findViewById(R.id.dialog_dismiss_iv).setOnClickListener(view -> dismiss());
        mView.findViewById(R.id.dialog_exp_good_iv).setOnClickListener(view -> dismiss());
        mView.findViewById(R.id.dialog_exp_bad_iv).setOnClickListener(v -> {
            dismiss();
            new CommonFeedbackDialog(getContext(), callback).show();
        });
    }

    @Override
    public void show() {
        super.show();

        // Size and content are applied after super.show() on every call, stretching the window to
        // the screen width and full height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowUtils.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setContentView(mView,
                new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT ,
                        WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * Implemented by the caller and invoked by CommonFeedbackDialog on submit, which passes 0 as
     * errorCode, the combined reason flags and the trimmed text.
     */
    public interface FeedBackCallback {
        void feedback(int errorCode, int feedback, String text);
    }
}

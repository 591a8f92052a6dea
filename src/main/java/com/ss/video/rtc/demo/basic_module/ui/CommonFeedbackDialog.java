/*
 * Feedback form in which the user toggles reason options and types optional text, with
 * mCheckedViewId recording which options are checked. The submit button is enabled whenever at
 * least one option is checked or the text is non-empty. Submitting dismisses the dialog, ORs the
 * flag of every checked option into one int and passes it to the callback with the trimmed text.
 * Like CommonExperienceDialog, it attaches its view and sets a full-screen window size in show.
 */
package com.ss.video.rtc.demo.basic_module.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;

import android.support.v7.app.AppCompatDialog;

import com.ss.video.rtc.demo.basic_module.R;
import com.ss.video.rtc.demo.basic_module.adapter.TextWatcherAdapter;
import com.ss.video.rtc.demo.basic_module.utils.WindowUtils;

import java.util.HashSet;
import java.util.Set;

public class CommonFeedbackDialog extends AppCompatDialog {
    private final View mView;
    /**
     * Ids of the option views currently checked; toggling adds or removes an id, so each option
     * appears at most once.
     */
    private final Set<Integer> mCheckedViewId = new HashSet<>();

    public CommonFeedbackDialog(Context context, CommonExperienceDialog.FeedBackCallback callback) {
        super(context, R.style.CommonDialog);
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_feedback, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView checkedTextView = (CheckedTextView) v;
                boolean checked = checkedTextView.isChecked();
                // The handler flips the check state itself, then syncs the set with the new state.
                checkedTextView.setChecked(!checked);

                if (checkedTextView.isChecked()) {
                    mCheckedViewId.add(v.getId());
                } else {
                    mCheckedViewId.remove(v.getId());
                }

                EditText editText = mView.findViewById(R.id.dialog_feedback_edit);
                // The button state depends on both the options and the text, so an option click
                // rereads the text field before updating it.
                setButtonStatus(editText.getText());
            }
        };

        mView.findViewById(R.id.dialog_feedback_audio_freeze).setOnClickListener(clickListener);
        mView.findViewById(R.id.dialog_feedback_video_freeze).setOnClickListener(clickListener);
        mView.findViewById(R.id.dialog_feedback_echo).setOnClickListener(clickListener);
        mView.findViewById(R.id.dialog_feedback_accident).setOnClickListener(clickListener);
        mView.findViewById(R.id.dialog_feedback_silent).setOnClickListener(clickListener);
        // Starts disabled because nothing is checked or typed yet.
        mView.findViewById(R.id.dialog_feedback_btn).setEnabled(false);

        TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus(s);
            }
        };

        EditText editText = mView.findViewById(R.id.dialog_feedback_edit);
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher);

        mView.findViewById(R.id.dialog_feedback_dismiss_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mView.findViewById(R.id.dialog_feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With audio freeze and echo
                // checked the value is 16 | 8192 = 8208; with nothing checked it is 0.
                dismiss();
                int feedBackType = 0;
                for (Integer id : mCheckedViewId) {
                    feedBackType |= getFeedBackTypeByViewId(id);
                }
                callback.feedback(0, feedBackType, editText.getText().toString().trim());
            }
        });
    }

    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowUtils.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setContentView(mView,
                new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT ,
                        WindowManager.LayoutParams.MATCH_PARENT));
    }

    private void setButtonStatus(Editable s) {
        // TextUtils.isEmpty counts both null and zero-length text as empty.
        boolean isEmptyEdit = TextUtils.isEmpty(s);
        boolean checkedIsEmpty = mCheckedViewId.isEmpty();

        mView.findViewById(R.id.dialog_feedback_btn).setEnabled(!(isEmptyEdit && checkedIsEmpty));
    }

    // Maps each checkbox to its feedback reason bit flag
    private int getFeedBackTypeByViewId(int id) {
        // The five values are distinct powers of two, so OR-ing them in the submit handler keeps
        // each chosen option separable.
        if (id == R.id.dialog_feedback_audio_freeze) {
            return 16;
        } else if (id == R.id.dialog_feedback_video_freeze) {
            return 32;
        } else if (id == R.id.dialog_feedback_echo) {
            return 8192;
        } else if (id == R.id.dialog_feedback_accident) {
            return 2;
        } else if (id == R.id.dialog_feedback_silent) {
            return 1024;
        }
        return 2;
    }
}

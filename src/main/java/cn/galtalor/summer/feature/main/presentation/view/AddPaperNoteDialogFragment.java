/*
 * Shows a dialog with one text field for writing a note. The caller can preset text with
 * setContent and receives the final text through a ConfirmListener. onCreateView inflates the
 * layout, binds views with ButterKnife, and copies the preset text into the field with the cursor
 * at its end. Confirm passes the text to the listener and then dismisses, cancel only dismisses,
 * and both dismiss variants hide the soft keyboard first.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.KeyboardUtils;

public class AddPaperNoteDialogFragment extends BaseDialogFragment {

    public static AddPaperNoteDialogFragment newInstance() {
        return new AddPaperNoteDialogFragment();
    }

    public interface ConfirmListener {
        void onConfirm(String note);
    }

    EditText contentET;

    ConfirmListener listener;

    /**
     * Only read in onCreateView, so setContent must be called before the view is created to have
     * any effect.
     */
    private String initContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background define how the
        // dialog looks.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_add_paper_note, container, false);
        ButterKnife.bind(this, rootView);
        // A null or empty preset leaves the field as the layout defines it; otherwise the cursor
        // goes after the last character, e.g. offset 5 for a five-character note.
        if (!TextUtils.isEmpty(initContent)) {
            contentET.setText(initContent);
            contentET.setSelection(initContent.length());
        }
        return rootView;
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
        // The keyboard is hidden before closing so it does not stay up over the screen below;
        // dismissAllowingStateLoss does the same.
        KeyboardUtils.hideSoftInput(contentET);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        KeyboardUtils.hideSoftInput(contentET);
        super.dismissAllowingStateLoss();
    }

    public void onConfirmTvClicked() {
        // The text is passed on as typed, including when it is empty; no check is made here.
        String content = contentET.getText().toString();
        // Without a listener the typed text is discarded, but the dialog still closes.
        if (listener != null) {
            listener.onConfirm(content);
        }
        dismissAllowingStateLoss();
    }

    public void setContent(String content) {
        this.initContent = content;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }
}

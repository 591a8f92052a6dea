/*
 * Shows a titleless dialog built from fragment_dialog_love with two buttons; both close it, and
 * only the love button then notifies the registered LoveListener. ButterKnife wires the clicks
 * when the view is created, and the listener is read only at click time, so it may be set before
 * or after showing.
 */
package cn.galtalor.summer.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;

public class LoveDialogFragment extends DialogFragment {

    public static LoveDialogFragment newInstance() {
        return new LoveDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here in onCreate, before the dialog is built; STYLE_NO_TITLE
        // drops the title bar and the Holo light MinWidth theme keeps the dialog from shrinking to
        // its content.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_love, container, false);
        // Connects the two @OnClick handlers below to views in this layout; a layout without
        // either id fails here.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.dialog_love_think)
    public void onThinkClicked() {
        dismiss();
    }

    @OnClick(R.id.dialog_love_love)
    public void onLoveClicked() {
        // Dismisses first and then calls back, so with no listener set the click only closes the
        // dialog.
        dismiss();
        if (loveListener != null) {
            loveListener.onLove();
        }
    }

    private LoveListener loveListener;

    public void setLoveListener(LoveListener loveListener) {
        this.loveListener = loveListener;
    }

    public interface LoveListener {
        void onLove();
    }
}

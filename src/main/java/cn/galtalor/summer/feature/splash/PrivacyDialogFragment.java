/*
 * Shows a privacy notice that cannot be cancelled; its text holds two tappable links, one opening
 * ProtocolActivity and one opening PrivacyWebActivity. The ConfirmListener passed to newInstance
 * hears whether the user agreed or chose to exit, through onAgree and onExit, which the binding
 * class wires to the two buttons. ButterKnife.bind must run before the text is set, because it is
 * what fills contentTV.
 */
package cn.galtalor.summer.feature.splash;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProtocolActivity;

public class PrivacyDialogFragment extends BaseDialogFragment {

    TextView contentTV;

    /**
     * Kept only in this field, not in the fragment arguments; it may be null, and both callbacks
     * check for that.
     */
    private ConfirmListener listener;
    public static PrivacyDialogFragment newInstance(ConfirmListener listener) {
        PrivacyDialogFragment DialogFragment = new PrivacyDialogFragment();
        DialogFragment.setListener(listener);
        return DialogFragment;
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears the theme's window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_privacy, container,
                false);
        ButterKnife.bind(this, view);
        // With cancelling off, back presses and outside taps leave the dialog open, so the two
        // buttons remain the way out.
        setCancelable(false);

        SpannableString spannableString = new SpannableString("感谢您使用Summer，我们非常重视隐私和个人信息保护。在您使用的过程中，我们可能会对您的部分个人信息进行收集、使用和共享。更多详细信息，欢迎您点击查看《Summer服务协议》和《隐私政策》，如点击同意即表示您已阅读并同意全部条款。");
        // Offsets are character indices with exclusive ends: 76 to 88 covers 12 characters and 89
        // to 95 covers 6. Any change to the wording above means recomputing both ranges.
        spannableString.setSpan(new UnderlineSpan(), 76, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startSelf(getContext());
            }
        }, 76, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fec43a")), 76, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new UnderlineSpan(), 89, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyWebActivity.startSelf(getContext());
            }
        }, 89, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fec43a")), 89, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTV.setText(spannableString);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links are drawn
        // but never fire.
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box TextView draws behind a pressed link.
        contentTV.setHighlightColor(getResources().getColor(android.R.color.transparent));

        return view;
    }

    /**
     * Dismisses first, then notifies; dismissAllowingStateLoss avoids an exception if the host's
     * state was already saved.
     */
    public void onAgree() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onAgree();
        }
    }

    public void onExit() {
        if (listener != null) listener.onExit();
        dismissAllowingStateLoss();
    }

    public interface ConfirmListener {
        void onAgree();
        void onExit();
    }
}

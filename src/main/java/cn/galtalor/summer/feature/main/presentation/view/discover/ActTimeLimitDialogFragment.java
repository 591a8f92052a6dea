/*
 * Shows a dialog with three fixed explanatory messages and a confirm button that closes it. In
 * each message, the first three characters (the label before the full-width colon) are drawn bold
 * in a dark colour. Views are bound in onCreateView before the messages are set, and the confirm
 * click reaches onConfirm through the generated binding class. newInstance passes no arguments.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ActTimeLimitDialogFragment extends BaseDialogFragment {
    @BindView(R.id.message1_tv)
    TextView message1TV;
    @BindView(R.id.message2_tv)
    TextView message2TV;
    @BindView(R.id.message3_tv)
    TextView message3TV;
    @BindView(R.id.confirm_tv)
    TextView confirmTV;


    public static ActTimeLimitDialogFragment newInstance() {
        return new ActTimeLimitDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the Holo light dialog theme with minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is made transparent so only the inflated layout's own background
        // shows, not the theme's dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_act_time_limit, container, false);
        // Binding must happen before the message fields below are used, or they are still null.
        ButterKnife.bind(this, view);
        SpannableString message1Text = new SpannableString("不刷屏：仅个人主页可见，不出现在动态广场，发再多也不会刷屏。");
        // The range 0 to 3 covers the three-character label before the colon. The other two
        // messages repeat the same bold and colour spans over the same range.
        message1Text.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message1Text.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1b1c")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message1TV.setText(message1Text);
        SpannableString message2Text = new SpannableString("不通知：不会发系统消息通知粉丝好友，不会打扰其他人。");
        message2Text.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message2Text.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1b1c")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message2TV.setText(message2Text);
        SpannableString message3Text = new SpannableString("有时效：24h后变为仅自己可见，无需手动删除。");
        message3Text.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message3Text.setSpan(new ForegroundColorSpan(Color.parseColor("#1a1b1c")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message3TV.setText(message3Text);
        return view;
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirm() {
        dismiss();
    }
}

/*
 * Shows a dialog with a title, a message and two buttons, all taken from the arguments Bundle, and
 * hides any part whose text is empty. A factory stores the texts plus a layout version. onCreate
 * copies them into fields, and onCreateView picks the layout by version, applies any styling set
 * through the setters and wires the buttons. Each button dismisses the dialog and then calls the
 * matching ConfirmListener method. Version 1 can also show a toggleable do-not-tips row, whose
 * state lives in that view's tag and is read back by getDoNotTips.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {
    public static final String args_title = "title";
    public static final String args_content = "content";
    public static final String args_confirm = "confirm";
    public static final String args_cancel = "cancel";
    /**
     * Layout selector: 0 picks the plain layout, and 1 picks the transparent-window layout with
     * the optional do-not-tips row.
     */
    public static final String args_version = "version";

    /**
     * May stay null, in which case either button only dismisses the dialog.
     */
    ConfirmListener confirmListener;

    TextView titleTV;
    TextView contentTV;
    TextView confirmTV;
    TextView cancelTV;
    /**
     * Exists only in the version 1 layout and stays null otherwise; refreshDoNotTips and
     * getDoNotTips both check for that.
     */
    TextView doNotTipsTV;

    private String title;
    private String content;
    private String confirm;
    private String cancel;
    private int version;
    /**
     * -1 means "not set". onCreateView applies the background and size only when greater than zero,
     * and the text color only once its setter was called, so they must be set before the view is
     * created.
     */
    private int cancelBtnBackground = -1;
    private int contentTextColor = -1;
    /**
     * A separate flag is needed because every int, including -1, is a valid color, so the value
     * alone cannot mark it unset.
     */
    private boolean contentTextColorSet = false;
    private int contentTextSize = -1;

    /**
     * Both are set only by setDoNotTips and read once in onCreateView, so they must be set before
     * the view is created; after that the live checked state is held in the view tag.
     */
    private boolean showDoNotTIps = false;
    private boolean doNotTipsChecked = false;

    /**
     * Parameters arrive as cancel then confirm but are stored by key, so their order in the Bundle
     * does not matter; version 0 selects the plain layout.
     */
    public static ConfirmDialogFragment newInstance(String title, String content, String cancel, String confirm){
        ConfirmDialogFragment df = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(args_title, title);
        args.putString(args_content, content);
        args.putString(args_confirm, confirm);
        args.putString(args_cancel, cancel);
        args.putInt(args_version, 0);
        df.setArguments(args);
        return df;
    }
    /**
     * Same as newInstance but with version 1, which selects the transparent v2 layout and allows
     * the do-not-tips row if setDoNotTips is called.
     */
    public static ConfirmDialogFragment newInstanceV2(String title, String content, String cancel, String confirm){
        ConfirmDialogFragment df = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString(args_title, title);
        args.putString(args_content, content);
        args.putString(args_cancel, cancel);
        args.putString(args_confirm, confirm);
        args.putInt(args_version, 1);
        df.setArguments(args);
        return df;
    }

    public void setCancelBtnBackground(int cancelBtnBackground) {
        this.cancelBtnBackground = cancelBtnBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        // The arguments must have been set by one of the factories, since getArguments() is
        // otherwise null; reading them on every onCreate restores the texts after the fragment is
        // recreated.
        Bundle bundle = getArguments();
        title = bundle.getString(args_title);
        content =  bundle.getString(args_content);
        confirm = bundle.getString(args_confirm);
        cancel = bundle.getString(args_cancel);
        version = bundle.getInt(args_version);
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        this.contentTextColorSet = true;
    }

    /**
     * The size is in dp; zero or below keeps the size from the layout.
     */
    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    /**
     * Swaps the left drawable between the selected and default check icons and stores the Boolean
     * in the tag, which the click toggle and getDoNotTips both read as the current state; does
     * nothing before the v2 view exists.
     */
    private void refreshDoNotTips(boolean selected) {
        if (doNotTipsTV == null) return;
        if (selected) {
            doNotTipsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
        }else {
            doNotTipsTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_default, 0, 0, 0);
        }
        doNotTipsTV.setTag(selected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (version == 1) {
            // Clearing the window background lets the v2 layout draw its own background instead of
            // the theme's dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view = inflater.inflate(R.layout.dialog_common_confirm_v2, container, false);
            doNotTipsTV = view.findViewById(R.id.do_not_tips_next_time);
            if (showDoNotTIps) {
                doNotTipsTV.setVisibility(View.VISIBLE);
                // Seeds the tag before the listener is attached, because the click handler casts
                // the tag to boolean and needs it non-null.
                refreshDoNotTips(doNotTipsChecked);
                doNotTipsTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggle: reads the current state from the tag and writes its negation, so
                        // true becomes false and the default icon is shown.
                        refreshDoNotTips(!((boolean) doNotTipsTV.getTag()));
                    }
                });
            }
        } else {
            view = inflater.inflate(R.layout.fragment_dialog_confirm, container, false);
        }
        titleTV =  view.findViewById(R.id.dialog_confirm_title_tv);
        contentTV = view.findViewById(R.id.dialog_confirm_content_tv);
        cancelTV = view.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTV = view.findViewById(R.id.dialog_confirm_confirm_tv);
        if (contentTextColorSet) {
            contentTV.setTextColor(contentTextColor);
        }
        if (contentTextSize > 0) {
            contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentTextSize);
        }
        // Null and empty text are treated the same, so passing null for any text hides that view.
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }

        // An empty cancel label hides the button and attaches no listener, so
        // confirmListener.cancel() can then never be called.
        if (TextUtils.isEmpty(cancel)) {
            cancelTV.setVisibility(View.GONE);
        } else {
            cancelTV.setVisibility(View.VISIBLE);
            cancelTV.setText(cancel);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener is notified; the state-loss
                    // variant avoids an exception when the click comes after state was saved.
                    dismissAllowingStateLoss();
                    if (confirmListener != null) {
                        confirmListener.cancel();
                    }
                }
            });
        }

        // The background is applied even when the cancel button is hidden.
        if (cancelBtnBackground > 0) {
            cancelTV.setBackgroundResource(cancelBtnBackground);
        }

        if (TextUtils.isEmpty(confirm)) {
            confirmTV.setVisibility(View.GONE);
        } else {
            confirmTV.setVisibility(View.VISIBLE);
            confirmTV.setText(confirm);
            confirmTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (confirmListener != null) {
                        confirmListener.confirm();
                    }
                }
            });
        }
        return  view;
    }

    /**
     * Also turns the row on, but this takes effect only in version 1 and only if called before
     * onCreateView.
     */
    public void setDoNotTips(boolean checked) {
        showDoNotTIps = true;
        this.doNotTipsChecked = checked;
    }

    /**
     * Returns the live toggle state. It is false before the view exists, in version 0, or when the
     * row was never shown and the tag is still unset.
     */
    public boolean getDoNotTips() {
        if (doNotTipsTV != null && doNotTipsTV.getTag() != null) {
            return (boolean) doNotTipsTV.getTag();
        }
        return false;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Called after the dialog has been dismissed, with one method per button click.
     */
    public interface ConfirmListener {
        void cancel();

        void confirm();
    }
}

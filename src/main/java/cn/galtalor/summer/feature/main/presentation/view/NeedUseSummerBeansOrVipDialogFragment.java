/*
 * Shows a dialog that offers a VIP option and a summer-beans option and passes the user's choice
 * to a listener. The factory methods set the listener, and the longer form also puts five display
 * strings into the arguments bundle. onCreateView inflates the layout and binds the TextViews and
 * clicks through NeedUseSummerBeansOrVipDialogFragment_ViewBinding. It then replaces the layout
 * text only with non-empty arguments. A report link is shown only when setShowReport received a
 * callback before the view was created.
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

public class NeedUseSummerBeansOrVipDialogFragment extends BaseDialogFragment {

    public void setNeedUseSummerBeansOrVipDialogClickListener(
            NeedUseSummerBeansOrVipDialogClickListener needUseSummerBeansOrVipDialogClickListener) {
        this.needUseSummerBeansOrVipDialogClickListener = needUseSummerBeansOrVipDialogClickListener;
    }

    /**
     * The short form sets no arguments, so every text stays as written in the layout.
     */
    public static NeedUseSummerBeansOrVipDialogFragment newInstance(NeedUseSummerBeansOrVipDialogClickListener needUseSummerBeansOrVipDialogClickListener) {
        NeedUseSummerBeansOrVipDialogFragment needUseSummerBeansOrVipDialogFragment = new NeedUseSummerBeansOrVipDialogFragment();
        needUseSummerBeansOrVipDialogFragment.setNeedUseSummerBeansOrVipDialogClickListener(needUseSummerBeansOrVipDialogClickListener);
        return needUseSummerBeansOrVipDialogFragment;
    }

    /**
     * Null or empty strings are stored as given and then skipped by onCreateView. For example,
     * passing null for title keeps the layout's own title.
     */
    public static NeedUseSummerBeansOrVipDialogFragment newInstance(NeedUseSummerBeansOrVipDialogClickListener needUseSummerBeansOrVipDialogClickListener, String title, String vipText, String vipTips, String summerBeansText, String summerBeansTips) {
        NeedUseSummerBeansOrVipDialogFragment needUseSummerBeansOrVipDialogFragment = new NeedUseSummerBeansOrVipDialogFragment();
        needUseSummerBeansOrVipDialogFragment.setNeedUseSummerBeansOrVipDialogClickListener(needUseSummerBeansOrVipDialogClickListener);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("vipText", vipText);
        bundle.putString("vipTips", vipTips);
        bundle.putString("summerBeansText", summerBeansText);
        bundle.putString("summerBeansTips", summerBeansTips);
        needUseSummerBeansOrVipDialogFragment.setArguments(bundle);
        return needUseSummerBeansOrVipDialogFragment;
    }

    private NeedUseSummerBeansOrVipDialogClickListener needUseSummerBeansOrVipDialogClickListener;
    private Runnable reportCallback;

    TextView tv_title;
    TextView reportTV;
    TextView tv_use_summer_beans;
    TextView tv_use_summer_beans_tips;
    TextView tv_vip;

    /**
     * Takes effect only if called before onCreateView, which reads this field once to decide the
     * report link's visibility.
     */
    public void setShowReport(Runnable reportCallback) {
        this.reportCallback = reportCallback;
    }

    TextView tv_vip_tips;

    /**
     * Writes straight into tv_title, so the view must already be bound; an empty or null title
     * leaves the current text unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, hence onCreate; STYLE_NO_TITLE removes the
        // dialog's title area.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background leaves only what the inflated layout draws visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_need_usesummerbeans_or_vip, container, false);
        // Binding must happen before the arguments are applied, because the TextView fields are
        // null until then.
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            String vipText = arguments.getString("vipText");
            String vipTips = arguments.getString("vipTips");
            String summerBeansText = arguments.getString("summerBeansText");
            String summerBeansTips = arguments.getString("summerBeansTips");
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            if (!TextUtils.isEmpty(vipText)) {
                tv_vip.setText(vipText);
            }
            if (!TextUtils.isEmpty(vipTips)) {
                tv_vip_tips.setText(vipTips);
            }
            if (!TextUtils.isEmpty(summerBeansText)) {
                tv_use_summer_beans.setText(summerBeansText);
            }
            if (!TextUtils.isEmpty(summerBeansTips)) {
                tv_use_summer_beans_tips.setText(summerBeansTips);
            }
        }
        if (reportCallback != null) {
            reportTV.setVisibility(View.VISIBLE);
            // OR-ing in the underline flag adds underlining while keeping the paint's other flags.
            reportTV.getPaint().setFlags(reportTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            reportTV.getPaint().setAntiAlias(true);
        } else {
            reportTV.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Does not dismiss the dialog; the listener receives this fragment and decides whether to
     * close it. Without a listener the click does nothing.
     */
    public void onVipCaseClick() {
        if (this.needUseSummerBeansOrVipDialogClickListener != null) {
            this.needUseSummerBeansOrVipDialogClickListener.onClickVip(this);
        }
    }

    public void onUseSummerBeansClick() {
        if (this.needUseSummerBeansOrVipDialogClickListener != null) {
            this.needUseSummerBeansOrVipDialogClickListener.onClickSummerBeans(this);
        }
    }

    /**
     * Runs the callback first and then dismisses; dismissAllowingStateLoss does not throw if the
     * host has already saved its state.
     */
    public void onReport() {
        if (reportCallback != null) {
            reportCallback.run();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Both callbacks receive the dialog so the handler can dismiss it, since the dialog does not
     * close itself on these clicks.
     */
    public interface NeedUseSummerBeansOrVipDialogClickListener {
        void onClickVip(NeedUseSummerBeansOrVipDialogFragment needUseSummerBeansUseOrVipDialogFragment);

        void onClickSummerBeans(NeedUseSummerBeansOrVipDialogFragment needUseSummerBeansUseOrVipDialogFragment);
    }
}

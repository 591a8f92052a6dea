/*
 * Binds LoginFragment's annotated fields and click methods to views under the given root, and
 * undoes that on unbind. Each view is looked up as required, so a missing id fails at bind time
 * with a message naming the field or method. Clicks pass through DebouncingOnClickListener, which
 * suppresses repeated clicks in quick succession before calling the fragment's handler. All six
 * clicked views are kept in private fields so that unbind can detach their listeners, even though
 * only two of them are also fields of the fragment.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View viewLoginPhone;
    private View viewProtocol;
    private View viewQQ;
    private View viewWeibo;
    private View viewProblem;
    private View viewWechat;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The checkbox gets a field but no click handler, so it is not among the views whose
        // listeners unbind removes.
        target.protocolCB = Utils.findRequiredViewAsType(source, R.id.protocol_cb, "field 'protocolCB'", CheckBox.class);
        // A single lookup serves both the field and the listener. The description string appears
        // only in the error for a missing id, and castView checks the type separately.
        view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTV' and method 'onProtocolClicked'");
        target.protocolTV = Utils.castView(view, R.id.protocol_tv, "field 'protocolTV'", TextView.class);
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProtocolClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_iv, "field 'loginPhoneIV' and method 'onPhoneClicked'");
        target.loginPhoneIV = view;
        viewLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_with_problem, "method 'onProblemClicked'");
        viewProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProblemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat_platform_layout, "method 'onWechatClicked'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWechatClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq_platform_iv, "method 'onQQClicked'");
        viewQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weibo_platform_iv, "method 'onWeiboClicked'");
        viewWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeiboClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // target also marks the bound state: it is nulled first, so a second unbind throws instead
        // of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields keeps the fragment from holding the old views after its view
        // hierarchy goes away.
        target.protocolCB = null;
        target.protocolTV = null;
        target.loginPhoneIV = null;

        // Listeners are removed from every view kept at bind time, because each anonymous listener
        // holds a reference to the target fragment.
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewLoginPhone.setOnClickListener(null);
        viewLoginPhone = null;
        viewProblem.setOnClickListener(null);
        viewProblem = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewQQ.setOnClickListener(null);
        viewQQ = null;
        viewWeibo.setOnClickListener(null);
        viewWeibo = null;
    }
}

/*
 * A dialog with a switch that shows the current user's anonymous-visit setting and passes the
 * user's changes to a ConfirmListener. Turning the switch off is reported at once. Turning it on
 * goes through checkVIP first: a VIP user's choice is reported, while a non-VIP user gets a pay
 * dialog and the switch is put back off. A later successful payment turns the switch on and posts
 * a VisitorOpenVipEvent. The listener comes from newInstance or setListener and is kept only in a
 * field.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.feature.main.presentation.model.VisitorOpenVipEvent;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;

import de.greenrobot.event.EventBus;

public class VisitorHistorySettingDialogFragment extends BaseDialogFragment {

    @BindView(R.id.sc)
    SwitchCompat sc;

    public interface ConfirmListener {
        void confirm(boolean anonymous);
    }

    private ConfirmListener listener;

    @BindView(R.id.title_tv)
    TextView titileTV;

    public static VisitorHistorySettingDialogFragment newInstance(ConfirmListener listener) {
        VisitorHistorySettingDialogFragment fragment = new VisitorHistorySettingDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and uses the Holo light minimum-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout draw its own shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_visitors_history_setting_confirm, container, false);
        ButterKnife.bind(this, view);
        // The initial state is set before the change listener is attached, so it produces no
        // callback.
        sc.setChecked(SummerApplication.getInstance().getCurrentUser().anonymous_visit);
        sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only real touches pass this check. The setChecked calls in this class do not
                // count as presses, so they never reach the listener, including the one made after
                // payment.
                if (compoundButton.isPressed()) {
                    if (!b) {
                        if (listener != null) {
                            listener.confirm(b);
                        }
                    }else if(!checkVIP()){
                        // checkVIP has opened the pay dialog instead of confirming, so the switch
                        // goes back off until payment succeeds.
                        sc.setChecked(false);
                    } else {
                        if (listener!=null) {
                            listener.confirm(b);
                        }
                    }
                }
            }
        });
        // A VIP user sees the normal mark beside the title, and others see the gray one.
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            titileTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_mark, 0);
        } else {
            titileTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_mark_gray, 0);
        }
        return view;
    }

    /**
     * Returns true for a VIP user. Otherwise it opens PayDialogFragment for the "anonymous_visit"
     * source and returns false right away, without waiting for the payment result.
     */
    private boolean checkVIP() {
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            PayDialogFragment.startSelf(getFragmentManager(), 0, "anonymous_visit", new PayResultListener() {
                @Override
                public void onSuccess() {
                    sc.setChecked(true);
                    // Announces the new VIP state to other subscribers, such as screens that show
                    // VIP-only content.
                    EventBus.getDefault().post(new VisitorOpenVipEvent());
                }
            });
            return false;
        } else {
            return true;
        }
    }
}

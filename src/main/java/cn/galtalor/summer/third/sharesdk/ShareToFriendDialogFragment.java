/*
 * Shows a titled confirm/cancel dialog on a transparent background. The title travels in the
 * arguments Bundle under "title", and Confirm calls the registered ConfirmListener, when one is
 * set, before the dialog closes.
 */
package cn.galtalor.summer.third.sharesdk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ShareToFriendDialogFragment extends BaseDialogFragment {

    /**
     * Putting the title in arguments lets it be read again in onCreateView whenever the view is
     * inflated.
     */
    public static ShareToFriendDialogFragment newInstance(String title) {
        ShareToFriendDialogFragment f = new ShareToFriendDialogFragment();
        Bundle data = new Bundle();
        data.putString("title",title);
        f.setArguments(data);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Holo light minimum-width dialog theme without a title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background to transparent so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_share_to_friend, container, false);
        ButterKnife.bind(this, v);
        // Without arguments, titleTV keeps whatever text the layout defines.
        if(getArguments()!=null){
            titleTV.setText(getArguments().getString("title"));
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @BindView(R.id.title_tv)
    TextView titleTV;

    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * The listener runs before the dialog closes. With no listener set, Confirm only closes the
     * dialog.
     */
    public void onConfirmTvClicked() {
        if(listener!=null){
            listener.onConfirm();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Stays null unless setConfirmListener is called after construction.
     */
    ConfirmListener listener;
    public void setConfirmListener(ConfirmListener confirmListener){
        listener = confirmListener;
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}

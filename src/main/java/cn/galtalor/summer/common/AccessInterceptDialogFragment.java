/*
 * Dialog fragment that shows an optional image, title and action button. newInstance stores these
 * in arguments, onCreate reads them back into fields, and onCreateView applies them to the
 * inflated views. The fragment registers on the default EventBus in onCreate and unregisters in
 * onDestroy, and a PostSchoolCerSuccessEvent dismisses it. When the action button is shown, it
 * dismisses the dialog only if the background is cancelable, then calls confirm on the listener.
 * Nothing in this class calls cancel.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.common.event.PostSchoolCerSuccessEvent;

import com.shehuan.niv.NiceImageView;

import de.greenrobot.event.EventBus;

public class AccessInterceptDialogFragment extends BaseDialogFragment {

	private String title;
	private int imageRes;
	private boolean canClickBg;
	private String buttonTitle;
	public static final String args_image_res = "image_res";
	public static final String args_title = "title";
	public static final String args_can_click_bg = "can_click_bg";
	public static final String args_button_title = "button_title";

	/**
	 * The values go into a Bundle rather than fields so they survive the fragment being recreated.
	 * onCreate reads them back under the same keys.
	 */
	public static AccessInterceptDialogFragment newInstance(String title, int imgRes, boolean canClickBg, String buttonTitle) {

		AccessInterceptDialogFragment fragment = new AccessInterceptDialogFragment();
		Bundle args = new Bundle();
		args.putString(args_title, title);
		args.putInt(args_image_res, imgRes);
		args.putBoolean(args_can_click_bg, canClickBg);
		args.putString(args_button_title, buttonTitle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
		Bundle bundle = getArguments();
		title = bundle.getString(args_title);
		imageRes = bundle.getInt(args_image_res);
		canClickBg = bundle.getBoolean(args_can_click_bg);
		buttonTitle = bundle.getString(args_button_title);
		// The isRegistered check avoids registering the same instance twice if onCreate runs
		// again.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus finds this handler by its method name and calls it on the main thread.
	 * dismissAllowingStateLoss lets the dialog close even after its state has been saved.
	 */
	public void onEventMainThread(PostSchoolCerSuccessEvent event) {
		dismissAllowingStateLoss();
	}

	NiceImageView iv_top;

	TextView tv_title_tip;

	TextView tv_action;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A transparent window background means only the inflated layout's own drawing is visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View view = inflater.inflate(R.layout.fragment_dialog_access_intercept, container, false);
		iv_top = (NiceImageView) view.findViewById(R.id.iv_top);
		tv_title_tip = (TextView) view.findViewById(R.id.tv_title_tip);
		tv_action = (TextView) view.findViewById(R.id.tv_action);
		if (TextUtils.isEmpty(title)) {
			tv_title_tip.setVisibility(View.GONE);
		} else {
			tv_title_tip.setVisibility(View.VISIBLE);
			tv_title_tip.setText(title);
		}
		// Zero or a negative value means no image. For example, newInstance(title, 0, ...) hides
		// iv_top.
		if (imageRes > 0) {
			iv_top.setVisibility(View.VISIBLE);
			iv_top.setImageResource(imageRes);
		} else {
			iv_top.setVisibility(View.GONE);
		}
		// canClickBg also sets cancelability, so when it is false neither back nor an outside
		// touch closes the dialog.
		setCancelable(canClickBg);
		if (TextUtils.isEmpty(buttonTitle)) {
			tv_action.setVisibility(View.GONE);
		} else {
			tv_action.setVisibility(View.VISIBLE);
			tv_action.setText(buttonTitle);
			tv_action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A non-cancelable dialog stays open after the click until the listener or a
					// PostSchoolCerSuccessEvent closes it.
					if(canClickBg){
						dismissAllowingStateLoss();
					}
					if (confirmListener != null) {
						confirmListener.confirm();
					}
				}
			});
		}
		return view;
	}

	/**
	 * The listener is not stored in arguments, so it is lost if the fragment is recreated and the
	 * owner must set it again.
	 */
	ConfirmListener confirmListener;

	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * Only confirm is invoked from this class.
	 */
	public interface ConfirmListener {
		void confirm();

		void cancel();
	}

}

/*
 * Runs a full-width popup whose content slides up from below when shown and slides back down
 * before the window actually closes. All four show overrides call the superclass first and then
 * start the show animation. dismiss is replaced by the hide animation, and the real superclass
 * dismiss is posted to run after 200 ms. The pendingDismiss runnable is shared: showing again
 * cancels it, so a quick reopen is not closed by an earlier hide. The two option rows open
 * PublishActivity, one through startPublishDiary and the other directly.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BasePopupWindow;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.util.ActivityUtils;

public class PublishDiaryPopupWindow extends BasePopupWindow implements View.OnClickListener {
	public PublishDiaryPopupWindow(Context context) {
		super(context);
		View v = LayoutInflater.from(context).inflate(R.layout.action_diary_publish, null);

		setContentView(v);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setTouchable(true);

		// Both option rows route to onClick below.
		getContentView().findViewById(R.id.ll_diary).setOnClickListener(this);
		getContentView().findViewById(R.id.ll_activity).setOnClickListener(this);
		content = getContentView().findViewById(R.id.content);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		showFilterMenu();
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		showFilterMenu();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		showFilterMenu();
	}


	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
		super.showAsDropDown(anchor, xoff, yoff, gravity);
		showFilterMenu();
	}

	@Override
	public void dismiss() {
		// Does not close the window at once; the real close happens in the runnable posted by
		// hideFilterMenu.
		hideFilterMenu();
	}

	private TranslateAnimation hideAnim;
	private View content;
	private Runnable pendingDismiss;

	public void hideFilterMenu() {
		if (hideAnim == null) {
			// Moves the content from its place down by one full height of itself. fillAfter holds
			// it off-screen until the window closes. The animation is built once and reused.
			hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			hideAnim.setDuration(200);
			hideAnim.setFillAfter(true);
		}
		content.clearAnimation();
		content.startAnimation(hideAnim);
		// Drops any earlier pending close so at most one is queued.
		content.removeCallbacks(pendingDismiss);
		pendingDismiss = new Runnable() {
			@Override
			public void run() {
				PublishDiaryPopupWindow.super.dismiss();
			}
		};
		// The delay equals the animation duration (200 ms), so the window closes just as the slide
		// finishes.
		content.postDelayed(pendingDismiss, hideAnim.getDuration());
	}

	private TranslateAnimation showAnim;

	public void showFilterMenu() {
		if (showAnim == null) {
			// Starts one full height below and ends in place.
			showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			showAnim.setDuration(200);
			showAnim.setFillAfter(true);
		}
		// Cancels a close still pending from a hide in progress, so the window stays open.
		content.removeCallbacks(pendingDismiss);
		content.clearAnimation();
		content.setVisibility(View.VISIBLE);
		content.startAnimation(showAnim);
	}

	@Override
	public void onClick(View view) {
		// Starts the hide first, then opens the chosen screen, using the content view's context,
		// which is the one the popup was built with.
		dismiss();
		switch (view.getId()) {
			case R.id.ll_diary:
				PublishActivity.startPublishDiary(content.getContext());
				break;
			case R.id.ll_activity:
				ActivityUtils.startActivity(content.getContext(), PublishActivity.class);
				break;
		}
	}

}

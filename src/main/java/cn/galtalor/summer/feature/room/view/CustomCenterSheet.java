/*
 * Full-screen popup that dims the activity behind a translucent backdrop and animates an inner
 * content view in and out at the screen centre. getInstance builds the window from an outer view
 * and the inner layoutContent. A touch on the outer area dismisses the popup, while touches on
 * layoutContent are consumed so they never reach the outer view's listener. show displays the
 * popup at once, or retries once after 600 ms when the activity window is not active. dismiss
 * plays an exit animation, hides the content, and only then posts the real PopupWindow dismissal;
 * the isDismissed flag makes that sequence run at most once per instance.
 */
package cn.galtalor.summer.feature.room.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import cn.galtalor.summer.R;

public class CustomCenterSheet extends PopupWindow {

    private Activity context;
    private View contentView;
    private View layoutContent;
    /**
     * Set on the first dismiss call and never reset, so the exit animation cannot start twice on
     * the same instance.
     */
    private boolean isDismissed = false;
    private IListener listener;

    /**
     * Private, so instances come only from getInstance, which fills in the context and both views.
     */
    private CustomCenterSheet(View contentView, int width, int height,
                              boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public static CustomCenterSheet getInstance(Activity context,
                                                View contentView, View layoutContent) {
        CustomCenterSheet actionSheet = new CustomCenterSheet(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                true);
        actionSheet.contentView = contentView;
        actionSheet.context = context;
        actionSheet.layoutContent = layoutContent;

        // When the real and usable screen heights match, clipping is turned off so the window may
        // extend over the full physical screen.
        if (!isNavigationBarShow(context)) {
            actionSheet.setClippingEnabled(false);
        }

        actionSheet.contentView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers dismissal. Returning true for every action keeps the
                // following MOVE and UP events on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionSheet.dismiss();
                }
                return true;
            }
        });

        actionSheet.layoutContent.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // ARGB colour with alpha 0x50, about 31 percent opaque black, drawn behind the content.
        actionSheet.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

        return actionSheet;
    }

    public void show() {
        // When the activity window reports inactive, the show is retried once 600 ms later and is
        // skipped for good if the window is still inactive then.
        if (context.getWindow().isActive()) {
            showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_window);
            // Fill-after keeps the final frame of the entry animation applied once it ends, so the
            // content stays in its end state instead of snapping back.
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            layoutContent.startAnimation(animation);
        } else {
            //当前页面为非活动状态，说明还没有显示出来，则延迟
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context.getWindow().isActive()) {
                        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        Animation animation = AnimationUtils.loadAnimation(
                                context, R.anim.scale_in_window);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        layoutContent.startAnimation(animation);
                    }
                }
            }, 600);
        }
    }

    /**
     * Same flow as show() but with a caller-supplied entry animation resource; dismiss still uses
     * scale_out_window for the exit.
     */
    public void show(int animResouse) {
        if (context.getWindow().isActive()) {
            showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            Animation animation = AnimationUtils.loadAnimation(context, animResouse);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            layoutContent.startAnimation(animation);
        } else {
            //当前页面为非活动状态，说明还没有显示出来，则延迟
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context.getWindow().isActive()) {
                        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        Animation animation = AnimationUtils.loadAnimation(
                                context, animResouse);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        layoutContent.startAnimation(animation);
                    }
                }
            }, 600);
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Repeated calls, such as an outside tap followed by CustomDialog.dismiss, return here
        // after the first one.
        if (this.isDismissed) {
            return;
        }
        this.isDismissed = true;
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.scale_out_window);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        AnimationListener listener = new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is hidden first, and the real dismissal is posted to run after this
                // animation callback returns rather than inside it.
                layoutContent.setVisibility(View.INVISIBLE);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the real dismissal is caught and dropped, so it never
                        // propagates out of the posted runnable.
                        try {
                            superDismiss();
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        animation.setAnimationListener(listener);
        layoutContent.startAnimation(animation);
    }

    /**
     * Bypasses the animated override and removes the window immediately through
     * PopupWindow.dismiss; this path does not set isDismissed.
     */
    public void superDismiss() {
        super.dismiss();
    }

    public interface IListener {
        void onItemClicked(int position, String item);
    }

    /**
     * Compares the usable display height with the real physical height, and any gap counts as a
     * bar being shown. Example: real 2340 against usable 2210 returns true. Only the y values are
     * compared, so a bar that takes width instead of height returns false.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y;
    }
}

/*
 * Shows a full-width bottom menu offering camera, video, gallery and cancel, and slides its
 * content panel in and out. Every show overload calls the PopupWindow method first and then starts
 * the slide-in. The dismiss override starts the slide-out, and the real dismiss runs only after
 * the animation's duration. A click dismisses the menu and then reports the chosen action to the
 * one registered listener.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BasePopupWindow;

public class TakePhotoPopupWindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * The inner panel that is animated; the popup window itself is not moved.
     */
    private View content;
    /**
     * Created once on first use and reused. Both run for 200 ms and keep their end position.
     */
    private TranslateAnimation hideAnim, showAnim;
    private TakePhotoListener takePhotoListener;

    public TakePhotoPopupWindow(Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.popup_window_take_photo, null));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the content panel is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        getContentView().findViewById(R.id.take_photo_camera).setOnClickListener(this);
        getContentView().findViewById(R.id.take_video).setOnClickListener(this);
        getContentView().findViewById(R.id.take_photo_galley).setOnClickListener(this);
        getContentView().findViewById(R.id.take_photo_cancel).setOnClickListener(this);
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
        // Deliberately skips super.dismiss(): the window is removed later by hideFilterMenu.
        hideFilterMenu();
    }

    public void hideFilterMenu() {
        if (hideAnim == null) {
            // Moves from 0 to 1 times the panel's own height on Y, that is, down off the bottom of
            // the screen.
            hideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
            hideAnim.setDuration(200);
            hideAnim.setFillAfter(true);
        }
        // Clearing first cancels a slide-in that is still running, so the slide-out starts from
        // the current state.
        content.clearAnimation();
        content.startAnimation(hideAnim);
        // The window stays open until the slide-out ends (200 ms), and is then closed through the
        // parent class's dismiss.
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                TakePhotoPopupWindow.super.dismiss();
            }
        }, hideAnim.getDuration());
    }

    public void showFilterMenu() {
        if (showAnim == null) {
            // Starts one panel height below its resting place and ends at offset 0, so the panel
            // rises from the bottom edge.
            showAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            showAnim.setDuration(200);
            showAnim.setFillAfter(true);
        }
        content.clearAnimation();
        // Made visible before animating so that the slide-in can be seen.
        content.setVisibility(View.VISIBLE);
        content.startAnimation(showAnim);
    }

    /**
     * Hides or shows the gallery row together with its divider so that no stray line is left
     * behind.
     */
    public void showChooseGallery(boolean show) {
        View chooseGalleryView = getContentView().findViewById(R.id.take_photo_galley);
        View chooseGalleryBottomLine = getContentView().findViewById(R.id.take_photo_galley_bottomline);
        if (show) {
            chooseGalleryView.setVisibility(View.VISIBLE);
            chooseGalleryBottomLine.setVisibility(View.VISIBLE);
        } else {
            chooseGalleryView.setVisibility(View.GONE);
            chooseGalleryBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same as the gallery toggle, applied to the video row and its divider.
     */
    public void showChooseVideo(boolean show) {
        View chooseView = getContentView().findViewById(R.id.take_video);
        View chooseBottomLine = getContentView().findViewById(R.id.take_video_bottomline);
        if (show) {
            chooseView.setVisibility(View.VISIBLE);
            chooseBottomLine.setVisibility(View.VISIBLE);
        } else {
            chooseView.setVisibility(View.GONE);
            chooseBottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissed before dispatch. The cancel button has no case below, so it only closes the
        // menu.
        dismiss();
        switch (view.getId()) {
            case R.id.take_video:
                // Each action is skipped quietly when no listener is set.
                if (takePhotoListener != null) {
                    takePhotoListener.takeVideo();
                }
                break;
            case R.id.take_photo_camera:
                if (takePhotoListener != null) {
                    takePhotoListener.takeCamera();
                }
                break;
            case R.id.take_photo_galley:
                if (takePhotoListener != null) {
                    takePhotoListener.takeGallery();
                }
                break;
        }
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    public interface TakePhotoListener {
        void takeCamera();

        void takeGallery();

        void takeVideo();
    }

}

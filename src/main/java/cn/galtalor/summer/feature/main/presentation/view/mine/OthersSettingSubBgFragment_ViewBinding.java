/*
 * Binds the three option views of OthersSettingSubBgFragment's layout to its click handlers. The
 * constructor looks each view up in source, failing if one is missing, keeps it in a field, and
 * sets a DebouncingOnClickListener that calls the matching target method. unbind clears target,
 * removes each listener, and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OthersSettingSubBgFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private OthersSettingSubBgFragment target;

    private View view2131296628;
    private View view2131296630;
    private View view2131296629;

    public OthersSettingSubBgFragment_ViewBinding(final OthersSettingSubBgFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the view is not found.
        view = Utils.findRequiredView(source, R.id.choose_default_bg_tv, "method 'onChooseDefaultClicked'");
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseDefaultClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_from_gallery_tv, "method 'onGalleryClicked'");
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_from_camera_tv, "method 'onCameraClicked'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so these
        // views no longer keep it reachable.
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
    }
}

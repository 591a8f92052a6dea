/*
 * Wraps one View built by the caller in a BottomSheetDialogFragment, guarding show and dismiss
 * against state loss. The view is detached from any old parent before it is returned as the
 * content.
 */
package cn.galtalor.summer.common.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从底部弹出的面板，内容由 setView 给出(先 setView 再 show)。
 */
public class SummerBottomSheet extends BottomSheetDialogFragment {

    private View mContentView;

    public void setView(View view) {
        this.mContentView = view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            // 进程重建后没有内容可显示
            dismissAllowingStateLoss();
            return null;
        }
        // 同一个 View 可反复 show，先从上次的父布局上摘下
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores a repeat show while already added, a null manager, and a manager that has
        // already saved its state, where a commit would throw.
        if (isAdded() || manager == null || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        // Without a fragment manager the fragment is not attached, so there is nothing to dismiss.
        // dismissAllowingStateLoss does not throw after the state has been saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}

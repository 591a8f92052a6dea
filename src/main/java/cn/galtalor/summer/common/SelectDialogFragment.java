/*
 * Shows a single-choice list dialog and reports which row was picked. newInstance stores the
 * items, the index checked at first, and a caller tag in the fragment arguments. onCreateDialog
 * builds the dialog from those arguments. A click passes the index and tag to the listener, then
 * closes the dialog.
 */
package cn.galtalor.summer.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class SelectDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener{

    /**
     * Kept only on this instance, not in the arguments, so a fragment the system recreates has no
     * listener until setOnSelectListener is called again.
     */
    private OnSelectListener mOnSelectListener;
    /**
     * Sent back with each selection so one listener can tell several dialogs apart.
     */
    private String mTag;

    public interface OnSelectListener {
        void selected(int index, String tag);
    }

    public SelectDialogFragment() {
    }

    public static SelectDialogFragment newInstance(CharSequence[] items, int defalutSelected, String tag) {
        SelectDialogFragment fragment = new SelectDialogFragment();
        Bundle args = new Bundle();
        args.putCharSequenceArray("items", items);
        args.putInt("which", defalutSelected);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        CharSequence[] items = bundle.getCharSequenceArray("items");
        int whichToSelect = bundle.getInt("which");
        mTag = bundle.getString("tag");
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(items,whichToSelect,this)
                .create();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(mOnSelectListener != null){
            mOnSelectListener.selected(which,mTag);
        }
        // Closes the dialog even when no listener is set. Allowing state loss means a click that
        // comes after the host saved its state still closes the dialog without throwing.
        dismissAllowingStateLoss();
    }

    public void setOnSelectListener(OnSelectListener l){
        mOnSelectListener = l;
    }
}

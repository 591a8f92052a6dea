/*
 * Shows a title-less dialog with one switch that chooses between school-only and global discovery
 * results. The switch starts from the filter stored by SummerKeeper. Each toggle writes the new
 * value back, tells the listener set with setListener, and closes the dialog half a second later.
 * The switch field is filled by the binding class during ButterKnife.bind, so it can be used only
 * after that call in onCreateView.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class DiscoverFilterDialogFragment extends BaseDialogFragment {

    // Bound to R.id.discover_filter_school in DiscoverFilterDialogFragment_ViewBinding
    SwitchCompat schoolSC;

    DiscoverFilterDialogListener mListener;

    public static DiscoverFilterDialogFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFilterDialogFragment fragment = new DiscoverFilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    /**
     * Any stored value other than "school", including null, counts as global.
     */
    private boolean isSelfSchool(){
        if("school".equals(SummerKeeper.readSchoolFilter())){
            return true;
        }
        return false;
    }

    /**
     * Maps the switch state to the stored string: checked gives "school", unchecked gives
     * "global".
     */
    private String getSchoolFilter(boolean school){
        if(school){
            return "school";
        } else {
            return "global";
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_discover_filter, container, false);
        ButterKnife.bind(this, view);
        // The initial state is set before the listener is attached, so restoring it neither writes
        // the filter nor dismisses the dialog.
        schoolSC.setChecked(isSelfSchool());
        schoolSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SummerKeeper.writeSchoolFilter(getSchoolFilter(isChecked));
                if(mListener != null){
                    mListener.onConfirm(isChecked);
                }
                // Posting on the switch runs the dismissal 500 ms later on the UI thread. By then
                // the filter is already saved and the listener already told.
                schoolSC.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                }, 500);
            }
        });
        return view;
    }


    public void setListener(DiscoverFilterDialogListener listener) {
        mListener = listener;
    }

    public interface DiscoverFilterDialogListener{
        void onConfirm(boolean isSchoolOnly);
    }
}

/*
 * Dialog with three switches that act as one choice of school filter: "school", "relationship" or
 * "global". onResume reads the stored value, and refreshFilter makes the switches match it.
 * Turning a switch on changes the filter, and confirm writes it back to SummerKeeper and then
 * tells the listener. A stored value other than those three shows as global.
 */
package cn.galtalor.summer.feature.main.presentation.view;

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
import cn.galtalor.summer.feature.main.presentation.view.mine.FollowSchoolsActivity;
import cn.galtalor.summer.util.ActivityUtils;

public class SchoolFilterDialogFragment extends BaseDialogFragment {


    /**
     * Bound by ButterKnife.bind in onCreateView.
     */
    SwitchCompat selfSC;
    SwitchCompat followedSC;
    SwitchCompat allSC;

    /**
     * Null until onResume; after refreshFilter it always holds one of the three names.
     */
    private String filter;

    public static SchoolFilterDialogFragment newInstance() {
        SchoolFilterDialogFragment schoolFilterDialogFragment = new SchoolFilterDialogFragment();
        return schoolFilterDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_school_filter, container, false);
        ButterKnife.bind(this, v);

        // Turning a switch off leaves filter unchanged, so refreshFilter turns it back on and the
        // selected switch cannot be cleared directly. The setChecked calls inside refreshFilter
        // re-enter these listeners, but the nesting ends because setChecked only notifies on an
        // actual change.
        selfSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    filter="school";
                }
                refreshFilter();
            }
        });
        followedSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    filter="relationship";
                }
                refreshFilter();
            }
        });
        allSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    filter="global";
                }
                refreshFilter();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so coming back from FollowSchoolsActivity drops any choice not
        // yet confirmed.
        filter=SummerKeeper.readSchoolFilter();
        refreshFilter();
    }

    public void onFollowClicked(){
        // Acts like a tap on the switch; if it is already on, the listener turns it straight back
        // on.
        followedSC.performClick();
    }

    public void goFollowSchools(){
        ActivityUtils.startActivity(getContext(), FollowSchoolsActivity.class);
    }

    private void refreshFilter(){
        if(filter.equals("relationship")){
            selfSC.setChecked(false);
            followedSC.setChecked(true);
            allSC.setChecked(false);
        }else if(filter.equals("school")){
            selfSC.setChecked(true);
            followedSC.setChecked(false);
            allSC.setChecked(false);
        }else{
            selfSC.setChecked(false);
            followedSC.setChecked(false);
            allSC.setChecked(true);
            // Normalises any other stored string to global.
            filter="global";
        }
    }

    public void confirm() {
        dismiss();
        // Written before the listener runs, so the listener reads the new value.
        SummerKeeper.writeSchoolFilter(filter);
        if(mListener!=null) {
            mListener.onConfirm();
        }
    }
    /**
     * Optional; confirm checks for null.
     */
    SchoolFilterDialogListener mListener;

    public void setListener(SchoolFilterDialogListener mListener) {
        this.mListener = mListener;
    }

    public interface SchoolFilterDialogListener{
        void onConfirm();
    }

}

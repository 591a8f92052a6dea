/*
 * Shows a title-less dialog with a grid of "at the moment" choices and a switch, both filled from
 * the fragment arguments. Confirm needs a selection in the adapter. It then dismisses the dialog,
 * passes the selected id and the switch state to the listener, and logs a statistics event. Cancel
 * dismisses the dialog and reports "none" and false through the same listener method.
 */
package cn.galtalor.summer.feature.main.presentation.view.nearby;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AtTheMomentItemAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AtTheMomentDialogFragment extends BaseDialogFragment {

    @BindView(R.id.switch_shielding_the_school)
    SwitchCompat schoolSC;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.confirm_tv)
    TextView tvConfirm;
    @BindView(R.id.cancel_tv)
    TextView tvCancle;

    private AtTheMomentItemAdapter adapter;

    public static AtTheMomentDialogFragment newInstance(){

        return new AtTheMomentDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_at_the_moment, container, false);
        // Binding has to come before setData, which uses gridView, and before the switch is set.
        ButterKnife.bind(this, view);
        // The arguments must exist and hold a serializable ArrayList under "at_the_moment_list",
        // or the cast fails. Missing arguments throw here.
        setData((ArrayList<SelectAtTheMomentBean>) getArguments().getSerializable("at_the_moment_list"),
                getArguments().getString("id"));
        boolean b = getArguments().getBoolean("current_situation_shield_school");
        schoolSC.setChecked(b);
        return view;
    }

    private void setData(final List<SelectAtTheMomentBean> data,String id) {
        adapter = new AtTheMomentItemAdapter(getContext(),data,false);
        // A null or empty id leaves the adapter with no preselected item.
        if(!TextUtils.isEmpty(id)) {
            adapter.setId(id);
        }
        gridView.setAdapter(adapter);

    }

    @OnClick(R.id.confirm_tv)
    public void onConfirm(){
        // Until an item is picked the dialog stays open and only a toast is shown.
        if(TextUtils.isEmpty(adapter.getId())){
            ToastUtils.show(getString(R.string.please_select_one_before));
            return;
        }
        dismissAllowingStateLoss();
        // The listener is optional; with none set, confirm still dismisses and logs.
        if (mListener != null){
            mListener.onConfirm(adapter.getId(), schoolSC.isChecked());

        }
        HashMap<String,String> pros=new HashMap<>();
        // The log uses the adapter's selected name, not its id.
        pros.put("action_type", adapter.getName());
        pros.put("is_shield_my_school", schoolSC.isChecked() ? "true" : "false");
        ThrdStatisticsAPI.submitLog("ev_nearby_set_now", pros);

    }

    @OnClick(R.id.cancel_tv)
    public void onCancel(){
        dismissAllowingStateLoss();
        if (mListener != null){
            // Cancel is reported through onConfirm with the id "none" and the switch forced to
            // false, so listeners must treat "none" as "no choice".
            mListener.onConfirm("none",false);
        }
    }



    AtTheMomentDialogListener mListener;

    public void setListener(AtTheMomentDialogListener listener) {
        mListener = listener;
    }

    public interface AtTheMomentDialogListener {
        void onConfirm(String id, boolean shielding_the_school);
    }
}

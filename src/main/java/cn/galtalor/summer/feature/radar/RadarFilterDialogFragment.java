/*
 * Dialog that lets the user pick a gender filter and a relationship-status filter for the radar.
 * It reads both stored values when its view is created, keeps the live choices in fields that the
 * radio-group listeners update, and on confirm writes them back through SummerKeeper. It then
 * tells its listener whether either value differs from the one read at creation. Callers attach
 * the listener with setListener before showing the dialog.
 */
package cn.galtalor.summer.feature.radar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class RadarFilterDialogFragment extends BaseDialogFragment {

    public static RadarFilterDialogFragment newInstance() {
        return new RadarFilterDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a title-less Holo light dialog theme sized to the minimum dialog width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so that only the inflated layout's own
        // background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_radar_filter, container, false);
        // Binds this fragment's view fields to the inflated layout; it has to run before the radio
        // groups are touched below.
        ButterKnife.bind(this, view);

        // Stored gender codes are 1 for boy and 2 for girl; any other value, including 0, is shown
        // as "all".
        initGender = SummerKeeper.readRadarGenderFilter();
        gender = initGender;
        if (gender == 1) {
            genderRG.check(R.id.filter_gender_boy);
        } else if (gender == 2) {
            genderRG.check(R.id.filter_gender_girl);
        } else {
            genderRG.check(R.id.filter_gender_all);
        }
        // The listener is attached after the initial check() call, so restoring the stored value
        // does not go through it.
        genderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.filter_gender_all:
                        gender = 0;
                        break;
                    case R.id.filter_gender_boy:
                        gender = 1;
                        break;
                    case R.id.filter_gender_girl:
                        gender = 2;
                        break;
                }
            }
        });

        // Only 0 selects "all"; every other stored value shows as "single", and picking "single"
        // stores 1.
        initStatus = SummerKeeper.readRadarRelationStatusFilter();
        status = initStatus;
        if (status == 0) {
            statusRG.check(R.id.filter_relationship_status_all);
        } else {
            statusRG.check(R.id.filter_relationship_status_single);
        }
        statusRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.filter_relationship_status_all:
                        status = 0;
                        break;
                    case R.id.filter_relationship_status_single:
                        status = 1;
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Optional listener; confirm() skips notifying it when it is null.
     */
    RadarFilterDialogListener mListener;
    RadioGroup genderRG;
    RadioGroup statusRG;
    private int gender;
    private int status;
    /**
     * Values read when the view was created, kept only so confirm() can tell whether anything
     * changed.
     */
    private int initGender;
    private int initStatus;

    /**
     * Dismisses the dialog, persists both choices, then reports a change if either value differs
     * from its snapshot. For example, opened with gender 0, choosing "girl" sets gender to 2 and
     * reports true. Choosing "girl" and then "all" again reports false. Anything that later reads
     * the filters from SummerKeeper sees the new values.
     */
    public void confirm() {
        dismiss();
        SummerKeeper.writeRadarGenderFilter(gender);
        SummerKeeper.writeRadarRelationStatusFilter(status);
        if (mListener != null) {
            mListener.onConfirm(status != initStatus || gender != initGender);
        }
    }

    public interface RadarFilterDialogListener {
        void onConfirm(boolean changed);
    }

    public void setListener(RadarFilterDialogListener listener) {
        mListener = listener;
    }
}

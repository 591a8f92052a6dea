/*
 * Lets the user pick a gender filter, 1, 2 or 0, shown as three options with one highlighted. The
 * starting value comes from the "gender" argument set in newInstance, and each tap updates mGender
 * and the highlight. Confirm closes the dialog and passes mGender to the listener, if one is set;
 * cancel only closes it.
 */
package cn.galtalor.summer.third.ease;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class ChooseMathGenderDialogFragment extends BaseDialogFragment {

    @BindView(R.id.gender_male_tv)
    TextView genderMaleTV;
    @BindView(R.id.gender_female_tv)
    TextView genderFemaleTV;
    @BindView(R.id.gender_all_tv)
    TextView genderAllTV;

    private int mGender;//1 男 2 女 0 均可

    @OnClick(R.id.gender_male_tv)
    public void onMaleClicked() {
        updateGender(1);
    }

    @OnClick(R.id.gender_female_tv)
    public void onFeMaleClicked() {
        updateGender(2);
    }

    @OnClick(R.id.gender_all_tv)
    public void onAllClicked() {
        updateGender(0);
    }

    private void updateGender(int gender) {
        // The chosen option gets text color #FEc43a and its selected icon, and the other two get
        // #CCCCCC and their plain icons. Any value other than 1 or 2 is shown as the third option.
        mGender = gender;
        if (gender == 1) {//选择只看男生
            genderMaleTV.setTextColor(Color.parseColor("#FEc43a"));
            genderFemaleTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderAllTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_random_call_male_selected,0,0);
            genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_women,0,0);
            genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_all,0,0);
        } else if (gender == 2) {//选择只看女生
            genderMaleTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderFemaleTV.setTextColor(Color.parseColor("#FEc43a"));
            genderAllTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_men,0,0);
            genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_random_call_women_selected,0,0);
            genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_all,0,0);
        } else {//选择均可
            genderMaleTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderFemaleTV.setTextColor(Color.parseColor("#CCCCCC"));
            genderAllTV.setTextColor(Color.parseColor("#FEc43a"));
            genderMaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_men,0,0);
            genderFemaleTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_match_gender_women,0,0);
            genderAllTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_random_call_all_selected,0,0);
        }
    }

    public static ChooseMathGenderDialogFragment newInstance(int mGender) {
        ChooseMathGenderDialogFragment f = new ChooseMathGenderDialogFragment();

        Bundle b = new Bundle();
        // onCreateView reads this value, so a dialog made without newInstance starts at the Bundle
        // default of 0.
        b.putInt("gender", mGender);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog without a title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_choose_match_gender, container, false);
        ButterKnife.bind(this, view);
        // Read each time the view is created, so a recreated view starts again from the argument,
        // not from the last tap.
        mGender = getArguments().getInt("gender");
        updateGender(mGender);
        return view;
    }

    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.confirm_fl)
    public void onConfirm() {
        // Closes first, even after state is saved, then reports the value; without a listener the
        // choice is dropped.
        dismissAllowingStateLoss();
        if (null != listener) {
            listener.onConfirm(mGender);
        }
    }

    @OnClick(R.id.cancel_fl)
    public void onCancel() {
        // Closes without calling the listener, so the caller's value stays as it was.
        dismissAllowingStateLoss();
    }

    public interface OnConfirmListener {
        void onConfirm(int mGender);
    }
}

/*
 * Shows filter controls for nearby users, either as a dialog or inside a host activity, and
 * collects the choices into one NearbyFilterEvent. Each radio group, spinner and the age range bar
 * writes its choice into the shared args object as soon as it changes, and onCreateView then
 * restores the earlier choices, which fires those same listeners. The hometown, constellation,
 * department and extra-filter controls first pass through checkVIP, which opens a payment dialog
 * for non-VIP users. confirm copies the remaining view state into args, posts it on the EventBus,
 * may persist it, and sends a statistics log with the query parameters.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.data.ProvinceRepo;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.feature.main.presentation.model.NearbyFilterEvent;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AtTheMomentItemAdapter;
import cn.galtalor.summer.feature.radar.RadarMainActivity;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;

import com.appyvet.materialrangebar.RangeBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mode and the from-school flag come from the fragment arguments. In activity mode confirming
 * finishes the host activity; in dialog mode it dismisses the dialog.
 */
public class NearbyFilterDialogFragment extends BaseDialogFragment {

    /**
     * Argument key for the NearbyFilterEvent that the controls edit in place.
     */
    public static final String args_args = "args_args";
    /**
     * Mutable filter state shared by every listener, showMore and confirm; it is only assigned in
     * onCreateView, after the listeners are registered.
     */
    private NearbyFilterEvent args;
    public static final String args_mode = "args_mode";
    /**
     * Argument key for a boolean that, when true, hides the save toggle, so confirm then skips
     * persisting the filter.
     */
    public static final String args_form_school = "args_form_school";
    /**
     * MODE_DIALOG or MODE_ACTIVITY; it decides what confirm and showMore do after collecting the
     * filter.
     */
    private int mode = MODE_DIALOG;
    private static final int MODE_DIALOG = 0;
    public static final int MODE_ACTIVITY = 1;

    @BindView(R.id.tvSelectSave)
    TextView tvSelectSave;
    private LoadingDialogFragment mLoadingDialogFragment;
    /**
     * Static, so the fetched provinces outlive this fragment and showHometownSpinner can skip the
     * network call for later instances.
     */
    private static List<IdName> provList = new ArrayList<>();
    @BindView(R.id.homwtownSpinner)
    Spinner homwtownSpinner;
    @BindView(R.id.constellationSpinner)
    Spinner constellationSpinner;
    @BindView(R.id.departmentET)
    EditText departmentET;
    @BindView(R.id.moreLL)
    View moreLL;
    @BindView(R.id.confirmTV)
    View confirmTV;
    @BindView(R.id.bottomTV)
    TextView bottomTV;
    @BindView(R.id.genderRG)
    RadioGroup genderRG;
    @BindView(R.id.statusRG)
    RadioGroup statusRG;
    @BindView(R.id.ageRangeBar)
    RangeBar ageRangeBar;
    @BindView(R.id.nearby_filter_is_have_photos)
    RadioGroup nearby_filter_is_have_photos;
    @BindView(R.id.activeStatusRG)
    RadioGroup activeStatusRG;
    @BindView(R.id.sexualRG)
    RadioGroup sexualRG;
    @BindView(R.id.sexual_diff_rb)
    RadioButton sexualDiffRB;
    @BindView(R.id.sexual_same_rb)
    RadioButton sexualLLSameRB;
    @BindView(R.id.sexual_all_rb)
    RadioButton sexualLLRB;
    @BindView(R.id.ageRangeTV)
    TextView ageRangeTV;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.gridview)
    GridView gridview;
    /**
     * Grid adapter for the current-situation items; its selected ids become
     * current_situation_id_in on confirm.
     */
    private AtTheMomentItemAdapter adapter;

    /**
     * Whether the user wants the filter saved. It starts from the stored flag, showSelectSave
     * flips it, and it is written back only on confirm.
     */
    private boolean isSelect = SummerKeeper.readIsSaveSummerFliter();

    @BindView(R.id.vipDescTV)
    TextView vipDescTV;
    @BindView(R.id.vipClickableView)
    View vipClickableView;

    /**
     * Factory used for dialog mode; stores the event as a Serializable so onCreateView can read it
     * back.
     */
    public static NearbyFilterDialogFragment newInstance(NearbyFilterEvent args) {
        Bundle bundle = new Bundle();
        bundle.putInt(args_mode, MODE_DIALOG);
        bundle.putSerializable(args_args, args);
        NearbyFilterDialogFragment fragment = new NearbyFilterDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment with no arguments bundle, so a caller must set arguments before the view
     * is created, because onCreateView reads mode and args from them.
     */
    public static NearbyFilterDialogFragment newInstance() {
        return new NearbyFilterDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getDialog() is null when the fragment is embedded instead of shown as a dialog, so the
        // transparent background only applies in dialog mode.
        if (getDialog() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_nearby_filter, container, false);
        ButterKnife.bind(this, root);
        // The grid lists the current-situation items kept by SummerKeeper; the true flag is passed
        // straight to the adapter.
        List<SelectAtTheMomentBean> selectAtTheMomentBeans = SummerKeeper.readAtTheMomentItem();
        adapter = new AtTheMomentItemAdapter(getContext(), selectAtTheMomentBeans, true);
        gridview.setAdapter(adapter);
        // Gender code written into args: 0 for all, 1 for the boy button, 2 for the girl button;
        // confirm sends this number as q[gender_eq].
        genderRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nearby_filter_gender_all:
                        args.gender = 0;
                        break;
                    case R.id.nearby_filter_gender_boy:
                        args.gender = 1;
                        break;
                    case R.id.nearby_filter_gender_girl:
                        args.gender = 2;
                        break;
                }
            }
        });
        // Relationship status code: 0 for all, 1 for single; unknown ids leave the previous value.
        statusRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nearby_filter_relationship_status_all:
                        args.status = 0;
                        break;
                    case R.id.nearby_filter_relationship_status_single:
                        args.status = 1;
                        break;
                }
            }
        });
        // Sexual orientation code: 0 for all, 1 for the diff button, 2 for the same button.
        sexualRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sexual_all_rb:
                        args.sexual = 0;
                        break;
                    case R.id.sexual_diff_rb:
                        args.sexual = 1;
                        break;
                    case R.id.sexual_same_rb:
                        args.sexual = 2;
                        break;
                }
            }
        });
        // Maps the active-status choice to a boolean; only the today button sets it to true.
        activeStatusRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nearby_filter_active_status_all:
                        args.todayActive = false;
                        break;
                    case R.id.nearby_filter_active_status_today:
                        args.todayActive = true;
                        break;
                }
            }
        });

        // Photo requirement, also a boolean; unlike the other groups it is later restored from
        // this boolean and not from a stored checked id.
        nearby_filter_is_have_photos.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nearby_filter_is_have_photos_all:
                        args.need_has_photo = false;
                        break;
                    case R.id.nearby_filter_have_photos:
                        args.need_has_photo = true;
                        break;
                }
            }
        });

        ageRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onTouchStarted(RangeBar rangeBar) {
            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {
            }

            @Override
            public void onRangeChangeListener(com.appyvet.materialrangebar.RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                SLog.d("!!!!!!", "leftPinIndex=" + leftPinIndex + ",rightPinIndex=" + rightPinIndex
                        + ",leftPinValue=" + leftPinValue + ",rightPinValue=" + rightPinValue
                        + ",rangeBar.getTickCount()=" + rangeBar.getTickCount());
                // Pin indexes are offset by 17 to get ages, so left index 3 and right index 8 give
                // ageStart 20 and ageEnd 25.
                args.ageStart = leftPinIndex + 17;
                args.ageEnd = rightPinIndex + 17;
                // When the right pin sits on the last tick the label gets a trailing plus, shown
                // as an open upper bound; with 16 ticks, index 15 gives "17-32+".
                if (rightPinIndex == rangeBar.getTickCount() - 1) {
                    ageRangeTV.setText(args.ageStart + "-" + args.ageEnd + "+");
                } else {
                    ageRangeTV.setText(args.ageStart + "-" + args.ageEnd);
                }
            }
        });
        // Starts the async province fetch; its result later builds the hometown spinner adapter.
        getProvinceList();

        // Constellation positions index Const.constellationList directly, and the chosen position
        // is stored as args.constellation.
        ArrayAdapter<String> constellationAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spiner_item, Const.constellationList);
        constellationSpinner.setAdapter(constellationAdapter);
        constellationAdapter.setDropDownViewResource(R.layout.simple_spiner_dropdown_item);
        constellationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                args.constellation = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // From here args is non-null, so the restore calls below can safely trigger the listeners
        // above, which write into it.
        args = (NearbyFilterEvent) getArguments().getSerializable(args_args);
        mode = getArguments().getInt(args_mode);
        // When saving is turned off, the filter values go back to their defaults before the views
        // are restored, with -1 meaning "not set". The stored checked ids and department on args
        // are left as they are.
        if (!SummerKeeper.readIsSaveSummerFliter()) {
            args.gender = 0;
            args.status = 0;
            args.sexual = 0;
            args.todayActive = false;
            args.need_has_photo = false;
            args.constellation = -1;
            args.ageStart = -1;
            args.ageEnd = -1;
            args.provPosition = -1;
            args.provId = null;
        }
        // In activity mode the confirm view is hidden and the bottom text changes, while showMore
        // opens the radar screen instead of the extended filter.
        if (mode == MODE_ACTIVITY) {
            confirmTV.setVisibility(View.GONE);
            bottomTV.setText("根据兴趣标签搜索");
        }
        // A missing key reads as false, so the save toggle is shown unless the caller explicitly
        // passes true.
        boolean isFormSchool = getArguments().getBoolean(args_form_school);
        if (isFormSchool) {
            tvSelectSave.setVisibility(View.GONE);
        } else {
            tvSelectSave.setVisibility(View.VISIBLE);
        }
        // Visible only for non-VIP users (see refreshVIPInfo); any tap on it starts the payment
        // prompt.
        vipClickableView.setOnClickListener(view -> {
            checkVIP();
        });
        // On release or cancel the event is consumed when checkVIP fails, so a non-VIP tap opens
        // the payment dialog and the field does not react; VIP taps pass through normally.
        departmentET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events always pass through, so the gate runs once per gesture and
                // not on every touch event.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    return !checkVIP();
                }
                return false;
            }
        });

        // 恢复筛选条件
        genderRG.check(args.genderCheckedId == 0 ? R.id.nearby_filter_gender_all : args.genderCheckedId);
        // A stored checked id of 0 means nothing was saved, so each group falls back to its "all"
        // button; calling check fires the listener and rewrites the matching args code.
        statusRG.check(args.statusCheckedId == 0 ? R.id.nearby_filter_relationship_status_all : args.statusCheckedId);
        sexualRG.check(args.sexualCheckedId == 0 ? R.id.sexual_all_rb : args.sexualCheckedId);
        activeStatusRG.check(args.activeTodayCheckedId == 0 ? R.id.nearby_filter_active_status_all : args.activeTodayCheckedId);
        nearby_filter_is_have_photos.check(args.need_has_photo ? R.id.nearby_filter_have_photos : R.id.nearby_filter_is_have_photos_all);
        // The previously saved event, not args, supplies the preselected situation ids for the
        // grid.
        if (SummerKeeper.getNearbyFilterEvent() != null) {
            adapter.setId(SummerKeeper.getNearbyFilterEvent().current_situation_id_in);
        }
        // The grid starts expanded only when some situation ids are preselected, so restored
        // choices stay visible; otherwise it starts collapsed with the "all" label.
        if (!TextUtils.isEmpty(adapter.getId())) {
            gridview.setVisibility(View.VISIBLE);
            tvAll.setText(R.string.pack_up);
            tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up1, 0);

        } else {
            gridview.setVisibility(View.GONE);
            tvAll.setText(R.string.all);
            tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down2, 0);
        }
        // Minus one means no saved province. If provinces have not loaded yet the spinner has no
        // adapter here, and initHometownSpinner applies the position again once it builds one.
        if (args.provPosition != -1) {
            homwtownSpinner.setSelection(args.provPosition);
        }

        // Both bounds must be set to restore them; otherwise the pins default to ages 17 and 32,
        // which fires the range listener and fills args.ageStart and ageEnd.
        if (args.ageStart != -1 && args.ageEnd != -1) {
            ageRangeBar.setRangePinsByValue(args.ageStart,
                    args.ageEnd);
        } else {
            ageRangeBar.setRangePinsByValue(17,
                    32);
        }

        // A saved constellation position is restored only when it is not the -1 default.
        if (args.constellation != -1) {
            constellationSpinner.setSelection(args.constellation);
        }

        // The cursor is moved to the end of the restored department text so typing continues after
        // it.
        if (!TextUtils.isEmpty(args.department)) {
            departmentET.setText(args.department);
            departmentET.setSelection(args.department.length());
        }

        // The save toggle icon mirrors isSelect as read when the fragment was built.
        if (!isSelect) {
            tvSelectSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_reward, 0, 0, 0);
        } else {
            tvSelectSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_reward_selected, 0, 0, 0);
        }

        return root;
    }

    /**
     * VIP status is rechecked on every resume, so the gating views update after returning from a
     * purchase screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshVIPInfo();
    }

    /**
     * VIP users get no description and no clickable gate; non-VIP users see both.
     */
    private void refreshVIPInfo() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            vipDescTV.setVisibility(View.INVISIBLE);
            vipClickableView.setVisibility(View.GONE);
        } else {
            vipDescTV.setVisibility(View.VISIBLE);
            vipClickableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only for VIP users. Otherwise it opens the payment dialog, tagged with the
     * advanced-filter source, refreshes the gate views if payment succeeds, and returns false
     * right away without waiting.
     */
    private boolean checkVIP() {
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            PayDialogFragment.startSelf(getFragmentManager(), 0, "classmate_advanced_filter", new PayResultListener() {
                @Override
                public void onSuccess() {
                    refreshVIPInfo();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    public void onVIPClicked() {
        checkVIP();
    }

    /**
     * Toggles the situation grid between expanded and collapsed, swapping the label text and arrow
     * icon to match.
     */
    public void showAll() {
        if (gridview.getVisibility() == View.GONE) {
            gridview.setVisibility(View.VISIBLE);
            tvAll.setText(R.string.pack_up);
            tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up1, 0);

        } else {
            gridview.setVisibility(View.GONE);
            tvAll.setText(R.string.all);
            tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down2, 0);
        }
    }

    /**
     * Activity mode is VIP-gated and opens the radar screen; dialog mode has no VIP check here.
     */
    public void showMore() {
        if (mode == MODE_ACTIVITY) {
            if (!checkVIP()) {
                return;
            }
            RadarMainActivity.startSelf(getContext());
        } else {
            // The dialog is dismissed before the next screen starts; state loss is allowed in case
            // state has already been saved.
            dismissAllowingStateLoss();
            // The extended filter screen gets a new event built from args plus the current checked
            // ids, because args only receives the ids on confirm.
            NearbyFilterEvent e2 = new NearbyFilterEvent(this.args);
            e2.genderCheckedId = genderRG.getCheckedRadioButtonId();
            e2.statusCheckedId = statusRG.getCheckedRadioButtonId();
            e2.sexualCheckedId = sexualRG.getCheckedRadioButtonId();
            e2.activeTodayCheckedId = activeStatusRG.getCheckedRadioButtonId();
            MoreNearbyFilterActivity.startSelf(getContext(), e2);
        }
    }

    /**
     * Changes only the local flag and icon; nothing is stored until confirm.
     */
    public void showSelectSave() {
        if (isSelect) {//选中状态点击，图标转为非选中状态，并修为非选中状态
            isSelect = false;
            tvSelectSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_reward, 0, 0, 0);

        } else {//非选中状态点击，图标转为选中状态
            isSelect = true;
            tvSelectSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_reward_selected, 0, 0, 0);
        }
    }

    /**
     * One loading dialog instance is reused across fetches.
     */
    private void showLoading() {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(), "nearby_filter");
    }

    private void hideLoading() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Clears and refills the shared static list on success. The loading dialog is hidden on both
     * success and error.
     */
    private void getProvinceList() {
        showLoading();
        new ProvinceUseCase(new ProvinceRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ProvinceResp>>() {
            @Override
            public void onSuccess(List<ProvinceResp> response) {
                hideLoading();
                // The list is cleared before the null check, so a null response leaves it empty,
                // and the next showHometownSpinner call fetches again.
                provList.clear();
                if (response != null) {
                    for (ProvinceResp provinceResp : response) {
                        IdName idName = new IdName();
                        idName.setId(provinceResp.getId());
                        idName.setName(provinceResp.getName());
                        provList.add(idName);
                    }
                    initHometownSpinner();
                }

            }

            @Override
            public void onError(CodeMessageResp errorResponse) {
                hideLoading();
            }
        });

    }

    /**
     * 标记省份下拉框是否已初始化
     */
    private boolean isHomeTownSpinnerInit = false;

    /**
     * VIP-gated. With no provinces cached this only starts a fetch, which builds the spinner but
     * does not open it, so a second tap is needed.
     */
    public void showHometownSpinner() {
        if (!checkVIP()) {
            return;
        }
        if (provList == null || provList.size() <= 0) {
            getProvinceList();
        } else {
            performHometownSpinnerClick();
        }
    }

    /**
     * Builds the adapter lazily when provinces were cached by an earlier instance but this
     * fragment never ran initHometownSpinner.
     */
    private void performHometownSpinnerClick() {
        if (!isHomeTownSpinnerInit) {
            initHometownSpinner();
        }
        homwtownSpinner.performClick();
    }

    /**
     * Position 0 is a leading no-preference entry, so position p maps to provList index p - 1;
     * with three provinces the array has four entries and position 2 is provList.get(1).
     */
    private void initHometownSpinner() {
        String[] hometownArray = new String[provList.size() + 1];
        hometownArray[0] = "不限";
        for (int i = 1; i < hometownArray.length; i++) {
            hometownArray[i] = provList.get(i - 1).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spiner_item, hometownArray);
        homwtownSpinner.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.simple_spiner_dropdown_item);
        // Only a real province position inside the new array is restored, so 0, -1 or a position
        // beyond a shorter list leaves the default selection.
        if (args.provPosition > 0 && args.provPosition < hometownArray.length) {
            homwtownSpinner.setSelection(args.provPosition);
        }
        // The listener is attached after setSelection, and the spinner may report the selection it
        // ends up with, so args can be rewritten with that position.
        homwtownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the no-preference entry stores 0, not -1, so the top-level restore
                // still calls setSelection(0) next time.
                if (position == 0) {
                    args.provId = null;
                    args.provPosition = 0;
                } else {
                    args.provId = provList.get(position - 1).getId();
                    args.provPosition = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        isHomeTownSpinnerInit = true;
    }

    /**
     * VIP-gated; it opens the spinner set up in onCreateView.
     */
    public void showConstellationSpinner() {
        if (!checkVIP()) {
            return;
        }
        constellationSpinner.performClick();
    }

    /**
     * Collects the last view state into args, publishes it, optionally persists it, and then
     * closes either the dialog or the host activity depending on mode.
     */
    public void confirm() {
        // Department text is trimmed, so whitespace-only input becomes an empty string.
        this.args.department = departmentET.getText().toString().trim();
        this.args.genderCheckedId = genderRG.getCheckedRadioButtonId();
        this.args.statusCheckedId = statusRG.getCheckedRadioButtonId();
        this.args.sexualCheckedId = sexualRG.getCheckedRadioButtonId();
        this.args.activeTodayCheckedId = activeStatusRG.getCheckedRadioButtonId();
        Log.d("debug", adapter.getSelectItemId());
        this.args.current_situation_id_in = adapter.getSelectItemId();
        // The event is posted before it is saved and before the view closes, so subscribers get
        // the same args object that is then persisted.
        EventBus.getDefault().post(args);
        // The visible save toggle is the condition for persisting. With it hidden (the from-school
        // case) neither the flag nor the event is written, and the stored preference stays as it
        // was.
        if (tvSelectSave.getVisibility() != View.GONE) {
            SummerKeeper.writeIsSaveSummerFliter(isSelect);
            SummerKeeper.saveNearbyFilterEvent(args);
            if (isSelect) {
                ThrdStatisticsAPI.submitLog("ev_nearby_filter_vip_save");
            }
        }

        // These parameters are built only for the statistics log below; the filter itself reaches
        // subscribers through the posted event.
        HashMap<String, String> params = new HashMap<>();
        params.put("q[gender_eq]", String.valueOf(this.args.gender));
        params.put("q[relationship_status_eq]", String.valueOf(this.args.status));
        params.put("q[sexual_orientation_eq]", String.valueOf(this.args.sexual));
        params.put("scope", SummerKeeper.readRoamOtherFilter());

        // Dialog mode logs only the gender, status, orientation and scope keys; activity mode adds
        // the full set.
        if (mode == MODE_DIALOG) {
            dismiss();
        } else {
            // provId is null when no province is chosen, and HashMap accepts it as a value.
            params.put("q[province_id_eq]", args.provId);
            // The age bounds become a birthday range, which is added only when exactly two strings
            // come back; a null or different-length result skips both birthday keys.
            String[] ageRanges = DateUtils.getBirthdayRangeByAge(args.ageStart, args.ageEnd);
            if (ageRanges != null && ageRanges.length == 2) {
                params.put("q[birthday_gteq]", ageRanges[0]);
                params.put("q[birthday_lteq]", ageRanges[1]);
            }
            params.put("q[constellation_eq]", String.valueOf(args.constellation));
            params.put("q[major_or_department_name_cont_any]", args.department);
            params.put("q[today_active_eq]", args.todayActive + "");
            params.put("q[need_has_photo]", args.need_has_photo + "");
            params.put("q[current_situation_id_in]", args.current_situation_id_in);
            // Finishing the host activity ends the screen in activity mode; the statistics log
            // below still runs afterwards with the params already built.
            getActivity().finish();
        }
        // Sent last, after saving and closing, with the parameters collected for the current mode.
        ThrdStatisticsAPI.submitLog("ev_nearby_filter_confirm", params);
    }
}

/*
 * Collects a goal text, a same-day start and end time, the mindSC switch state and an optional
 * place, then posts them as a new self study. The times live in four int fields that the time
 * pickers overwrite and the two update methods render. The place comes back from the POI search
 * screen through onActivityResult. submit validates the input, turns the times into date strings
 * for today and calls the use case; on success it posts an add event on EventBus and finishes the
 * host activity.
 */
package cn.galtalor.summer.feature.studyhall;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.feature.groupchat.PoiSearchActivity;
import cn.galtalor.summer.feature.studyhall.domain.PostSelfStudyUseCase;
import cn.galtalor.summer.feature.studyhall.domain.StudyHallRepo;
import cn.galtalor.summer.feature.studyhall.event.SelfStudyEvent;
import cn.galtalor.summer.feature.studyhall.model.PostSelfStudyReq;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.util.DateUtils;

import com.amap.api.services.core.PoiItem;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class CreateSelfStudyFragment extends BaseLoadFragment {

    /**
     * Filled by CreateSelfStudyFragment_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    EditText descET;
    TextView startTimeTV;
    TextView endTimeTV;
    SwitchCompat mindSC;
    TextView locationTV;

    /**
     * Picked times as 24-hour hour and minute values; submit compares them as times on one day.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private PoiItem poi;

    public static CreateSelfStudyFragment newInstance() {
        CreateSelfStudyFragment fragment = new CreateSelfStudyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_self_study;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Defaults to now and one hour later, with the same minute; the modulo keeps the hour in
        // 0–23, e.g. a start at 23:40 gives an end of 00:40.
        startHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        startMinute = Calendar.getInstance().get(Calendar.MINUTE);
        endHour = (startHour + 1) % 24;
        endMinute = startMinute;
        updateStartTime();
        updateEndTime();
    }

    public void onStartTimeClicked() {
        // The dialog opens on the current values in 24-hour mode (last argument true), and the
        // label changes only when the user confirms a time.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                startHour = hourOfDay;
                startMinute = minute;
                updateStartTime();
            }
        }, startHour, startMinute, true).show();
    }

    private void updateStartTime() {
        // %02d pads each part to two digits, so hour 9 and minute 5 show as 09:05.
        startTimeTV.setText(String.format("从 %02d:%02d", startHour, startMinute));
    }

    private void updateEndTime() {
        endTimeTV.setText(String.format("至 %02d:%02d", endHour, endMinute));
    }

    public void onEndTimeClicked() {
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                endHour = hourOfDay;
                endMinute = minute;
                updateEndTime();
            }
        }, endHour, endMinute, true).show();
    }

    /**
     * The chosen place comes back to onActivityResult below, which only handles the POI result
     * with a "poi" extra.
     */
    public void onLoactionLLClicked() {
        PoiSearchActivity.startSelf(this, true, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The POI result is consumed here and never passed to super. A cancelled pick or null data
        // leaves the previous poi and label unchanged. An OK result without "poi" clears both.
        if (requestCode == PoiSearchActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                PoiItem poiItem = data.getParcelableExtra("poi");
                this.poi = poiItem;
                if (poiItem != null) {
                    locationTV.setText(LocationManager.getSummerPoiName(poiItem));
                } else {
                    locationTV.setText("");
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void submit() {
        // Each check stops at its own toast, so nothing is posted until the goal text is non-empty
        // and the times are in order.
        String desc = descET.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            Toast.makeText(getContext(), "请填写自习目标", Toast.LENGTH_SHORT).show();
            return;
        }
        // && binds tighter than ||, so this rejects an earlier end hour, or the same hour with an
        // end minute not after the start minute: 09:30 to 09:30 is rejected, 09:30 to 10:00
        // passes.
        if (endHour < startHour || endHour == startHour && endMinute <= startMinute) {
            Toast.makeText(getContext(), "结束时间必须大于开始时间哦~", Toast.LENGTH_SHORT).show();
            return;
        }
        // One calendar is reused. It keeps today's date and the current seconds, and only the hour
        // and minute are changed, so both strings fall on the current day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);
        String startTime = DateUtils.getDateStrForServer(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);
        String endTime = DateUtils.getDateStrForServer(calendar.getTime());
        PostSelfStudyReq req = new PostSelfStudyReq(desc, startTime, endTime, mindSC.isChecked());
        // Without a picked place, lat, lng and point_name keep the defaults set by
        // PostSelfStudyReq.
        if (poi != null) {
            req.lat = poi.getLatLonPoint().getLatitude();
            req.lng = poi.getLatLonPoint().getLongitude();
            req.point_name = LocationManager.getSummerPoiName(poi);
        }
        // Both callbacks hide this dialog, so it closes whatever the outcome.
        showLoadingDialog();
        new PostSelfStudyUseCase(new StudyHallRepo()).execute(req, new UseCase.UseCaseCallback<SelfStudy>() {
            @Override
            public void onSuccess(SelfStudy result) {
                hideLoadingDialog();
                showErrorToast("创建成功");
                // EventBus subscribers for SelfStudyEvent receive the created SelfStudy before the
                // host activity finishes.
                EventBus.getDefault().post(new SelfStudyEvent(SelfStudyEvent.TYPE_ADD, result));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                showErrorToast(resp.getMessage());
            }
        });
    }
}

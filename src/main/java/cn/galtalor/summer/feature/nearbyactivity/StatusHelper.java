/*
 * Sets the text, colour, background and click action of one activity's status button. The choice
 * depends on whether the current user created the activity, the activity's status, and the user's
 * registration_status. Each call first clears the listener and resets the text to white, so a
 * reused view keeps nothing from an earlier call. Only two branches attach a click action: the
 * creator's view-registrants button on an activity that has not ended, and the register button for
 * other users while the team is open and they have not registered.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

public class StatusHelper {
    public static void setStatus(final NearbyAct nearbyAct, TextView textView) {
        // Resetting first matters because most branches below set no listener and some set no text
        // colour.
        textView.setOnClickListener(null);
        textView.setTextColor(Color.WHITE);
        // 本人
        if (SummerApplication.getInstance().getCurrentUser().getId().equals(nearbyAct.user.getId())) {
            // Status 2 ends the activity for everyone: a gray "ended" button with no click action.
            if (nearbyAct.status == 2) { // 活动已结束
                textView.setText("已结束");
                textView.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
            } else {
                // The count is shown in brackets; members_count 3 gives "查看报名的人（3）".
                textView.setText("查看报名的人（" + nearbyAct.members_count + "）");
                textView.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NearbyActRegisterMembersActivity.startSelf(v.getContext(), nearbyAct.id);
                    }
                });
            }
        } else {
            if (nearbyAct.status == 2) {
                textView.setText("已结束");
                textView.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
            } else {
                if (nearbyAct.status == 1) {// 活动已经团队完成
                    if (nearbyAct.registration_status == 2) {//小伙伴同意了
                        textView.setText("已同意");
                        textView.setTextColor(Color.parseColor("#FEc43a"));
                        textView.setBackgroundResource(R.drawable.register_confirm_btn_yellow_edge);
                    } else {
                        // Any registration_status other than 2 on a completed team means someone
                        // else was chosen.
                        textView.setText("已与他人组队成功");
                        textView.setBackgroundResource(R.drawable.common_cancel_btn_bg);
                    }
                } else {// 活动未完成队伍组建
                    // Status 1 means registered while the team is still open; any other value,
                    // including 2, falls through to the register button.
                    if (nearbyAct.registration_status == 1) {
                        textView.setText("已报名");
                        textView.setTextColor(Color.parseColor("#FEc43a"));
                        textView.setBackgroundResource(R.drawable.register_confirm_btn_yellow_edge);
                    } else {// 未报名
                        textView.setText("我要报名");
                        textView.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RegisterNearbyActActivity.startSelf(v.getContext(), nearbyAct.id);
                            }
                        });
                    }
                }
            }
        }
    }
}

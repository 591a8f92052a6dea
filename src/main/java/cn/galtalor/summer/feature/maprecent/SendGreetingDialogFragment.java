/*
 * Shows a nearby user's profile card with their greeting line and a button to greet them, and
 * leaves the actual actions to a ConfirmListener supplied by the caller. newInstance stores the
 * listener and user directly on the fragment. onCreateView binds the views through
 * SendGreetingDialogFragment_ViewBinding and fills them from user. Taps on the profile area, the
 * exam button and the greet button pass that same user to the listener and then close the dialog;
 * the exception is a greet tap on an already greeted user, which does nothing. With no listener
 * set, the taps only close the dialog.
 */
package cn.galtalor.summer.feature.maprecent;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

public class SendGreetingDialogFragment extends BaseDialogFragment {


    ImageView avatarIV;
    TextView nicknameTV;
    TextView ageTV;
    TextView ownerTV;
    TextView bioTV;
    TextView schoolTV;
    TextView distanceTV;
    ImageView singleIV;
    TextView villageTV;

    /**
     * Divider whose right margin is reset in onCreateView.
     */
    View bottomLine;

    TextView greetingsTV;
    TextView sendGreetingsTV;
    ImageView karaokeIV;
    ImageView photoWallIV;

    /**
     * User shown by the dialog and passed back on every listener call; it is read without null
     * checks, so it must be set before the view is created.
     */
    private User user;
    /**
     * Optional; each action checks it for null before calling it.
     */
    private ConfirmListener listener;

    public SendGreetingDialogFragment() {
    }

    public static SendGreetingDialogFragment newInstance(ConfirmListener listener, User user) {
        SendGreetingDialogFragment fragment = new SendGreetingDialogFragment();
        fragment.setListener(listener);
        fragment.setUser(user);
        return fragment;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    //自定义主题和样式
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog style only applies when set before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    //自定义对话框布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //设置背景为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_send_greeting_to_nearby_active_user, container, false);
        ButterKnife.bind(this, view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        // The right margin becomes 15 dp in pixels; the other three margins stay as the layout
        // defines them.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, UnitUtils.dip2px(15), layoutParams.bottomMargin);

        // There is no slip here: everything shown comes from user.
        initUserInfo(user);
        return view;
    }

    private void initUserInfo(User user) {
        nicknameTV.setText(user.getNickname());
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageUtils.load(getContext(), avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        }
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        String ageStr = "";
        // Any gender other than 1 is shown as ♀ with the girl background; for example, gender 2 at
        // age 19 shows "♀19".
        if (1 == user.getGender()) {
            ageStr = "♂" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            ageStr = "♀" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        ageTV.setText(ageStr);
        // The owner badge is hidden for every user in this dialog.
        ownerTV.setVisibility(View.GONE);

        // same_city, has_photo and has_radio each switch one badge between VISIBLE and GONE, and a
        // GONE badge takes up no space in the row.
        if (user.same_city) {
            villageTV.setVisibility(View.VISIBLE);
        } else {
            villageTV.setVisibility(View.GONE);
        }
        if (user.has_photo) {
            photoWallIV.setVisibility(View.VISIBLE);
        } else {
            photoWallIV.setVisibility(View.GONE);
        }
        if (user.has_radio) {
            karaokeIV.setVisibility(View.VISIBLE);
        } else {
            karaokeIV.setVisibility(View.GONE);
        }
        User myProfile = SummerApplication.getInstance().getCurrentUser();

        schoolTV.setText(user.getSchoolName());
        // Distance runs from the signed-in user's coordinates to this user's, passing longitude
        // then latitude for each point.
        String distance = Distance.getDistance(myProfile.getLng(), myProfile.getLat(), user.getLng(), user.getLat());
        distanceTV.setText(distance);
        // Status 1 maps to the single icon, 3 to in love, and anything else to secret.
        if (user.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (user.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }
        bioTV.setText(user.getBio());
        // A null or empty greeting falls back to a fixed default line.
        greetingsTV.setText(TextUtils.isEmpty(user.greeting) ? "盈盈一水间，脉脉不得语。" : user.greeting);
        setGreetingState(user);
    }

    /**
     * Only styles the button: a greeted user gets the cancel-style background and the
     * already-greeted label, otherwise the confirm-style background and the greet label. This
     * class reads greeted but never changes it.
     */
    private void setGreetingState(User user) {
        if (user.greeted) {
            sendGreetingsTV.setBackgroundResource(R.drawable.common_cancel_btn_bg);
            sendGreetingsTV.setText("已打招呼");
        } else {
            sendGreetingsTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
            sendGreetingsTV.setText("打个招呼");
        }
    }

    /**
     * The listener is called before the dialog is dismissed.
     */
    public void onUserInfoClicked() {
        if (listener != null) {
            listener.onUserInfo(user);
        }
        this.dismissAllowingStateLoss();
    }

    /**
     * Same pattern for the exam button: forward the user, then close.
     */
    public void onExam() {
        if (listener != null) {
            listener.onExam(user);
        }
        this.dismissAllowingStateLoss();
    }

    public void onSendGreetings() {
        // For an already greeted user the tap is ignored and the dialog stays open, so no greeting
        // is forwarded for that user object.
        if (user.greeted) {
            return;
        }
        if (listener != null) {
            listener.onSendGreeting(user);
        }

        // Closes even when no listener is set.
        this.dismissAllowingStateLoss();
    }


    /**
     * The caller's hooks for the three actions; each one receives the User the dialog was created
     * with.
     */
    public interface ConfirmListener {
        void onSendGreeting(User user);

        void onUserInfo(User user);

        void onExam(User user);
    }

}

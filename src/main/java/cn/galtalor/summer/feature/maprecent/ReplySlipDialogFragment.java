/*
 * Shows a dialog with the author's profile card and the text of a slip, and lets the viewer type
 * and send one reply to it. The slip is handed in through newInstance and setData before the
 * dialog is shown. onCreateView binds the views, fills the profile from slipPaper.user, then picks
 * one of three modes in initData from who wrote the slip and whether a reply already exists.
 * Confirm, cancel and profile taps reach onConfirm, onCancel and onUserInfoClicked through the
 * click listeners set by ReplySlipDialogFragment_ViewBinding. A reply goes out through
 * SendSlipReplyUseCase, and the dialog closes only when the send succeeds.
 */
package cn.galtalor.summer.feature.maprecent;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.maprecent.domain.SendSlipReplyUseCase;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

public class ReplySlipDialogFragment extends BaseDialogFragment {


    /**
     * These must stay non-private: ReplySlipDialogFragment_ViewBinding, in the same package,
     * assigns each one directly and sets it back to null in unbind, so they are null before
     * onCreateView binds them.
     */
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
     * Divider whose right margin onCreateView overrides; its parent must be a LinearLayout for the
     * cast there to work.
     */
    View bottomLine;

    TextView messageTV;
    TextView confirmTV;
    TextView cancelTV;
    TextView replyTitleTV;
    EditText replyContentET;
    ImageView karaokeIV;
    ImageView photoWallIV;

    /**
     * Slip shown by the dialog; it must be set before onCreateView runs, because every init step
     * reads it and its user without null checks.
     */
    private SlipPaper slipPaper;

    public ReplySlipDialogFragment() {
    }

    /**
     * Stores the slip directly on the new instance through setData; the caller then shows the
     * dialog.
     */
    public static ReplySlipDialogFragment newInstance(SlipPaper slipPaper) {
        ReplySlipDialogFragment fragment = new ReplySlipDialogFragment();
        fragment.setData(slipPaper);
        return fragment;
    }

    public void setData(SlipPaper slipPaper) {
        this.slipPaper = slipPaper;
    }

    //自定义主题和样式
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, because STYLE_NO_TITLE and the Holo
        // dialog theme only take effect if set before that point.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    //自定义对话框布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //设置背景为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_reply_slip, container, false);
        // ButterKnife.bind builds ReplySlipDialogFragment_ViewBinding, which fills the view fields
        // and attaches the click listeners; every line below relies on those fields.
        ButterKnife.bind(this, view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        // Keeps the left, top and bottom margins and forces the right margin to 15 dp converted to
        // pixels; the params object is changed in place before the view is first laid out.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, UnitUtils.dip2px(15), layoutParams.bottomMargin);

        // Profile first, then the slip text and reply mode; both read slipPaper.user.
        initUserInfo(slipPaper.user);
        initData(slipPaper);
        return view;
    }

    private void initUserInfo(User user) {
        nicknameTV.setText(user.getNickname());
        // A null or empty avatar leaves avatarIV as the layout draws it; otherwise a fixed size
        // query string is appended to the URL before loading.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageUtils.load(getContext(), avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        }
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        String ageStr = "";
        // Gender 1 gives the ♂ symbol and the boy background; any other value, such as 0 or 2,
        // gives ♀. Example: gender 1 with age 20 shows "♂20".
        if (1 == user.getGender()) {
            ageStr = "♂" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            ageStr = "♀" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        ageTV.setText(ageStr);
        // The owner badge is never shown in this dialog.
        ownerTV.setVisibility(View.GONE);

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
        // Distance is measured from the signed-in user's stored longitude and latitude to the slip
        // author's.
        String distance = Distance.getDistance(myProfile.getLng(), myProfile.getLat(), user.getLng(), user.getLat());
        distanceTV.setText(distance);
        // Relationship status 1 shows the single icon, 3 the in-love icon, and every other value,
        // for example 0 or 2, the secret icon.
        if (user.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (user.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }
        bioTV.setText(user.getBio());
    }

    /**
     * Picks one of three modes: own slip (reply area and confirm hidden, only cancel left),
     * already replied (reply shown read-only under a "my reply" title, confirm hidden, cancel
     * relabelled), or open for reply (editable box and confirm shown).
     */
    private void initData(SlipPaper slipPaper) {
        messageTV.setText(slipPaper.content);
        // Checked first, so the author's own slip never shows a reply box, even if it carries a
        // reply.
        if (ToolUtils.isMySelf(slipPaper.user.getId())) {
            replyTitleTV.setVisibility(View.GONE);
            replyContentET.setVisibility(View.GONE);
            confirmTV.setVisibility(View.GONE);
            return;
        }
        replyTitleTV.setVisibility(View.VISIBLE);
        replyContentET.setVisibility(View.VISIBLE);
        if (slipPaper.reply != null) {
            // already replied: show the reply read-only
            replyTitleTV.setText("我的回复");
            replyContentET.setEnabled(false);
            replyContentET.setText(slipPaper.reply.content);
            confirmTV.setVisibility(View.GONE);
            cancelTV.setText("已回复放回去");
            return;
        }
        // Confirm is made visible only in the open-for-reply mode.
        confirmTV.setVisibility(View.VISIBLE);
    }

    public void onUserInfoClicked() {
        // Opens the author's profile page with a fixed title and source tag; this dialog is not
        // dismissed and stays open behind it.
        OtherActivity.startSelf(getContext(), slipPaper.user.getId(), "最近24h签到", "24h_sign");
    }


    /**
     * Only reachable while confirmTV is visible, that is, in the open-for-reply mode.
     */
    public void onConfirm() {
        String content = replyContentET.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is rejected with a prompt and nothing is
        // sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        // A new use case and repository are built on every tap; the request carries the slip id
        // and the trimmed text.
        SendSlipReplyUseCase useCase = new SendSlipReplyUseCase(new CommonRepo());
        useCase.execute(new StringReq(slipPaper.id, content), new UseCase.UseCaseCallback<SlipPaper>() {
            @Override
            public void onSuccess(SlipPaper response) {
                // dismissAllowingStateLoss lets a response that arrives after the fragment's state
                // is saved still close the dialog without throwing.
                dismissAllowingStateLoss();
                ToastUtils.show("回复成功");
            }

            @Override
            public void onError(CodeMessageResp data) {
                // On failure the dialog stays open with the typed text, so the user can tap
                // confirm again.
                ToastUtils.show(data);
            }
        });
    }

    /**
     * Closes without sending; in the already-replied mode this is the only action button left.
     */
    public void onCancel() {
        dismissAllowingStateLoss();
    }

}

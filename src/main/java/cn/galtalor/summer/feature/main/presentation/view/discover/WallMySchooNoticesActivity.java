/*
 * Shows one school notice with its author, school, time, title and linkified body, and lets school
 * managers open an editor for it. startSelf packs the notice and the school details into the
 * intent; initActivity renders the notice, registers with EventBus and adds the edit menu for
 * managers. The edit screen is started with this same intent, and when it posts a
 * WallMySchoolNoticesUpdateEvent, onEventMainThread swaps in the new notice and redraws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseLoadNoInjectActivity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesUpdateEvent;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import de.greenrobot.event.EventBus;

/**
 * 知墙详情 通知
 */

public class WallMySchooNoticesActivity extends BaseLoadNoInjectActivity {
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    AutoLinkTextView tv_content;

    ToolbarHelper mToolbarHelper;
    private WallMySchoolNoticesInfo noticesInfo;

    /**
     * Both extras are read back as Serializable; this screen reads only noticesInfo, while
     * myShoolDetailsInfo rides along for the edit screen.
     */
    public static void startSelf(Context context, WallMySchoolNoticesInfo noticesInfo, WallMyShoolDetailsInfo myShoolDetailsInfo) {
        Intent startSelf = new Intent(context, WallMySchooNoticesActivity.class);
        startSelf.putExtra("noticesInfo", noticesInfo);
        startSelf.putExtra("myShoolDetailsInfo", myShoolDetailsInfo);
        context.startActivity(startSelf);
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // initActivity adds the manager menu to this helper, so it relies on this having run
        // first.
        mToolbarHelper = toolbarHelper;
        mToolbarHelper.setTitle("公告");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        noticesInfo = (WallMySchoolNoticesInfo) getIntent().getSerializableExtra("noticesInfo");
        setDataToView();
        // EventBus throws when a subscriber registers twice, so registration is skipped if already
        // done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        User user = SummerApplication.getInstance().getCurrentUser();
        // Only school managers get the edit menu; other users see a read-only notice.
        if (user.is_school_manager) {
            mToolbarHelper.setMenuTitle("编辑", this::onClickEdit);
            mToolbarHelper.hideMenuTitleEdge();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; an event without a notice is ignored and the screen keeps what it
     * shows.
     */
    public void onEventMainThread(WallMySchoolNoticesUpdateEvent noticesUpdateEvent) {
        if (noticesUpdateEvent.mySchoolNoticesInfo != null) {
            noticesInfo = noticesUpdateEvent.mySchoolNoticesInfo;
            setDataToView();
        }
    }

    private void setDataToView() {
        // Nothing is drawn until a notice is present.
        if (noticesInfo == null)
            return;
        // When the notice carries an identity, its avatar and formatted name replace the posting
        // user's; the school name still comes from the user in both cases.
        if (noticesInfo.getIdentity() != null) {
            ImageUtils.loadAvatarThumbnail(this, iv_avatar, noticesInfo.getIdentity().getAvatar());
            tv_nickname.setText(noticesInfo.getIdentity().getShowNameSpanStr(getApplicationContext()));
        } else {
            ImageUtils.loadAvatarThumbnail(this, iv_avatar, noticesInfo.getUser().getAvatar());
            tv_nickname.setText(noticesInfo.getUser().getNickname());
        }

        tv_school_name.setText(noticesInfo.getUser().getSchoolName());
        tv_date.setText(DateUtils.getDisplayTime(noticesInfo.getCreated_at()));
        tv_title.setText(noticesInfo.getTitle());
        // Only URLs in the body become links, coloured with the app's yellow; tapping one opens it
        // in CommonWebActivity.
        tv_content.addAutoLinkMode(AutoLinkMode.MODE_URL);
        tv_content.setUrlModeColor(ContextCompat.getColor(tv_content.getContext(), R.color.summerYellow));
        tv_content.setAutoLinkText(noticesInfo.getContent());
        tv_content.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s) {
                if (autoLinkMode == AutoLinkMode.MODE_URL) {
                    CommonWebActivity.startSelf(tv_content.getContext(), s);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_avatar)
    public void onClickAvatar(View view) {
        // With an identity shown the avatar opens nothing; otherwise it opens the posting user's
        // page.
        if (noticesInfo.getIdentity() != null)
            return;
        OtherActivity.startSelf(this, noticesInfo.getUser().getId(), "本校公告", "其它");
    }


    public void onClickEdit(View view) {
        // Reusing this activity's own intent with only the target class changed carries both
        // extras over, including the school details the edit screen needs.
        Intent intent = this.getIntent();
        intent.setClass(this, WallMySchooNoticesEditActivity.class);
        startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_wall_my_school_notices;
    }


}

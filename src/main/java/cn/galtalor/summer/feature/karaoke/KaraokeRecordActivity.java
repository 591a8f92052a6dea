/*
 * Records a sung karaoke track in AudioRecordNewFragment and publishes it. startSelf starts the
 * activity with the song, an action type and an isNewActivity flag, logs the start and then posts
 * CloseSearchPagesEvent 500 ms later. initActivity rebuilds the fragment arguments and adds a done
 * menu item that calls the fragment's nextStep; the item stays disabled until
 * setNexStepEnable(true). publish uploads the recording with PostKaraokeSingUseCase. In normal
 * mode it shows progress and, on success, announces the new sing and leaves, while in
 * isNewActivity mode it passes the path on by event and finishes at once.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.PostKaraokeSingUseCase;
import cn.galtalor.summer.feature.karaoke.event.CloseSearchPagesEvent;
import cn.galtalor.summer.feature.karaoke.event.KaraokeNewActivityEvent;
import cn.galtalor.summer.feature.karaoke.event.KaraokeSingEvent;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;
import cn.galtalor.summer.feature.radio.AudioRecordNewFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class KaraokeRecordActivity extends BaseNoInjectActvity {

    ToolbarHelper mToolbarHelper;
    private AudioRecordNewFragment mFragment;
    private TextView menuTitle;
    private Karaoke karaoke;
    private String actionType;
    private boolean isNewActivity;

    public static void startSelf(Context context, Karaoke karaoke, String actionType){
        // Defaults to the normal flow, with isNewActivity false.
        startSelf(context, karaoke, actionType, false);
    }

    public static void startSelf(Context context, Karaoke karaoke, String actionType, boolean isNewActivity){
        Intent intent = new Intent();
        intent.setClass(context, KaraokeRecordActivity.class);
        // The same TYPE_KARAOKE is put into the fragment arguments in initActivity. Keep the two
        // in step.
        intent.putExtra("type", AudioRecordNewFragment.TYPE_KARAOKE);
        intent.putExtra("karaoke", karaoke);
        intent.putExtra("action_type", actionType);
        intent.putExtra("isNewActivity", isNewActivity);
        context.startActivity(intent);
        HashMap<String, String> singStartMap = new HashMap<>();
        // karaoke must be non-null, because its id and name are read for this log.
        singStartMap.put("song_id", karaoke.id);
        singStartMap.put("song_name", karaoke.name);
        singStartMap.put("action_type", actionType);
        ThrdStatisticsAPI.submitLog("pv_small_k_song_sing_a_song", singStartMap);
        // Posted on the UI thread after 500 ms rather than at once.
        // KaraokeLyricsSearchResultActivity finishes on this event only when it shows search
        // results.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CloseSearchPagesEvent());
            }
        }, 500);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = AudioRecordNewFragment.newInstance();

        // Read back as a Serializable, so Karaoke must stay Serializable. A missing extra would
        // fail at karaoke.name on the next line.
        karaoke = (Karaoke) getIntent().getSerializableExtra("karaoke");
        mToolbarHelper.setTitle(ToolUtils.getSongName(karaoke.name));
        actionType = getIntent().getStringExtra("action_type");
        isNewActivity = getIntent().getBooleanExtra("isNewActivity", false);
        Bundle bundle = new Bundle();
        bundle.putInt("type", AudioRecordNewFragment.TYPE_KARAOKE);
        bundle.putSerializable("karaoke", karaoke);
        bundle.putBoolean("isNewActivity", isNewActivity);
        mFragment.setArguments(bundle);
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.nextStep();
            }
        });
        mToolbarHelper.hideMenuTitleEdge();
        menuTitle = mToolbarHelper.getMenuTitle();
        // The done item starts disabled until setNexStepEnable(true) is called.
        setNexStepEnable(false);

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    public void setNexStepEnable(boolean enable){
        // Returns early when the state is unchanged, so repeated calls do not reset the color.
        if(menuTitle.isEnabled()==enable)return;
        if (enable) {
            menuTitle.setEnabled(true);
            menuTitle.setTextColor(Color.parseColor("#1a1b1e"));
        }else {
            menuTitle.setEnabled(false);
            menuTitle.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same confirmation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // Any recorded time above 0 asks before leaving. Confirm finishes the activity, and cancel
        // stays on the page.
        if (mFragment.getRecordTime() > 0 ) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("提示", "放弃当前录音？", "取消", "确定");
            confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    finish();
                }

                @Override
                public void cancel() {
                }
            });
            confirmDialogFragment.show(mFragment.getFragmentManager(), "back_confirm");
            return;
        }
        super.onBackPressed();
    }

    public void publish(String path){
        HashMap<String, String> singFinishedMap = new HashMap<>();
        singFinishedMap.put("song_id", karaoke.id);
        singFinishedMap.put("song_name", karaoke.name);
        // Needs a logged-in user, because getCurrentUser().getId() is dereferenced here.
        singFinishedMap.put("user_id", SummerApplication.getInstance().getCurrentUser().getId());
        ThrdStatisticsAPI.submitLog("ev_small_k_song_sing_a_song_finish", singFinishedMap);
        PostKaraokeSingUseCase postKaraokeSingUseCase = new PostKaraokeSingUseCase(new KaraokeRepo());
        // The loading dialog and all result handling apply only in normal mode; in isNewActivity
        // mode both callbacks do nothing.
        if (!isNewActivity) {
            mFragment.showLoadingDialog();
        }
        StringReq stringReq = new StringReq(karaoke.id, path);
        postKaraokeSingUseCase.execute(stringReq, new UseCase.UseCaseCallback<KaraokeSing>() {
            @Override
            public void onSuccess(KaraokeSing data) {
                if (!isNewActivity) {
                    mFragment.hideLoadingDialog();
                    ToastUtils.show("已发布");
                    EventBus.getDefault().post(new KaraokeSingEvent(KaraokeSingEvent.TYPE_ADD, data));
                    // Outside the follow-sings list, success opens the song's detail page and
                    // finishes 400 ms later. From the follow-sings list it finishes at once.
                    if (!"follow_sings_list".equals(actionType)) {
                        KaraokeDetailActivity.startSelf(KaraokeRecordActivity.this, karaoke, 0);
                        ThreadUtils.postOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    }else {
                        finish();
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (!isNewActivity) {
                    mFragment.hideLoadingDialog();
                    ToastUtils.show(error.getMessage());
                }
            }
        });

        //新活动模式：通过事件回传录音路径后直接关闭
        if (isNewActivity) {
            // The upload above has already been started, and this post and finish go ahead without
            // waiting for its result.
            EventBus.getDefault().post(new KaraokeNewActivityEvent(path));
            finish();
        }
    }
}

/*
 * Builds one editor screen for many post kinds and sends the post. initView reads the integer
 * kind, shows or hides controls for it and registers with EventBus, and onDestroy unregisters.
 * Media all lands in imageList, which the AddImageAdapter grid also shows. Taken photos pass
 * through takeSuccess, uploadImage, the presenter and onImageUploaded, one upload at a time.
 * Recorded video, audio and karaoke results come in as EventBus events through addMedia. The state
 * methods set wallType, and publish(int) then picks validation and the request from type and
 * wallType, closing the host activity on success.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.AudioRecordActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.event.PublishEvent;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.feature.groupchat.PoiSearchActivity;
import cn.galtalor.summer.feature.interestgroup.SelectInterestGroupActivity;
import cn.galtalor.summer.feature.karaoke.KaraokeLyricsSearchResultActivity;
import cn.galtalor.summer.feature.karaoke.event.KaraokeNewActivityEvent;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.PublishContract;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.SelectSchoolFilterActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AddImageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.maprecent.SendSlipActivity;
import cn.galtalor.summer.feature.maprecent.event.SlipEvent;
import cn.galtalor.summer.feature.outlink.InputOutLinkDialogFragment;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.feature.outlink.OutLinkResp;
import cn.galtalor.summer.feature.outlink.ParseOutLinkUseCase;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Single publish screen whose controls, validation and request depend on type. For publish_wall
 * they also depend on wallType. Media for all kinds share imageList.
 */
public class PublishFragment extends BaseTakePhotoFragment implements AddImageAdapter.AddImageAdapterListener, PublishContract.View {

    /**
     * Title input, shown and hidden only through setTitleInputShow. When non-empty, its trimmed
     * text goes out as the title in publishWallReal and in the activity-family presenter calls.
     */
    EditText titleET;
    View v_title_line;
    EditText contentET;
    RecyclerView imageRV;
    View locationLL;

    View campusTrendsLL;
    RadioGroup campusTrendsRG;

    LinearLayout autoDisappearLL;
    SwitchCompat autoDisappearSC;

    LinearLayout optionsLL;
    View optionAddTV;
    /**
     * Cap on option rows in addOption. The count is child count minus one, because optionsLL's
     * last child is the add button.
     */
    private static final int MAX_OPTION_NUM = 10;

    TextView voteTV;
    TextView voteScoreTV;
    TextView locationTV;

    // 投票或打分
    View voteScoreLL;

    LinearLayout anonymousPublishLL;
    SwitchCompat anonymousPublishSC;

    // 大学墙才有
    RelativeLayout schoolPublishLL;
    SwitchCompat schoolPublishSC;

    LinearLayout disableAnonymousPublishLL;
    SwitchCompat disableAnonymousPublishSC;


    LinearLayout syncToPhotoWallLL;

    SwitchCompat syncToPhotoWallSC;

    // 添加文件
    View addFileLL;
    TextView imageTipsTV;
    TextView addFileTipsTV;
    View addFileResultFL;
    TextView fileNameTV;
    TextView fileDescTV;

    View deleteFileIV;

    ScrollView scrollView;
    AudioPlayerBar audioPlayer;

    View audioPlayerContainer;

    View spliter;

    View addBtnsLL;
    TextView addLinkTV;
    TextView addVoiceTV;
    LinkBar linkBar;

    View interestGroupCategoryLL;
    TextView addTitleTV;

    TextView add_small_k_song_tv;

    TextView interestGroupCategoryTV;

    RadioGroup topCampusTrendsRG;

    // 广场才有
    TextView scoreTV;

    LinearLayout syncToActivityLL;
    SwitchCompat syncToActivitySC;
    TextView achievementTipsTV;

    LinearLayout ll_get_lover;
    TextView tv_get_lover;
    EditText et_get_lover_title;
    EditText et_get_lover_personnal_data;
    EditText et_get_lover_hobby;
    EditText et_get_lover_future;
    EditText et_get_lover_hope;
    /**
     * Passed to TakePhotoPopupWindow.showChooseVideo in addImage. Only the two report kinds set it
     * to false, which hides the video choice.
     */
    private boolean showTakeVideo = true;
    /**
     * Read from the "achievement_id" argument for the activity family. When non-empty, publish
     * prefixes the achievement tip text to the content, and onPublished posts a PublishEvent
     * carrying it.
     */
    private String achievementId;
    private String achievementName;
    String interestGroupId; // 兴趣小组id
    String interestGroupName; // 兴趣小组名

    private ToolbarHelper toolbarHelper;

    public void setToolbarHelper(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
    }

    public static PublishFragment newInstance() {
        return new PublishFragment();
    }

    // 发布类型, 1为树洞(有标题有内容), 2为兔子洞(有内容), 3为兴趣小组, 4为帖子广场(保留), 5为举报
    int type;
    /**
     * Scope sent with posts. It starts as "global" and is replaced only through setFilter, from
     * the "scope" argument on the wall or from the school filter picker. postLogCreateWall maps
     * "school" to "my_school" and every other value to "all".
     */
    private String filter = "global";
    // 预设提示
    String hint;
    String imageTips;


    /**
     * The same list instance is handed to AddImageAdapter, so every change here must be followed
     * by notifyDataSetChanged for the grid to match. addMedia is the only place items are added,
     * and it keeps either one audio item or only non-audio items, never both.
     */
    List<ImageExt> imageList = new ArrayList<>();
    AddImageAdapter mAdapter;
    PublishContract.Presenter mPresenter;
    private PoiItem poi;
    /**
     * Sent to presenter.publishActivity. It turns true when a "limit" radio button is chosen, and
     * the diary kind turns it on in initView; the "normal" buttons turn it off.
     */
    private boolean actTimeLimit = false;

//    0表示限时活动，但不会过期    1表示限时活动，时间到了之后，内容不再显示
    private int actTimeExpiredType = 1;

    /**
     * Sub-mode of the wall (publish_wall), sent as question_type: 1 normal, 5 vote, 6 score, 7
     * link, 8 shared file, 9 get-lover.
     */
    private int wallType = 1;
    /**
     * The same list is given to every OptionLayout through setOptions, and the fragment never adds
     * to it itself. publishWall requires at least 2 entries with none empty when wallType is 5,
     * and publishWallReal sends it as options only then.
     */
    private List<String> options = new ArrayList<>();
    /**
     * When true, onResume publishes the wall post once with the current trimmed content, then
     * clears the flag so a later resume does not post again.
     */
    private boolean needAutoPublish = false;
    private String loverZoneId;
    private String reportId;
    private String reportReason;
    /**
     * Set by showChosenFile after a successful upload and cleared by changeToNormalState. wallType
     * 8 refuses to publish while it is null. publishWallReal copies its four fields into the
     * request whenever it is non-null.
     */
    private FileInfo chosenFileInfo;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The base class runs first. Everything below assumes the view fields are already
        // assigned, since they are used without null checks.
        super.initView(view, savedInstanceState);
        type = PublishActivity.publish_activity;
        Bundle extra = getArguments();
        if (extra != null) {
            // The publish kind comes from the "confirm" argument and defaults to
            // publish_activity. Every visibility and publish branch below keys off it.
            type = extra.getInt("confirm", PublishActivity.publish_activity);
        }
        // Media grid of three columns. The decoration below adds 10dp above and to the right of
        // each cell; its draw overrides only delegate to the defaults.
        imageRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new AddImageAdapter(getContext(), imageList);
        imageRV.setAdapter(mAdapter);
        imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses context(), the application context, for the dip-to-pixel conversion.
                outRect.top = UnitUtils.dip2px(context(), 10);
                outRect.right = UnitUtils.dip2px(context(), 10);
            }
        });
        mAdapter.setAddImageAdapterListener(this);

        // hint and imageTips must be set through the setters before this runs to take effect here.
        if (!TextUtils.isEmpty(hint)) {
            contentET.setHint(hint);
        }

        if (!TextUtils.isEmpty(imageTips)) {
            imageTipsTV.setHint(imageTips);
            imageTipsTV.setVisibility(View.VISIBLE);
        }else {
            imageTipsTV.setVisibility(View.GONE);
        }

        addVoiceTV.setVisibility(View.VISIBLE);


        // These controls start hidden, and each type branch below shows again only what its kind
        // uses.
        anonymousPublishLL.setVisibility(View.GONE);
        disableAnonymousPublishLL.setVisibility(View.GONE);
        syncToPhotoWallLL.setVisibility(View.GONE);

        voteTV.setVisibility(View.GONE);
        scoreTV.setVisibility(View.GONE);

        linkBar.setVisibility(View.GONE);
        addLinkTV.setVisibility(View.GONE);

        // This reads getArguments() without the null check used above, so the wall kind expects
        // arguments to be supplied.
        if (type == PublishActivity.publish_wall) {
            // The wall (publish_wall) may preset its scope from the "scope" argument. Otherwise
            // filter stays "global".
            String init_filter = getArguments().getString("scope");
            if (!TextUtil.isEmpty(init_filter)) {
                setFilter(init_filter);
            }
        }

        // 兴趣小组
        if (type == PublishActivity.publish_interest) {
            // Interest-group posts use the category picker and the sync-to-activity switch;
            // location and scope are hidden.
            showTakeVideo = true;
            interestGroupCategoryLL.setVisibility(View.VISIBLE);
            syncToActivityLL.setVisibility(View.VISIBLE);
            locationLL.setVisibility(View.GONE);
            updateInterestGroupCategory();

            schoolFilterLL.setVisibility(View.GONE);
            // 兔子洞
        } else if (type == PublishActivity.publish_secret) {
            // The secret kind shows the scope picker and the link button; publish later requires
            // non-empty text for it.
            interestGroupCategoryLL.setVisibility(View.GONE);
            showTakeVideo = true;
            syncToActivityLL.setVisibility(View.GONE);
            schoolFilterLL.setVisibility(View.VISIBLE);
            locationLL.setVisibility(View.GONE);
            addLinkTV.setVisibility(View.VISIBLE);
            // 树洞或快速发布
        } else if (type == PublishActivity.publish_activity || type == PublishActivity.publish_quick || type == PublishActivity.publish_lover_zone || type == PublishActivity.publish_diary || type == PublishActivity.publish_slip_paper) {
            updateInterestGroupCategory();
            interestGroupCategoryLL.setVisibility(View.VISIBLE);

            syncToActivityLL.setVisibility(View.GONE);
            addTitleTV.setVisibility(View.VISIBLE);
            add_small_k_song_tv.setVisibility(View.VISIBLE);
            showTakeVideo = true;
            // The add-title button reveals the title field and changes the content hint. Only when
            // a toolbar helper was injected does it also retitle the toolbar and hide itself, so
            // without one the button stays visible.
            addTitleTV.setOnClickListener(v -> {
                setTitleInputShow(true);//标题的直接显示
            contentET.setHint("编辑内容");
           if(toolbarHelper!=null){
               toolbarHelper.setTitle("发表帖子");//树洞的帖子内容的显示
               addTitleTV.setVisibility(View.GONE);
           }
            });
            // Starts the karaoke search screen. Its result comes back as a
            // KaraokeNewActivityEvent, which adds an audio item.
            add_small_k_song_tv.setOnClickListener(v -> {
                KaraokeLyricsSearchResultActivity.startNewActivityRandomList(getActivity());
            });


            schoolFilterLL.setVisibility(View.VISIBLE);
            locationLL.setVisibility(View.GONE);
            // Only a non-empty achievement name shows the tip row. The row's text is later
            // prefixed to the content when achievementId is non-empty.
            if (getArguments() != null) {
                achievementId = getArguments().getString("achievement_id");
                achievementName = getArguments().getString("achievement_name");
                if (!TextUtils.isEmpty(achievementName)) {
                    achievementTipsTV.setVisibility(View.VISIBLE);
                    achievementTipsTV.setText("已get大学成就：" + achievementName + "→");
                }
            }
            // Quick publish hides the title button. The "quick_publish_type" argument can open a
            // recorder at once, before the user touches the editor.
            if (type == PublishActivity.publish_quick) {
                addTitleTV.setVisibility(View.GONE);
                // quick_publish_video opens video recording at once and quick_publish_audio opens
                // audio recording.
                // Other values open the plain editor.
                int quickPublishType = getArguments().getInt("quick_publish_type");
                if (quickPublishType == PublishActivity.quick_publish_video) {
                    addVideo();
                } else if (quickPublishType == PublishActivity.quick_publish_audio) {
                    startRecord();
                }
            }else if(type == PublishActivity.publish_lover_zone){
                addTitleTV.setVisibility(View.GONE);
                schoolFilterLL.setVisibility(View.GONE);//帖子范围选择 广场跟大学模块
                campusTrendsLL.setVisibility(View.GONE);
                topCampusTrendsRG.setVisibility(View.GONE);
                interestGroupCategoryLL.setVisibility(View.GONE);//兴趣组的选择
                // Kept for publish, which passes it to publishActivity as the last argument.
                loverZoneId = getArguments().getString("lover_zone_id");
            }  else if(type == PublishActivity.publish_slip_paper){
                addTitleTV.setVisibility(View.GONE);
                schoolFilterLL.setVisibility(View.GONE);//帖子范围选择 广场跟大学模块
                campusTrendsLL.setVisibility(View.GONE);
                topCampusTrendsRG.setVisibility(View.GONE);
                interestGroupCategoryLL.setVisibility(View.GONE);//兴趣组的选择
                // Slip paper hides every scope, group and location control. publish sends it to
                // SendSlipActivity instead of the presenter.
                locationLL.setVisibility(View.GONE);
                spliter.setVisibility(View.INVISIBLE);
            }else if(type == PublishActivity.publish_diary){
                schoolFilterLL.setVisibility(View.GONE);//帖子范围选择 广场跟大学模块
                campusTrendsLL.setVisibility(View.GONE);
                topCampusTrendsRG.setVisibility(View.GONE);
                interestGroupCategoryLL.setVisibility(View.GONE);//兴趣组的选择
                linkBar.setVisibility(View.GONE);
                addLinkTV.setVisibility(View.VISIBLE);

                locationLL.setVisibility(View.GONE);
                spliter.setVisibility(View.INVISIBLE);
                // Diary posts are always sent as time-limited, with the default expired type.
                actTimeLimit = true;

            }else {
                // 树洞
                addLinkTV.setVisibility(View.VISIBLE);
                // The top radio group is hidden, but both groups route through videoTrendsChanged,
                // so whichever one fires keeps actTimeLimit in sync.
                topCampusTrendsRG.setVisibility(View.GONE);
                topCampusTrendsRG.setOnCheckedChangeListener((group, checkedId) -> {
                    videoTrendsChanged(checkedId);
                });

                campusTrendsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        videoTrendsChanged(checkedId);
                    }
                });

                // Checked maps to actTimeExpiredType 1, and unchecked maps to 0.
                autoDisappearSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            actTimeExpiredType = 1;
                        } else {
                            actTimeExpiredType = 0;
                        }
                    }
                });
            }

        } else if (type == PublishActivity.publish_wall) {
            // The wall shows the title, link, vote, score and anonymity controls. wallType picks
            // which of its sub-forms is active.
            tv_get_lover.setVisibility(View.VISIBLE);
            interestGroupCategoryLL.setVisibility(View.GONE);
            setTitleInputShow(true);
            showTakeVideo = true;

            syncToActivityLL.setVisibility(View.GONE);
            schoolFilterLL.setVisibility(View.VISIBLE);
            locationLL.setVisibility(View.GONE);
            addLinkTV.setVisibility(View.VISIBLE);

            voteTV.setVisibility(View.VISIBLE);
            scoreTV.setVisibility(View.VISIBLE);
            anonymousPublishLL.setVisibility(View.VISIBLE);
            schoolPublishLL.setVisibility(View.VISIBLE);

            // The school-anonymity row follows the anonymous switch. It starts visible whatever
            // the anonymous switch's initial state is, and only hides after the switch is changed.
            anonymousPublishSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        schoolPublishLL.setVisibility(View.VISIBLE);
                    } else {
                        schoolPublishLL.setVisibility(View.GONE);
                    }
                }
            });

            // isPressed separates user taps from programmatic setChecked calls. Only a user
            // turning it on without VIP opens payment and resets the switch, so the reset does not
            // loop back into this check.
            schoolPublishSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) { // user clicked
                        if (isChecked) {
                            if (!isVip()) {
                                openVip();
                                schoolPublishSC.setChecked(false);
                                return;
                            }
                        }
                    }
                }
            });


            // Hidden and unchecked on the wall. publishWallReal and publishWallGetLoverReal send
            // disable_anonymous only while this row is visible.
            disableAnonymousPublishLL.setVisibility(View.GONE);
            disableAnonymousPublishSC.setChecked(false);

            // 默认添加两个选项
            addOption();
            // If optionsLL holds only the add button, the first call inserts a row at index 0 and
            // the second at index 1.
            addOption();

            // Opens straight into score mode when "init_subtype" is "score". isQuestionScore also
            // makes onBackPressed return false instead of going back to normal mode.
            isQuestionScore = "score".equals(getArguments().getString("init_subtype"));
            if (isQuestionScore) {
                changeToScoreState();
            }
        } else if (type == PublishActivity.publish_report || type == PublishActivity.publish_report_room) {
            // Reports hide video, voice, scope and location. The id and reason come from arguments
            // and are passed unchanged to the presenter.
            interestGroupCategoryLL.setVisibility(View.GONE);

            showTakeVideo = false;

            syncToActivityLL.setVisibility(View.GONE);
            schoolFilterLL.setVisibility(View.GONE);
            addVoiceTV.setVisibility(View.GONE);
            locationLL.setVisibility(View.GONE);
            reportId = getArguments().getString("report_id");
            reportReason = getArguments().getString("report_reason");
        }



        // Registered last, after all views are set up. It is unregistered in onDestroy, and the
        // onEventMainThread methods below receive the events.
        EventBus.getDefault().register(this);
    }

    private void openVip() {
        // Opens the payment dialog. onSuccess only shows a toast, and the switch was already reset
        // by the caller, so the user must tap it again after paying.
        PayDialogFragment.startSelf(getFragmentManager(), 5, "prohibit_anonymous_comment", new PayResultListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("开始守护夏星球");
            }
        });

    }

    /**
     * A published slip closes the whole host activity.
     */
    public void onEventMainThread(SlipEvent evt){
        if(evt.type == SlipEvent.TYPE_PUBLISH){
            getActivity().finish();
        }
    }

    /**
     * A non-empty URL becomes an audio item, and addMedia then replaces every existing image or
     * video with it.
     */
    public void onEventMainThread(KaraokeNewActivityEvent evt){
        if(!TextUtil.isEmpty(evt.url)){
            ImageExt image = new ImageExt();
            image.setUrl(evt.url);
            image.setType("audio");
            addMedia(image);
        }
    }
    /**
     * Either group's limit button turns the limit on and shows the tips dialog, and either normal
     * button turns it off. Any other id leaves actTimeLimit as it was, but autoDisappearLL is
     * still synced to the flag.
     */
    private void videoTrendsChanged(int checkedId) {
        if (checkedId == R.id.campus_trends_rb_limit || checkedId == R.id.top_campus_trends_rb_limit) {
            actTimeLimit = true;
            showTimeLimitDialog();
        } else if (checkedId == R.id.campus_trends_rb_normal || checkedId == R.id.top_campus_trends_rb_normal) {
            actTimeLimit = false;
        }

        if (actTimeLimit) {
            autoDisappearLL.setVisibility(View.VISIBLE);
        } else {
            autoDisappearLL.setVisibility(View.GONE);
        }
    }

    private void showTimeLimitDialog() {
        ActTimeLimitDialogFragment fragment = ActTimeLimitDialogFragment.newInstance();
        fragment.show(getFragmentManager(), "time_limit_tips");
    }

    public void  onLinkClicked(){
        // The listener is attached after show(). On confirm the entered URL goes to parseOutLink.
        InputOutLinkDialogFragment fragment = InputOutLinkDialogFragment.newInstance();
        fragment.show(getFragmentManager(), "input_out_link");
        fragment.setConfirmListener(new InputOutLinkDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(String url) {
                parseOutLink(url);
            }
        });
    }

    private void parseOutLink(String url) {
        // A loading dialog is shown during parsing. Success switches to link mode, while failure
        // only shows a toast and leaves the current mode unchanged.
        showLoading();
        new ParseOutLinkUseCase(new CommonRepo()).execute(new StringReq(url, null), new UseCase.UseCaseCallback<OutLinkResp>() {
            @Override
            public void onSuccess(OutLinkResp response) {
                hideLoading();
                changeToLinkState(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoading();
                ToastUtils.show("链接不符合规则，请重新输入");
            }
        });
    }

    private void changeToLinkState(OutLinkResp response) {
        // The add buttons are replaced by the link bar holding the parsed data. publishWallReal
        // and publish read that data back through linkBar.getData().
        addBtnsLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.VISIBLE);
        linkBar.setData(response);
        // The audio container's visibility is saved so changeToNormalState can restore it. For
        // example, a VISIBLE player is saved, hidden here, and shown again on return to normal.
        audioBarVisibility = audioPlayerContainer.getVisibility();
        audioPlayerContainer.setVisibility(View.GONE);

        if (type == PublishActivity.publish_wall) {
            voteScoreLL.setVisibility(View.GONE);
            optionsLL.setVisibility(View.GONE);
            ((PublishActivity) getContext()).setTitle("发布帖子");
            // A parsed link on the wall (publish_wall) switches the post to link mode (wallType 7)
            // and hides vote and score options.
            wallType = 7;
            contentET.setHint("【匿名】黑板墙是一个校园树洞，你可以自由的说你想说（不少于4个字）～");
        }
    }

    public void onWallVoteClicked() {
        changeToVoteState();
    }

    public void onWallScoreClicked() {
        changeToScoreState();
    }

    private void setTitleInputShow(boolean show) {
        // The title input and its divider line always show or hide together.
        titleET.setVisibility(show ? View.VISIBLE : View.GONE);
        v_title_line.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    /**
     * Score mode sets wallType 6. publishWall then needs at least one image and skips the
     * 4-character check. It is the only mode that shows the sync-to-photo-wall row, which gates
     * async_photo_wall.
     */
    private void changeToScoreState() {
        setTitleInputShow(false);
        syncToPhotoWallLL.setVisibility(View.VISIBLE);
        voteScoreLL.setVisibility(View.VISIBLE);
        voteScoreTV.setText("评分选项：系统默认1~10分，无需设置");
        ((PublishActivity) getContext()).setTitle("发起一个评分");
        wallType = 6;
        contentET.setHint("请上传评分照片，并发布到对应的版面！");
        optionsLL.setVisibility(View.GONE);
        addBtnsLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.GONE);
        audioBarVisibility = audioPlayerContainer.getVisibility();
        audioPlayerContainer.setVisibility(View.GONE);
    }

    /**
     * Vote mode sets wallType 5 and shows the option rows, whose shared options list publishWall
     * checks.
     */
    private void changeToVoteState() {
        setTitleInputShow(false);
        voteScoreLL.setVisibility(View.VISIBLE);
        voteScoreTV.setText("设置选项");
        ((PublishActivity) getContext()).setTitle("发起一个投票");
        wallType = 5;
        contentET.setHint("请输入你想发起的投票话题并设置对应的选项，然后发布到对应版面！");
        optionsLL.setVisibility(View.VISIBLE);
        addBtnsLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.GONE);
        audioBarVisibility = audioPlayerContainer.getVisibility();
        audioPlayerContainer.setVisibility(View.GONE);
    }

    /**
     * Get-lover mode sets wallType 9 and hides contentET, so publishWall reads the five dedicated
     * fields instead. It checks the disable-anonymous switch, but the request carries that value
     * only while its row is visible.
     */
    private void changeToGetLoverState() {
        setTitleInputShow(false);
        ((PublishActivity) getContext()).setTitle("征友");
        wallType = 9;
        ll_get_lover.setVisibility(View.VISIBLE);
        optionsLL.setVisibility(View.GONE);
        addBtnsLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.GONE);
        contentET.setVisibility(View.GONE);
        audioBarVisibility = audioPlayerContainer.getVisibility();
        audioPlayerContainer.setVisibility(View.GONE);
        disableAnonymousPublishSC.setChecked(true);
    }

    public void onDeleteFileClicked() {
        // Resetting first clears chosenFileInfo and, on the wall, sets wallType to 1. The file
        // state then sets wallType back to 8 and clears imageList, leaving an empty file picker.
        changeToNormalState();
        changeToFileState();
    }

    /**
     * The add tile switches to the file drawable, and showing addFileLL makes onAddImage route to
     * pickFile instead of the photo menu. imageList is cleared, so no earlier media stays in a
     * file post.
     */
    private void changeToFileState() {
        setTitleInputShow(false);
        imageRV.setVisibility(View.VISIBLE);
        addFileTipsTV.setVisibility(View.VISIBLE);
        addFileLL.setVisibility(View.VISIBLE);
        addFileResultFL.setVisibility(View.GONE);

        ((PublishActivity) getContext()).setTitle("上传共享文档");
        wallType = 8;
        contentET.setHint("请输入所上传共享文档的名称，并简要介绍文档的用途。");
        optionsLL.setVisibility(View.GONE);
        addBtnsLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.GONE);
        mAdapter.setAddImageResId(R.drawable.add_file_bg);
        audioBarVisibility = audioPlayerContainer.getVisibility();
        audioPlayerContainer.setVisibility(View.GONE);
        imageList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes. onActivityResult rejects larger files before any upload
     * starts.
     */
    private static long  MAX_FILE_LENGTH = 50 * 1024 * 1024;
    /**
     * Uploads the file under a key from KeyUtils.file(). On success the public URL is
     * QiniuConstants.DOMAIN plus the returned key. A JSON error only prints a stack trace and
     * leaves chosenFileInfo unset, and the loading dialog is hidden on every path.
     */
    private void onFileSelected(final String path) {
        showLoadingDialog("文件处理中...");
        SLog.d("!!!!!!", "upload file -> " + path);
        MyUploadManager.getInstance().put(path, KeyUtils.file(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {

                if (info.isOK()) {
                    try {
                        String d = response.getString("key");
                        final String url = QiniuConstants.DOMAIN + d;
                        showChosenFile(path, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorToast("上传失败");
                }
                hideLoadingDialog();
            }
        }, null);
    }

    /**
     * Swaps the grid for the result row. file_path holds the uploaded URL, not the local path,
     * while the name, size and extension come from the local file.
     */
    private void showChosenFile(String path, String url) {
        addFileResultFL.setVisibility(View.VISIBLE);
        imageRV.setVisibility(View.GONE);
        addFileTipsTV.setVisibility(View.GONE);

        chosenFileInfo = new FileInfo();
        File file = new File(path);
        chosenFileInfo.file_name = file.getName();
        chosenFileInfo.file_path = url;
        chosenFileInfo.file_size = file.length();
        chosenFileInfo.file_type = FileUtils.getExtensionName(file.getName());
        fileNameTV.setText(chosenFileInfo.file_name);
        fileDescTV.setText(FileUtils.convertFileSize(chosenFileInfo.file_size));
    }




    /**
     * Restores the audio container to the visibility saved by the last state change. If none saved
     * one, the field is 0, which equals View.VISIBLE.
     */
    private void changeToNormalState() {
        chosenFileInfo = null;//操作文件的时候才用到这个
        addFileLL.setVisibility(View.GONE);
        syncToPhotoWallLL.setVisibility(View.GONE);
        voteScoreLL.setVisibility(View.GONE);
        linkBar.setVisibility(View.GONE);
        ll_get_lover.setVisibility(View.GONE);
        contentET.setVisibility(View.VISIBLE);
        // Only the wall resets its title, hint, title input and wallType. Other kinds keep
        // wallType 1 anyway.
        if (type == PublishActivity.publish_wall) {
            ((PublishActivity) getContext()).setTitle("发布帖子");
            wallType = 1;
            contentET.setHint("【匿名】黑板墙是一个校园树洞，你可以自由的说你想说（不少于4个字）～");
            setTitleInputShow(true);
        }
        mAdapter.setAddImageResId(R.drawable.add_image_bg);
        addBtnsLL.setVisibility(View.VISIBLE);
        audioPlayerContainer.setVisibility(audioBarVisibility);
    }

    /**
     * Snapshot written by every change…State method before it hides the audio container.
     */
    private int audioBarVisibility;

    /**
     * Returns true when the back press was handled here. Text or media opens the discard dialog.
     * The plain wall with no link bar, a non-wall screen without a link, or score opened from
     * arguments returns false so the host goes back. For example, vote mode with empty text resets
     * to normal and stays.
     */
    public boolean onBackPressed() {
        if (!TextUtil.isEmpty(contentET.getText().toString().trim()) || (imageList != null && imageList.size() > 0 )) {
            showBackDialog();
            return true;
        } else if (wallType == 1 && linkBar.getVisibility() != View.VISIBLE || isQuestionScore) {
            return false;
        }
        changeToNormalState();
        return true;
    }

    private AlertDialog alertDialog;
    private void showBackDialog() {
        // This check keeps a second dialog from stacking while one is showing. A missing activity
        // means nothing is shown.
        if (alertDialog == null || !alertDialog.isShowing()) {
            final Activity topAct = getActivity();
            if (topAct == null) return;
            alertDialog = new AlertDialog.Builder(topAct)
                    .setMessage(getString(R.string.confirm_discard_input))
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            topAct.finish();
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }

    private boolean isQuestionScore = false; // 是否为评分

    /**
     * Example: with two rows plus the button, count 3 gives index 2, so the row is inserted before
     * the button and the button stays. With 9 rows, count 10 inserts the tenth row and hides the
     * button. Count 11 gives index 10, and nothing is added.
     */
    public void addOption() {
        int count = optionsLL.getChildCount();
        int index = count - 1;
        if (index < MAX_OPTION_NUM) {
            OptionLayout optionLayout = new OptionLayout(getContext());
            optionLayout.setIndex(index ,false);
            optionLayout.setOptions(options);
            // optionsLL最后一个为按钮
            optionsLL.addView(optionLayout, index);
            if (count < MAX_OPTION_NUM) {
                optionAddTV.setVisibility(View.VISIBLE);
            } else {
                optionAddTV.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag after publishing, so each request to auto-publish posts at most once.
        if (needAutoPublish) {
            publishWallReal(contentET.getText().toString().trim());
            needAutoPublish = false;
        }
    }


    /**
     * Only one audio item can be present, and while it is, the add buttons are hidden. Otherwise
     * they are shown.
     */
    private void refreshAddMenus() {
        if (hasAudio()) {
            addBtnsLL.setVisibility(View.GONE);
        } else {
            addBtnsLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both players so playback does not outlive the screen, then unregisters from
        // EventBus to match the registration in initView.
        audioPlayer.stop();
        linkBar.stop();
        EventBus.getDefault().unregister(this);
    }

    private void setFilter(String filter) {
        // The label text comes from SelectSchoolFilterActivity.getFilterName, so the stored value
        // and the shown name stay in step.
        this.filter = filter;
        mSchoolFilterTV.setText(SelectSchoolFilterActivity.getFilterName(filter));
    }

    View schoolFilterLL;
    TextView mSchoolFilterTV;

    public void goSelectSchoolFilter() {
        // Flags tell the picker whether this is the activity kind or the wall. The choice comes
        // back under REQ_SELECT_FILTER.
        SelectSchoolFilterActivity.startSelf(this, filter, type == PublishActivity.publish_activity, type == PublishActivity.publish_wall);
    }

    private void updateInterestGroupCategory() {
        // An empty name leaves the label as it was.
        if (!TextUtils.isEmpty(interestGroupName)) {
            interestGroupCategoryTV.setText(interestGroupName);
        }
    }

    public void setInputHint(String hint) {
        this.hint = hint;
    }

    public void setImageTips(String tips) {
        this.imageTips = tips;
    }

    /**
     * The group id is read at publish time. It is required for the interest kind, and it is passed
     * for the quick and activity kinds and in the statistics log.
     */
    public void setInterestGroupId(String interestGroupId) {
        this.interestGroupId = interestGroupId;
    }

    public void setInterestGroupName(String interestGroupName) {
        this.interestGroupName = interestGroupName;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs the presenter, so setPresenter must be called before initData runs.
        mPresenter.getUploadToken();
    }

    @Override
    public void onDeleteImage(int position) {
        // Removes the item at the adapter position. The list is shared with the adapter, so the
        // refresh below keeps the grid in step.
        imageList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddImage(int position) {
        // While the file picker row is showing, the add tile picks a document. Otherwise it asks
        // to drop any audio before opening the photo menu.
        if (addFileLL.getVisibility() == View.VISIBLE) {
            pickFile();
        } else {
            confirmAddImageOrVideo(new Runnable() {
                @Override
                public void run() {
                    addImage();
                }
            });
        }
    }

    private void pickFile() {
        // Accepts any openable content type. The result comes back under REQ_SELECT_FILE. The
        // catch covers devices with no app that can handle the chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), PublishActivity.REQ_SELECT_FILE);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show("Please install a File Manager.");
        }
    }

    private void addImage() {
        // configTakePhoto is applied before any pick, so capture and gallery use the same
        // settings.
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        TakePhotoPopupWindow takePhotoPopupWindow = new TakePhotoPopupWindow(getContext());
        takePhotoPopupWindow.showChooseVideo(showTakeVideo);
        takePhotoPopupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // The camera output is a timestamp-named JPEG in the picture directory, and
                // missing parent directories are created first.
                final File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // toUploadImages is cleared before each new pick, so takeSuccess always starts a
                // fresh chain.
                toUploadImages = null;
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeVideo() {
                confirmAddImageOrVideo(new Runnable() {
                    @Override
                    public void run() {
                        addVideo();
                    }
                });
            }

            @Override
            public void takeGallery() {
                toUploadImages = null;
                // The gallery limit is what is left of nine. For example, 3 items in the list
                // allow 6 more.
                takePhoto.onPickMultiple(9 - imageList.size());
            }
        });
        takePhotoPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Images from a multi-pick still waiting to upload. curIndex is the 1-based position of the
     * one currently uploading.
     */
    List<TImage> toUploadImages = null;
    int curIndex;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        SLog.d("confirm", "result: " + new Gson().toJson(result));
        // A multi-pick starts the chain at the first image. A single capture uploads as 1 of 1,
        // and onImageUploaded then does not chain, because toUploadImages is null.
        curIndex = 1;
        if (result.getImages() != null && result.getImages().size() > 0) {
            toUploadImages = result.getImages();
            uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(0));
        } else if (result.getImage() != null) {
            uploadImage(curIndex, curIndex, result.getImage());
        }
    }

    private void uploadImage(int index, int size, TImage image) {

        // The compressed file is uploaded when there is one, except for GIFs, which keep the
        // original file.
        String originalPath = image.getOriginalPath();

        if (image.isCompressed() && !FileUtils.isGifFile(originalPath)) {
            originalPath = image.getCompressPath();
        }
        Uri resultUri = Uri.fromFile(new File(originalPath));

        // 获取图片宽高
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without loading pixels. If the decode
        // fails, BitmapFactory reports -1 for both.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resultUri.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;

        mPresenter.uploadImage(index, size, QiniuFileUtils.getPath(getContext(), resultUri), width, height);
    }

    @Override
    public void setPresenter(PublishContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Returns the application context, not the activity. Callers that need an activity, such as
     * dialogs, use getActivity or getContext instead.
     */
    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showError(String error) {
        showErrorToast(error);
    }

    public void onLoactionLLClicked() {
        // The chosen place comes back in onActivityResult under PoiSearchActivity.REQ_CODE.
        PoiSearchActivity.startSelf(this, true, false);
    }

    private void publishSlipPaper() {
        // Requires text and sends a copy of the media list to SendSlipActivity. This screen closes
        // only when the SlipEvent publish event arrives.
        String content = contentET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入纸条内容");
            return;
        }

        SendSlipActivity.startSelf(getContext(),content,new ArrayList<>(imageList));
    }

    private void publishWall() {
        // All five get-lover fields must be non-empty. The first empty one stops publishing with
        // its own message.
        if (wallType == 9) {
            String title = et_get_lover_title.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                showError("请输入标题");
                return;
            }
            String personnalData = et_get_lover_personnal_data.getText().toString().trim();
            if (TextUtils.isEmpty(personnalData)) {
                showError("请输入个人基本情况");
                return;
            }

            String hobby = et_get_lover_hobby.getText().toString().trim();
            if (TextUtils.isEmpty(hobby)) {
                showError("请输入兴趣爱好");
                return;
            }

            String future = et_get_lover_future.getText().toString().trim();
            if (TextUtils.isEmpty(future)) {
                showError("请输入未来规划");
                return;
            }

            String hope = et_get_lover_hope.getText().toString().trim();
            if (TextUtils.isEmpty(hope)) {
                showError("请输入对Ta的期待");
                return;
            }
            publishWallGetLoverReal(title, personnalData, hobby, future, hope);
        } else {
            // Every other wall mode needs non-empty content before the mode-specific checks.
            String content = contentET.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showError("请输入帖子内容");
                return;
            }
            // 验证文本投票与评分
            boolean isContentCheckNeeded = true;
            if (wallType == 5) {
                if (options.size() < 2) {
                    ToastUtils.show("投票选项必须2个以上");
                    return;
                } else {
                    for (String option : options) {
                        if (TextUtils.isEmpty(option)) {
                            ToastUtils.show("还有投票选项还没填哦~");
                            return;
                        }
                    }
                    isContentCheckNeeded = false;
                }
            }

            if (wallType == 6) {
                if (imageList == null || imageList.size() <= 0) {
                    ToastUtils.show("请上传要打分的照片");
                    return;
                }
                isContentCheckNeeded = false;
            }

            if (wallType == 8) {
                // 验证是否选择文件
                if (chosenFileInfo == null) {
                    ToastUtils.show("还没有选择文档哦~");
                    return;
                }
                isContentCheckNeeded = false;
            }

            if (isContentCheckNeeded && content.length() < 4) {
                showError("内容不能少于4个字哦");
                return;
            }
            publishWallReal(content);
        }
    }

    /**
     * The five fields are serialized with fastjson into the content string, and no title is set.
     * The post goes out as question_type 9.
     */
    private void publishWallGetLoverReal(String title, String personnalData, String hobby, String future, String hope) {
        showLoadingDialog();

        PostBoardAndAddPaperReq request = new PostBoardAndAddPaperReq();

        Question.GetLoverContent getLoverContent = new Question.GetLoverContent(title, personnalData, hobby, future, hope);
        String json = com.alibaba.fastjson.JSONObject.toJSONString(getLoverContent);
        request.content = json;
        request.question_type = wallType;
        request.content_type = 1;

        request.anonymous = anonymousPublishSC.isChecked();

        request.scope = filter;
        if (imageList != null && imageList.size() > 0) {
            request.images = imageList;
        }

        // The value is sent only while its row is visible, so a checked but hidden switch adds
        // nothing to the request.
        if (disableAnonymousPublishLL.getVisibility() == View.VISIBLE) {
            request.disable_anonymous = disableAnonymousPublishSC.isChecked();
        }

        // The statistics event is submitted before the request, not after its response.
        postLogCreateWall();
        new PostBoardAndAddPaperUseCase(new QuestionsRepo()).execute(request, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void postLogCreateWall() {
        String action_type;
        // Only the "school" scope logs as my_school; any other scope logs as all.
        if ("school".equals(filter)) {
            action_type = "my_school";
        } else {
            action_type = "all";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("action_type", action_type);
        ThrdStatisticsAPI.submitLog("ev_blackboard_create_success", map);
    }

    private void publishWallReal(String content) {

        showLoadingDialog();
        PostBoardAndAddPaperReq request = new PostBoardAndAddPaperReq();



        String title = titleET.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            request.title = title;
        }

        request.content = content;
        request.question_type = wallType;
        request.content_type = 1;

        request.anonymous = anonymousPublishSC.isChecked();
        // School anonymity is sent whether or not its row is visible.
        request.school_anonymous = schoolPublishSC.isChecked();

        request.scope = filter;
        // The row is visible only in score mode, so other modes always send false.
        boolean async = syncToPhotoWallLL.getVisibility() == View.VISIBLE && syncToPhotoWallSC.isChecked();
        request.async_photo_wall = async;


        // 投票选项
        if (wallType == 5) {
            request.options = options;
        }

        if (imageList != null && imageList.size() > 0) {
            request.images = imageList;
        }

        // File fields are attached whenever a file was uploaded, since only the file mode sets
        // chosenFileInfo.
        if (chosenFileInfo != null) {
            request.file_name = chosenFileInfo.file_name;
            request.file_path = chosenFileInfo.file_path;
            request.file_size = chosenFileInfo.file_size;
            request.file_type = chosenFileInfo.file_type;
        }

        // Link fields are sent only in link mode with parsed data present. Empty optional fields
        // are left out of the request.
        if (wallType == 7) {
            if (linkBar.getData() != null) {
                OutLinkResp resp = linkBar.getData();
                request.question_type = 7;
                request.outchain = resp.outchain;
                if (!TextUtils.isEmpty(resp.outchain_img)) {
                    request.outchain_img = resp.outchain_img;
                }
                if (!TextUtils.isEmpty(resp.outchain_author)) {
                    request.outchain_author = resp.outchain_author;
                }
                if (!TextUtils.isEmpty(resp.outchain_title)) {
                    request.outchain_title = resp.outchain_title;
                }
            }
        }

        if (disableAnonymousPublishLL.getVisibility() == View.VISIBLE) {
            request.disable_anonymous = disableAnonymousPublishSC.isChecked();
        }

        postLogCreateWall();
        new PostBoardAndAddPaperUseCase(new QuestionsRepo()).execute(request, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.show("发布成功");
                hideLoadingDialog();
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });



    }

    /**
     * publish_slip_paper goes to the slip screen and publish_wall to the wall flow. All other kinds
     * are validated here and sent through the presenter.
     */
    @Override
    public void publish(int type) {
        if(type == PublishActivity.publish_slip_paper){
            publishSlipPaper();
            return;
        }
        if (type == PublishActivity.publish_wall) {
            publishWall();
            return;
        }

        // Report and secret kinds need text. The other presenter kinds accept either text or at
        // least one image.
        String title = titleET.getText().toString().trim();
        String content = contentET.getText().toString().trim();
        if (type == PublishActivity.publish_report || type == PublishActivity.publish_report_room) {
            if (TextUtils.isEmpty(content)) {
                showError("请输入举报理由");
                return;
            }
        } else {
            if (type == PublishActivity.publish_secret) {
                if (TextUtils.isEmpty(content)) {
                    showError("请输入正文内容");
                    return;
                }
            } else if (TextUtils.isEmpty(content) && imageList.isEmpty()) {
                showError("请输入内容或选择图片");
                return;
            }
        }

        // A report with no images asks for screenshots first. The dialog's cancel path publishes
        // anyway.
        if (type == PublishActivity.publish_report || type == PublishActivity.publish_report_room) {
            if (imageList == null || imageList.size() == 0) {
                showAlertWithoutImagesForReport(content);
                return;
            }
        }

        if (type == PublishActivity.publish_quick) {
            // Quick publish hands everything to SelectPublishActivity. A RESULT_OK under
            // REQ_SELECT_PUBLISH then closes this screen in onActivityResult.
            SelectPublishActivity.startSelf(
                    this,
                    content,
                    filter,
                    poi, new ArrayList<>(imageList),
                    interestGroupId);
        } else if (type == PublishActivity.publish_activity) {
            // When an achievement is set, the tip row's displayed text becomes the start of the
            // posted content.
            if (!TextUtils.isEmpty(achievementId)) {
                content = achievementTipsTV.getText().toString()  + content;
            }


            OutLinkResp outLinkResp = null;
            // Link data is attached only while the link bar is showing.
            if (linkBar.getVisibility() == View.VISIBLE) {
                outLinkResp = linkBar.getData();
            }

            String lover_zone_id = null;
            // publish_activity posts never carry a lover zone id.
            mPresenter.publishActivity(title, content, imageList, filter, poi, achievementId, interestGroupId, outLinkResp, actTimeLimit, actTimeExpiredType,lover_zone_id);

            HashMap<String, String> map = new HashMap<>();
            // Posts without a group log "default" as the hobby id.
            String value = TextUtils.isEmpty(interestGroupId) ? "default" : interestGroupId;
            map.put("hobby_id", value);
            ThrdStatisticsAPI.submitLog("ev_in_school_create_success", map);
        } else if (type == PublishActivity.publish_diary) {
            // Diary (publish_diary) posts send no scope, location, achievement, group or link.
            mPresenter.publishActivity(title, content, imageList, null, null, null, null,null,  actTimeLimit, actTimeExpiredType,null);
        }else if(type == PublishActivity.publish_lover_zone){
            // Lover zone (publish_lover_zone) posts carry the lover zone id read from the
            // arguments.
            mPresenter.publishActivity(title, content, imageList, null, poi, null, null,null,  actTimeLimit, actTimeExpiredType,loverZoneId);
        } else if (type == PublishActivity.publish_secret) {
            // Secret posts carry the link data only while the bar is visible, and pass null
            // otherwise.
            if (linkBar.getVisibility() == View.VISIBLE) {
                mPresenter.publishSecret(content, imageList, filter, poi, linkBar.getData());
            } else {
                mPresenter.publishSecret(content, imageList, filter, poi, null);
            }
            ThrdStatisticsAPI.submitLog("ev_rabbit_hole_create_success");
        } else if (type == PublishActivity.publish_interest) {
            // Interest posts need a chosen group, and the sync switch value goes with them.
            if (TextUtils.isEmpty(interestGroupId)) {
                showError("请选择要发布的小组");
                return;
            }
            mPresenter.publishInterest(interestGroupId, content, imageList, syncToActivitySC.isChecked(), poi);
        } else if (type == PublishActivity.publish_report) {
            mPresenter.publishReport(reportId, reportReason, content, imageList);
        } else if (type == PublishActivity.publish_report_room) {
            mPresenter.publishReportRoom(reportId, reportReason, content, imageList);
        }
    }

    /**
     * Confirm opens the photo menu, and the user must press publish again after uploading. Cancel
     * publishes the report now, choosing room or user by the type field.
     */
    private void showAlertWithoutImagesForReport(final String content) {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstanceV2(null, "建议上传证据截图，方便审核人员作为参考并做出对应的惩罚处理", "暂无截图", "上传截图");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                addImage();
            }

            @Override
            public void cancel() {
                if (type == PublishActivity.publish_report_room) {
                    mPresenter.publishReportRoom(reportId, reportReason, content, imageList);
                } else {
                    mPresenter.publishReport(reportId, reportReason, content, imageList);
                }
            }
        });
        fragment.show(getFragmentManager(), "showAlertWithoutImagesForReport");
    }

    public void onSelectInterestGroupClicked() {
        // The result returns group_id and group_name under REQ_SELECT_GROUP.
        startActivityForResult(new Intent(getContext(), SelectInterestGroupActivity.class), PublishActivity.REQ_SELECT_GROUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first, so the base class still sees photo results.
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the publish picker closes this screen. The POI search returns a "poi"
        // extra and the school filter a "filter" extra.
        if (requestCode == PublishActivity.REQ_SELECT_PUBLISH && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        } else if (requestCode == PublishActivity.REQ_SELECT_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                // A non-OK result skips this block. If the content URI cannot be turned into a
                // file path, nothing happens and no message is shown.
                final Uri uri = data.getData();
                final String file_path = FileUtils.getPath(getContext(), uri);

                if (!TextUtils.isEmpty(file_path)) {
                    File file = new File(file_path);
                    if (file.exists() && file.isFile()) {
                        // Files over MAX_FILE_LENGTH are refused before upload. A missing or
                        // non-regular file gets its own message.
                        if (file.length() > MAX_FILE_LENGTH) {
                            ToastUtils.show("您选择的文件超过50M了！");
                            return;
                        }
                        onFileSelected(file_path);
                    } else {
                        ToastUtils.show("您选择的文件已不存在！");
                    }
                }
            }
        } else if (requestCode == PublishActivity.REQ_SELECT_GROUP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                interestGroupId = data.getStringExtra("group_id");
                interestGroupName = data.getStringExtra("group_name");
                updateInterestGroupCategory();
            }
        } else if (requestCode == PoiSearchActivity.REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A null place clears the label as well as poi, so no stale name is left
                    // behind.
                    poi = data.getParcelableExtra("poi");
                    if (poi != null) {
                        locationTV.setText(LocationManager.getSummerPoiName(poi));
                    } else {
                        locationTV.setText("");
                    }
                }
            }
        } else if (requestCode == SelectSchoolFilterActivity.REQ_SELECT_FILTER
                && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK from the picker updates the scope and its label.
            String f = data.getStringExtra("filter");
            setFilter(f);
        }
    }

    @Override
    public void onImageUploaded(String url, String localPath, int width, int height) {
        // Only a GIF local path marks the item as "gif"; other uploads keep the default type.
        final ImageExt image = new ImageExt();
        image.setUrl(url);
        image.setWidth(width);
        image.setHeight(height);
        if (FileUtils.isGifFile(localPath)) {
            image.setType("gif");
        }
        // addMedia touches views, so it is posted to the UI thread, since this callback may come
        // from the upload path.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                addMedia(image);
            }
        });

        // Chains the next upload. Example for 3 images: after the first upload curIndex becomes 2
        // and uploads get(1), then 3 and get(2). After the third, 3 is not below 3, so the list is
        // cleared and nulled.
        if (toUploadImages != null && toUploadImages.size() > 0) {
            if (curIndex < toUploadImages.size()) {
                curIndex += 1;
                uploadImage(curIndex, toUploadImages.size(), toUploadImages.get(curIndex - 1));
            } else {
                toUploadImages.clear();
                toUploadImages = null;
            }
        }
    }

    /**
     * Posts a PublishEvent when an achievement is set, and always for publish_lover_zone and
     * publish_diary (the diary without the activity). The screen then closes.
     */
    @Override
    public void onPublished(Object activity) {

        // These posts let listeners learn of the new post before the screen closes.
        if (!TextUtils.isEmpty(achievementId)) {
            EventBus.getDefault().post(new PublishEvent(type, achievementId, activity));
        }
        if(type == PublishActivity.publish_lover_zone){
            EventBus.getDefault().post(new PublishEvent(type, null, activity));
        }

        if(type == PublishActivity.publish_diary){
            EventBus.getDefault().post(new PublishEvent(type, null, null));
        }

        // Only user reports with a non-empty id are logged.
        if (type == PublishActivity.publish_report && !TextUtils.isEmpty(reportId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_details_id", reportId);
            ThrdStatisticsAPI.submitLog("ev_user_details_report_success", map);
        }
        // The screen closes after every publish reported by the presenter.
        getActivity().finish();
    }

    private SelectAnonymousIdentity anonymousIdentity;

    /**
     * Snapshot of the uploaded document sent with wallType 8 posts. file_path holds the remote
     * URL, file_size is in bytes from the local file, and file_type is its extension.
     */
    class FileInfo {
        public String file_name;
        public String file_path;
        public long file_size;
        public String file_type;
    }

    private void addVideo() {
        // Nine media items at most. The check uses the current list size before opening the
        // recorder.
        if (imageList.size() >= 9) {
            com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils.s(getContext(), "一次最多只能发布9张图片或者视频");
            return;
        }


        if (isPermissionOK()) {
            // The recorded result comes back as a MediaUploadedEvent handled below.
            VideoRecordNewActivity.startSelf(getContext(), false, true);
        }
    }

    private boolean isPermissionOK() {
        // Below Android M permissions count as granted without checking. On newer versions, a
        // failed check shows a toast and returns false.
        final PermissionChecker checker = new PermissionChecker((Activity) getContext());
        boolean isOK = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || checker.checkPermission();
        if (!isOK) {
            com.qiniu.pili.droid.shortvideo.video.utils.ToastUtils.s(getContext(), "Some permissions is not approved !!!");
        }
        return isOK;
    }

    /**
     * Both players get every playback event, so each can update its own state.
     */
    public void onEventMainThread(MediaPlayEvent evt) {
        audioPlayer.notifyState(evt);
        linkBar.notifyState(evt);
    }

    public void onEventMainThread(MediaUploadedEvent evt) {
        // Null events and events with an empty URL are ignored. Otherwise the event's type decides
        // audio or visual handling in addMedia, and refreshAddMenus then hides the add buttons if
        // it was audio.
        if (evt == null) return;
        if (TextUtils.isEmpty(evt.url)) return;

        ImageExt image = new ImageExt();
        image.setUrl(evt.url);
        image.setWidth(evt.width);
        image.setHeight(evt.height);
        image.setType(evt.type);
        addMedia(image);

        refreshAddMenus();
    }

    private void addMedia(ImageExt image) {
        // Audio replaces everything and switches from the grid to the player. A visual item drops
        // existing audio first. For example, [audio] plus an image becomes [image] with the grid
        // shown.
        if ("audio".equals(image.getType())) {
            imageList.clear();
            audioPlayerContainer.setVisibility(View.VISIBLE);
            imageRV.setVisibility(View.GONE);
            // The player is given the current user's avatar along with the audio URL.
            audioPlayer.setAudioUrl(image.getUrl(), SummerApplication.getInstance().getCurrentUser().getAvatar());
        } else {
            // 将语音删除
            if (hasAudio()) {
                imageList.clear();
                audioPlayerContainer.setVisibility(View.GONE);
                imageRV.setVisibility(View.VISIBLE);
            }
        }
        imageList.add(image);
        mAdapter.notifyDataSetChanged();
    }


    public void onAddVoiceClicked() {
        // Confirms before recording whenever media exists. The message depends on whether the
        // existing media is audio or images and video.
        if (imageList != null && imageList.size() > 0) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", hasAudio() ? "再次添加语音会删除已添加的语音，确定要录音吗？" : "添加语音会删除已添加的图片和视频，确定要录音吗？", "取消", "确定");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    startRecord();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(getFragmentManager(), "add_voice");
        } else {
            startRecord();
        }
    }

    private void confirmAddImageOrVideo(final Runnable runnable) {

        // Asks first only when audio is present, because addMedia will clear it. Otherwise the
        // action runs at once.
        if (hasAudio()) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "添加图片或视频会删除已添加的语音", "取消", "确定");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    runnable.run();
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(getFragmentManager(), "add_voice");
        } else {
            runnable.run();
        }
    }

    public void onDeleteVoiceClicked() {
        // Clears all media, not just the audio, then goes back to the grid and shows the add
        // buttons again.
        imageList.clear();
        mAdapter.notifyDataSetChanged();
        imageRV.setVisibility(View.VISIBLE);
        audioPlayerContainer.setVisibility(View.GONE);
        refreshAddMenus();
    }

    private void startRecord() {
        if (isPermissionOK()) {
            AudioRecordActivity.startSelf(getContext());
        }
    }

    /**
     * A linear scan of imageList that stops at the first audio item. A null or empty list counts
     * as no audio.
     */
    private boolean hasAudio() {
        boolean has = false;
        if (imageList != null) {
            for (ImageExt image : imageList) {
                if ("audio".equals(image.getType())) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }


    /**
     * Switches the wall into get-lover mode, which publishWall later validates field by field.
     */
    public void onGetLoverClicked() {
        changeToGetLoverState();

    }

}

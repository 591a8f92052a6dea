/*
 * Shows one radio station's detail screen: it draws the station and its author, plays the
 * station's audio through the shared MediaPlayUtil singleton, and handles follow, favorite, vote,
 * delete, report and share actions. The station comes from the "data" argument, or only its id
 * from "id". initView draws any passed station at once and then fetches a fresh copy, which is
 * drawn again and rebroadcast as a RadioEvent. Playback state lives in mState and changes only in
 * notifyState, which handles MediaPlayEvents received on EventBus between onCreate and onDestroy
 * and keeps only those whose url and playId match this screen's. The cached duration, the seekbar
 * and the time labels all change through updateProgress.
 */
package cn.galtalor.summer.feature.radio;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.radio.domain.DeleteRadioStationUseCase;
import cn.galtalor.summer.feature.radio.domain.FavRadioStationUseCase;
import cn.galtalor.summer.feature.radio.domain.GetRadioStationUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.domain.UnFavRadioStationUseCase;
import cn.galtalor.summer.feature.radio.domain.VotesRadioStationUseCase;
import cn.galtalor.summer.feature.radio.event.RadioEvent;
import cn.galtalor.summer.feature.radio.model.RadioStation;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;
import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.List;

public class RadioDetailFragment extends BaseLoadFragment {

    private static final String TAG = "RadioDetailFragment";
    ImageView blurBgIV;
    View diskRL;
    ImageView avatarIV;
    TextView nicknameTV;
    TextView schoolTV;
    TextView favTV;
    TextView likeTV;
    TextView commentTV;
    TextView deleteTV;
    TextView moreTV;
    TextView followTV;
    TextView titleTV;
    TextView descTV;
    ImageView bannerIV;
    ImageView playIV;
    AppCompatSeekBar playSeekbar;
    TextView remainTimeTV;
    TextView allTimeTV;
    ProgressBar loadingPB;
    /**
     * Built in initAnim during initView, so every disk animation helper needs initView to have run
     * first.
     */
    ObjectAnimator playRotateAnimator;
    /**
     * Id returned by MediaPlayUtil.play. notifyState matches events on it, so audio with the same
     * url started from another screen still counts as a different playback.
     */
    private String playId;
    private RadioStation radioStation;
    private String radioId;
    private ShareManager shareManager;
    /**
     * Total length in milliseconds, or -1 while unknown. refreshDetailView probes audio info only
     * while this is negative, and updateProgress replaces it with any positive value that differs.
     */
    private int duration = -1;
    /**
     * Only Idle, Pause and Playing are assigned here. onPlayClicked picks pause, resume or play
     * from this value.
     */
    private AudioPlayerBar.State mState = AudioPlayerBar.State.Idle;
    /**
     * True from touch start to touch stop on the seekbar, so that progress events don't move the
     * thumb under the user's finger.
     */
    private boolean isSeekbarTracking = false;

    public static RadioDetailFragment newInstance() {
        return new RadioDetailFragment();
    }

    /**
     * Any state other than these three leaves the icon as it is.
     */
    private void refreshButtonState(){
        if (mState == AudioPlayerBar.State.Idle || mState == AudioPlayerBar.State.Pause) {
            playIV.setImageResource(R.drawable.icon_radio_play);
        } else if (mState == AudioPlayerBar.State.Playing) {
            playIV.setImageResource(R.drawable.icon_radio_pause);
        }
    }

    private void play(){
        // A nonzero position here can only come from the user dragging while not playing, because
        // Stop, Error and events for other audio reset the progress to 0. For example, a thumb
        // left at 90000 starts playback at 90 s.
        int seekTo = playSeekbar.getProgress();
        if(seekTo > 0) {
            playId = MediaPlayUtil.getInstance().play(radioStation.url, radioStation.avatar, seekTo);
        }else{
            playId = MediaPlayUtil.getInstance().play(radioStation.url, radioStation.avatar);
        }
        // The spinner replaces the play button until a matching Prepare, Play, Stop or Error event
        // swaps them back.
        loadingPB.setVisibility(View.VISIBLE);
        playIV.setVisibility(View.GONE);
    }

    private void seekTo(int position){
        MediaPlayUtil.getInstance().seekTo(position);
    }

    private void pause(){
        MediaPlayUtil.getInstance().pause();
    }

    private void resume(){
        MediaPlayUtil.getInstance().resume();
    }



    private void stop(){
        MediaPlayUtil.getInstance().stop();
    }

    private void notifyState(MediaPlayEvent event){
        // Events arriving before a station with a url is held are dropped without touching the UI.
        if(radioStation == null || TextUtils.isEmpty(radioStation.url)){
            return;
        }
        SLog.d("!!!!!!","event.action="+event.action+" "+event.curPosition+"/"+event.duration);
        // Both the url and the playId must match. An event for the same url with a different
        // playId falls to the reset branch below.
        if(event.url != null && event.url.equals(radioStation.url) && event.playId.equals(playId)){
            if(event.action == MediaPlayEvent.Action.Prepare || event.action == MediaPlayEvent.Action.Play) {
                loadingPB.setVisibility(View.GONE);
                playIV.setVisibility(View.VISIBLE);
                // Sets the max straight from the event. updateProgress sets it again and updates
                // the total label only when the value differs from the cached duration.
                playSeekbar.setMax(event.duration);
                startDiskAnim();
                mState = AudioPlayerBar.State.Playing;
                updateProgress(event.curPosition,event.duration);
                refreshButtonState();


            }else if(event.action == MediaPlayEvent.Action.Playing){
                mState = AudioPlayerBar.State.Playing;
                resumeDiskAnim();
                updateProgress(event.curPosition,event.duration);


            } else if(event.action == MediaPlayEvent.Action.Pause){
                pauseDiskAnim();
                mState = AudioPlayerBar.State.Pause;
                refreshButtonState();

            } else if(event.action == MediaPlayEvent.Action.Resume) {
                resumeDiskAnim();
                mState = AudioPlayerBar.State.Playing;
                refreshButtonState();

            }else if(event.action == MediaPlayEvent.Action.Stop){
                mState = AudioPlayerBar.State.Idle;
                endDiskAnim();

                loadingPB.setVisibility(View.GONE);
                playIV.setVisibility(View.VISIBLE);

                refreshButtonState();

                // Passing the event's duration keeps the total label, while the position drops
                // back to 0 and a later play starts from the beginning.
                updateProgress(0,event.duration);

            }else if(event.action == MediaPlayEvent.Action.Error){
                ToastUtils.showErrorMsg(getContext(), "加载失败，请重试");
                loadingPB.setVisibility(View.GONE);
                playIV.setVisibility(View.VISIBLE);
                mState = AudioPlayerBar.State.Idle;
                endDiskAnim();

                refreshButtonState();

                updateProgress(0,event.duration);

            }

        }else{
            // the event belongs to another audio: reset this player
            mState = AudioPlayerBar.State.Idle;
            // Uses the cached duration, so the total label stays as it was.
            updateProgress(0,duration);
            endDiskAnim();

            refreshButtonState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void initAnim(){
        // Spins diskRL one full turn every 25 seconds at constant speed, restarting from 0 degrees
        // forever.
        playRotateAnimator = ObjectAnimator.ofFloat(diskRL,"rotation", 0F, 360.0F);
        playRotateAnimator.setDuration(25000);
        playRotateAnimator.setInterpolator(new LinearInterpolator());
        playRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        playRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    private void startDiskAnim(){
        // The guard keeps a repeated Prepare or Play event from restarting the rotation from 0.
        if(!playRotateAnimator.isRunning()){
            playRotateAnimator.start();
        }
    }

    private void pauseDiskAnim(){
        if(playRotateAnimator.isRunning()){
            playRotateAnimator.pause();
        }
    }

    private void resumeDiskAnim(){
        // Only a paused animator is resumed. A stopped or never-started one stays still until
        // startDiskAnim runs.
        if(playRotateAnimator.isPaused()){
            playRotateAnimator.resume();
        }
    }

    private void endDiskAnim(){
        playRotateAnimator.end();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENT_UPDATE carries a refreshed station. Only the one shown here is applied, without
     * forcing image reloads. This fragment also receives its own EVENT_UPDATE post from dataGeted.
     */
    public void onEventMainThread(RadioEvent e) {
        if (e.type == RadioEvent.EVENT_UPDATE) {
            // Matches only on id, so an update for any other station is ignored. The received
            // object becomes the held station inside refreshDetailView.
            if(radioStation != null && radioStation.id.equals(e.radioStation.id)) {
                refreshDetailView(e.radioStation, false);
            }
        }
    }

    public void onEventMainThread(MediaPlayEvent event) {
        notifyState(event);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The arguments bundle must be present. "data" may be absent, in which case the station is
        // loaded using "id" alone.
        radioStation = (RadioStation) getArguments().getSerializable("data");
        radioId = getArguments().getString("id");
        initAnim();
        if (radioStation != null) {
            // A passed station's own id takes priority over the "id" argument for every later
            // request.
            radioId = radioStation.id;
            // Forces the images to load, because nothing has been drawn yet.
            refreshDetailView(radioStation, true);
        }
        // When a station is already on screen, the refresh runs without the loading dialog.
        // Otherwise the dialog covers the empty screen until the fetch ends.
        if(radioStation != null) {

            getData(true);
        }else{
            getData(false);
        }

        playSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label here. Programmatic setProgress calls come from
                // updateProgress, which already sets the label.
                if(fromUser){
                    updateProgress(progress,duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekbarTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag while paused or idle only moves the thumb. play() later reads that
                // position as its start point.
                if(mState == AudioPlayerBar.State.Playing){
                    seekTo(seekBar.getProgress());
                }
                isSeekbarTracking = false;
            }
        });
    }

    private void getAudioInfo(String url){
        MediaPlayUtil.getInstance().getAudioInfo(url, new MediaPlayUtil.AudioInfoListener() {
            @Override
            public void onAudioInfo(MediaInfo info) {
                // Applied only when no positive duration is cached yet. For example, a parsed 185
                // becomes 185000 ms and a total label of "03:05".
                if(duration <= 0) {
                    updateProgress(0,MediaPlayUtil.parseDurationSeconds(info)*1000);
                }
            }
        });
    }

    private void updateProgress(int progress, int duration){
        // A zero or negative duration keeps the previous max and total label, but the position
        // label and thumb are still updated.
        if(duration > 0 && this.duration != duration){
            playSeekbar.setMax(duration);
            allTimeTV.setText(getTimeStr(duration));
            this.duration = duration;
        }
        remainTimeTV.setText(getTimeStr(progress));
        // Skipped while the user drags, so the thumb stays where the finger is.
        if(!isSeekbarTracking) {
            playSeekbar.setProgress(progress);
        }
    }

    private String getTimeStr(int millConds) {
        // Integer division drops the milliseconds. For example, 125000 gives 125 s, that is 2
        // minutes and 5 seconds, shown as "02:05", and 59999 gives "00:59".
        int conds = millConds / 1000;

        if (conds >= 60) {
            int callConds = conds / 60;
            return String.format("%02d:%02d", callConds, conds - callConds * 60);
        }

        return String.format("00:%02d", conds);
    }


    /**
     * Renders the fetched station and broadcasts it as EVENT_UPDATE so other screens holding the
     * same station can update.
     */
    private void dataGeted(final RadioStation radioStation){
        // Not forced, so images reload only when an avatar url differs from the held station's.
        refreshDetailView(radioStation,false);
        EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_UPDATE, radioStation));
    }

    private void getData(boolean isSilence) {
        if(!isSilence) {
            showLoadingDialog();
        }
        GetRadioStationUseCase getRadioStationUseCase = new GetRadioStationUseCase(new RadioRepo());
        // Uses radioId, so this works when only the "id" argument was given.
        getRadioStationUseCase.execute(new IdReq(radioId), new UseCase.UseCaseCallback<RadioStation>() {
            @Override
            public void onSuccess(RadioStation station) {
                if(!isSilence) {
                    hideLoadingDialog();
                }
                // A null result leaves whatever is drawn, and nothing is broadcast.
                if(station == null){
                    return;
                }
                dataGeted(station);

            }

            @Override
            public void onError(CodeMessageResp response) {
                if(!isSilence) {
                    hideLoadingDialog();
                }
                // Errors are shown even in silent mode.
                showErrorToast(response.getMessage());
            }
        });
    }

    private void refreshFav(RadioStation radioStation) {
        if (radioStation.favorite) {
            favTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_collect_pressed, 0, 0);
        } else {
            favTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_collect_white, 0, 0);
        }
    }

    private void refreshVotes(RadioStation radioStation) {
        if (radioStation.voted) {
            likeTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.liked_icon, 0, 0);
            likeTV.setTextColor(getResources().getColor(R.color.orange));
        } else {
            likeTV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_like_white, 0, 0);
            likeTV.setTextColor(getResources().getColor(R.color.summerFontPrimary));
        }
        // The count is turned into text by concatenation, so the int overload that expects a
        // resource id is not used.
        likeTV.setText(radioStation.votes_count + "");
    }

    private void refreshFollow(RadioStation radioStation) {
        if (radioStation.followed) {
            followTV.setText("已关注");
        } else {
            followTV.setText("关注");
        }
    }

    private void refreshDetailView(RadioStation radioStation,boolean force) {
        if (radioStation == null) {
            return;
        }
        // Runs a probe on every refresh until a positive duration is cached, so an early
        // EVENT_UPDATE can start a second probe.
        if(duration < 0){
            getAudioInfo(radioStation.url);
        }

        // Reloads the banner and the blurred background when forced, when there is no previous
        // station, or when the station avatar url changed. Both avatar strings must be non-null
        // for the comparison. The blur is loaded from a small 50 by 50 variant requested through
        // the url's query.
        if(force || this.radioStation == null || !radioStation.avatar.equals(this.radioStation.avatar)) {
            ImageUtils.loadBlur(getContext(), blurBgIV, Uri.parse(radioStation.avatar + "?imageView2/1/w/50/h/50"),25);
            ImageUtils.load(getContext(), bannerIV, Uri.parse(radioStation.avatar));
        }
        // Same rule for the author avatar, loaded as a 150 by 150 variant.
        if(force || this.radioStation == null || !radioStation.user.getAvatar().equals(this.radioStation.user.getAvatar())) {
            ImageUtils.load(getContext(), avatarIV, Uri.parse(radioStation.user.getAvatar() + "?imageView2/1/w/150/h/150"));
        }
        nicknameTV.setText(radioStation.user.getNickname());
        schoolTV.setText(radioStation.user.getSchoolName());
        titleTV.setText(radioStation.title);
        descTV.setText(radioStation.description);
        refreshFav(radioStation);
        refreshVotes(radioStation);
        commentTV.setText(radioStation.comments_count + "");
        // The owner of the station gets delete instead of more and follow. INVISIBLE keeps the
        // follow button's space in the layout.
        if (SummerApplication.getInstance().getCurrentUser().getId()
                .equals(radioStation.user.getId())) {
            deleteTV.setVisibility(View.VISIBLE);
            moreTV.setVisibility(View.GONE);
            followTV.setVisibility(View.INVISIBLE);
        } else {
            deleteTV.setVisibility(View.GONE);
            moreTV.setVisibility(View.VISIBLE);
            followTV.setVisibility(View.VISIBLE);
            refreshFollow(radioStation);
        }
        // Stored last, so the image checks above compare against the previously held station.
        this.radioStation = radioStation;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_radio_detail;
    }

    public void onUserInfoClicked() {
        if (radioStation == null) {
            return;
        }
        // Passes this screen's page name and the source "radio" to the profile screen.
        OtherActivity.startSelf(getContext(), radioStation.user.getId(), getSTPageName(), "radio");
    }

    public void onBackClicked() {
        getActivity().finish();
    }

    public void onMoreClicked() {
        if (radioStation == null) {
            return;
        }
        // The sheet is built anew on every click, and its three buttons each dismiss it.
        final BottomSheet.Builder builder = new BottomSheet.Builder(this.getActivity());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.sheet_radio_other, null, false);
        builder.setView(v);
        final BottomSheet bottomSheet = builder.create();
        v.findViewById(R.id.sheet_shield_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, "屏蔽后，互相之间无法看到对方发布的任何内容。", "取消", "确定屏蔽");
                confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The sheet closes only on confirmation. Cancelling leaves both the dialog
                        // and the sheet as they were.
                        bottomSheet.dismiss();
                        FragmentUtils.shieldUser(RadioDetailFragment.this, RadioDetailFragment.this.radioStation.user.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                confirmDialogFragment.show(getFragmentManager(), "shield");

            }
        });
        v.findViewById(R.id.sheet_report_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                showReportSheet();
            }
        });
        v.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
        // The flag is added after show(), once the sheet's window exists.
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void showReportSheet() {
        // Has no null check of its own. It is reached from the sheet that onMoreClicked opens only
        // after checking that a station is held.
        ReportUtil.showReportSheet(getContext(), radioStation.user.getId(), new ReportUtil.OnReportReasonSelectListener() {
            @Override
            public void onSelected(String reason, String remark) {
                PublishActivity.startReport(getContext(), reason, remark);
            }

            @Override
            public void onShield() {

            }
        });
    }

    public void onFollowClicked() {
        if (radioStation == null) {
            return;
        }
        showLoadingDialog();
        // The branch follows the current flag. The flag is flipped locally only after the request
        // succeeds, so a failure leaves the button text unchanged.
        if (RadioDetailFragment.this.radioStation.followed) {
            UnfollowUseCase unfollowUseCase = new UnfollowUseCase(new FollowRepo());
            unfollowUseCase.execute(new FollowReq(RadioDetailFragment.this.radioStation.user.getId()), new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> response) {
                    hideLoadingDialog();
                    // showErrorToast is also used here for the success message.
                    showErrorToast("已取消关注");
                    RadioDetailFragment.this.radioStation.followed = false;
                    refreshFollow(RadioDetailFragment.this.radioStation);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    hideLoadingDialog();
                    showErrorToast(response.getMessage());
                }
            });

        } else {
            FollowUseCase followUseCase = new FollowUseCase(new FollowRepo());
            followUseCase.execute(new FollowReq(RadioDetailFragment.this.radioStation.user.getId()), new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> response) {
                    hideLoadingDialog();
                    showErrorToast("已关注");
                    RadioDetailFragment.this.radioStation.followed = true;
                    refreshFollow(RadioDetailFragment.this.radioStation);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    hideLoadingDialog();
                    showErrorToast(response.getMessage());
                }
            });
        }
    }

    public void onPlayClicked(){
        if(radioStation == null || TextUtils.isEmpty(radioStation.url)){
            return;
        }
        // Any state other than Playing or Pause starts a new playback through play().
        if(mState == AudioPlayerBar.State.Playing){
            pause();
        }else if(mState == AudioPlayerBar.State.Pause){
            resume();
        }else{
            play();
        }
    }

    public void onFavClicked() {
        if (radioStation == null) {
            return;
        }
        // The icon is drawn from the returned station, and only its favorite flag is copied into
        // the held one. EVENT_FAV is posted on favoriting and EVENT_UNFAV on unfavoriting.
        if (radioStation.favorite) {
            UnFavRadioStationUseCase unFavRadioStationUseCase = new UnFavRadioStationUseCase(new RadioRepo());
            unFavRadioStationUseCase.execute(new IdReq(radioId), new UseCase.UseCaseCallback<RadioStation>() {
                @Override
                public void onSuccess(RadioStation station) {
                    refreshFav(station);
                    // Updating the held station makes the next click take the opposite branch.
                    radioStation.favorite = station.favorite;
                    EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_UNFAV, radioStation));
                }

                @Override
                public void onError(CodeMessageResp response) {
                    showErrorToast(response.getMessage());
                }
            });
        } else {
            FavRadioStationUseCase favRadioStationUseCase = new FavRadioStationUseCase(new RadioRepo());
            favRadioStationUseCase.execute(new IdReq(radioId), new UseCase.UseCaseCallback<RadioStation>() {
                @Override
                public void onSuccess(RadioStation station) {
                    refreshFav(station);
                    radioStation.favorite = station.favorite;
                    EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_FAV, radioStation));
                }

                @Override
                public void onError(CodeMessageResp response) {
                    showErrorToast(response.getMessage());
                }
            });
        }
    }

    public void onLikeClicked() {
        if (radioStation == null) {
            return;
        }
        // Voting only goes one way: once voted, clicks are ignored and there is no unvote request.
        if (radioStation.voted) {
            return;
        }
        VotesRadioStationUseCase votesRadioStationUseCase = new VotesRadioStationUseCase(new RadioRepo());
        votesRadioStationUseCase.execute(new IdReq(radioId), new UseCase.UseCaseCallback<RadioStation>() {
            @Override
            public void onSuccess(RadioStation station) {
                // The button is drawn from the returned station, and only the flag and count are
                // copied into the held one before the current user is appended to its voters.
                refreshVotes(station);
                radioStation.voted = station.voted;
                radioStation.votes_count = station.votes_count;
                RadioDetailFragment.this.addMeAsVoter();
            }

            @Override
            public void onError(CodeMessageResp response) {
                showErrorToast(response.getMessage());
            }
        });
    }

    private void addMeAsVoter() {
        Voter voter = new Voter();
        voter.id = SummerApplication.getInstance().getCurrentUser().getId();
        voter.avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        // The voters list is created on first use, and a second successful vote would add the user
        // again.
        if (radioStation.voters == null) {
            radioStation.voters = new ArrayList<>();

        }
        radioStation.voters.add(voter);
    }

    public void onCommentClicked() {
        if (radioStation == null) {
            return;
        }
        RadioCommentsActivity.startSelf(getContext(), radioStation);
    }

    public void onDeleteClicked() {
        // Has no check for a held station, because delete() works from radioId alone.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "确定要删除吗？", "取消", "确定");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                RadioDetailFragment.this.delete();
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getFragmentManager(), "delete_confirm");
    }

    @Override
    public String getSTPageName() {
        return "兴趣雷达";
    }

    private void delete() {
        DeleteRadioStationUseCase deleteRadioStationUseCase = new DeleteRadioStationUseCase(new RadioRepo());
        deleteRadioStationUseCase.execute(new IdReq(radioId), new UseCase.UseCaseCallback<RadioStation>() {
            @Override
            public void onSuccess(RadioStation station) {
                // The station returned by the delete call is the one broadcast as EVENT_DELETE
                // before the screen closes.
                radioStation = station;
                EventBus.getDefault().post(new RadioEvent(RadioEvent.EVENT_DELETE, radioStation));
                // The activity may already be gone when the callback arrives, so finish() is
                // guarded.
                if (RadioDetailFragment.this.getActivity() != null) {
                    RadioDetailFragment.this.getActivity().finish();
                }
            }

            @Override
            public void onError(CodeMessageResp response) {
                showErrorToast(response.getMessage());
            }
        });
    }

    public void onShareClicked() {
        // Created on first share and reused afterwards. Sharing uses radioId, so it works before
        // the station has loaded.
        if (shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_RADIO_STATION, radioId);
    }
}

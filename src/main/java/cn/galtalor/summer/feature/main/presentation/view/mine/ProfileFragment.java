/*
 * Edits the signed-in user's profile. initView fills the avatar, nickname, relationship and
 * orientation radios, birthday, hometown, bio and voice clip from the current User, and listeners
 * keep the matching fields in step as the user edits them. Hometown is picked in two steps: a
 * province dialog whose choice opens a city dialog, with both reporting back through selected().
 * The avatar and a press-and-hold voice clip are uploaded as soon as they are captured, and the
 * presenter's callbacks store the returned URLs in mAvatar and voiceUrl. submit() validates the
 * collected fields and sends them to the presenter, whose success callback notifies the hosting
 * activity.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.DatePickerDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.SelectDialogFragment;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.feature.main.presentation.contract.ProfileContract;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.third.qiniu.MediaInfo;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Serves as the view for the profile presenter and as the listener for both hometown select
 * dialogs. The presenter must be set through setPresenter before any hometown, avatar, voice or
 * submit action, since those call mPresenter directly.
 */
public class ProfileFragment extends BaseTakePhotoFragment implements ProfileContract.View,SelectDialogFragment.OnSelectListener {
    private final static String TAG = "ProfileFragment";

    ProfileContract.Presenter mPresenter;

    @BindView(R.id.profile_avatar_iv) ImageView avatarIV;
    @BindView(R.id.profile_accessory_iv) ImageView accessoryIV;
    @BindView(R.id.profile_nickname_et) EditText nicknameET;
    @BindView(R.id.profile_love_rg) RadioGroup loveRG;
    @BindView(R.id.profile_single_rb) RadioButton singleRB;
    @BindView(R.id.profile_loving_rb) RadioButton lovingRB;
    @BindView(R.id.profile_secret_rb) RadioButton secretRB;

    // 性取向
    @BindView(R.id.sexual_rg) RadioGroup sexualRG;
    @BindView(R.id.sexual_diff_rb) RadioButton sexualDiffRB;
    @BindView(R.id.sexual_same_rb) RadioButton sexualSameRB;
    /**
     * True stands for the different-sex button and false for the same-sex one; initView overwrites
     * this default with the user's stored value.
     */
    private boolean sexualOrientation = true; // 默认选项
    @Override
    public void selected(int which, String tag) {
        switch (tag){
            case select_tag_prov:
                if (this.provWhich != which){
                    // choose new prov
                    this.cityWhich = -1;
                }
                this.provWhich = which;
                this.cityList  = provList.get(which).getCities();
                showCitySelect(cityList);
                break;
            case select_tag_city:
                this.cityWhich = which;
                String prov = provList.get(provWhich).getName();
                String city = cityList.get(which).getName();
                this.cityId = cityList.get(which).getId();
                hometownTV.setText(prov+" "+city);
                break;
            default:break;
        }
    }

    @BindView(R.id.profile_birthday_tv) TextView birthdayTV;
    /**
     * Last picked birthday parts, seeded from the user's stored birthday and updated by the date
     * picker.
     */
    private int mPickedYear;
    private int mPickedMonth;
    private int mPickedDay;
    @BindView(R.id.profile_hometown_tv)TextView hometownTV;
    /**
     * Loaded on the first hometown click and kept for later clicks.
     */
    private List<ProvinceResp> provList;
    private final static String select_tag_prov = "prov";
    private final static String select_tag_city = "city";
    private List<CityResp> cityList;
    /**
     * Id sent on submit; it stays null when the user has no stored city and none is picked.
     */
    private String cityId;
    /**
     * Indices of the current choices in cityList and provList, passed to the dialogs as the
     * preselected row; -1 means nothing chosen yet.
     */
    private int cityWhich = -1;
    private int provWhich = -1;

    @BindView(R.id.profile_bio_et) EditText bioET;

    @BindView(R.id.voice_tv) TextView voiceTV;
    @BindView(R.id.del_voice_iv) ImageView delVoiceIV;
    /**
     * Recorder for the press-and-hold clip; it is created or reset on each press, and released and
     * nulled when recording stops or is cancelled.
     */
    private MediaRecorder mMediaRecorder;
    private String audio_dir = SDCardUtil.getAudioDir();
    /**
     * recordPath is the file being recorded; voicePath is the local copy of the last uploaded
     * clip, which playback prefers over the remote URL.
     */
    private String recordPath, voicePath;
    private Handler mHandler = new Handler();
    private long mStartTime;
    /**
     * Clip length in whole seconds, set when recording stops or when a stored clip's duration is
     * read.
     */
    private int mTime;
    /**
     * isStop is set when recording ended on its own (time limit or failed start), so the following
     * finger lift only cleans up; isCanceled marks a recording that was aborted or too short.
     */
    private boolean isStop = false;
    private boolean isCanceled = false;

    /**
     * Ticks once a second while recording. Elapsed milliseconds are truncated to seconds, so the
     * tick at 60 seconds is the first with time above 59; it stops the recorder with mTime 60 and
     * shows a too-long toast. Any earlier tick schedules itself again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int time = (int) ((System.currentTimeMillis() - mStartTime)/1000);
            if (time > 59){
                isStop = true;
                mTime = time;
                stopRecord();
                Toast.makeText(getContext(), "录音时间太长啦~", Toast.LENGTH_SHORT).show();
            }else {
                isStop = false;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment() {
    }

    private String mAvatar;
    private int mLoveStatus;

    /**
     * Set in onAttach only when the host activity implements ProfileListener, and null otherwise.
     */
    ProfileListener profileListener;
    public interface ProfileListener{
        void onSubmited();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileListener){
            profileListener = (ProfileListener) context;
        }
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        super.initView(parent, savedInstanceState);
        User user = SummerApplication.getInstance().getCurrentUser();
        mAvatar = user.getAvatar();
        // Loads the avatar URL with an image-processing query string that sets width and height to
        // 150, rather than loading the full image.
        ImageUtils.load(getContext(), avatarIV, Uri.parse(mAvatar+"?imageView2/1/w/150/h/150"));
        nicknameET.setText(user.getNickname());

        if (!TextUtils.isEmpty(user.accessory)){
            accessoryIV.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(), accessoryIV, user.accessory);
        }else {
            accessoryIV.setVisibility(View.GONE);
        }

        // Relationship codes used here are 1 for single, 2 for the secret button and 3 for loving.
        // Any other stored code leaves the group cleared and mLoveStatus at that code.
        mLoveStatus = user.getRelationship_status();
        loveRG.clearCheck();
        switch (mLoveStatus){
            case 1:
                singleRB.setChecked(true);
                break;
            case 2:
                secretRB.setChecked(true);
                break;
            case 3:
                lovingRB.setChecked(true);
                break;
        }
        loveRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.profile_loving_rb:
                        mLoveStatus = 3;
                        break;
                    case R.id.profile_secret_rb:
                        mLoveStatus = 2;
                        break;
                    case R.id.profile_single_rb:
                        mLoveStatus = 1;
                        break;
                }
            }
        });

        // sexual_orientation
        sexualRG.clearCheck();
        this.sexualOrientation = user.sexual_orientation;
        if (user.sexual_orientation){
            sexualDiffRB.setChecked(true);
        }else {
            sexualSameRB.setChecked(true);
        }
        sexualRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.sexual_same_rb:
                        sexualOrientation = false;
                        break;
                    case R.id.sexual_diff_rb:
                        sexualOrientation = true;
                        break;
                }
            }
        });

        String birthday = user.getBirthday();
        birthdayTV.setText(birthday);
        // The array from getDateArr is read as year, month and day in positions 0 to 2.
        int[] arr = DateUtils.getDateArr(birthday);
        mPickedYear = arr[0];
        mPickedMonth = arr[1];
        mPickedDay = arr[2];

        // The hometown label is shown only when both city and province exist, but cityId is kept
        // whenever a city exists, so an unchanged city is sent again on submit.
        if (user.hasCity()){
            this.cityId = user.getCity().getId();
            if (user.hasProvince()){
                hometownTV.setText(user.getProvince().getName()+" "+user.getCity().getName());
            }
        }

        bioET.setText(user.getBio());

        updateVoiceTV(user.getVoiceDescUrl());
        // The touch listener drives recording and always returns false, so taps still reach
        // onVoiceClicked.
        voiceTV.setOnTouchListener(new VoiceTouch());
    }

    /**
     * Remote URL of the current clip. An empty value means there is no clip, which both allows
     * recording and blocks playback.
     */
    private String voiceUrl;
    /**
     * Switches the voice control between the empty hold-to-talk state and the filled state. For a
     * URL, the duration is fetched asynchronously and written to mTime and the label when it
     * arrives, so the text can change after the colour and delete icon have already switched.
     */
    private void updateVoiceTV(String voiceUrl){
        this.voiceUrl = voiceUrl;
        if (TextUtils.isEmpty(voiceUrl)){
            voiceTV.setText("按住 说话");
            voiceTV.setTextColor(Color.parseColor("#666666"));
            voiceTV.setBackgroundResource(R.drawable.question_title_bg_selector);
            delVoiceIV.setVisibility(View.INVISIBLE);
        }else {
            // display duration
            MediaPlayUtil.getInstance().getAudioInfo(voiceUrl, new MediaPlayUtil.AudioInfoListener() {
                @Override
                public void onAudioInfo(MediaInfo info) {
                    mTime = MediaPlayUtil.parseDurationSeconds(info);
                    voiceTV.setText(mTime + "″");
                }
            });
            voiceTV.setTextColor(Color.WHITE);
            voiceTV.setBackgroundResource(R.drawable.question_voice_bg);
            delVoiceIV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the clip by nulling voiceUrl, which also lets VoiceTouch record again. voicePath is
     * left as it is, but onVoiceClicked returns early when voiceUrl is empty, so that file is not
     * played.
     */
    @OnClick(R.id.del_voice_iv) public void onDelVoiceClicked(){
        updateVoiceTV(voiceUrl = null);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_profile;
    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Hands out the application context; getContext() must be non-null, so this is only valid
        // while the fragment is attached.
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
    public void showLoading(String what) {
        showLoadingDialog(what);
    }

    @Override
    public void showError(String why) {
        showErrorToast(why);
    }

    @Override
    public void onAvatarUploaded(String url) {
        this.mAvatar = url;
    }

    @Override
    public void onUserInfoUpdated() {
        if (profileListener != null){
            profileListener.onSubmited();
        }
    }

    /**
     * The first click asks the presenter for provinces and returns, and the dialog is then opened
     * from onProvincesGeted. Later clicks reuse the cached list.
     */
    @OnClick(R.id.profile_hometown_tv)public void onHometownTVClicked(){
        if (provList == null){
            mPresenter.getProvinces();
            return;
        }
        showProvinceSelect(provList);
    }

    @Override
    public void onProvincesGeted(List<ProvinceResp> provList) {
        this.provList = provList;
        showProvinceSelect(provList);
    }

    /**
     * Builds the labels in list order, so the index the dialog reports back maps directly into
     * cityList.
     */
    public void showCitySelect(List<CityResp> cityList){
        this.cityList = cityList;
        int len = cityList.size();
        CharSequence[] array = new CharSequence[len];
        for (int index = 0; index < len; index++) {
            array[index] = cityList.get(index).getName();
        }
        SelectDialogFragment fragment = SelectDialogFragment.newInstance(array, cityWhich, select_tag_city);
        fragment.setOnSelectListener(this);
        fragment.show(getFragmentManager(), "city_select");
    }
    /**
     * Follows the same scheme as showCitySelect, with provWhich as the preselected row and the
     * prov tag routing the answer in selected().
     */
    public void showProvinceSelect(List<ProvinceResp> provList){
        this.provList = provList;
        int len = provList.size();
        CharSequence[] array = new CharSequence[len];
        for (int index = 0; index < len; index++) {
            array[index] = provList.get(index).getName();
        }
        SelectDialogFragment fragment = SelectDialogFragment.newInstance(array, provWhich, select_tag_prov);
        fragment.setOnSelectListener(this);
        fragment.show(getFragmentManager(), "prov_select");
    }

    /**
     * Checks avatar, nickname, relationship status, birthday and bio in that order and stops at
     * the first missing one with an error toast. cityId and voiceUrl are optional and may be null
     * when sent.
     */
    public void submit(){
        if (TextUtils.isEmpty(mAvatar)){
            showError("请上传您的头像");
            return;
        }
        String nickname = nicknameET.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)){
            showError("请填写您的昵称");
            return;
        }
        // -1 is treated as no status chosen; the radio listener only ever writes 1, 2 or 3.
        if (mLoveStatus == -1){
            showError("请选择您的感情状态");
            return;
        }
        // The birthday is taken from the label text, which holds either the stored value or the
        // output of DateUtils.getDateStr.
        String birthday = birthdayTV.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)){
            showError("请填写您的生日");
            return;
        }
        String bio = bioET.getText().toString().trim();
        if (TextUtils.isEmpty(bio)){
            showError("请填写您的签名");
            return;
        }

        mPresenter.updateUserInfo(nickname, mAvatar, mLoveStatus, birthday, cityId,bio, voiceUrl, sexualOrientation);
    }

    public void chooseBirthday(){
        DatePickerDialogFragment fragment;
        // Reopens the picker on the previous date only if year, month and day are all positive;
        // for example, 1995, 6, 0 falls back to the picker's default.
        if (mPickedYear>0 && mPickedMonth>0 && mPickedDay>0){
            fragment = DatePickerDialogFragment.newInstance(mPickedYear, mPickedMonth, mPickedDay);
        }else {
            fragment = DatePickerDialogFragment.newInstance();
        }
        fragment.setOnDatePickedListener(new DatePickerDialogFragment.OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                mPickedYear = year;
                mPickedMonth = month;
                mPickedDay = day;
                birthdayTV.setText(DateUtils.getDateStr(year, month, day));
            }
        });
        fragment.show(getFragmentManager(), "date_picker");
    }

    /**
     * Prepares a new target file in the picture directory, named by the current milliseconds with
     * .jpg and creating the directory if needed. The popup then picks camera or gallery; both crop
     * into that same URI and report through takeSuccess.
     */
    public void chooseAvatar(){
        // generate Uri
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto();
        // configTakePhoto runs before either pick so that its settings apply to it.
        configTakePhoto();
        TakePhotoPopupWindow window = new TakePhotoPopupWindow(getContext());
        window.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }

            @Override
            public void takeVideo() {

            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });

        window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file when the library compressed the image, and the original
        // otherwise. The path is resolved through QiniuFileUtils and uploaded, while the local
        // file is shown at once; mAvatar changes only when onAvatarUploaded returns.
        super.takeSuccess(result);
        final File f = new File(result.getImage().isCompressed() ? result.getImage().getCompressPath()
                : result.getImage().getOriginalPath());
        String realPath = QiniuFileUtils.getPath(getContext(), Uri.fromFile(f));

        mPresenter.uploadAvatar(realPath);
        ImageUtils.load(getContext(), avatarIV, Uri.fromFile(f));
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        SLog.d(TAG, "takeCancel...");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        SLog.d(TAG,"result"+result+"msg: "+msg);
    }

    // voice

    private Animation anim;

    @Override
    public void onPause() {
        // Stops any playback and its animation when the fragment leaves the foreground.
        super.onPause();
        playEnd();
    }

    /**
     * Shared end path for playback completion, playback error and pause.
     */
    private void playEnd(){
        MediaPlayUtil.getInstance().stop();
        if (anim != null) anim.cancel();
    }

    /**
     * Plays only when a clip exists. The listeners are set again on each click so that they refer
     * to this fragment. The local file from the last upload is preferred while it is still on
     * disk, and the remote URL is used otherwise; the avatar URL is passed along with either.
     */
    @OnClick(R.id.voice_tv) public void onVoiceClicked(){
        if (TextUtils.isEmpty(voiceUrl)){
            return;
        }

        // The animation is loaded once and reused, and playEnd cancels it.
        if (anim == null) anim = AnimationUtils.loadAnimation(getContext(), R.anim.voice_play_anim);
        voiceTV.startAnimation(anim);

        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playEnd();
            }
        });
        MediaPlayUtil.getInstance().setOnErrorListener(new MediaPlayUtil.OnErrorListener() {
            @Override
            public void onError() {
                showErrorToast("加载失败，请重试");
                playEnd();
            }
        });
        if (!TextUtils.isEmpty(this.voicePath) && new File(voicePath).exists()){
            MediaPlayUtil.getInstance().play(voicePath, SummerApplication.getInstance().getCurrentUser().getAvatar());
        }else {
            if (!TextUtils.isEmpty(voiceUrl)) {
                MediaPlayUtil.getInstance().play(voiceUrl, SummerApplication.getInstance().getCurrentUser().getAvatar());
            }
        }
    }

    /**
     * Records while the finger is held, but only when no clip exists. Down checks permission and
     * starts recording, cancel discards the recorder, and up stops recording and then either
     * uploads or deletes the file, depending on its length and the flags.
     */
    class VoiceTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!TextUtils.isEmpty(voiceUrl)){
                // a voice already exists, leave the event to the click listener
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On the first press without permission this only asks for it. Granting sets
                    // hasPermission but does not start recording, so the user must press again.
                    checkPermission();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cleans up only when a recording could have started on the down event.
                    if (hasPermission){
                        mHandler.removeCallbacks(runnable);
                        if (mMediaRecorder != null) {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                        isCanceled = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (hasPermission){
                        // On a normal lift, the hold is measured in whole seconds (2.7 s gives 2),
                        // and stopRecord then uploads or rejects the clip.
                        if (!isStop){
                            mTime = (int) ((System.currentTimeMillis()-mStartTime)/1000);
                            stopRecord();
                            // After stopRecord, isCanceled is true when the clip was rejected as
                            // shorter than one second.
                            if (isCanceled){
                                FileUtils.del(recordPath);
                            }
                        }else {
                            // Recording already ended on its own through the time limit or a
                            // failed start, so only the handler and the recorder are cleared.
                            mHandler.removeCallbacks(runnable);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                                mMediaRecorder = null;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            return false;
        }
    }

    /**
     * Stops and releases the recorder, then judges the length in mTime. Under one second, it marks
     * the clip cancelled, deletes the file and shows a toast; otherwise it switches the control to
     * its filled state and uploads recordPath. Callers must set mTime first.
     */
    private void stopRecord(){
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                // stop() throws a RuntimeException when no valid audio was captured, for example
                // on a very short press; the catch still releases the recorder.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
        }

        // Removes the pending tick so the limit check can't fire after stopping.
        mHandler.removeCallbacks(runnable);

        if (mTime < 1){
            isCanceled = true;
            // delete file
            FileUtils.del(recordPath);
            Toast.makeText(getContext(), "说话时间太短！", Toast.LENGTH_SHORT).show();
        }else {
            voiceTV.setTextColor(Color.WHITE);
            voiceTV.setBackgroundResource(R.drawable.question_voice_bg);
            delVoiceIV.setVisibility(View.VISIBLE);
            voiceTV.setText(mTime + "″");
            mPresenter.uploadAudio(recordPath);
        }
    }

    @Override
    public void onAudioUploaded(String url,String path) {
        if (!TextUtils.isEmpty(url)){
            this.voiceUrl = url;
            this.voicePath = path;
        }else {
            updateVoiceTV(null);
            this.voicePath = null;
            ToastUtils.showErrorMsg(getContext(), "上传语音失败，请重试");
        }
    }

    /**
     * Starts a new recording into a file in the audio directory named by the current milliseconds,
     * reusing the recorder if one is still held. The setters follow the order MediaRecorder
     * requires: source, then output format, then encoder and its parameters, then output file,
     * then prepare and start.
     */
    private void processTouchDownReal(){
        isCanceled = false;
        this.recordPath = audio_dir + System.currentTimeMillis();
        FileUtils.mkdirs(this.recordPath);

        if (mMediaRecorder != null){
            mMediaRecorder.reset();
        }else {
            mMediaRecorder = new MediaRecorder();
        }
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Records 16 kHz mono AAC in an MPEG-4 container.
        mMediaRecorder.setAudioSamplingRate(16000);
        mMediaRecorder.setAudioChannels(1);

        mMediaRecorder.setOutputFile(recordPath);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The start time is taken only after start() succeeds, and both the tick and the lift
            // measure against it.
            mStartTime = System.currentTimeMillis();
            mHandler.postDelayed(runnable, 1000);

        } catch (IOException e) {
            e.printStackTrace();
            // When prepare or start throws an IOException, isStop makes the coming lift skip
            // stopRecord and only clean up.
            isStop = true;
        }
    }

    private boolean hasPermission = false;

    /**
     * Both microphone and storage must be held. With them, recording starts at once; without them,
     * a tip explains the request and then the runtime request is made. A permanent denial leads to
     * a dialog whose positive button opens the app's permission settings.
     */
    private void checkPermission() {
        if (AndPermission.hasPermissions(getContext(), SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))) {
            hasPermission = true;
            processTouchDownReal();
        } else {
            hasPermission = false;
            AppUtils.showRequestPermissionTip(getContext(),
                    "接下来，我们会请求麦克风和存储权限，用于保存和发送录音",
                    SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE),
                    () -> AndPermission.with(getContext())
                                    .runtime()
                                    .permission(SDCardUtil.formatPermissions(Permission.Group.MICROPHONE, Permission.Group.STORAGE))
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            hasPermission = true;
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // Shows the settings dialog only when the system will
                                            // no longer ask; a plain denial shows nothing.
                                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                                        .setMessage("需要麦克风和存储权限，才能正常使用该功能")
                                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                AndPermission.with(getContext())
                                                                        .runtime()
                                                                        .setting()
                                                                        .start(1023);
                                                            }
                                                        })
                                                        .setNegativeButton("不要", null)
                                                        .create()
                                                        .show();
                                            }
                                        }
                                    })
                                    .start());
        }
    }
}

/*
 * Lets the user answer a paper set by another user and submit it. initView reads the target user
 * id, paper id and nickname from the arguments and asks the presenter for the paper. onPaperGeted
 * then fills two parallel lists: the questions, and one empty Answer per question, which the
 * adapter shows and edits. Adapter callbacks store audio, video, photo, rating, note and
 * visibility in fields, and the uploaded media URLs come back through the presenter, an EventBus
 * event and an upload callback. onConfirmClicked checks every answer and passes everything to the
 * presenter, whose onQuized call tells the host activity. The presenter must be set through
 * setPresenter before initView runs, because initView calls it at once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.view.PaperLayout;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
import cn.galtalor.summer.feature.main.presentation.view.adapter.PaperAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.qucikexam.domain.PostPaperVoteUseCase;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.SoftKeyboardStateHelper;
import cn.galtalor.summer.util.ToastUtils;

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
 * Serves as the presenter's view, the paper layout's record and cheat-sheet listener, and the
 * adapter's rating and note listener, so most user actions inside the list come back here as
 * callbacks.
 */
public class OtherPaperFragment extends BaseTakePhotoFragment implements OtherPaperContract.View, PaperLayout.PaperRecordListener, PaperAdapter.RateNoteListener, PaperLayout.CheatSheetListener {
    public static final String TAG = "OtherPaperFragment";

    /**
     * Bundle keys read in initView; getArguments() is used without a null check, so callers must
     * supply an arguments bundle.
     */
    public static final String args_user_id = "user_id";
    public static final String args_paper_id = "paper_id";
    public static final String args_nickname = "nickname";
    @BindView(R.id.paper_rv)
    RecyclerView paperRV;
    @BindView(R.id.confirm_tv)
    TextView confirmTV;

    // 试卷题目列表
    List<Question> questions = new ArrayList<>();
    /**
     * Index i holds the answer to question i; positions passed in by the adapter and the audio and
     * video callbacks index straight into this list.
     */
    List<Answer> answers = new ArrayList<>();
    PaperAdapter paperAdapter;

    OtherPaperContract.Presenter mPresenter;
    PaperRes paper;
    /**
     * Starts at 5, so the zero-rating check in onConfirmClicked only blocks submission after
     * onRate has reported 0.
     */
    int mRate = 5;
    String mNote;
    /**
     * Copied into every answer's public flag at submit time.
     */
    private boolean mOpen = true;
    String userId;
    String paperId;
    String nickname;
    SoftKeyboardStateHelper softKeyboardStateHelper;

    @BindView(R.id.like_iv)
    ImageView likeIV;
    /**
     * Kept so the photo upload callback can push the uploaded image into the dialog, and so
     * selectPhoto can anchor its popup to the dialog's window.
     */
    AddPaperPhotoDialogFragment addPhotoDialog;

    /**
     * Photo confirmed in the add-photo dialog; if set, it is sent as a one-element image list.
     */
    ImageExt mPhoto;
    /**
     * Stays null unless the host context implements the listener, in which case submission is not
     * reported anywhere.
     */
    OtherPaperListener otherPaperListener;

    public static OtherPaperFragment newInstance() {
        return new OtherPaperFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OtherPaperListener ) {
            otherPaperListener = (OtherPaperListener) context;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_paper;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Capture stays disabled until the paper has loaded; onPaperGeted turns it back on.
        setCanCapture(false);
        softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
        userId = getArguments().getString(args_user_id);
        paperId = getArguments().getString(args_paper_id);
        nickname = getArguments().getString(args_nickname);
        paperAdapter = new PaperAdapter(this, questions, answers, nickname, SummerKeeper.readNickname(), this, this);
        paperRV.setLayoutManager(new LinearLayoutManager(getContext()));
        paperRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SLog.d(TAG, "dx: " + dx + ", dy: " + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SLog.d(TAG, "newState:" + newState);
                // Any drag or fling hides the soft keyboard, so an open text input does not stay
                // over the scrolling list.
                if(newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }

        });
       paperAdapter.setRateNoteListener(this);
        paperRV.setAdapter(paperAdapter);
        // Registration receives MediaUploadedEvent for video answers; it is undone in onDestroy,
        // not onDestroyView.
        EventBus.getDefault().register(this);
        // The result arrives asynchronously in onPaperGeted.
        mPresenter.getPaper(paperId);
    }

    /**
     * Only logs keyboard changes; no layout depends on it.
     */
    SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            SLog.d(TAG, "onSoftKeyboardOpened...");
        }

        @Override
        public void onSoftKeyboardClosed() {
            SLog.d(TAG, "onSoftKeyboardClosed...");
        }
    };


    @Override
    public Bitmap getCapture() {
        // Before the shot, the student and teacher names are replaced with placeholders and then
        // restored right after, so the shared image hides the real nicknames while the screen
        // shows them again.
        paperAdapter.setStudent("我");
        paperAdapter.setTeacher(getString(R.string.keep_secret));
        Bitmap all = ShareManager.shotRecyclerView(paperRV);
        paperAdapter.setStudent(SummerKeeper.readNickname());
        paperAdapter.setTeacher(nickname);
        Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_share_paper);
        Canvas cv = new Canvas(all);
        // Centres the QR code near the bottom; e.g. a 1080x5000 shot with a 300x300 code gives
        // left 390 and top 4690, which is 10 px above the bottom edge.
        int left = (all.getWidth() - qrBitmap.getWidth()) / 2; //在画布居中显示
        int top = all.getHeight() - qrBitmap.getHeight() - 10;
        cv.drawBitmap(qrBitmap, left, top, new Paint());
        cv.save();

        return all;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(OtherPaperContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context, which outlives this fragment.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void onPaperGeted(PaperRes paper) {
        this.paper = paper;
        List<Question> qs = paper.getQuestions();
        // Both lists are cleared first so a reload replaces the paper instead of appending to it;
        // e.g. 3 questions yield 3 blank answers, each with its question's type.
        questions.clear();
        answers.clear();
        questions.addAll(qs);
        for (Question question : qs) {
            Answer answer = new Answer();
            answer.setAnswer_type(question.getQuestion_type());
            answers.add(answer);

        }
        paperAdapter.setDescription(paper.description);
        paperAdapter.setPaperType(paper.paper_type);
        paperAdapter.notifyDataSetChanged();
        setCanCapture(true);
        refreshVoteState();
        // The paper stays visible even when quizzing is refused; only an explanatory dialog is
        // shown here.
        if(!paper.can_quiz) {
            showErrorDialog("对方设置了暂不接收答卷，无法回答对方的试题。");
        }
    }

    @Override
    public void onCheatClicked(String questionId) {
        // Non-VIP users get the pay dialog, and neither the question screen nor the statistics log
        // is reached.
        if(!checkVIP()) return;
        getContext().startActivity(new Intent(getContext(), QuestionActivity.class).putExtra("question_id", questionId));
        HashMap<String, String> properties = new HashMap<>();
        properties.put("to_user_id", getUserId());
        properties.put("paper_id", getPaperId());
        ThrdStatisticsAPI.submitLog("ev_start_answer_paper_look_copy", properties);
    }

    private boolean checkVIP() {
        boolean isVip = SummerApplication.getInstance().getCurrentUser().isVip();
        if(!isVip) {
            // The success callback is empty, so after paying the user has to tap the cheat sheet
            // again.
            PayDialogFragment.startSelf(getFragmentManager(), 0, "paper_copy_tips", new PayResultListener() {
                @Override
                public void onSuccess() {
                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void showErrorDialog(String message) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstanceV2(null, message, null, "我知道了");
            dialogFragment.show(getFragmentManager(), "refuse_answer_dialog");
        }
    }


    private void refreshVoteState() {
        // The paper's voted flag alone decides the like icon, and with no paper the default icon
        // is shown.
        if(paper != null && paper.voted) {
            likeIV.setImageResource(R.drawable.icon_like_selected);
        } else {
            likeIV.setImageResource(R.drawable.icon_like_default);
        }
    }

    @Override
    public void onQuized() {
        // Called by the presenter after a successful submission; it only forwards to the host.
        if(otherPaperListener != null) otherPaperListener.paperFinished();
    }

    @Override
    public void onAudioUploaded(int position, String url, String local_path) {
        // On success the remote URL and the local path are both stored, so the adapter can play
        // the recording; on failure both are cleared and the answer counts as unanswered.
        if (!TextUtils.isEmpty(url)) {
            answers.get(position).setContent_url(url);
            answers.get(position).setRecordPath(local_path);
        } else {
            answers.get(position).setContent_url(null);
            answers.get(position).setRecordPath(null);
            ToastUtils.showErrorMsg(getContext(), "上传语音失败，请重试");
        }
        // notifyDataSetChanged must run on the UI thread; posting makes the refresh work whichever
        // thread the presenter reports on.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                paperAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns true when it has handled back itself by showing the discard dialog, false to let the
     * caller do the normal back action; confirming finishes the whole activity and drops the
     * answers.
     */
    public boolean onBackPressed() {
        if (hasSomeAnswers()) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(null, "点击返回操作，将会退出当前考试，答题的信息将不会保存", "取消", "确认返回");
            dialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    getActivity().finish();
                }

                @Override
                public void cancel() {

                }
            });

            dialogFragment.show(getFragmentManager(), "back_confirm");
            return true;
        }
        return false;
    }

    /**
     * An answer of type 2 counts when its option index is 0 or more, and other answers count when
     * they have text or a content URL; e.g. one selected option among empty answers returns true.
     */
    private boolean hasSomeAnswers() {
        int n = answers.size();
        if (n <= 0) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            Answer answer = answers.get(i);
            if (2 == answer.getAnswer_type()) {
                if (answer.getOption_index() >= 0) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(answer.getContent()) || !TextUtils.isEmpty(answer.getContent_url())) {
                    return true;
                }
            }
        }

        return false;
    }

    @OnClick(R.id.like_iv)
    public void onLikeClicked() {
        // Does nothing if there is no id, the paper has not loaded, or it is already voted, so a
        // tap after a successful vote sends no further request.
        if(TextUtils.isEmpty(paperId)) return;
        if(paper == null) return;
        if(paper.voted) return;
        showLoadingDialog();
        new PostPaperVoteUseCase(new UserRepo()).execute(new IdReq(paperId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The paper is checked again because the callback runs later than the tap.
                if(paper != null) {
                    paper.voted = true;
                    refreshVoteState();
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @OnClick(R.id.confirm_tv)
    public void onConfirmClicked() {
        // The list is empty if the paper never loaded, which is caught here.
        int n = answers.size();
        if (n == 0) {
            ToastUtils.show("请先回答问题再交卷");
            return;
        }
        for (int i = 0; i < n; i++) {
            Answer answer = answers.get(i);
            // Each answer checks itself by index; the first failure stops the whole submit,
            // although earlier answers already have their public flag set.
            if (!answer.prepareSubmit(getContext(), i)) {
                return;
            }
            answer.set_public(mOpen);
        }
        // Rating is checked only after all answers pass.
        if (mRate == 0) {
            ToastUtils.show("打个分吧");
            return;
        }

        List<ImageExt> images = null;
        if(mPhoto != null) {
            images = new ArrayList<>();
            images.add(mPhoto);
        }

        boolean syncMoment = false, syncIM = false;
        // Maps the test group to sync flags: 1 sets both, 2 sets neither, 3 sets only the IM flag,
        // and any other value sets only the moment flag.
        int type = ABTestUtils.getPaperAdditionalPhotoActionType();
        switch (type) {
            case 1: // 1: 两者都选
                syncMoment = true;
                syncIM = true;
                break;
            case 2: // 2: 都未选
                syncMoment = false;
                syncIM = false;
                break;
            case 3:
                syncMoment = false;
                syncIM = true;
                break;
            default:
                syncMoment = true;
                syncIM = false;
                break;
        }
        HashMap<String, String> properties = new HashMap<>();
        // The photo source is logged only when a photo is attached; it holds the last choice made
        // in the popup, camera or album.
        if(images != null && images.size() > 0) {
            properties.put("photo_from_type", photoFromType);
        }
        mPresenter.doQuizess(userId, paperId, answers, mRate, mNote, images, syncMoment, syncIM, properties);
    }


    @Override
    public void recordAudio(int position, String local_path) {
        // The presenter reports the result through onAudioUploaded with the same position.
        mPresenter.uploadAudio(position, local_path);
    }


    @Override
    public void addVideo(int position) {
        // If permissions are missing, a toast is shown and the recorder does not start, yet the
        // index below is still stored.
        if (isPermissionOK()) {
            VideoRecordNewActivity.startSelf(getContext(), false, true);
        }
        // MediaUploadedEvent carries no position, so the video URL goes to whichever index was
        // stored last.
        this.videoIndex = position;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getPaperId() {
        return paperId;
    }

    private boolean isPermissionOK() {
        // The cast requires the fragment to be attached to an Activity.
        PermissionChecker mPermissionChecker = new PermissionChecker((Activity) getContext());
        boolean isPermissionOK = true;
        // Runtime permissions exist only from Android M, so on older versions the check is skipped
        // and passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission()) {
            isPermissionOK = false;
        }

        if (!isPermissionOK) {
            ToastUtils.show("Some permissions is not approved !!!");
        }

        return isPermissionOK;
    }

    private int videoIndex;

    /**
     * EventBus delivers this on the main thread because of the method name. A null event or empty
     * URL only shows a toast and leaves the answer unchanged.
     */
    public void onEventMainThread(MediaUploadedEvent event) {
        if (event == null || TextUtils.isEmpty(event.url)) {
            ToastUtils.show("上传视频失败，请重试");
        } else {
            answers.get(videoIndex).setContent_url(event.url);
            paperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddPhotoDialog() {
        // A new dialog is built each time and seeded with the current photo, so reopening shows
        // the earlier choice.
        addPhotoDialog = AddPaperPhotoDialogFragment.newInstance();
        addPhotoDialog.setConfirmListener(new AddPaperPhotoDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(ImageExt imageExt) {
                // The confirmed photo replaces any earlier one, and the list is refreshed so the
                // adapter can show it.
                mPhoto = imageExt;
                paperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectPhoto() {
                selectPhoto();
            }
        });
        addPhotoDialog.setImage(mPhoto);
        addPhotoDialog.show(getFragmentManager(), "add_photo_dialog");

        HashMap<String, String> properties = new HashMap<>();
        properties.put("paper_id", paperId);
        properties.put("to_user_id", userId);
        ThrdStatisticsAPI.submitLog("ev_start_answer_paper_add_photo", properties);
    }

    @Override
    public ImageExt getSelectedPhoto() {
        return mPhoto;
    }

    @Override
    public void onRate(int rate) {
        mRate = rate;
    }

    @Override
    public void onNote(String note) {
        mNote = note;
    }

    @Override
    public void onPublic(boolean open) {
        mOpen = open;
    }

    @Override
    public String getSTPageName() {
        return "试题";
    }


    String photoFromType;
    private void selectPhoto() {
        final TakePhoto takePhoto = getTakePhoto();
        // The TakePhoto options must be configured before either pick action starts.
        configTakePhoto();

        TakePhotoPopupWindow menuWindow = new TakePhotoPopupWindow(getContext());
        //设置弹出层的点击回调
        menuWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // The file is named by the current time in milliseconds, and its parent folder is
                // created if missing so the camera can write there.
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);
                photoFromType = "camera";
            }

            @Override
            public void takeGallery() {
                // Limits gallery picking to a single image.
                takePhoto.onPickMultiple(1);
                photoFromType = "album";
            }

            @Override
            public void takeVideo() {

            }
        });
        //显示弹出层
        menuWindow.showAtLocation(addPhotoDialog.getDialog().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compressed file is uploaded when one exists, otherwise the original.
        File file = new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath());
        uploadPhoto(file);
    }

    private void uploadPhoto(final File file) {
        String uri = QiniuFileUtils.getPath(getContext(), Uri.fromFile(file));
        // The upload key comes from KeyUtils.avatar(); the handler runs when the upload finishes
        // or fails.
        MyUploadManager.getInstance().put(uri, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject resp) {
                if (info.isOK()) {
                    Uri uri = Uri.fromFile(file);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decoding reads the width and height without loading pixels, and
                    // they are sent along with the image URL.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(uri.getPath(), options);
                    int width = options.outWidth;
                    int height = options.outHeight;

                    try {
                        // The public URL is the domain plus the returned key; a missing key or
                        // JSON error is only printed, and the dialog keeps its old image.
                        String pic = QiniuConstants.DOMAIN + resp.getString("key");
                        if (addPhotoDialog != null) {
                            addPhotoDialog.updateImage(new ImageExt(pic, width, height));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorToast("上传失败");
                }
                // Runs in both branches, whatever the upload outcome.
                hideLoadingDialog();
            }
        }, null);

    }


    /**
     * Implemented by the host to learn that the paper was submitted.
     */
    public interface OtherPaperListener {
        void paperFinished();
    }
}

/*
 * Binds one RecyclerView row: a user's profile header above either a quick paper or a single
 * question the viewer can answer. bindData picks the branch by runtime type; both branches fill
 * the profile views first, then rebuild paperLL from scratch. For a single question, a finished
 * recording goes to uploadAudio. Its completion handler writes the remote URL, or a cleared state,
 * into the Answer of the layout that started the upload, then refreshes that layout on the UI
 * thread. Video taps go to an OnAddVideoListener, and playback events go to the current question
 * layout.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.view.PaperLayout;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.qucikexam.model.QuickPaper;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import timber.log.Timber;

public class QuickExamViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * When true, bindQuestion keeps the question's stored answer instead of a blank one, and the
     * row height wraps its content; set it before bindData so the bind sees it.
     */
    private boolean isHistory;
    View topRL;
    ImageView avatarIV;
    TextView nicknameTV;
    TextView ageTV;
    TextView ownerTV;
    TextView bioTV;
    TextView schoolTV;
    TextView distanceTV;
    ImageView singleIV;
    TextView villageTV;
    View bottomLine;
    LinearLayout paperLL;
    /**
     * Created only by bindQuestion and replaced on each such bind; it stays null until then, and
     * bindPaper does not reset it.
     */
    QuickExamQuestionLayout questionLayout;
    /**
     * May be null; addVideo checks it before calling.
     */
    private OnAddVideoListener mOnAddVideoListener;

    public void setOnAddVideoListener(OnAddVideoListener onAddVideoListener){
        mOnAddVideoListener = onAddVideoListener;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
        // Only the true case touches the height, so setting false afterwards leaves an earlier
        // WRAP_CONTENT in place.
        if (isHistory) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
    }

    public QuickExamViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        topRL = itemView.findViewById(R.id.top_rl);
        avatarIV = (ImageView) itemView.findViewById(R.id.nearby_user_item_avatar);
        nicknameTV = (TextView) itemView.findViewById(R.id.nearby_user_item_nickname);
        ageTV = (TextView) itemView.findViewById(R.id.nearby_user_item_age);
        ownerTV = (TextView) itemView.findViewById(R.id.nearby_user_item_owner);
        bioTV = (TextView) itemView.findViewById(R.id.nearby_user_item_bio);
        schoolTV = (TextView) itemView.findViewById(R.id.nearby_user_item_school);

        distanceTV = (TextView) itemView.findViewById(R.id.nearby_user_item_distance);
        singleIV = (ImageView) itemView.findViewById(R.id.nearby_user_item_relation_single_icon);
        villageTV = (TextView) itemView.findViewById(R.id.nearby_user_item_village);
        bottomLine = itemView.findViewById(R.id.bottom_line);
        paperLL = (LinearLayout) itemView.findViewById(R.id.paper_ll);
    }

    /**
     * An object that is neither QuickPaper nor Question leaves every view as it was from the
     * previous bind.
     */
    public void bindData(Object data) {
        if (data instanceof QuickPaper) {
            QuickPaper paper = (QuickPaper) data;
            bindUserInfo(paper.user);
            bindPaper(paper);
        } else if (data instanceof Question) {
            Question question = (Question) data;
            bindUserInfo(question.user);
            bindQuestion(question);
        }
    }

    /**
     * Does nothing until a question has been bound.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        if (questionLayout != null) {
            questionLayout.notifyState(event);
        }
    }

    private void bindQuestion(Question question) {
        // Clearing first keeps a recycled row from stacking a new layout on top of the old one.
        paperLL.removeAllViews();
        questionLayout = new QuickExamQuestionLayout(mContext);
        questionLayout.setQuestion(question);
        // Outside history mode, a new Answer typed like the question overwrites whatever the
        // question held, so every bind starts blank. In history mode the stored answer is shown as
        // is.
        if (!isHistory) {
            question.answer = new Answer();
            question.answer.setAnswer_type(question.getQuestion_type());
        }
        questionLayout.setAnswer(question.answer);
        questionLayout.setIsHistory(isHistory);
        // Refresh comes after question, answer and mode are set, so the layout draws with all
        // three.
        questionLayout.refresh();
        questionLayout.setPaperRecordListener(new QuickExamQuestionLayout.PaperRecordListener() {
            @Override
            public void recordAudio(int index, String path) {
                uploadAudio(index, path);
            }

            @Override
            public void addVideo(int index) {
                if(mOnAddVideoListener!=null){
                    mOnAddVideoListener.onClicked();
                }


            }
        });
        paperLL.addView(questionLayout);
    }

    private void uploadAudio(final int index, final String path) {
        // Captured now so that, if the row is rebound and questionLayout is replaced before the
        // upload ends, the result still lands in the question that was recorded.
        final QuickExamQuestionLayout layout = questionLayout;
        UpCompletionHandler quickQuestionRecord = new UpCompletionHandler() {
            @Override
            public void complete(String localFilePath, ResponseInfo info, JSONObject response) {
                // Success needs both an OK response and a readable key field; a missing key
                // throws, is printed, and falls through to the failure report below.
                if(info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        Timber.i("上传成功，" +
                                " key：" + localFilePath);
                        Timber.i("上传成功，" +
                                " fileKey：" + fileKey);
                        // The stored URL is QiniuConstants.DOMAIN followed by the returned key;
                        // the return skips the failure report.
                        onAudioUploaded(layout, index, QiniuConstants.DOMAIN + fileKey, path);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Timber.e("上传失败:"+info.error);
                }

                // Reached after a failed response or an exception while reading the key.
                onAudioUploaded(layout, index, null, path);
            }
        };
        // The local file at path is uploaded under a key made by KeyUtils.voice().
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), quickQuestionRecord, null);
    }

    /**
     * Writes the result into the given layout, the one whose question started the upload.
     */
    private void onAudioUploaded(final QuickExamQuestionLayout layout, final int index, final String url, final String path) {
        Answer answer = layout.getAnswer();
        // A non-empty URL stores both the remote URL and the local recording path. A null or empty
        // one clears both, so the answer never points at a half-finished upload, and shows an
        // error toast.
        if (!TextUtils.isEmpty(url)) {
            answer.setContent_url(url);
            answer.setRecordPath(path);
        } else {
            answer.setContent_url(null);
            answer.setRecordPath(null);
            ToastUtils.showErrorMsg(mContext, "上传语音失败，请重试");
        }
        // Posted so the view update runs on the UI thread, whichever thread delivers the upload
        // result.
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                layout.refresh();
            }
        });
    }

    private void bindPaper(QuickPaper paper) {
        paperLL.removeAllViews();
        // Each question gets its own layout with its list position as index, a fresh blank Answer
        // of the question's type, child clicks disabled and hideCheat applied. An empty question
        // list leaves paperLL empty.
        for (int i = 0; i < paper.questions.size(); i++) {
            PaperLayout layout = new PaperLayout(mContext);
            Question question = paper.questions.get(i);
            layout.setIndex(i);
            layout.setQuestion(question);
            Answer answer = new Answer();
            answer.setAnswer_type(question.getQuestion_type());
            layout.setAnswer(answer);
            layout.disableChildClicked();
            layout.refresh();
            layout.hideCheat();
            paperLL.addView(layout);
        }
    }

    private void bindUserInfo(User user) {
        nicknameTV.setText(user.getNickname());
        if (!TextUtils.isEmpty(user.getAvatar())) {
            // The avatar loads only when its URL is non-empty, with a fixed query suffix appended;
            // otherwise the image view keeps whatever it showed before.
            ImageUtils.load(mContext, avatarIV, Uri.parse(user.getAvatar() + "?imageView2/1/w/150/h/150"));
        }
        String ageText;
        // Gender 1 gets the male sign and the boy background; any other value gets the female
        // sign. For example, gender 1 and age 22 give the male sign, then 22, a space and the
        // constellation name.
        int age = DateUtils.getAgeByBirthday(user.getBirthday());
        if (1 == user.getGender()) {
            ageText = "\u2642" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_age_boy_bg);
        } else {
            ageText = "\u2640" + age;
            ageTV.setBackgroundResource(R.drawable.nearby_user_item_girl_age_bg);
        }
        // getConstellation() indexes Const.constellations directly, so it must fall inside that
        // array.
        ageTV.setText(ageText + " " + Const.constellations[user.getConstellation()]);
        ownerTV.setVisibility(View.GONE);
        if (user.same_city) {
            villageTV.setVisibility(View.VISIBLE);
        } else {
            villageTV.setVisibility(View.GONE);
        }
        // Distance runs from the signed-in user's stored coordinates to this user's, formatted by
        // Distance.getDistance.
        User myself = SummerApplication.getInstance().getCurrentUser();
        schoolTV.setText(user.getSchoolName());
        String distance = Distance.getDistance(myself.getLng(), myself.getLat(), user.getLng(), user.getLat());
        distanceTV.setText(distance);
        // Status 1 shows the single icon and 3 the love icon; any other value, 2 included, shows
        // the secret icon.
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
     * Called with no arguments when the question layout asks to add a video; the index addVideo
     * receives is not passed on.
     */
    public interface OnAddVideoListener{
        void onClicked();
    }
}

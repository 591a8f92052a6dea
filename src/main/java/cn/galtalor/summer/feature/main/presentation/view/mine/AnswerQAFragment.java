/*
 * Shows one text box capped at 200 characters, with a live count of characters left. The box is
 * prefilled either from a passed song list link or from the passed question's existing answer.
 * submit sends the trimmed text. In song mode it updates the user profile and stores the returned
 * user in the application; otherwise it posts the answer under the question's id. On success the
 * hosting activity finishes with RESULT_OK, a loading dialog covers each request, and errors are
 * shown as toasts.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostSelfQAUseCase;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.view.EditTextInScrollView;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.util.ToastUtils;

/**
 * Writes the answer to one of the user's own questions ("qa" argument), or edits the song list
 * ("song_url" argument) when the mode is MODE_EDIT_SONGS. The answer comes back to the caller as
 * the "data" extra; an answer emptied while editing deletes it.
 */
public class AnswerQAFragment extends BaseFragment {

    private static final int MAX_WORDS = 200;

    TextView tipsTV;
    EditTextInScrollView contentET;
    TextView wordsNumTV;

    private int mMode;
    private SelfQA mQA;

    public static AnswerQAFragment newInstance() {
        return new AnswerQAFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_answer_qa;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // When no arguments were passed, an empty Bundle is used instead. The mode then falls back
        // to MODE_SELECT_QA and the question is null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMode = args.getInt(SelectSelfQAQuestionActivity.MODE_KEY, SelectSelfQAQuestionActivity.MODE_SELECT_QA);
        // The LengthFilter stops typed or pasted text beyond MAX_WORDS characters. It also
        // truncates text put in by setText below, so the counter shows 0 at worst, never a
        // negative number.
        contentET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORDS)});
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit; for example, 37 characters typed shows 163.
                refreshWordsNum();
            }
        });
        if (mMode == SelectSelfQAQuestionActivity.MODE_EDIT_SONGS) {
            tipsTV.setText("我的歌单");
            contentET.setText(args.getString("song_url"));
        } else {
            mQA = (SelfQA) args.getSerializable("qa");
            if (mQA != null) {
                tipsTV.setText(mQA.content);
                // A question with no answer yet leaves the box empty for a fresh reply.
                if (mQA.answer != null) {
                    contentET.setText(mQA.answer.content);
                }
            }
        }
        // Needed when nothing was prefilled, because the watcher then never fires and the counter
        // would keep its layout text. An empty box shows 200.
        refreshWordsNum();
    }

    private void refreshWordsNum() {
        // Characters left is MAX_WORDS minus the current length of the untrimmed text.
        wordsNumTV.setText(String.valueOf(MAX_WORDS - contentET.getText().length()));
    }

    public void submit() {
        // The text is trimmed, so a reply of only spaces counts as empty in the check below.
        String content = contentET.getText().toString().trim();
        if (mMode == SelectSelfQAQuestionActivity.MODE_EDIT_SONGS) {
            submitSongs(content);
            return;
        }
        // Only an answer being edited may be emptied; a new one needs text.
        if (TextUtils.isEmpty(content) && mMode != SelectSelfQAQuestionActivity.MODE_EDIT_QA) {
            ToastUtils.show("请输入你的回答");
            return;
        }
        showLoadingDialog();
        // The request pairs the question's id with the trimmed answer text.
        new PostSelfQAUseCase(new CommonRepo()).execute(new StringReq(mQA.id, content), new UseCase.UseCaseCallback<SelfQA>() {
            @Override
            public void onSuccess(SelfQA selfQA) {
                // The loading dialog is hidden first on both paths, so after an error the screen
                // stays open for another try.
                hideLoadingDialog();
                finishWithResult(new Intent().putExtra("data", selfQA));
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp);
            }
        });
    }

    private void submitSongs(String content) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // No emptiness check applies in song mode, so an empty link is sent as is.
        req.song_list_url = content;
        showLoadingDialog();
        new UpdateUserInfoUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                hideLoadingDialog();
                // The app-wide user is replaced with the server's copy, so later reads of the
                // current user see the updated profile.
                SummerApplication.getInstance().setUser(user);
                // The result carries no extras in this mode.
                finishWithResult(new Intent());
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp);
            }
        });
    }

    private void finishWithResult(Intent data) {
        // The fragment may be detached by the time a request returns. In that case nothing is
        // finished and the result is dropped.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}

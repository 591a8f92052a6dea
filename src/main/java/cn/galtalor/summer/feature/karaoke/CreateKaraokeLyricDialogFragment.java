/*
 * Dialog that collects a song name, a singer and two lyric lines, then asks the server to create a
 * karaoke lyric. Clicks on confirm and cancel reach onConfirm and onCancel through the view
 * binding. onConfirm checks each field in turn and calls createLyric only when all four are
 * non-blank. The host BaseLoadFragment passed to newInstance owns the loading dialog shown during
 * the request. The action type passed with it is forwarded to KaraokeRecordActivity once the lyric
 * exists.
 */
package cn.galtalor.summer.feature.karaoke;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.karaoke.domain.CreateKaraokeLyricUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.mode.CreateKaraokeLyricReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.util.ToastUtils;

public class CreateKaraokeLyricDialogFragment extends BaseDialogFragment {
    /**
     * These fields are package-private so the binding class can assign them; they are null until
     * ButterKnife.bind runs in onCreateView, and again after unbind.
     */
    EditText nameET;
    EditText singerET;
    EditText lyricOneET;
    EditText lyricTwoET;
    /**
     * Host fragment whose loading dialog is shown and hidden around the create request; it must be
     * set before confirm is pressed, because createLyric calls it without a null check.
     */
    private BaseLoadFragment fm;
    /**
     * Passed unchanged to KaraokeRecordActivity.startSelf after a successful create.
     */
    private String actionType;

    /**
     * Both values are stored on instance fields through the setters rather than in the argument
     * bundle.
     */
    public static CreateKaraokeLyricDialogFragment newInstance(BaseLoadFragment fragment, String actionType) {
        CreateKaraokeLyricDialogFragment fm = new CreateKaraokeLyricDialogFragment();
        fm.setFragment(fragment);
        fm.setActionType(actionType);
        return fm;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the Holo min-width dialog theme keeps the dialog from shrinking to its
        // content width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window's default background so that only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_create_karaoke_lyric, container, false);
        // Binds the four EditTexts and the confirm and cancel handlers; this must happen before
        // onConfirm can read the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each field is trimmed and checked in the order name, singer, first line, second line. The
     * first blank field shows its own prompt toast and stops, so a name of three spaces trims to
     * empty and blocks the request before the singer is read.
     */
    public void onConfirm() {
        String name = nameET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入歌名");
            return;
        }
        String singer = singerET.getText().toString().trim();
        if (TextUtils.isEmpty(singer)) {
            ToastUtils.show("请输入歌手");
            return;
        }
        String lyricOne = lyricOneET.getText().toString().trim();
        if (TextUtils.isEmpty(lyricOne)) {
            ToastUtils.show("请输入上句歌词");
            return;
        }
        String lyricTwo = lyricTwoET.getText().toString().trim();
        if (TextUtils.isEmpty(lyricTwo)) {
            ToastUtils.show("请输入下句歌词");
            return;
        }
        createLyric(name, singer, lyricOne, lyricTwo);

    }

    public void onCancel() {
        dismiss();
    }

    public void setFragment(BaseLoadFragment fragment) {
        this.fm = fragment;
    }

    /**
     * On success the loading dialog is hidden and this dialog is dismissed even when the result is
     * null; only a non-null Karaoke opens the recording screen.
     */
    private void createLyric(String name, String singer, String lyricOne, String lyricTwo) {
        fm.showLoadingDialog();
        new CreateKaraokeLyricUseCase(new KaraokeRepo()).execute(new CreateKaraokeLyricReq(name, singer, lyricOne, lyricTwo), new UseCase.UseCaseCallback<Karaoke>() {
            @Override
            public void onSuccess(Karaoke t) {
                fm.hideLoadingDialog();
                if (t != null) {
                    ToastUtils.show("歌词已创建");
                    // getContext is read here, before dismiss, while the dialog is still attached.
                    KaraokeRecordActivity.startSelf(getContext(), t, actionType);
                }
                dismiss();
            }

            // On failure the dialog stays open with its input intact, so the user can edit and
            // confirm again.
            @Override
            public void onError(CodeMessageResp err) {
                fm.hideLoadingDialog();
                ToastUtils.show(err.getMessage());

            }
        });
    }
}

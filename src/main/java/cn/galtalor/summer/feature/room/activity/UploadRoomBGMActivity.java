/*
 * Lets the user pick an MP3 file, prefills its name and author from the file's metadata, previews
 * it and uploads it as room background music. submit checks the name, the author and the chosen
 * file. uploadAudio then sends the local file to Qiniu storage, and once it is stored,
 * uploadMusicInfo registers the resulting address through UploadBGMCase. The music field carries
 * the selection between these steps. EventBus is registered in initView and unregistered in
 * onDestroy so that player events reach the preview bar.
 */
package cn.galtalor.summer.feature.room.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.databinding.ActivityUploadBgmBinding;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.AudioSongUtil;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.domain.UploadBGMCase;
import cn.galtalor.summer.feature.room.entity.MusicReq;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class UploadRoomBGMActivity extends LuckyMVVMActivity<ActivityUploadBgmBinding> {
    /**
     * Holds the current selection. Its url is the local file path until upload, and the object is
     * replaced by a fresh instance when the selection is deleted or cannot be read.
     */
    private Music music = new Music();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_bgm;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        viewDataBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicList();
            }
        });
        viewDataBinding.deleteAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDataBinding.audioPlayerBarContainer.setVisibility(View.GONE);
                viewDataBinding.tvUpload.setVisibility(View.VISIBLE);
                viewDataBinding.etName.setText("");
                viewDataBinding.etAuthor.setText("");
                // A fresh Music has no url, so a later submit stops at the file check.
                music = new Music();
            }
        });
        viewDataBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Checks run in the order name, author, file. Name and author are written into music
        // before the file check, so they are kept even when that check fails.
        String name = viewDataBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("请输入作品名称");
            return;
        }
        music.name = name;
        String author = viewDataBinding.etAuthor.getText().toString().trim();
        if (TextUtils.isEmpty(author)){
            ToastUtils.show("请输入作者或版权人");
            return;
        }
        music.author = author;
        if (TextUtils.isEmpty(music.url)){
            ToastUtils.show("请先选择音频文件");
            return;
        }
        uploadAudio(music.url);
    }

    private void showMusicList() {
        // Request code 0 is the one handled in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/mpeg"); // 设置要查看的类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择音乐"), 0);
        } catch (Exception ex) {
            Toast.makeText(UploadRoomBGMActivity.this, "未找到文件管理器",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EventBus calls this onEventMainThread method on the main thread for each MediaPlayEvent, so
     * it can touch the player bar directly.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        viewDataBinding.audioPlayerBar.notifyState(event);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UploadRoomBGMActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        // QiniuFileUtils turns the content Uri into a file path, and AudioSongUtil
                        // reads the metadata from that path.
                        String path = QiniuFileUtils.getPath(getContext(), uri);
                        music = AudioSongUtil.getMusicfromPath(this, path);
                        // When the metadata cannot be read, the selection is reset and the screen
                        // is left unchanged.
                        if (music == null){
                            music = new Music();
                            return;
                        }
                        // Only non-empty metadata overwrites the fields, so text typed earlier
                        // survives a file without tags.
                        if (!TextUtils.isEmpty(music.author)){
                            viewDataBinding.etAuthor.setText(music.author);
                        }
                        if (!TextUtils.isEmpty(music.name)){
                            viewDataBinding.etName.setText(music.name);
                        }
                        // url is set to the local path after the metadata is read, and the preview
                        // player plays that same path.
                        music.url = path;
                        viewDataBinding.audioPlayerBarContainer.setVisibility(View.VISIBLE);
                        viewDataBinding.tvUpload.setVisibility(View.GONE);
                        viewDataBinding.audioPlayerBar.setAudioUrl(path, "");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed binding.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void uploadAudio(String path) {
        showLoadingDialog();
        // The storage key comes from KeyUtils.voiceHouseBgm, and the completion handler receives
        // the stored key.
        MyUploadManager.getInstance().put(path, KeyUtils.voiceHouseBgm(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    String router;
                    try {
                        // The public address is the storage domain followed by the returned key.
                        // If the key is missing, the exception is only logged, so the user sees no
                        // message in that case.
                        router = QiniuConstants.DOMAIN + res.getString("key");
                        uploadMusicInfo(router);
                    } catch (Exception e) {
                        SLog.d("上传失败");
                        e.printStackTrace();
                    }
                } else {
                    SLog.d("上传失败:" + info.error);
                    ToastUtils.show("上传失败");
                }
                // Hides the dialog on every outcome of the upload, including the exception path.
                hideLoadingDialog();
            }
        }, null);
    }

    private void uploadMusicInfo(String audioUrl) {
        MusicReq req = new MusicReq();
        req.setAuthor(music.author);
        // duration comes from the file metadata read when the file was selected.
        req.setDuration(music.duration);
        req.setName(music.name);
        req.setUrl(audioUrl);
        UploadBGMCase useCase = new UploadBGMCase(new RoomModel());
        useCase.execute(req, new UseCase.UseCaseCallback<Music>() {
            @Override
            public void onSuccess(Music music) {
                ToastUtils.show(getString(R.string.update_success));
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }
}

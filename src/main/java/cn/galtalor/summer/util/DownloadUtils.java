/*
 * Shows a confirm dialog for a wall question's attached file with two choices. Download saves the
 * file into the app's Downloads folder through FileDownloader, toasts the start, the saved path or
 * a failure, and tells the server about the download. Copy link puts the file URL on the
 * clipboard. All state lives in the WallQuestion captured by the dialog's listener.
 */
package cn.galtalor.summer.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.FileDownloadConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostQuestionDocDownloadLogUseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * The file of a wall question: the user picks download (into Downloads, logged with the server) or
 * copy link.
 */
public class DownloadUtils {

    /**
     * Shows the server's file name and its size converted for display; the listener runs later,
     * when the user taps a choice.
     */
    public static void showQuestionFileDownloadConfirmDialog(BaseLoadFragment fm, final WallQuestion question) {
        // The dialog needs the fragment's manager, so a detached fragment or a missing question
        // shows nothing.
        if (fm == null || question == null || fm.getFragmentManager() == null) return;
        FileDownloadConfirmDialogFragment dialog = FileDownloadConfirmDialogFragment.newInstance(question.file_name,
                FileUtils.convertFileSize(question.file_size));
        dialog.setConfirmListener(new FileDownloadConfirmDialogFragment.ConfirmListener() {
            @Override
            public void download() {
                downloadQuestionFile(question);
            }

            @Override
            public void copyLink() {
                ClipboardManager cm = (ClipboardManager) SummerApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // The raw file_path is copied as plain text labelled "file".
                    cm.setPrimaryClip(ClipData.newPlainText("file", question.file_path));
                    ToastUtils.show("链接已复制");
                }
            }
        });
        dialog.show(fm.getFragmentManager(), "file_download_confirm");
    }

    private static void downloadQuestionFile(WallQuestion question) {
        // getExternalFilesDir returns null when external storage is unavailable, so the Downloads
        // folder under internal files is used instead.
        File dir = SummerApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(SummerApplication.getInstance().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Only the last path segment of the server's name is kept. An empty, "." or ".." name gets
        // a "_" prefix, so the target is a named file directly inside dir.
        String name = new File(question.file_name).getName();
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) name = "_" + name;
        final File target = new File(dir, name);
        ToastUtils.show("开始下载");
        // The download runs in the background; only completion and error are reported, and other
        // callbacks are empty.
        FileDownloader.getImpl().create(question.file_path)
                .setPath(target.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ToastUtils.show("已下载到 " + target.getAbsolutePath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ToastUtils.show("下载失败，请重试");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
        // The download log is posted right after the download starts, not when it completes, and
        // its result is not handled.
        new PostQuestionDocDownloadLogUseCase(new CommonRepo()).execute(new IdReq(question.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(CodeMessageResp resp) {
            }
        });
    }
}

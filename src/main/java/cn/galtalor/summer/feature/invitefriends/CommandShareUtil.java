/*
 * Reads the clipboard for a nine-digit numeric id and, if one is found, sends a bind-inviter
 * request with it. A result code of "201" counts as success: the listener hears bindSuccess, a
 * confirmation dialog is added if the activity is still alive, and the clipboard is overwritten
 * with empty text. Every other path, including no valid id, a different code, a null result or a
 * request error, reports bindFial.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.invitefriends.domain.BindInviterUseCase;
import cn.galtalor.summer.feature.invitefriends.model.BindResult;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.util.StringVerifyUtils;

public class CommandShareUtil {

    /**
     * The listener may be null; every callback checks it before use.
     */
    public static void checkClipboardInfo(final AppCompatActivity activity, final BindInViterListener listener) {

        String clipboardContent = getClipeBoardContent(activity);
        SLog.i("!!!!!!!", "clipboardContent="+clipboardContent);

        // The text is trimmed before both checks and before sending, so " 123456789 " qualifies
        // and is sent without spaces, while eight or ten digits do not.
        if(!TextUtils.isEmpty(clipboardContent) && StringVerifyUtils.isNumeric(clipboardContent.trim()) && clipboardContent.trim().length() == 9){//应该是一个数字id
            new BindInviterUseCase(new UserRepo()).execute(new IdReq(clipboardContent.trim()), new UseCase.UseCaseCallback<BindResult>() {

                @Override
                public void onSuccess(BindResult data) {
                    if(data != null && "201".equals(data.code)){//绑定请求成功
                        if(listener != null){
                            listener.bindSuccess();
                        }
                        //弹框
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            InviteBindConfirmDialogFragment inviteBindConfirmDialogFragment = InviteBindConfirmDialogFragment.newInstance();
                            activity.getSupportFragmentManager().beginTransaction()
                                    .add(inviteBindConfirmDialogFragment, "invite_bind_confirm")
                                    .commitAllowingStateLoss();
                        }
                        // Replaces the id with empty text so the same clipboard content does not
                        // trigger another bind on the next check.
                        setTextToClipboard(activity, "Label", "");//清空剪贴板内容
                    }else{
                        if(listener != null){
                            listener.bindFial();
                        }
                    }
                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    if(listener != null){
                        listener.bindFial();
                    }
                }
            });
        }else{
            if(listener != null){
                listener.bindFial();
            }
        }
    }

    public static void setTextToClipboard(Context context, String label, String content) {
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cbm.setPrimaryClip(ClipData.newPlainText(label, content));
    }



    /**
     * Returns null when the clipboard is empty or its first item has no text; only the first item
     * is read.
     */
    public static String getClipeBoardContent(Context context) {
        String clipboardContent = null;
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cbm.getPrimaryClip();

        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if(item != null && item.getText() != null){
                clipboardContent = item.getText().toString();
            }
        }
        return clipboardContent;
    }

    public static interface BindInViterListener {

        void bindSuccess();

        void bindFial();
    }
}

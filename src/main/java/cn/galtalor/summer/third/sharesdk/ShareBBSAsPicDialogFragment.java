/*
 * Full-screen dialog that shows a local image from ShareInfo's logo path in a large-image view.
 * Its buttons share that image to WeChat friends or Moments through ShareSDK, pass it to in-app
 * friend selection, or save it to the gallery. The delegate supplies the context, fragment manager
 * and tag. shareInfo must be set before the dialog resumes, because onResume loads the image from
 * it. Each action logs a statistics event when a question has been set, and share results appear
 * as toasts posted to the UI thread.
 */
package cn.galtalor.summer.third.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.ui.SavePictureHelper;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;
import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;
import java.util.HashMap;

public class ShareBBSAsPicDialogFragment extends DialogFragment {
    @BindView(R.id.iv_share_big_image)
    LargeImageView iv_share_big_image;
    @BindView(R.id.tv_share_bottom_tip)
    TextView tv_share_bottom_tip;

    /**
     * Used for the Glide context, for friend selection and for show(); it must be non-null before
     * show() or onResume.
     */
    private Delegate delegate;
    private ShareInfo shareInfo;
    /**
     * Optional and used only for statistics; when it is null, submitStatistics logs nothing.
     */
    private WallQuestion question;

    public void setQuestion(WallQuestion question) {
        this.question = question;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets only the delegate; the share info and question are set later through their setters.
     */
    public static ShareBBSAsPicDialogFragment newInstence(Delegate delegate) {
        ShareBBSAsPicDialogFragment dialogFragment = new ShareBBSAsPicDialogFragment();
        dialogFragment.delegate = delegate;
        return dialogFragment;
    }

    /**
     * Makes the image load in onResume happen only on the first resume, not again after the dialog
     * is paused and resumed.
     */
    private boolean isSetLayout = false;

    public ShareBBSAsPicDialogFragment() {
    }

    public interface Delegate {
        Context getConext();

        String getTag();

        FragmentManager getFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShareDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_bbs_pic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window only exists once the dialog has started, so it is stretched to full
                // screen here.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSetLayout) {
            return;
        }
        isSetLayout = true;
        // Turns off the horizontal fading edge and scrollbar on the image view.
        iv_share_big_image.setHorizontalFadingEdgeEnabled(false);
        iv_share_big_image.setHorizontalScrollBarEnabled(false);
        // Glide decodes the file into a drawable and hands it to setImage, rather than loading it
        // into the view directly.
        Glide.with(delegate.getConext()).asDrawable().load(shareInfo.getLogoLocalPath()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                iv_share_big_image.setImage(resource);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_wechat_friend)
    public void onWeChatClicked() {
        // Each share button dismisses the dialog first and then starts the share, which reports
        // its result through a toast.
        dismissAllowingStateLoss();
        doShareThird(Wechat.NAME);
        // The action codes in these calls tell the share targets apart in the logged event.
        submitStatistics("wei_xin");
    }

    @OnClick(R.id.tv_wechat_timeline)
    public void onWeChatTimeLineClicked() {
        dismissAllowingStateLoss();
        doShareThird(WechatMoments.NAME);
        submitStatistics("peng_you_quan");
    }

    private void doShareThird(String name) {
        // Returns silently without a share info or a local path, so nothing is shared and no toast
        // appears.
        if (shareInfo == null) {
            return;
        }
        if (shareInfo.getLogoLocalPath() == null) {
            return;
        }
        String title = "Summer";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(title);
        // Shares the image file at the local path as an image, with a fixed text.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(shareInfo.getLogoLocalPath());
        Platform weChat = ShareSDK.getPlatform(name);
        // Failure, success and cancellation each show a short fixed message through toast().
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                toast("分享失败");
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap arg2) {
                toast("分享成功");
            }


            @Override
            public void onCancel(Platform arg0, int arg1) {
                toast("分享取消");
            }
        });
        weChat.share(sp);
    }

    private void submitStatistics(String actionType) {
        if (question == null) {
            return;
        }

        // Starts from the question's common parameters and adds the action and whether the
        // question was limited to the user's school ("my_school") or open to everyone ("all").
        HashMap<String, String> map = WallFragment.getCommonStatParams(question);
        map.put("action_type", actionType);
        if (question.school_limit) {
            map.put("question_share_from", "my_school");
        } else {
            map.put("question_share_from", "all");
        }
        ThrdStatisticsAPI.submitLog("ev_blackboard_share_long_image_go", map);
    }

    /**
     * Looks up a string resource named by the argument and shows it when the id is positive;
     * otherwise shows the argument itself. UIHandler runs the callback on the UI thread, so share
     * callbacks can call this from any thread.
     */
    private void toast(final String resOrName) {
        UIHandler.sendEmptyMessage(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int resId = ResHelper.getStringRes(SummerApplication.getInstance().getApplicationContext(), resOrName);
                if (resId > 0) {
                    Toast.makeText(SummerApplication.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SummerApplication.getInstance().getApplicationContext(), resOrName, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_summer_friend)
    public void onSummerFriendsClicked() {
        // The event is logged before the null check, so it is recorded even when nothing is
        // shared.
        submitStatistics("summer");
        if (shareInfo == null) {
            return;
        }
        // Only the local path is copied into a new ShareInfo, so no other field of the original
        // reaches friend selection.
        ShareInfo shareInfo1 = new ShareInfo();
        shareInfo1.setLogoLocalPath(shareInfo.getLogoLocalPath());
        SelectMyFriendsActivity.startSelf(delegate.getConext(), shareInfo1);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_save_image)
    public void onSaveImage() {
        submitStatistics("save");
        // Runs only while the fragment is attached, because SavePictureHelper needs the activity;
        // the file is saved with a .jpg extension.
        if (getActivity() != null) {
            dismissAllowingStateLoss();
            if (shareInfo == null) {
                return;
            }
            if (shareInfo.getLogoLocalPath() == null) {
                return;
            }
            SavePictureHelper savePictureHelper = new SavePictureHelper(getActivity());
            savePictureHelper.saveFile(".jpg", new File(shareInfo.getLogoLocalPath()));
        }
    }

    /**
     * A tap on the background outside the panel closes the dialog.
     */
    @OnClick(R.id.v_bg)
    public void onClickCancel() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    public void show() {
        // Uses the delegate's fragment manager and tag, so the delegate must be set before this
        // call.
        show(delegate.getFragmentManager(), delegate.getTag());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from showing, such as an IllegalStateException after the host has saved its
        // state, are printed and the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

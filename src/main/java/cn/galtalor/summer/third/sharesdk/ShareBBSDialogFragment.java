/*
 * Full-screen share sheet for a post. Each button dismisses the dialog and passes the ShareInfo to
 * the Delegate, which carries out the share to WeChat friends, Moments, Weibo or in-app friends,
 * or builds a share image. The delegate and share info are set only through newInstence. The
 * create-image button is shown only when the delegate asks for it.
 */
package cn.galtalor.summer.third.sharesdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareBBSDialogFragment extends DialogFragment {
    @BindView(R.id.tv_summer_friend)
    TextView tv_summer_friend;
    @BindView(R.id.tv_share_bottom_tip)
    TextView tv_share_bottom_tip;
    @BindView(R.id.tv_create_image)
    TextView tv_create_image;

    private Delegate delegate;
    private ShareInfo shareInfo;

    /**
     * The only place that sets the delegate and share info; a fragment built with the empty
     * constructor has neither.
     */
    public static ShareBBSDialogFragment newInstence(Delegate delegate, ShareInfo shareInfo) {
        ShareBBSDialogFragment dialogFragment = new ShareBBSDialogFragment();
        dialogFragment.delegate = delegate;
        dialogFragment.shareInfo = shareInfo;
        return dialogFragment;
    }

    /**
     * Set on the first resume; this class does nothing else with it.
     */
    private boolean isSetLayout = false;

    public ShareBBSDialogFragment() {
    }

    public interface Delegate {
        void onClickShareToSummerFriend(ShareInfo shareInfo);

        boolean isShowCreateImage();

        void onClickCreateImage(ShareInfo shareInfo);

        Context getContext();

        String getTag();

        FragmentManager getFragmentManager();

        void doShareWeBo(ShareInfo shareInfo);

        void doShare(String name, ShareInfo shareInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ShareDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_bbs, container, false);
        ButterKnife.bind(this, view);
        // With no delegate, for example when the fragment was built through the empty constructor,
        // the dialog closes itself immediately.
        if (delegate == null) {
            dismissAllowingStateLoss();
            return view;
        }
        // The delegate decides whether the create-image button is shown; when hidden it is GONE,
        // so it takes no space.
        if (delegate.isShowCreateImage()) {
            tv_create_image.setVisibility(View.VISIBLE);
        } else {
            tv_create_image.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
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
        // The dialog closes first, and then the delegate shares through the platform name given.
        dismissAllowingStateLoss();
        doShareThird(Wechat.NAME);
    }

    @OnClick(R.id.tv_weibo)
    public void onWeiBoClicked() {
        dismissAllowingStateLoss();
        // Weibo sharing is left entirely to the delegate, even when shareInfo is null.
        delegate.doShareWeBo(shareInfo);
    }

    @OnClick(R.id.tv_wechat_timeline)
    public void onWeChatTimeLineClicked() {
        dismissAllowingStateLoss();
        doShareThird(WechatMoments.NAME);
    }

    private void doShareThird(String name) {
        delegate.doShare(name, shareInfo);
    }

    @OnClick(R.id.tv_summer_friend)
    public void onSummerFriendsClicked() {
        // Only this action checks shareInfo; the other actions pass it to the delegate even when
        // it is null.
        if (shareInfo == null) {
            return;
        }
        delegate.onClickShareToSummerFriend(shareInfo);
        dismissAllowingStateLoss();
    }


    @OnClick(R.id.tv_create_image)
    public void onCreateImage() {
        // Dismisses first and then asks the delegate to build the share image.
        dismissAllowingStateLoss();
        delegate.onClickCreateImage(shareInfo);
    }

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
        // Uses the delegate's fragment manager and tag, so the dialog must be built with a
        // delegate.
        show(delegate.getFragmentManager(), delegate.getTag());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Exceptions from showing are printed and swallowed, so a failed show leaves no dialog
            // and no error for the caller.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

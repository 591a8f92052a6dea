/*
 * Lets the user pick a chat bubble colour, previewing it on a sample bubble next to their avatar
 * and building the profile update request for the chosen entry. initView tints the preview from
 * the user's stored colour and attaches an adapter whose selection callback retints it. It then
 * calls getWidgets, which fetches the bubble list asynchronously, replaces the shared data list
 * and restores the selection. Index 0 counts as the default entry.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.vip.domain.GetChatBubblesUseCase;
import cn.galtalor.summer.feature.vip.model.ChatBubble;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SetChatBubbleFragment extends BasePersonalizedSettingFragment<ChatBubble> {
    CircleImageView avatarIV;
    TextView rightBubbleTV;

    public static SetChatBubbleFragment newInstance() {
        return new SetChatBubbleFragment();
    }

    @Override
    public UpdateUserInfoReq genUpdateReq(int selectIndex) {
        // Index 0 sends an empty code, which clears the bubble. Any other index sends that entry's
        // color_code, so index 2 with code "5AB1FF" sends "5AB1FF".
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        if (selectIndex == 0) {
            req.chat_bubble = "";
            return req;
        }
        req.chat_bubble = data.get(selectIndex).color_code;
        return req;
    }

    @Override
    public void getWidgets() {
        showLoadingDialog();
        // The fetch is asynchronous, so the adapter must already exist when onSuccess runs;
        // initView creates it before calling this.
        new GetChatBubblesUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ChatBubble>>() {
            @Override
            public void onSuccess(List<ChatBubble> result) {
                hideLoadingDialog();
                // A null result only dismisses the dialog and leaves the current list and
                // selection untouched.
                if (result != null) {
                    data.clear();
                    data.addAll(result);
                    adapter.notifyDataSetChanged();

                    initSelected();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setActionType("chat_bubble_style");

        User user = SummerApplication.getInstance().getCurrentUser();
        String avatar = user.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // A fixed image-processing query is appended to the avatar URL; loading is skipped
            // when the user has no avatar.
            ImageUtils.load(getContext(), avatarIV, Uri.parse(avatar + "?imageView2/1/w/150/h/150"));
        }

        // The preview is tinted from the stored colour before the list arrives, so the current
        // bubble shows at once.
        updatePreview(user.chat_bubble);

        adapter = new ChooseChatBubbleAdapter(data, rv, new BaseChoosePersonalizedAdapter.OnSelectedListener() {
            @Override
            public void onSelected(int index, Object item) {
                updatePreview(((ChatBubble) item).color_code);
            }
        });
        rv.setAdapter(adapter);

        getWidgets();
    }

    /**
     * Prepends "#" to the hex code, so "5AB1FF" becomes "#5AB1FF", and falls back to the fixed
     * default colour on an empty or null code. A code that is not valid hex makes Color.parseColor
     * throw IllegalArgumentException. SRC_ATOP tints the background drawable but keeps its alpha,
     * so the bubble shape survives.
     */
    private void updatePreview(String colorCode) {
        String color = "#FEc43a";
        if (!TextUtils.isEmpty(colorCode)) {
            color = "#" + colorCode;
        }
        rightBubbleTV.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean isSelectDefault(int index) {
        return index == 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_chat_bubble;
    }

    private void initSelected() {
        int selectIndex = 0;
        // With an empty list, no selection is set on the adapter. If no entry matches, selectIndex
        // stays 0.
        if (data != null && data.size() > 0) {
            User user = SummerApplication.getInstance().getCurrentUser();
            String selectColor = user.chat_bubble;
            // The last entry that is either the default (no color code) or the user's bubble wins
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.isEmpty(data.get(i).color_code)) {
                    selectIndex = i;
                } else if (!TextUtils.isEmpty(selectColor) && selectColor.equals(data.get(i).color_code)) {
                    selectIndex = i;
                }
            }

            adapter.setSelectedIndex(selectIndex);
        }
    }
}

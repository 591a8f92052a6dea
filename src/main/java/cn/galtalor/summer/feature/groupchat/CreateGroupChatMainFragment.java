/*
 * Shows the entry screen for creating a group or chat room, with a background chosen by type. Its
 * views are filled in by the generated binding class, and a tap on the create button calls
 * onJoinClicked. That method asks the hosting activity to open the detail page.
 */
package cn.galtalor.summer.feature.groupchat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;

public class CreateGroupChatMainFragment extends BaseFragment {


    /**
     * Assigned by CreateGroupChatMainFragment_ViewBinding, so these stay package-visible.
     */
    ImageView bgIV;
    TextView createTV;

    private int type;

    public CreateGroupChatMainFragment() {
        // Required empty public constructor
    }

    public static CreateGroupChatMainFragment newInstance() {
        CreateGroupChatMainFragment fragment = new CreateGroupChatMainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments are the host activity's intent extras, so they must be set before this runs.
        this.type = getArguments().getInt(CreateGroupChatMainActivity.TYPE_KEY, 0);
        // type 1 is a group, anything else a chat room
        if (type == 1) {
            bgIV.setImageResource(R.drawable.image_group_background);
        } else {
            bgIV.setImageResource(R.drawable.image_chat_background);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_chatroom_entry;
    }


    /**
     * Assumes the host is CreateGroupChatMainActivity; the cast fails under any other activity.
     */
    public void onJoinClicked() {
        ((CreateGroupChatMainActivity)getActivity()).gotoCreateDetailPage();
    }
}

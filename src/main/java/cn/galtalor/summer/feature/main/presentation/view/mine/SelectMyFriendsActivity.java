/*
 * Lets the user pick a friend to receive a share by hosting FriendFragment in selection mode under
 * a search bar. startSelf carries the ShareInfo in the intent, and initActivity copies it into the
 * fragment's arguments with isSelectFriend set. The search field shows or hides a clear icon as
 * its text changes. Both the keyboard search action and the search button, which the binding class
 * wires, end in goSearch, which hands the trimmed query to the fragment.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.view.friend.FriendFragment;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectMyFriendsActivity extends BaseNoInjectActvity {

    EditText inputET;
    TextView searchTV;

    ImageView deleteIV;
    private FriendFragment mFragment;
    ToolbarHelper mToolbarHelper;


    /**
     * initActivity reads this extra back with getSerializableExtra under the same "shareInfo" key,
     * so the two keys must stay equal.
     */
    public static void startSelf(Context context, ShareInfo shareInfo){
        Intent intent = new Intent(context, SelectMyFriendsActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_my_friends;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper=toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("分享给Summer好友");
        // mFragment is assigned only here and goSearch dereferences it, so a search depends on
        // initActivity having run first.
        mFragment=FriendFragment.newInstance();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isSelectFriend", true);
        bundle.putSerializable("shareInfo", getIntent().getSerializableExtra("shareInfo"));
        mFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.fragment_container_layout,mFragment);

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while there is text. INVISIBLE rather than GONE
                // keeps its space, so the field does not shift.
                if (TextUtils.isEmpty(charSequence)){
                    deleteIV.setVisibility(View.INVISIBLE);
                }else{
                    deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty sequence, which hides this
                // icon again.
                inputET.setText("");
            }
        });

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    goSearch();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    public void goSearch(){
        // Surrounding spaces are trimmed, so a query of only spaces reaches searchFriends as an
        // empty string.
        String input=inputET.getText().toString().trim();
        mFragment.searchFriends(input);
    }
}

/*
 * Lets the user type hobby entries into a list and reports that list to the hosting activity.
 * newInstance stores the hobby category, hint and starting list as arguments. initView reads them
 * back and shows the list in a RecyclerView through HobbyAdapter. addHobby appends the typed text,
 * and confirm passes the category and list to the HobbyListener that onAttach took from the host.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.login.presentation.view.adapter.HobbyAdapter;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;

public class RegisterHobbyFragment extends BaseFragment {
    /**
     * Assigned by RegisterHobbyFragment_ViewBinding; nothing in this class sets them.
     */
    EditText hobbyET;
    TextView addTV;
    RecyclerView hobbyRV;
    /**
     * Category codes a caller can pass as the hobby argument. This class only stores the value and
     * returns it unchanged.
     */
    public static final int hobby_movie = 0;
    public static final int hobby_music = 1;
    public static final int hobby_book = 2;
    private int mHobby;
    private String mHint;
    private ArrayList<String> hobbys;
    private HobbyAdapter mAdapter;

    HobbyListener mHobbyListener;

    public static RegisterHobbyFragment newInstance(int hobby, String hint, ArrayList<String> hobbyList) {
        RegisterHobbyFragment fragment = new RegisterHobbyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hobby", hobby);
        bundle.putString("hint", hint);
        bundle.putStringArrayList("hobbys", hobbyList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement HobbyListener, mHobbyListener stays null and confirm does
        // nothing.
        if (context instanceof HobbyListener) {
            mHobbyListener = (HobbyListener) context;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Assumes arguments were set, as newInstance does. Without them the next line throws
        // NullPointerException.
        Bundle bundle = getArguments();
        mHobby = bundle.getInt("hobby");
        mHint = bundle.getString("hint");
        hobbys = bundle.getStringArrayList("hobbys");
        if (hobbys == null) {
            hobbys = new ArrayList<>();
        }
        // The adapter is given the same list object that addHobby appends to, so
        // notifyDataSetChanged alone is enough to show new entries.
        mAdapter = new HobbyAdapter(hobbys);
        hobbyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        hobbyRV.setAdapter(mAdapter);
        hobbyET.setHint(mHint);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_hobby;
    }

    public void addHobby() {
        String hobby = hobbyET.getText().toString();
        // Empty input shows the hint as the error message and leaves the list unchanged. Text made
        // only of spaces is not empty, so it is accepted.
        if (TextUtils.isEmpty(hobby)) {
            ToastUtils.showErrorMsg(getContext(), mHint);
            return;
        }
        hobbyET.getText().clear();
        hobbys.add(hobby);
        mAdapter.notifyDataSetChanged();
    }

    public void confirm() {
        if (mHobbyListener != null) {
            mHobbyListener.onConfirm(mHobby, hobbys);
        }
    }

    public interface HobbyListener {
        void onConfirm(int hobby, ArrayList<String> hobbys);
    }
}

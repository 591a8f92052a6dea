/*
 * Screen that hosts the emojicon library list in a fragment and puts a search box above it. Typing
 * shows or hides a clear icon. The keyboard's search action or a tap on the bound search label
 * sends the trimmed text to the fragment, which reloads from the first page. The screen is started
 * for a result, so the fragment can hand a chosen emojicon back to the caller.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.app.Activity;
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
import cn.galtalor.summer.util.ActivityUtils;

public class SummerEmojiconsLibraryActivity extends BaseNoInjectActvity{

    /**
     * Callers match this code in onActivityResult to pick up the emojicon that the fragment
     * returns.
     */
    public static final int SUMMER_EMOJICONS_LIBRARY_REQUEST_CODE = 10009;
    EditText inputET;
    TextView searchTV;
    ImageView deleteIV;
    ToolbarHelper mToolbarHelper;

    private SummerEmojiconsLibraryFragment mFragment;

    public static void startSelfForResult(Activity formActivity) {
        formActivity.startActivityForResult(new Intent(formActivity,
                SummerEmojiconsLibraryActivity.class), SUMMER_EMOJICONS_LIBRARY_REQUEST_CODE);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // initActivity calls setTitle on this field, so it must be set before initActivity runs.
        this.mToolbarHelper  = toolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summer_emojicons_library;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle(getString(R.string.emojicons_library));

        // Kept in a field so goSearch can pass queries to it; a new fragment is created each time
        // initActivity runs.
        mFragment = new SummerEmojiconsLibraryFragment();

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout
                , mFragment);

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    // INVISIBLE rather than GONE, so the icon's space in the layout stays taken
                    // while the field is empty.
                    deleteIV.setVisibility(View.INVISIBLE);
                }else{
                    deleteIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides the icon again; it does not
                // run a search.
                inputET.setText("");
            }
        });

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    goSearch();
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false;
            }
        });
    }

    public void goSearch(){
        // Trimmed, so a query of only spaces is sent as an empty string.
        String searchText = inputET.getText().toString().trim();
        mFragment.searchEmojicon(searchText);
    }
}

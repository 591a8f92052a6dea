/*
 * Shows a dialog with an optional title, optional body text and a single action label. The three
 * strings go into the arguments Bundle in newInstance, are read back in onCreate, and are applied
 * to the views in onCreateView. Any text view whose string is null or empty is hidden. Tapping the
 * action label only forwards to the listener set through setNoChoiceListener; nothing here
 * dismisses the dialog. The listener is a plain field, not part of the arguments, so it has to be
 * set on each instance that is shown.
 */
package cn.galtalor.summer.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;

public class NoChoiceDialogFragment extends BaseDialogFragment {
    public static final String args_title = "title";
    public static final String args_content = "content";
    public static final String args_no_choice = "no_choice";
    private String title;
    private String content;
    private String noChoice;
    private TextView titleTV;
    private TextView contentTV;
    private TextView noChoiceTV;
    /**
     * Stores all three strings in the arguments so the framework can restore them when it
     * recreates the fragment. Nulls are accepted and simply cause the matching view to be hidden.
     */
    public static NoChoiceDialogFragment newInstance(String title, String content, String noChoice) {
        Bundle args = new Bundle();
        args.putString(args_title, title);
        args.putString(args_content, content);
        args.putString(args_no_choice, noChoice);
        NoChoiceDialogFragment fragment = new NoChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        // Expects the fragment to have been built through newInstance, because the arguments read
        // here are only set there.
        Bundle args = getArguments();
        title = args.getString(args_title);
        content = args.getString(args_content);
        noChoice = args.getString(args_no_choice);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the theme's window background lets only the inflated layout's own background
        // show around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_no_choice, container, false);
        titleTV = (TextView) view.findViewById(R.id.dialog_no_choice_title_tv);
        contentTV = (TextView) view.findViewById(R.id.dialog_no_choice_content_tv);
        noChoiceTV = (TextView) view.findViewById(R.id.dialog_no_choice_tv);
        // The title, content and action views all follow the same rule: a null or "" string sets
        // the view to GONE, and any other value makes it VISIBLE with that text.
        if(TextUtils.isEmpty(title)){
            titleTV.setVisibility(View.GONE);
        }else{
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }
        if(TextUtils.isEmpty(content)){
            contentTV.setVisibility(View.GONE);
        }else{
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(content);
        }
        // With an empty action label no click handler is attached, so the listener can never be
        // called.
        if(TextUtils.isEmpty(noChoice)){
            noChoiceTV.setVisibility(View.GONE);
        }else{
            noChoiceTV.setVisibility(View.VISIBLE);
            noChoiceTV.setText(noChoice);
            noChoiceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check lets the dialog be shown without a listener; a tap then does
                    // nothing.
                    if(noChoiceListener != null){
                        noChoiceListener.noChoice();
                    }
                }
            });
        }
        return view;
    }

    NoChoiceListener noChoiceListener;
    public void setNoChoiceListener(NoChoiceListener noChoiceListener){
        this.noChoiceListener = noChoiceListener;
    }
    public interface NoChoiceListener {
        public void noChoice();
    }

}

/*
 * A single category row showing a title and the user's entries for that category joined by
 * StrUtils.arr2Str. Clicking reports the row's key, title and current list to the listener given
 * at construction. updateDesc swaps the list and its text, so later clicks report the new list.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class HobbyItem extends RelativeLayout {

    private String key;
    private String title;
    private List<String> desc;
    private OnHobbyClickListener mOnHobbyClickListener;


    public HobbyItem(@NonNull Context context, String key, String title, List<String> desc, OnHobbyClickListener mOnHobbyClickListener) {
        super(context);
        this.mOnHobbyClickListener = mOnHobbyClickListener;
        this.key = key;
        this.desc = desc;
        this.title = title;
        // Inflating with this as root puts the layout inside this view, so the lookups below and
        // in updateDesc find its children.
        View itemView = View.inflate(context, R.layout.mine_hobby_item, this);
        ((TextView)itemView.findViewById(R.id.title)).setText(this.title);
        ((TextView)itemView.findViewById(R.id.desc)).setText(StrUtils.arr2Str(this.desc));
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HobbyItem.this.mOnHobbyClickListener != null) {
                    // The cast requires desc to be an ArrayList or null; a null listener makes the
                    // click do nothing.
                    HobbyItem.this.mOnHobbyClickListener.onClick(HobbyItem.this.key, HobbyItem.this.title, (ArrayList<String>) HobbyItem.this.desc);
                }
            }
        });
    }

    public String getKey(){
        return key;
    }

    public void updateDesc(List<String> desc) {
        this.desc = desc;
        ((TextView)findViewById(R.id.desc)).setText(StrUtils.arr2Str(this.desc));
    }

    public interface OnHobbyClickListener{
        void onClick(String key, String title, ArrayList<String>desc);
    }
}

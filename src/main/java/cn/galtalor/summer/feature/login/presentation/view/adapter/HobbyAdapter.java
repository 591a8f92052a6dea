/*
 * Shows a list of hobby strings in a RecyclerView, one row per string with a text label and a
 * delete icon. The adapter keeps the caller's list itself, so a delete click removes the entry
 * from that same list and then redraws every row. getItemCount treats a null list as empty.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;

import java.util.List;

public class HobbyAdapter extends RecyclerView.Adapter<HobbyAdapter.HobbyHolder> {

    /**
     * Shared with the caller, because the constructor stores the reference. Removals made here
     * change the caller's list too.
     */
    List<String> mList;

    public HobbyAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public HobbyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HobbyHolder vh = new HobbyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.register_hobby_item_view, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(final HobbyHolder holder, final int position) {
        holder.hobbyTV.setText(mList.get(position));

        holder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound.
                // notifyDataSetChanged rebinds every row, so each listener gets its new index
                // after a removal.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        if(mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Finds the delete icon and the label once per inflated row, so binding does not search the
     * view tree again.
     */
    public static class HobbyHolder extends RecyclerView.ViewHolder {

        ImageView deleteIV;
        TextView hobbyTV;

        public HobbyHolder(View itemView) {
            super(itemView);
            deleteIV = (ImageView) itemView.findViewById(R.id.register_hobby_delete_iv);
            hobbyTV = (TextView) itemView.findViewById(R.id.register_hobby_tv);
        }
    }
}

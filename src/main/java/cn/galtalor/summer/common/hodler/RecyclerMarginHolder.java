/*
 * RecyclerView holder that adds nothing to ViewHolder and only wraps the given item view.
 */
package cn.galtalor.summer.common.hodler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerMarginHolder extends RecyclerView.ViewHolder {

    public RecyclerMarginHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Shows certificate images as square tiles in a RecyclerView. Each tile loads its image from a URL
 * string through ImageUtils and has a close icon that removes it. The tile side is computed once
 * in the constructor from the display width and applied to every new row. Close clicks edit the
 * shared URL list in place and then redraw all rows.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class RegisterCertificateAdapter extends RecyclerView.Adapter<RegisterCertificateAdapter.CertHolder> {

    public static final int item_type_item = 0;
    public static final int item_type_add = 1;
    public static final int max_cnt = 9;
    Context context;
    List<String> mCerts;
    /**
     * Tile side in pixels, set once at construction. Nothing here recomputes it later.
     */
    int width;

    public RegisterCertificateAdapter(Context context, List<String> mCerts) {
        this.context = context;
        this.mCerts = mCerts;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // three square items per row
        width = (width - UnitUtils.dip2px(context, 40)) / 3;
    }

    @Override
    public CertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CertHolder vh = new CertHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.register_auth_item_view, parent, false));
        // Using the computed side for both width and height makes each tile square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        vh.itemView.setLayoutParams(params);
        return vh;
    }

    @Override
    public void onBindViewHolder(final CertHolder holder, final int position) {
            String url = mCerts.get(position);
            ImageUtils.load(holder.certIV.getContext(), holder.certIV, url);
            holder.closeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. The full refresh afterwards rebinds
                    // every row, so the next click sees current indices.
                    mCerts.remove(position);
                    notifyDataSetChanged();
                }
            });

    }


    @Override
    public int getItemCount() {
       // One tile per URL in the list.
       return mCerts.size();
    }

    public static class CertHolder extends RecyclerView.ViewHolder {

        ImageView certIV;
        ImageView closeIV;

        public CertHolder(View itemView) {
            super(itemView);
            certIV = (ImageView) itemView.findViewById(R.id.register_auth_item_iv);
            closeIV = (ImageView) itemView.findViewById(R.id.register_auth_item_close_iv);
        }
    }
}

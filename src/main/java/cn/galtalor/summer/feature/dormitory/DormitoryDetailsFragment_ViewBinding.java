/*
 * Connects DormitoryDetailsFragment's view fields to views in its inflated layout and later clears
 * them. The constructor looks each field up by id as a required view of the expected type. unbind
 * nulls every field and the stored target, so a second call fails.
 */
package cn.galtalor.summer.feature.dormitory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DormitoryDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DormitoryDetailsFragment target;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing from the layout or the
     * view has another type, and the quoted field name appears in that error.
     */
    public DormitoryDetailsFragment_ViewBinding(DormitoryDetailsFragment target, View source) {
        this.target = target;

        target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
        target.sloganET = Utils.findRequiredViewAsType(source, R.id.slogan_et, "field 'sloganET'", EditText.class);
        target.memberTitleTV = Utils.findRequiredViewAsType(source, R.id.member_title_tv, "field 'memberTitleTV'", TextView.class);
        target.memberList = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'memberList'", RecyclerView.class);
        target.boxBg = Utils.findRequiredViewAsType(source, R.id.box_bg, "field 'boxBg'", ImageView.class);

        target.line_1_tv  = Utils.findRequiredViewAsType(source, R.id.line_1_tv, "field 'line_1_tv'", TextView.class);
        target.line_2_tv  = Utils.findRequiredViewAsType(source, R.id.line_2_tv, "field 'line_2_tv'", TextView.class);
        target.line_3_tv  = Utils.findRequiredViewAsType(source, R.id.line_3_tv, "field 'line_3_tv'", TextView.class);
        target.line_4_tv  = Utils.findRequiredViewAsType(source, R.id.line_4_tv, "field 'line_4_tv'", TextView.class);
        target.line_5_tv  = Utils.findRequiredViewAsType(source, R.id.line_5_tv, "field 'line_5_tv'", TextView.class);
        target.line_6_tv  = Utils.findRequiredViewAsType(source, R.id.line_6_tv, "field 'line_6_tv'", TextView.class);
        target.line_7_tv  = Utils.findRequiredViewAsType(source, R.id.line_7_tv, "field 'line_7_tv'", TextView.class);
        target.line_8_tv  = Utils.findRequiredViewAsType(source, R.id.line_8_tv, "field 'line_8_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        DormitoryDetailsFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, and then each view field is nulled so the fragment no
        // longer holds its views.
        this.target = null;

        target.nameET = null;
        target.sloganET = null;
        target.memberTitleTV = null;
        target.memberList = null;
        target.boxBg = null;
        target.line_1_tv = null;
        target.line_2_tv = null;
        target.line_3_tv = null;
        target.line_4_tv = null;
        target.line_5_tv = null;
        target.line_6_tv = null;
        target.line_7_tv = null;
        target.line_8_tv = null;

    }
}

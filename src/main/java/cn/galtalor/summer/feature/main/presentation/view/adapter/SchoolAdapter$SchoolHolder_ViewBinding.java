/*
 * Binds the six views of a school row (logo, name, the two ratio texts, distance and the self
 * marker) into a SchoolAdapter.SchoolHolder, which SchoolAdapter.onBindViewHolder then fills from
 * a School.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.SchoolHolder target;

  public SchoolAdapter$SchoolHolder_ViewBinding(SchoolAdapter.SchoolHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or its view has another class, so the row layout must define all six.
    target.logoIV = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.maleTV = Utils.findRequiredViewAsType(source, R.id.male, "field 'maleTV'", TextView.class);
    target.femaleTV = Utils.findRequiredViewAsType(source, R.id.female, "field 'femaleTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTV'", TextView.class);
    target.isSelfTV = Utils.findRequiredViewAsType(source, R.id.is_self, "field 'isSelfTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.SchoolHolder target = this.target;
    // unbind may run once per binding; after target is cleared here, any later call throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIV = null;
    target.nameTV = null;
    target.maleTV = null;
    target.femaleTV = null;
    target.distanceTV = null;
    target.isSelfTV = null;
  }
}

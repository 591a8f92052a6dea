/*
 * Ties a PaperAdapter HeadHolder to the header row's views. The constructor finds, by id, the
 * reader and answerer text views, the description container and its text, and the type container
 * and its text, and stores all six in the holder. unbind nulls all six fields. It may run only
 * once: target is cleared first, so a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PaperAdapter$HeadHolder_ViewBinding implements Unbinder {
  private PaperAdapter.HeadHolder target;

  @UiThread
  public PaperAdapter$HeadHolder_ViewBinding(PaperAdapter.HeadHolder target, View source) {
    this.target = target;

    target.readerTV = Utils.findRequiredViewAsType(source, R.id.paper_reader_tv, "field 'readerTV'", TextView.class);
    target.answerTV = Utils.findRequiredViewAsType(source, R.id.paper_awnser_tv, "field 'answerTV'", TextView.class);
    target.descLL = Utils.findRequiredView(source, R.id.paper_desc_ll, "field 'descLL'");
    target.descTV = Utils.findRequiredViewAsType(source, R.id.paper_desc_tv, "field 'descTV'", TextView.class);
    target.typeLL = Utils.findRequiredView(source, R.id.paper_type_ll, "field 'typeLL'");
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.paper_type_tv, "field 'typeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readerTV = null;
    target.answerTV = null;
    target.descLL = null;
    target.descTV = null;
    target.typeLL = null;
    target.typeTV = null;
  }
}

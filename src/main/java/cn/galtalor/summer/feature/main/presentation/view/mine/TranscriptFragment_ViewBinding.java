/*
 * Binds TranscriptFragment's twenty-two view fields to views in its inflated layout with
 * ButterKnife and clears them again on unbind. The constructor must run after the fragment's
 * layout exists. Before that, and again after unbind, every field TranscriptFragment reads is
 * null.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TranscriptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; used to reject a second unbind.
   */
  private TranscriptFragment target;

  /**
   * Each lookup throws if the id is absent from source or its view is not the requested class, and
   * the message names the field. So every one of these ids must stay in the layout.
   */
  public TranscriptFragment_ViewBinding(TranscriptFragment target, View source) {
    this.target = target;

    // This is the view getCapture screenshots, so the id chosen here decides what gets shared.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    target.departmentLabel = Utils.findRequiredViewAsType(source, R.id.department_label, "field 'departmentLabel'", TextView.class);
    target.schoolLabel = Utils.findRequiredViewAsType(source, R.id.school_label, "field 'schoolLabel'", TextView.class);
    target.enrollLabel = Utils.findRequiredViewAsType(source, R.id.enroll_label, "field 'enrollLabel'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.enroll = Utils.findRequiredViewAsType(source, R.id.enroll, "field 'enroll'", TextView.class);
    target.mAwardsInfo = Utils.findRequiredViewAsType(source, R.id.awards_info, "field 'mAwardsInfo'", TextView.class);
    target.mAwardsTitle = Utils.findRequiredViewAsType(source, R.id.awards_title, "field 'mAwardsTitle'", TextView.class);
    target.examCount = Utils.findRequiredViewAsType(source, R.id.exam_count, "field 'examCount'", TextView.class);
    target.examPassedCount = Utils.findRequiredViewAsType(source, R.id.exam_passed_count, "field 'examPassedCount'", TextView.class);
    target.examPassedRate = Utils.findRequiredViewAsType(source, R.id.exam_passed_rate, "field 'examPassedRate'", TextView.class);
    target.examAvgScore = Utils.findRequiredViewAsType(source, R.id.exam_avg_score, "field 'examAvgScore'", TextView.class);
    target.markingCount = Utils.findRequiredViewAsType(source, R.id.marking_count, "field 'markingCount'", TextView.class);
    target.passedCount = Utils.findRequiredViewAsType(source, R.id.passed_count, "field 'passedCount'", TextView.class);
    target.passedRate = Utils.findRequiredViewAsType(source, R.id.passed_rate, "field 'passedRate'", TextView.class);
    target.avgScore = Utils.findRequiredViewAsType(source, R.id.avg_score, "field 'avgScore'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    TranscriptFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the fragment instance lives on.
    // No listeners were set, so only fields need resetting.
    target.mScrollView = null;
    target.mContent = null;
    target.nameLabel = null;
    target.departmentLabel = null;
    target.schoolLabel = null;
    target.enrollLabel = null;
    target.name = null;
    target.department = null;
    target.school = null;
    target.enroll = null;
    target.mAwardsInfo = null;
    target.mAwardsTitle = null;
    target.examCount = null;
    target.examPassedCount = null;
    target.examPassedRate = null;
    target.examAvgScore = null;
    target.markingCount = null;
    target.passedCount = null;
    target.passedRate = null;
    target.avgScore = null;
    target.signature = null;
    target.avatar = null;
  }
}

package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MainMessageFragment_ViewBinding implements Unbinder {
  private MainMessageFragment target;

  private View roamView;

  public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
    this.target = target;

    View view;
    target.notificationRV = Utils.findRequiredViewAsType(source, R.id.main_msg_notification_rv, "field 'notificationRV'", RecyclerView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_roam, "method 'onClickMsgRoam'");
    roamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsgRoam(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRV = null;
    target.titleTV = null;

    roamView.setOnClickListener(null);
    roamView = null;
  }
}

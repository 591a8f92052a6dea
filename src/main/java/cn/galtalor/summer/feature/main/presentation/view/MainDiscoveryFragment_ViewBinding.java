package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class MainDiscoveryFragment_ViewBinding implements Unbinder {
  private MainDiscoveryFragment target;

  private View backIVView;
  private View settingIVView;

  public MainDiscoveryFragment_ViewBinding(final MainDiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIV' and method 'onBackClicked'");
    target.backIV = view;
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu_tv, "field 'settingIV' and method 'showSetting'");
    target.settingIV = view;
    settingIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetting();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.appBarLayout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
  }

  @Override
  public void unbind() {
    MainDiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.backIV = null;
    target.settingIV = null;
    target.titleTV = null;
    target.rootLayout = null;
    target.appBarLayout = null;

    backIVView.setOnClickListener(null);
    backIVView = null;
    settingIVView.setOnClickListener(null);
    settingIVView = null;
  }
}

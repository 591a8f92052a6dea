/*
 * Binds the user-diary fragment's app bar, text, image, list and refresh views to its fields. It
 * sends clicks on the avatar, the more view and the back view to onAvatarClicked, chooseBg and
 * onBackClicked through ButterKnife's debouncing listener. The three clickable views are kept in
 * their own fields so that unbind can detach their listeners after nulling every bound field.
 * unbind may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class UserDiaryFragment_ViewBinding implements Unbinder {
  private UserDiaryFragment target;

  /**
   * The avatar view, kept so unbind can remove its click listener.
   */
  private View view2131297801;

  /**
   * The back view, kept for the same reason.
   */
  private View view2131297802;

  /**
   * The more view, kept for the same reason.
   */
  private View view2131297821;

  /**
   * target is final because the anonymous click listeners below capture it and call back into the
   * fragment.
   */
  public UserDiaryFragment_ViewBinding(final UserDiaryFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.other_title_iv, "field 'titleTV'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View. castView then
    // types it for the field, while the raw View is kept for unbinding. The quoted description
    // names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.other_avatar_iv, "field 'avatarIV' and method 'onAvatarClicked'");
    target.avatarIV = Utils.castView(view, R.id.other_avatar_iv, "field 'avatarIV'", ImageView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.other_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.remarkNameTV = Utils.findRequiredViewAsType(source, R.id.other_mark_name_tv, "field 'remarkNameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.other_age_tv, "field 'ageTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.other_distance_tv, "field 'distanceTV'", TextView.class);
    target.summerIdTV = Utils.findRequiredViewAsType(source, R.id.other_summer_id_tv, "field 'summerIdTV'", TextView.class);
    target.vipIV = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIV'", ImageView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.other_single_iv, "field 'singleIV'", ImageView.class);
    target.otherActRV = Utils.findRequiredViewAsType(source, R.id.other_act_rv, "field 'otherActRV'", RecyclerView.class);
    // The refresh layout is the SummerSwipeRefreshLayout from the easeui widget package, not a
    // platform class.
    target.otherActSRL = Utils.findRequiredViewAsType(source, R.id.other_act_srl, "field 'otherActSRL'", SummerSwipeRefreshLayout.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", LinearLayout.class);
    target.llVisitDiary = Utils.findRequiredViewAsType(source, R.id.ll_visit_diary, "field 'llVisitDiary'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.toobar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toobar'", LinearLayout.class);
    // The more view follows the same find, cast and listen pattern as the avatar, with chooseBg as
    // its handler.
    view = Utils.findRequiredView(source, R.id.other_more_iv, "field 'moreBtn' and method 'chooseBg'");
    target.moreBtn = Utils.castView(view, R.id.other_more_iv, "field 'moreBtn'", TextView.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_back_iv, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.other_back_iv, "field 'ivBack'", ImageView.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.imgBG = Utils.findRequiredViewAsType(source, R.id.other_avatar_bg_iv, "field 'imgBG'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order.
    target.appBarLayout = null;
    target.titleTV = null;
    target.avatarIV = null;
    target.accessoryIV = null;
    target.nicknameTV = null;
    target.remarkNameTV = null;
    target.ageTV = null;
    target.distanceTV = null;
    target.summerIdTV = null;
    target.vipIV = null;
    target.singleIV = null;
    target.otherActRV = null;
    target.otherActSRL = null;
    target.loadEmptyRL = null;
    target.llVisitDiary = null;
    target.tvCount = null;
    target.tvTips = null;
    target.toobar = null;
    target.moreBtn = null;
    target.ivBack = null;
    target.imgBG = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
  }
}

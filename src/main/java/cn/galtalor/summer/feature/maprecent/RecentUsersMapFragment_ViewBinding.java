package cn.galtalor.summer.feature.maprecent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.third.danmukulight.DanMuView;

import com.amap.api.maps.MapView;

/**
 * Looks up the map fragment's views by id and stores eight of them in the fragment's fields. It
 * wires five clickable views to the fragment's handlers with debounced listeners. Construction
 * throws if any required view is missing or has the wrong type. unbind clears the fields and
 * listeners and may run only once.
 */
public class RecentUsersMapFragment_ViewBinding implements Unbinder {
  private RecentUsersMapFragment target;

  /**
   * These five references exist only so unbind can detach their listeners. The fragment's own
   * fields hold the typed views.
   */
  private View barrageIv;
  private View broadcastTv;
  private View relocationIv;
  private View slipPaperTv;
  private View sendBroadcastTv;

  public RecentUsersMapFragment_ViewBinding(final RecentUsersMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout change surfaces here rather than later.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // These two containers are bound as plain View, so any view type in the layout fits.
    target.bottomBarLL = Utils.findRequiredView(source, R.id.bottom_bar_ll, "field 'bottomBarLL'");
    target.sendBroadcastLL = Utils.findRequiredView(source, R.id.send_broadcast_ll, "field 'sendBroadcastLL'");
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInput'", EditText.class);
    target.danMuRL = Utils.findRequiredViewAsType(source, R.id.danmu_rl, "field 'danMuRL'", RelativeLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container, "field 'danMuView'", DanMuView.class);
    // The barrage view is both a field and a click target. It is found once, cast to ImageView for
    // danMuIV, and kept untyped in barrageIv for unbind.
    view = Utils.findRequiredView(source, R.id.barrage_iv, "field 'danMuIV' and method 'onDanMuSwitchClicked'");
    target.danMuIV = Utils.castView(view, R.id.barrage_iv, "field 'danMuIV'", ImageView.class);
    barrageIv = view;
    // Debouncing ignores a click that comes right after another debounced click, so fast repeated
    // taps on these buttons call their handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDanMuSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast_tv, "method 'onBroadcastClicked'");
    broadcastTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBroadcastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relocation_iv, "method 'onRelocationClicked'");
    relocationIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRelocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.slip_paper_tv, "method 'onSendSlip'");
    slipPaperTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendSlip();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_broadcast_tv, "method 'onSendMessage'");
    sendBroadcastTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this binding is marked as
    // cleared.
    RecentUsersMapFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so code that runs after its view is
    // destroyed must not use them.
    target.mRootLayout = null;
    target.mMapView = null;
    target.bottomBarLL = null;
    target.sendBroadcastLL = null;
    target.mInput = null;
    target.danMuRL = null;
    target.danMuView = null;
    target.danMuIV = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    barrageIv.setOnClickListener(null);
    barrageIv = null;
    broadcastTv.setOnClickListener(null);
    broadcastTv = null;
    relocationIv.setOnClickListener(null);
    relocationIv = null;
    slipPaperTv.setOnClickListener(null);
    slipPaperTv = null;
    sendBroadcastTv.setOnClickListener(null);
    sendBroadcastTv = null;
  }
}

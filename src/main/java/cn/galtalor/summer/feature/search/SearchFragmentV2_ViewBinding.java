/*
 * Wires SearchFragmentV2 to its layout: it fills six view fields from source by id, failing at
 * once if a required view is missing or has the wrong type. It also routes clicks on the search,
 * voice and video views to the fragment's methods. unbind nulls the fields and removes the three
 * click listeners, and a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SearchFragmentV2_ViewBinding implements Unbinder {
  private SearchFragmentV2 target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View searchTvClickView;

  private View voiceTagTvClickView;

  private View videoTagTvClickView;

  public SearchFragmentV2_ViewBinding(final SearchFragmentV2 target, View source) {
    this.target = target;

    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    View view;
    // search_tv is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    searchTvClickView = view;
    // The debouncing listener drops extra clicks until the main thread has re-enabled it, so a
    // quick double tap calls goSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.mediaTagsLL = Utils.findRequiredView(source, R.id.media_tags_ll, "field 'mediaTagsLL'");
    target.school_search_tips2_tv = Utils.findRequiredView(source, R.id.school_search_tips2_tv, "field 'school_search_tips2_tv'");
    // The voice and video views are looked up only for their clicks and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.voice_tag_tv, "method 'goSearchWithVoice'");
    voiceTagTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchWithVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tag_tv, "method 'goSearchWithVideo'");
    videoTagTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchWithVideo();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputET = null;
    target.mRV = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.mediaTagsLL = null;
    target.school_search_tips2_tv = null;

    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
    voiceTagTvClickView.setOnClickListener(null);
    voiceTagTvClickView = null;
    videoTagTvClickView.setOnClickListener(null);
    videoTagTvClickView = null;
  }
}

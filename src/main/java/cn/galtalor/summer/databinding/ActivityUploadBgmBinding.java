/*
 * Gives typed access to the views of the activity_upload_bgm layout: an audio player bar and its
 * container, a delete icon, name and author inputs, and submit and upload labels. Every static
 * inflate and bind factory resolves to R.layout.activity_upload_bgm. A concrete subclass finds the
 * views in the inflated tree and hands them to the constructor, after which the references never
 * change.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public abstract class ActivityUploadBgmBinding extends ViewDataBinding {
  public final AudioPlayerBar audioPlayerBar;

  public final RelativeLayout audioPlayerBarContainer;

  public final ImageView deleteAudio;

  public final EditText etAuthor;

  public final EditText etName;

  public final TextView tvSubmit;

  public final TextView tvUpload;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields it must track.
   */
  protected ActivityUploadBgmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayerBar audioPlayerBar, RelativeLayout audioPlayerBarContainer, ImageView deleteAudio,
      EditText etAuthor, EditText etName, TextView tvSubmit, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerBar = audioPlayerBar;
    this.audioPlayerBarContainer = audioPlayerBarContainer;
    this.deleteAudio = deleteAudio;
    this.etAuthor = etAuthor;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
    this.tvUpload = tvUpload;
  }

  public static ActivityUploadBgmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBgmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUploadBgmBinding>inflateInternal(inflater, R.layout.activity_upload_bgm, root, attachToRoot, component);
  }

  /**
   * With no parent, inflateInternal gets a null root and attachToRoot false. The returned tree is
   * therefore not attached to any parent, and a caller must add it somewhere.
   */
  public static ActivityUploadBgmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBgmBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityUploadBgmBinding>inflateInternal(inflater, R.layout.activity_upload_bgm, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_upload_bgm. The view must be that
   * layout's root, because the result is cast to this binding type.
   */
  public static ActivityUploadBgmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBgmBinding bind(View view, Object component) {
    return (ActivityUploadBgmBinding)bind(component, view, R.layout.activity_upload_bgm);
  }
}

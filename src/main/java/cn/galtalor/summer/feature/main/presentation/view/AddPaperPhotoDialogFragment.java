/*
 * Shows a full-screen dialog that invites the user to attach one photo. The title, hint image and
 * description are chosen by the value of ABTestUtils.getPaperAdditionalPhotoActionType. Picking a
 * photo is left to the listener's onSelectPhoto; the caller then passes the result back through
 * updateImage, or through setImage before the view exists. updateImage shows the thumbnail and
 * delete button in place of the add button. Delete clears the held image and brings back the add
 * button, and confirm hands the current image, possibly null, to the listener before dismissing.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

public class AddPaperPhotoDialogFragment extends BaseDialogFragment {

	/**
	 * Variant read in onCreateView; it only selects the texts and the hint image.
	 */
	private int type;
	TextView titleTV;
	TextView descTV;
	ImageView tipsIV;
	ImageView addedImageIV;
	ImageView deleteIV;
	TextView addTV;
	View contentLL;

	/**
	 * Returns the dialog to its no-photo state, so a confirm after this passes null to the
	 * listener.
	 */
	public void onDeleteClicked() {
		addTV.setVisibility(View.VISIBLE);
		addedImageIV.setVisibility(View.GONE);
		deleteIV.setVisibility(View.GONE);
		image = null;
	}

	public void onAddClicked() {
		if (listener != null) {
			listener.onSelectPhoto();
		}
	}

	public static AddPaperPhotoDialogFragment newInstance() {
		return new AddPaperPhotoDialogFragment();
	}

	public interface ConfirmListener {
		void onConfirm(ImageExt image);
		void onSelectPhoto();
	}

	ConfirmListener listener;
	/**
	 * The image that confirm will report; null until one is set, and again after delete.
	 */
	private ImageExt image;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The window is sized to the full screen once the activity exists; nothing is resized when
		// there is no dialog or window yet.
		if (getDialog() == null || getDialog().getWindow() == null){return;}
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		lp.width = ToolUtils.getScreenWidth();
		lp.height = ToolUtils.getScreenHeight();
		getDialog().getWindow().setAttributes(lp);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View rootView = inflater.inflate(R.layout.dialog_add_paper_photo, container, false);
		ButterKnife.bind(this, rootView);
		// The cast requires contentLL's parent to be a FrameLayout; the width is 85% of the
		// screen, e.g. 1080 px gives (int) 918.0 = 918.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLL.getLayoutParams();
		layoutParams.width =(int)(ToolUtils.getScreenWidth() * 0.85f);
		contentLL.setLayoutParams(layoutParams);


		type = ABTestUtils.getPaperAdditionalPhotoActionType();
		// Types 3 and 2 use the selfcut_default hint image, while 1 and any other value use
		// selfcut_burn; 3 and 1 get the longer descriptions.
		if (type == 3) {
			titleTV.setText("附加一张个人照片");
			tipsIV.setImageResource(R.drawable.image_selfcut_default);
			descTV.setText("只有阅卷通过后对方才可以查看，一张真诚的照片可以帮你留下良好的第一印象。");
		} else if (type == 2) {
			titleTV.setText("附加一张个人照片");
			tipsIV.setImageResource(R.drawable.image_selfcut_default);
			descTV.setText("一张真诚的照片可以帮你留下良好的第一印象");
		} else if (type == 1) {
			titleTV.setText("附加一张阅后即焚的个人照片");
			tipsIV.setImageResource(R.drawable.image_selfcut_burn);
			descTV.setText("只有阅卷通过后对方才可以查看，照片会在查看5秒后自动销毁，一张真诚的照片可以帮你留下良好的第一印象。");
		} else {
			titleTV.setText("附加一张阅后即焚的个人照片");
			tipsIV.setImageResource(R.drawable.image_selfcut_burn);
			descTV.setText("照片会在对方查看5秒后自动销毁，一张真诚的照片可以帮你留下良好的第一印象。");
		}


		// Applies an image that was given before the view existed; with none, the layout's default
		// add state stays.
		updateImage(this.image);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


	}

	public void onCancelClicked() {
		dismissAllowingStateLoss();
	}

	public void onConfirmTvClicked() {
		if (listener != null) {
			listener.onConfirm(image);
		}
		dismissAllowingStateLoss();
	}

	public void setImage(ImageExt image) {
		this.image = image;
	}

	public void updateImage(ImageExt image) {
		// A null image or an empty URL is ignored, so the current display and any image already
		// held stay as they are.
		if (image == null || TextUtils.isEmpty(image.getUrl())) {
			return;
		}
		addedImageIV.setVisibility(View.VISIBLE);
		deleteIV.setVisibility(View.VISIBLE);
		addTV.setVisibility(View.GONE);
		ImageUtils.load(getContext(), addedImageIV, image.getUrl());
		// Stores the shown image so that confirm reports it.
		setImage(image);
	}

	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}
}

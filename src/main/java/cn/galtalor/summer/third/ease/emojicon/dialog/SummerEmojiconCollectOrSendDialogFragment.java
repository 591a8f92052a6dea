/*
 * Shows one emoji sticker in a small untitled dialog with two actions, collect and send, and
 * reports the chosen action to a listener. The sticker entity travels in the fragment arguments
 * from newInstance into onCreateView, where it is read back and its image is loaded. The view
 * fields and the two click handlers are filled and wired by the matching view-binding class
 * through ButterKnife.bind. Either click closes the dialog first and then passes the same entity
 * to the listener, if one is set.
 */
package cn.galtalor.summer.third.ease.emojicon.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLoadImageUtil;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;

public class SummerEmojiconCollectOrSendDialogFragment extends BaseDialogFragment {

    /**
     * Left package-private so the binding class in the same package can assign it and clear it on
     * unbind.
     */
    ImageView iv_emojicon;
    TextView tv_collect;
    TextView tv_send;

    /**
     * Optional; when no listener is set, a click only closes the dialog.
     */
    private OnCollectOrSendListener listener;

    /**
     * Read from the arguments in onCreateView, so it stays null until the view has been created.
     */
    private SummerEmojiconEntity emojiconEntity;

    /**
     * Called by the binding class when the collect view is clicked; the dialog is closed before
     * the listener runs, and closing with state loss allowed avoids an exception if the host state
     * is already saved.
     */
    public void onCollectedClicked() {
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.onCollected(emojiconEntity);
        }
    }

    /**
     * Same order as the collect handler: close the dialog, then hand the entity to the listener's
     * send callback.
     */
    public void onSendClicked(){
        dismissAllowingStateLoss();
        if(listener!=null){
            listener.onSend(emojiconEntity);
        }
    }

    public SummerEmojiconCollectOrSendDialogFragment() {
    }

    /**
     * Stores the entity as a Serializable argument under "emojiconEntity", the same key
     * onCreateView reads, so it survives the fragment being recreated.
     */
    public static SummerEmojiconCollectOrSendDialogFragment newInstance(SummerEmojiconEntity emojiconEntity) {
        SummerEmojiconCollectOrSendDialogFragment fragment = new SummerEmojiconCollectOrSendDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("emojiconEntity", emojiconEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示标题栏
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the theme's
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_summer_emojicon_collect_or_send, container, false);
        // Binding here fills the three view fields and attaches the click handlers that call
        // onCollectedClicked and onSendClicked.
        ButterKnife.bind(this, view);

        // Relies on arguments having been set by newInstance; the key must match the one used
        // there.
        emojiconEntity = (SummerEmojiconEntity) getArguments().getSerializable("emojiconEntity");

        // With no entity the image view is left empty; otherwise the sticker at its URL is loaded
        // with corners rounded by 4 dp, converted to pixels for the current screen.
        if(emojiconEntity != null){
            SummerEmojiconsLoadImageUtil.loadCanShowGifRoundedCorners(getContext(), iv_emojicon, emojiconEntity.getUrl(), DimensionUtil.dpToPx(getContext(), 4));
        }

        return view;
    }

    /**
     * Both callbacks receive the entity shown in the dialog, which may be null if none was passed
     * in.
     */
    public interface OnCollectOrSendListener{
        void onCollected(SummerEmojiconEntity emojiconEntity);
        void onSend(SummerEmojiconEntity emojiconEntity);
    }

    public void setOnCollectOrSendListener(OnCollectOrSendListener listener){
        this.listener = listener;
    }


}

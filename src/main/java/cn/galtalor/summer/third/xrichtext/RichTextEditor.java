/*
 * A vertical editor that mixes text boxes and images inside a scroll view. The text box that last
 * had focus is where the next picture goes. insertImage either puts the picture above that box or
 * splits the box around the picture. Removing a picture, by its close button or by backspace at
 * the start of the box below it, joins the text boxes that become neighbours. buildEditData walks
 * the children in order and turns them into text and image items.
 */
package cn.galtalor.summer.third.xrichtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.RichTextItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：一列输入框与图片。在光标处插入图片时把输入框拆成两段；
 * 在输入框开头按删除键时删掉上面的图片，或与上面的输入框合并。
 */
public class RichTextEditor extends ScrollView {

    /**
     * The scroll view's only child. It holds text boxes and inflated image layouts in display
     * order, and every index used below refers to this list.
     */
    private final LinearLayout allLayout;
    private final LayoutInflater inflater;
    /**
     * Ten density-independent pixels in pixels (30 px at density 3). Used as the vertical padding
     * of each text box and as the margin below each image.
     */
    private final int editPadding;
    /**
     * The box insertImage splits. It is updated by the focus listener, by insertImage and by
     * mergeEditText.
     */
    private EditText lastFocusEdit;

    private final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is checked, so one press of the delete key acts once and not again
            // on key up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // Returning true consumes the key, so the box does not also delete a character.
                return onBackspaceAtStart((EditText) v);
            }
            return false;
        }
    };

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        editPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts with one text box so there is always somewhere to type and a box for insertImage.
        lastFocusEdit = createEditText("请输入内容");
        allLayout.addView(lastFocusEdit);
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setPadding(0, editPadding, 0, editPadding);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        editText.setTextColor(Color.parseColor("#555555"));
        editText.setHint(hint);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    /**
     * 在光标处插入图片
     *
     * @param imagePath 本地路径，用于显示
     * @param url       上传后的地址，发布时提交
     * @param width     图片宽(px)
     */
    public void insertImage(String imagePath, String url, int width) {
        String text = lastFocusEdit.getText().toString();
        // getSelectionStart can return -1 when there is no selection, so the cursor is clamped to
        // 0.
        int cursor = Math.max(0, lastFocusEdit.getSelectionStart());
        String before = text.substring(0, cursor).trim();
        int editIndex = allLayout.indexOfChild(lastFocusEdit);
        // Whitespace before the cursor counts as empty. In that case the box's text stays as it is
        // and the image goes at the box's own index, which moves the box down one.
        if (before.length() == 0) {
            // 光标在行首：图片放在这个输入框上面
            addImageViewAtIndex(editIndex, imagePath, url, width);
        } else {
            // Example: "abc|def" with the cursor at 3 leaves "abc" in this box, puts the image at
            // editIndex + 1, and puts "def" in a new box at editIndex + 2. Both halves are
            // trimmed.
            String after = text.substring(cursor).trim();
            lastFocusEdit.setText(before);
            addImageViewAtIndex(editIndex + 1, imagePath, url, width);
            // 图片后面总留一个输入框，光标后的文字放在里面
            EditText next = createEditText("");
            next.setText(after);
            allLayout.addView(next, editIndex + 2);
            // Focus and lastFocusEdit move to the new box so that the next insert goes after this
            // picture.
            next.requestFocus();
            next.setSelection(0);
            lastFocusEdit = next;
        }
    }

    private void addImageViewAtIndex(int index, String imagePath, String url, int width) {
        // The layout is inflated without attaching, so the parent's layout params are used, and it
        // is added at the chosen index at the end.
        final RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, allLayout, false);
        DataImageView imageView = imageLayout.findViewById(R.id.edit_imageView);
        imageView.setUrl(url);
        // 宽度撑满，高度按图片比例
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight without decoding the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Before the first layout pass the width is 0, so the screen width is used instead.
        int viewWidth = allLayout.getWidth() > 0 ? allLayout.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int imageWidth = options.outWidth > 0 ? options.outWidth : width;
        // The height keeps the picture's aspect ratio at full width. A 800x600 image in a 1080 px
        // layout gets 1080 * 600 / 800 = 810 px. If the file's height can't be read, the view
        // wraps its content.
        int height = imageWidth > 0 && options.outHeight > 0 ? viewWidth * options.outHeight / imageWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.bottomMargin = editPadding;
        imageView.setLayoutParams(params);
        Glide.with(getContext()).load(new File(imagePath)).into(imageView);
        imageLayout.findViewById(R.id.image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(imageLayout);
            }
        });
        allLayout.addView(imageLayout, index);
    }

    /**
     * 删掉图片后，若上下都是输入框则合并成一个
     */
    private void removeImage(View imageLayout) {
        // The index is taken before removal. Afterwards the old lower neighbour sits at index and
        // the upper one at index - 1. getChildAt gives null past either end, so the instanceof
        // checks fail there.
        int index = allLayout.indexOfChild(imageLayout);
        allLayout.removeView(imageLayout);
        View prev = allLayout.getChildAt(index - 1);
        View next = allLayout.getChildAt(index);
        if (prev instanceof EditText && next instanceof EditText) {
            mergeEditText((EditText) prev, (EditText) next);
        }
    }

    private boolean onBackspaceAtStart(EditText editText) {
        // Acts only when the cursor is at position 0 with nothing selected; otherwise backspace
        // edits normally.
        if (editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0) {
            return false;
        }
        int index = allLayout.indexOfChild(editText);
        View prev = allLayout.getChildAt(index - 1);
        // The first child has nothing above it, so the key is passed on.
        if (prev == null) {
            return false;
        }
        if (prev instanceof EditText) {
            mergeEditText((EditText) prev, editText);
        } else {
            // Removing the image can in turn merge the box above it with this one.
            removeImage(prev);
        }
        return true;
    }

    private void mergeEditText(EditText top, EditText bottom) {
        String topText = top.getText().toString();
        top.setText(topText + bottom.getText().toString());
        allLayout.removeView(bottom);
        top.requestFocus();
        // The cursor lands at the join: "ab" + "cd" puts it at 2, just before "cd".
        top.setSelection(topText.length());
        lastFocusEdit = top;
    }

    /**
     * 按顺序取出内容：每个非空输入框一段文字，每张图片一段(上传后的地址)
     */
    public List<RichTextItem> buildEditData() {
        List<RichTextItem> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            RichTextItem item = new RichTextItem();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                // Boxes that are empty or whitespace-only are skipped, but kept text is not
                // trimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    continue;
                }
                item.text = text;
            } else {
                // Any child that is not an EditText is an inflated image layout, and its item
                // carries the uploaded address, not the local path.
                DataImageView imageView = child.findViewById(R.id.edit_imageView);
                item.image = imageView.getUrl();
            }
            data.add(item);
        }
        return data;
    }
}

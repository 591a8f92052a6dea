/*
 * Draws one dormitory member as a positioned figure with an optional speech bubble above it. The
 * caller passes a scale ratio at construction. setData then picks one of eight fixed slots by
 * option_index and turns that slot's design sizes and offsets into pixels by multiplying them by
 * the ratio. Visibility follows the member's check-in flag and the bubble text follows broadcast.
 * setData must run after the view is added to a FrameLayout parent, because it casts its own
 * layout params.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.dormitory.model.DormitoryMember;

public class DormitoryRoleLayout extends LinearLayout {

    private static final String TAG = "DormitoryRoleLayout";

    private Context mContext;

    private View rootView;
    @BindView(R.id.role_tv)
    TextView bubbleTV;
    @BindView(R.id.role_iv)
    ImageView roleIV;

    /**
     * Multiplier from design units to pixels, applied to every size and margin in setData; for
     * example, 0.5 halves each value before truncation to int.
     */
    private float ratio;

    public DormitoryRoleLayout(Context context, float ratio) {
        super(context);
        mContext = context;
        this.ratio = ratio;
        init();
    }

    private void init() {
        // With attachToRoot true the content goes under this LinearLayout and this layout is
        // returned, so the binding finds role_tv and role_iv through it.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dormitory_role_layout, this, true);
        ButterKnife.bind(this, rootView);
        // Stays invisible until setData decides; invisible still reserves layout space.
        setVisibility(View.INVISIBLE);
        // Clipping is off so the bubble, placed with negative margins outside the layout's bounds,
        // is still drawn.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void setData(DormitoryMember data) {
        if (data != null) {
            // Members not checked in become GONE but still go through all the sizing below.
            if (data.checkedin) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
            int leftPaddingOfBubble, topPaddingOfBubble, rightPaddingOfBubble, bottomPaddingOfBubble,
                    bubbleW, bubbleH, bubbleLeftMargin, bubbleBottomMargin, leftMargin, roleTopMargin, roleW, roleH;
            int bubbleBG, roleImgRes;
            // INVISIBLE rather than GONE keeps the bubble's space, so the layout's size does not
            // depend on whether a broadcast is present.
            if (!TextUtils.isEmpty(data.broadcast)) {
                bubbleTV.setVisibility(View.VISIBLE);
                bubbleTV.setText(data.broadcast);
            } else {
                bubbleTV.setVisibility(View.INVISIBLE);
            }
            // Vertical padding is the same for every slot; only the horizontal padding and the
            // other values vary per slot.
            topPaddingOfBubble = (int) (20 * ratio);
            bottomPaddingOfBubble = (int) (40 * ratio);
            // Only slots 0..7 are defined. Any other index returns here, after visibility and
            // bubble text are set but before any size, position or image is applied.
            switch (data.option_index) {
                case 0:
                    // Slots with a right-pointing bubble (0, 1, 5, 6) put the larger padding on
                    // the right; slots with a left-pointing bubble (2, 3, 4, 7) put it on the
                    // left.
                    leftPaddingOfBubble = (int) (20 * ratio);
                    rightPaddingOfBubble = (int) (30 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (80 * ratio);
                    roleW = (int) (118 * ratio);
                    roleH = (int) (322 * ratio);
                    // The top margin is the slot's scaled y minus the bubble height; with ratio
                    // 0.5 this gives (int) 74 - 54 = 20.
                    roleTopMargin = (int) (148 * ratio) - bubbleH;
                    // The bubble starts at the horizontal centre of the figure.
                    bubbleLeftMargin = roleW / 2;
                    bubbleBottomMargin = (int) (5 * ratio);
                    // A gender value of 2 selects the _girl drawable and every other value selects
                    // the default one; data.user must be non-null here.
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_1 : R.drawable.image_role_1_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_right;
                    break;
                case 1:
                    leftPaddingOfBubble = (int) (20 * ratio);
                    rightPaddingOfBubble = (int) (30 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (256 * ratio);
                    roleW = (int) (150 * ratio);
                    roleH = (int) (419 * ratio);
                    roleTopMargin = (int) (288 * ratio) - bubbleH;
                    bubbleLeftMargin = roleW / 2;
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_2 : R.drawable.image_role_2_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_right;
                    break;
                case 2:
                    leftPaddingOfBubble = (int) (30 * ratio);
                    rightPaddingOfBubble = (int) (20 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (552 * ratio);
                    roleTopMargin = (int) (244 * ratio) - bubbleH;
                    roleW = (int) (171 * ratio);
                    roleH = (int) (255 * ratio);
                    // The negative margin shifts the bubble left so its right edge lands on the
                    // figure's centre; with ratio 0.5, bubbleW 109 and roleW 85 give -109 + 42 =
                    // -67, and -67 + 109 = 42.
                    bubbleLeftMargin = -bubbleW + roleW / 2;
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_3 : R.drawable.image_role_3_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_left;
                    break;
                case 3:
                    leftPaddingOfBubble = (int) (30 * ratio);
                    rightPaddingOfBubble = (int) (20 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (352 * ratio);
                    roleW = (int) (138 * ratio);
                    roleH = (int) (434 * ratio);
                    roleTopMargin = (int) (504 * ratio) - bubbleH;
                    // Same anchoring as slot 2, moved 20 design units to the right.
                    bubbleLeftMargin = (int) (20 * ratio) + (-bubbleW + roleW / 2);
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_4 : R.drawable.image_role_4_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_left;
                    break;
                case 4:
                    leftPaddingOfBubble = (int) (30 * ratio);
                    rightPaddingOfBubble = (int) (20 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (486 * ratio);
                    roleW = (int) (256 * ratio);
                    roleH = (int) (626 * ratio);
                    roleTopMargin = (int) (316 * ratio) - bubbleH;
                    bubbleLeftMargin = -bubbleW + roleW / 2;
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_5 : R.drawable.image_role_5_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_left;
                    break;
                case 5:
                    leftPaddingOfBubble = (int) (20 * ratio);
                    rightPaddingOfBubble = (int) (30 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (210 * ratio);
                    roleW = (int) (259 * ratio);
                    roleH = (int) (585 * ratio);
                    roleTopMargin = (int) (590 * ratio) - bubbleH;
                    // This slot anchors the bubble at a quarter of the figure's width instead of
                    // its centre.
                    bubbleLeftMargin = roleW / 4;
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_6 : R.drawable.image_role_6_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_right;
                    break;
                case 6:
                    leftPaddingOfBubble = (int) (20 * ratio);
                    rightPaddingOfBubble = (int) (30 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (0 * ratio);
                    roleW = (int) (278 * ratio);
                    roleH = (int) (579 * ratio);
                    roleTopMargin = (int) (876 * ratio) - bubbleH;
                    bubbleLeftMargin = roleW / 2;
                    bubbleBottomMargin = (int) (5 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_7 : R.drawable.image_role_7_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_right;
                    break;
                case 7:
                    leftPaddingOfBubble = (int) (30 * ratio);
                    rightPaddingOfBubble = (int) (20 * ratio);
                    bubbleW = (int) (218 * ratio);
                    bubbleH = (int) (108 * ratio);
                    leftMargin = (int) (447 * ratio);
                    roleW = (int) (303 * ratio);
                    roleH = (int) (906 * ratio);
                    roleTopMargin = (int) (604 * ratio) - bubbleH;
                    bubbleLeftMargin = -bubbleW + roleW / 4;
                    // This slot's bubble overlaps by 110 design units instead of the usual 5.
                    bubbleBottomMargin = (int) (110 * ratio);
                    roleImgRes = data.user.gender != 2 ? R.drawable.image_role_8 : R.drawable.image_role_8_girl;
                    bubbleBG = R.drawable.image_dormitory_chat_box_left;
                    break;
                default:
                    return;
            }
            // The casts assume role_tv and role_iv sit directly in a LinearLayout and that this
            // view's parent is a FrameLayout; getLayoutParams returns null before the view is
            // added to a parent.
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) roleIV.getLayoutParams();
            LinearLayout.LayoutParams bubbleParams = (LinearLayout.LayoutParams) bubbleTV.getLayoutParams();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            bubbleTV.setBackgroundResource(bubbleBG);
            bubbleTV.setPadding(leftPaddingOfBubble, topPaddingOfBubble, rightPaddingOfBubble, bottomPaddingOfBubble);
            bubbleParams.width = bubbleW;
            bubbleParams.height = bubbleH;
            bubbleParams.leftMargin = bubbleLeftMargin;
            // A negative bottom margin lets the content after the bubble overlap it by
            // bubbleBottomMargin pixels.
            bubbleParams.bottomMargin = -bubbleBottomMargin;
            bubbleTV.setLayoutParams(bubbleParams);
            imgParams.width = roleW;
            imgParams.height = roleH;
            roleIV.setLayoutParams(imgParams);
            params.leftMargin = leftMargin;
            // The layout moves down by the same overlap so the figure stays at its slot position;
            // with ratio 0.5 in slot 0, bubbleBottomMargin is 2 and topMargin becomes 20 + 2 = 22.
            params.topMargin = roleTopMargin + bubbleBottomMargin;
            setLayoutParams(params);
            roleIV.setImageResource(roleImgRes);
        }
    }
}

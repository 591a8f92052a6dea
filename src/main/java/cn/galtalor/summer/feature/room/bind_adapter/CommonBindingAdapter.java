/*
 * Static data-binding adapters that layouts invoke through the attribute names in each annotation,
 * pushing bound values straight onto views. Image attributes go through ImageUtils, while profile
 * attributes build text from User fields such as school, department, enrollment, degree and major.
 * The follow button hides for a null user or the logged-in user.
 */
package cn.galtalor.summer.feature.room.bind_adapter;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

public class CommonBindingAdapter {
    @BindingAdapter({"app:imageUrl"})
    public static void loadUrl(ImageView imageView, String url) {
        ImageUtils.load(imageView.getContext(), imageView, url);
    }

    @BindingAdapter({"app:loadAvatarUrl"})
    public static void loadAvatarUrl(ImageView imageView, String url) {
        ImageUtils.loadAvatar(imageView.getContext(), imageView, url);
    }

    @BindingAdapter({"loadAvatarUrlAsThumbnail"})
    public static void loadAvatarUrlAsThumbnail(ImageView imageView, String url) {
        ImageUtils.loadAvatarThumbnail(imageView.getContext(), imageView, url);
    }

    @BindingAdapter({"visible"})
    public static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * requireAll means the layout must set both attributes for this adapter to apply.
     */
    @BindingAdapter(value = {"show", "drawable"}, requireAll = true)
    public static void showDrawable(ImageView imageView, boolean show, int drawableId) {
        // When show is false, the transparent color replaces the image, so the view stays visible
        // and keeps its space.
        imageView.setImageResource(show ? drawableId : android.R.color.transparent);
    }

    @BindingAdapter({"textColor"})
    public static void setTextColor(TextView textView, int colorId) {
        // colorId is a color resource id, not a packed color value.
        textView.setTextColor(textView.getResources().getColor(colorId));
    }

    @BindingAdapter(value = {"photoUrl", "radius"}, requireAll = true)
    public static void setPhotoImage(ImageView imageView, String photoUrl, int radius) {
        // radius is in dp and converted to pixels. Loading uses the application context rather
        // than the view's.
        ImageUtils.loadCanShowGifRoundedCorners(SummerApplication.getInstance(), imageView, photoUrl, DensityUtil.dip2px(SummerApplication.getInstance(), radius));
    }

    @BindingAdapter({"imageRes"})
    public static void setImageRes(ImageView imageView, int imageRes) {
        imageView.setImageResource(imageRes);
    }

    @BindingAdapter({"selected"})
    public static void selected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter({"adjustWidth"})
    public static void adjustWidth(View view, int width) {
        // The view must already carry layout params, as it does once inflated inside a parent;
        // width is in pixels.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    @BindingAdapter({"adjustHeight"})
    public static void adjustHeight(View view, int height) {
        // Same as adjustWidth, applied to the height.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @BindingAdapter({"setTodayVisitorCount"})
    public static void setTodayVisitorCount(TextView textView, int count) {
        // Adds a plus sign in front, so 3 shows "+3".
        textView.setText("+" + count);
    }

    @BindingAdapter({"setCount"})
    public static void setCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
    }

    @BindingAdapter({"setDepartmentInfo"})
    public static void setDepartmentInfo(TextView textView, User user) {
        StringBuilder departmentAndMajor = new StringBuilder();
        // A null user returns early, leaving whatever text the view already has.
        if (user == null) {
            return;
        }
        if (user.getDepartment() != null) {
            departmentAndMajor.append(user.getDepartment().getName());
        }
        // Enrollment and degree are appended only when both are nonzero. With enroll 16 the
        // segment reads "/16级" followed by the degree's education name.
        if (user.getEnroll() != 0 && user.getDegree() != 0) {
            departmentAndMajor.append("/" + user.getEnroll() + "级" + Const.getEducationName(user.getDegree()));
        }
        // Every part after the department starts with "/", so without a department the text begins
        // with "/".
        if (!TextUtils.isEmpty(user.getMajor())) {
            departmentAndMajor.append("/" + user.getMajor());
        }
        textView.setText(departmentAndMajor.toString());
    }

    @BindingAdapter({"setSchoolInfo"})
    public static void setSchoolInfo(TextView textView, User user) {
        // Same assembly as setDepartmentInfo, with the school name first and the department
        // joining with a "/".
        StringBuilder uniAndDepartmentAndMajor = new StringBuilder();
        if (user == null) {
            return;
        }
        if (user.getSchool() != null) {
            uniAndDepartmentAndMajor.append(user.getSchool().getName());
        }
        if (user.getDepartment() != null) {
            uniAndDepartmentAndMajor.append("/" + user.getDepartment().getName());
        }
        if (user.getEnroll() != 0 && user.getDegree() != 0) {
            uniAndDepartmentAndMajor.append("/" + user.getEnroll() + "级" + Const.getEducationName(user.getDegree()));
        }
        if (!TextUtils.isEmpty(user.getMajor())) {
            uniAndDepartmentAndMajor.append("/" + user.getMajor());
        }
        textView.setText(uniAndDepartmentAndMajor.toString());
    }


    @BindingAdapter({"setAttention"})
    public static void setAttention(TextView textView, User user) {
        if (user == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (SummerKeeper.isMySelf(user.getId())) {//如果是当前登录用户则不需要显示关注和私信的按钮
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // Background and text color are reset on every bind, so recycled views get no leftover
        // styling.
        textView.setBackgroundResource(R.drawable.round_btn_background_select);
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.summerFontPrimary));
        // Whenever the current user follows, one-way or mutual, the followed label shows.
        if (user.isIs_following()) {
            textView.setText(R.string.followed);
        } else {
            textView.setText(R.string.follow);
        }
    }

    @BindingAdapter({"setCreatedAT"})
    public static void setCreatedAT(TextView textView, String createdAt) {
        textView.setText(DateUtils.getDisplayTime(createdAt));
    }

    @BindingAdapter(value = {"ageNoBg", "gender"}, requireAll = true)
    public static void setAgeNoBg(TextView textView, int age, String gender) {
        textView.setText(String.valueOf(age));
        // Any value other than exactly "male", null included, gets the female icon.
        if ("male".equals(gender)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_male, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_female, 0, 0, 0);
        }
    }

    @BindingAdapter({"setConstellations"})
    public static void setConstellations(TextView textView, int index) {
        // index must lie within Const.constellations; any other value throws
        // ArrayIndexOutOfBoundsException.
        textView.setText(Const.constellations[index] + "座");
    }

}

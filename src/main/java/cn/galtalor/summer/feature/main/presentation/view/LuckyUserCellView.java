/*
 * Binds one UserBean into the item_lucky_user_layout data binding as a full profile card: wall
 * image, avatar review badge, location, hometown, major, degree and enrolment year, school and
 * certification, question cards, voice clips, photos and an introduction block. setDataToView
 * shows or hides each section from the user's fields, and hands question cards and voices to
 * LuckyUserCellPaperView and LuckyUserAudioView. The photo section gets a new
 * LuckyUserOtherPhotoAdapter and a six-column GridLayoutManager on every bind. Avatar taps open a
 * preview, and share taps go to the listener given to the two-argument Context/listener
 * constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.databinding.ItemLuckyUserLayoutBinding;
import cn.galtalor.summer.feature.main.presentation.view.adapter.LuckyUserAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.LuckyUserOtherPhotoAdapter;
import cn.galtalor.summer.feature.photowall.PhotoWallPreviewActivity;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.room.adapter.BaseAdapter;
import cn.galtalor.summer.feature.room.cell_view.BaseCustomCellView;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.easeui.ui.EasePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LuckyUserCellView extends BaseCustomCellView<ItemLuckyUserLayoutBinding, UserBean> {
    /**
     * Null when the view comes from an XML constructor; share taps are then ignored.
     */
    private LuckyUserAdapter.ItemShareActionListener listener;

    public LuckyUserCellView(Context context, LuckyUserAdapter.ItemShareActionListener listener) {
        super(context);
        this.listener=listener;
    }

    public LuckyUserCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyUserCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LuckyUserCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each branch sets both the shown and the hidden state, so a reused cell never keeps a section
     * from a previous user. A null user returns after fetching the binding and leaves the previous
     * content in place.
     */
    @Override
    protected void setDataToView(int position, final UserBean user) {
        ItemLuckyUserLayoutBinding dataBinding = getDataBinding();
        if (null == user) {
            return;
        }
        dataBinding.setUser(user);
        // Only the placeholder is shown when the wall is null.
        if(user.getWall()!=null){
            // The same placeholder drawable is passed for both the loading and the error image.
            ImageUtils.load(getContext(), dataBinding.imgTopBg, Uri.parse(user.getWall()), R.drawable.placeholder_error_icon, R.drawable.placeholder_error_icon);
        }else{
            dataBinding.imgTopBg.setImageResource(R.drawable.placeholder_error_icon);
        }
        // The review badge is hidden only when the status is exactly "avatar_success"; null or any
        // other value shows it.
        if(TextUtils.equals(user.getAvatar_status(),"avatar_success")){
            dataBinding.ivHeadState.setVisibility(View.GONE);
        }else{
            dataBinding.ivHeadState.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(user.getLocation_name())){
            dataBinding.tvCity.setVisibility(View.GONE);
        }else{
            dataBinding.tvCity.setVisibility(View.VISIBLE);
            dataBinding.tvCity.setText(user.getLocation_name());
        }
        // The checks are for null, not empty, so an empty province or city still shows the row.
        // Province "A" and city "B" give "A B"; either alone is shown alone, and neither hides the
        // row.
        if(user.getProvince()!=null&&user.getCity()!=null){
            dataBinding.llHome.setVisibility(View.VISIBLE);
            dataBinding.tvHome.setText(user.getProvince()+" "+user.getCity());
        }else if(user.getProvince()!=null){
            dataBinding.llHome.setVisibility(View.VISIBLE);
            dataBinding.tvHome.setText(user.getProvince());
        }else if(user.getCity()!=null){
            dataBinding.llHome.setVisibility(View.VISIBLE);
            dataBinding.tvHome.setText(user.getCity());
        }else{
            dataBinding.llHome.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(user.getMajor())){
            dataBinding.llMajor.setVisibility(View.GONE);
        }else{
            dataBinding.llMajor.setVisibility(View.VISIBLE);
            dataBinding.tvMajor.setText(user.getMajor());
        }
        // A degree key outside the five mapped ones, or a null key, gives null, which is turned
        // into an empty string so the text never reads "null".
        String identityBykey = getIdentityBykey(user.getDegree());
        if(identityBykey==null){
            identityBykey="";
        }
        // An enroll of 16 with degree "bachelor" gives 16, the grade suffix, then the bachelor
        // label; zero or a negative enroll shows the degree label alone, possibly empty.
        if(user.getEnroll()>0){
            dataBinding.tvEducation.setText(user.getEnroll()+"级"+identityBykey);
        }else{
            dataBinding.tvEducation.setText(identityBykey);
        }
        if(user.isShow_school()){
            dataBinding.tvSchool.setText(user.getSchool());
        }else{
            dataBinding.tvSchool.setText(R.string.school_information_is_not_public);
        }
        // Only the exact status "success" counts as certified; the state is shown twice, as the
        // trailing drawable of the school text and as the label image.
        if(TextUtils.equals(user.getCertification_status(), "success")){
            dataBinding.tvSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_state_certified), null);
            dataBinding.imgSchoolCert.setImageResource(R.drawable.label_state_certified);
        }else{
            dataBinding.tvSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.icon_state_unauthorized), null);
            dataBinding.imgSchoolCert.setImageResource(R.drawable.label_state_unauthorized);
        }
        if(user.question_card!=null&& user.question_card.size()>0) {
            dataBinding.cellPaperView.setVisibility(View.VISIBLE);
            dataBinding.titlePaper.setVisibility(View.VISIBLE);
            dataBinding.cellPaperView.setQuestions(user.question_card);
        }else{
            dataBinding.cellPaperView.setVisibility(View.GONE);
            dataBinding.titlePaper.setVisibility(View.GONE);
        }
        if(user.getVoices()!=null&& user.getVoices().size()>0) {
            dataBinding.cellAudioView.setVisibility(View.VISIBLE);
            dataBinding.titleAudio.setVisibility(View.VISIBLE);

            dataBinding.cellAudioView.setAudios(user);
        }else{
            dataBinding.titleAudio.setVisibility(View.GONE);
            dataBinding.cellAudioView.setVisibility(View.GONE);
        }

        // Each PhotoWallItem is wrapped in an ImageExt carrying its width, height, url and the
        // item itself, in the same order as the source list.
        if(user.getPhotos()!=null&& user.getPhotos().size()>0){
            List<ImageExt> imageExts = new ArrayList<>();
            for (PhotoWallItem photo:user.getPhotos()) {
                ImageExt imgE = new ImageExt();
                imgE.setWidth(photo.width);
                imgE.setHeight(photo.height);
                imgE.setUrl(photo.url);
                imgE.photoWallItem=photo;
                imageExts.add(imgE);
            }
            dataBinding.titlePhotos.setVisibility(View.VISIBLE);
            dataBinding.flPhotos.setVisibility(View.VISIBLE);
            LuckyUserOtherPhotoAdapter luckyUserOtherPhotoAdapter=new LuckyUserOtherPhotoAdapter(this.getContext());
            // Six columns let the span lookup give one, two or three photos per row.
            final GridLayoutManager gridLayoutManager=new GridLayoutManager(this.getContext(),6);

            // The span depends on list size, not position, so every item gets the same width: 1
            // photo spans 6 columns, 2 photos span 3 each, 3 or more span 2 each and wrap three
            // per row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (user.getPhotos().size()==1){
                        return 6;
                    }else if(user.getPhotos().size()==2){
                        return 3;
                    }else {
                        return 2;
                    }
                }
            });
            dataBinding.recyclerviewPhoto.setLayoutManager(gridLayoutManager);
            luckyUserOtherPhotoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    // The preview receives the original PhotoWallItem list with an empty first
                    // argument and the tapped position.
                    PhotoWallPreviewActivity.startSelf(getContext(), "", user.getPhotos(), position);
                }
            });
            dataBinding.recyclerviewPhoto.setAdapter(luckyUserOtherPhotoAdapter);
            luckyUserOtherPhotoAdapter.setUserBeans(imageExts);
            luckyUserOtherPhotoAdapter.notifyDataSetChanged();
        }else{
            dataBinding.titlePhotos.setVisibility(View.GONE);
            dataBinding.flPhotos.setVisibility(View.GONE);
        }
        // The whole block is hidden only when bio, future planning and hopes are all empty and
        // both future places are null.
        if(TextUtils.isEmpty(user.getBio())
            && TextUtils.isEmpty(user.getFuture_planning())
            && TextUtils.isEmpty(user.getHopes())
            && user.getFuture_city()==null
            && user.getFuture_province()==null){
            dataBinding.titleIntroduce.setVisibility(View.GONE);
            dataBinding.llIntroduce.setVisibility(View.GONE);
        }else{
            dataBinding.titleIntroduce.setVisibility(View.VISIBLE);
            dataBinding.llIntroduce.setVisibility(View.VISIBLE);
            // The future-city row is made visible again first because an earlier bind may have
            // hidden it; it is hidden below only when both future places are null. Province "A"
            // and city "B" give "A-B".
            dataBinding.tvFutureCity.setVisibility(View.VISIBLE);
            dataBinding.tvTitleFutureCity.setVisibility(View.VISIBLE);
            if(user.getFuture_province()!=null&&user.getFuture_city()!=null){
                dataBinding.tvFutureCity.setText(user.getFuture_province()+"-"+user.getFuture_city());
            }else if(user.getFuture_province()!=null){
                dataBinding.tvFutureCity.setText(user.getFuture_province());
            }else if(user.getFuture_city()!=null){
                dataBinding.tvFutureCity.setText(user.getFuture_city());
            }else{
                dataBinding.tvFutureCity.setVisibility(GONE);
                dataBinding.tvTitleFutureCity.setVisibility(GONE);
            }
        }


        // Both listeners are replaced on each bind and capture the final user, so a tap always
        // refers to the user last bound.
        dataBinding.ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EasePreviewActivity.startAvatar(getContext(),user.getAvatar());
            }
        });
        dataBinding.llShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.transmit(user.getShare_url());
                }
            }
        });
    }
    /**
     * Maps five degree keys to display labels; a new map is built on every call.
     */
    public HashMap<String,String> initIdentity(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("high_school","高中生");
        hashMap.put("associate","专科");
        hashMap.put("bachelor","本科");
        hashMap.put("master","硕士");
        hashMap.put("doctor","博士");
        return hashMap;
    }

    /**
     * The starting empty string is always overwritten by the map lookup, so the result is null for
     * any key not in the map.
     */
    public String getIdentityBykey(String key){
        String value="";
        HashMap<String, String> stringStringHashMap = initIdentity();
        value = stringStringHashMap.get(key);
        return value;
    }

    /**
     * Supplies item_lucky_user_layout as this cell's layout id to the base class.
     */
    @Override
    protected int setViewLayoutId() {
        return R.layout.item_lucky_user_layout;
    }
}

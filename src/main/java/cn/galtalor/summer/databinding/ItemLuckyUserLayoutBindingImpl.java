/*
 * Fills the lucky-user profile card from a UserBean. setUser stores the user, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock, reads nine user properties in one pass, and turns emptiness checks into
 * GONE or VISIBLE for three label-and-text pairs and the photo title. It then writes avatar, name,
 * age with gender, constellation and those texts. Views located only by id, slots 12 to 36, are
 * stored for the public fields but never written here.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserAudioView;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserCellPaperView;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ItemLuckyUserLayoutBindingImpl extends ItemLuckyUserLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 36 hold views found by id. Slots 0 to 11 hold tagged views, which the
        // constructor clears and executeBindings writes or toggles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 12);
        sViewsWithIds.put(R.id.img_top_bg, 13);
        sViewsWithIds.put(R.id.iv_head_state, 14);
        sViewsWithIds.put(R.id.img_school_cert, 15);
        sViewsWithIds.put(R.id.tv_school, 16);
        sViewsWithIds.put(R.id.tv_city, 17);
        sViewsWithIds.put(R.id.ll_home, 18);
        sViewsWithIds.put(R.id.tv_home, 19);
        sViewsWithIds.put(R.id.ll_education, 20);
        sViewsWithIds.put(R.id.tv_education, 21);
        sViewsWithIds.put(R.id.ll_college, 22);
        sViewsWithIds.put(R.id.tv_college, 23);
        sViewsWithIds.put(R.id.ll_major, 24);
        sViewsWithIds.put(R.id.tv_major, 25);
        sViewsWithIds.put(R.id.fl_photos, 26);
        sViewsWithIds.put(R.id.recyclerview_photo, 27);
        sViewsWithIds.put(R.id.title_paper, 28);
        sViewsWithIds.put(R.id.cellPaperView, 29);
        sViewsWithIds.put(R.id.title_audio, 30);
        sViewsWithIds.put(R.id.cell_audio_view, 31);
        sViewsWithIds.put(R.id.title_introduce, 32);
        sViewsWithIds.put(R.id.ll_introduce, 33);
        sViewsWithIds.put(R.id.tv_title_future_city, 34);
        sViewsWithIds.put(R.id.tv_future_city, 35);
        sViewsWithIds.put(R.id.ll_share, 36);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Slots 6 to 11 form three pairs sharing one visibility each: 6 and 7 for bio, 8 and 9 for
     * future planning, 10 and 11 for hopes. Only the odd-numbered view of each pair receives text.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ItemLuckyUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 37 slots, indexes 0 to 36, covering every tagged slot and every id-mapped slot
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemLuckyUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, so onFieldChange
        // returns false. Slot indexes must line up with the base constructor's parameter order:
        // ivAvatar 1, tvName 2, tvAge 3, tvConstellation 4, titlePhotos 5.
        super(bindingComponent, root, 0
            , (LuckyUserAudioView) bindings[31]
            , (LuckyUserCellPaperView) bindings[29]
            , (FrameLayout) bindings[26]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[36]
            , (RecyclerView) bindings[27]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[35]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[34]
            );
        // Only views located by tag have their tags reset after mapping; the id-mapped views keep
        // theirs.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titlePhotos.setTag(null);
        this.tvAge.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Forces an initial pass; with mUser null, every text is null and every conditional
        // section is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which is harmless because executeBindings
                // refreshes everything on either bit under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setUser or invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id of "user"
        if (9 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that user changed; requestRebind then schedules
        // executeBindings instead of updating the views inside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so that a setUser during this pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null user: age and constellation 0, strings and the photo list null, and
        // the isEmpty flags false until they are computed below.
        int constellationsGetInt = 0;
        int userGetAge = 0;
        UserBean user = mUser;
        String userGetFuturePlanning = null;
        String userGetHopes = null;
        String userGetGender = null;
        String userGetBio = null;
        boolean hopesIsEmpty = false;
        String userGetNickname = null;
        boolean userGetFuturePlanningIsEmpty = false;
        List<PhotoWallItem> userGetPhotos = null;
        boolean userGetPhotosIsEmpty = false;
        String userGetAvatar = null;
        boolean userGetBioIsEmpty = false;
        int hopesVisibility = 0;
        int photosVisibility = 0;
        int bioVisibility = 0;
        int futurePlanningVisibility = 0;

        // Bit 0x1 or bit 0x2 alone means recompute every value, including the visibility results.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user none of these getters run, so every text view is cleared and
                // age 0 and constellation 0 go to the adapters.
                if (user != null) {
                    // read user.age
                    userGetAge = user.getAge();
                    // read user.hopes
                    userGetHopes = user.getHopes();
                    // read user.constellation
                    constellationsGetInt = user.getConstellation();
                    // read user.gender
                    userGetGender = user.getGender();
                    // read user.photos
                    userGetPhotos = user.getPhotos();
                    // read user.bio
                    userGetBio = user.getBio();
                    // read user.future_planning
                    userGetFuturePlanning = user.getFuture_planning();
                    // read user.avatar
                    userGetAvatar = user.getAvatar();
                    // read user.nickname
                    userGetNickname = user.getNickname();
                }


                // read TextUtils.isEmpty(user.hopes)
                hopesIsEmpty = TextUtils.isEmpty(userGetHopes);
                // read (user.photos) == (null)
                userGetPhotosIsEmpty = (userGetPhotos) == (null);
                // read TextUtils.isEmpty(user.bio)
                userGetBioIsEmpty = TextUtils.isEmpty(userGetBio);
                // read TextUtils.isEmpty(user.future_planning)
                userGetFuturePlanningIsEmpty = TextUtils.isEmpty(userGetFuturePlanning);
            if((dirtyFlags & 0x3L) != 0) {
                if(hopesIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userGetPhotosIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userGetBioIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userGetFuturePlanningIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(user.hopes) ? View.GONE : View.VISIBLE
                hopesVisibility = hopesIsEmpty ? View.GONE : View.VISIBLE;
                // read (user.photos) == (null) ? View.GONE : View.VISIBLE
                photosVisibility = userGetPhotosIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(user.bio) ? View.GONE : View.VISIBLE
                bioVisibility = userGetBioIsEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(user.future_planning) ? View.GONE : View.VISIBLE
                futurePlanningVisibility = userGetFuturePlanningIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass, so a new user replaces the avatar, name and texts, and a null
            // user pushes a null URL and null text.
            CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.ivAvatar, userGetAvatar);
            this.mboundView10.setVisibility(hopesVisibility);
            this.mboundView11.setVisibility(hopesVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, userGetHopes);
            this.mboundView6.setVisibility(bioVisibility);
            this.mboundView7.setVisibility(bioVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, userGetBio);
            this.mboundView8.setVisibility(futurePlanningVisibility);
            this.mboundView9.setVisibility(futurePlanningVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, userGetFuturePlanning);
            // Only the photo title's visibility is driven by the data; recyclerviewPhoto itself is
            // left untouched.
            this.titlePhotos.setVisibility(photosVisibility);
            // Age and gender go to the adapter together, and constellation is passed as its raw
            // int from the bean; both adapters live in CommonBindingAdapter.
            CommonBindingAdapter.setAgeNoBg(this.tvAge, userGetAge, userGetGender);
            CommonBindingAdapter.setConstellations(this.tvConstellation, constellationsGetInt);
            TextViewBindingAdapter.setText(this.tvName, userGetNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(user.bio) is false
        flag 3 (0x8L): TextUtils.isEmpty(user.bio) is true
        flag 4 (0x10L): TextUtils.isEmpty(user.future_planning) is false
        flag 5 (0x20L): TextUtils.isEmpty(user.future_planning) is true
        flag 6 (0x40L): TextUtils.isEmpty(user.hopes) is false
        flag 7 (0x80L): TextUtils.isEmpty(user.hopes) is true
        flag 8 (0x100L): (user.photos) == (null) is false
        flag 9 (0x200L): (user.photos) == (null) is true
    flag mapping end*/
}

/*
 * Shows the user's collected emojicons in a five-column grid, lets them add one picked from the
 * gallery, and in managing mode lets them select several to delete or move to the front. The data
 * comes from the SummerEmojiconsKeeper singleton. getMyCollectedDatas takes its list into
 * mListManageStatueUse, and updateAdapterList rebuilds mListAdapterUse, the list the adapter
 * holds, putting the add entity first only outside managing mode. Delete and move-to-start send
 * the selected ids to the server first and change the local lists and the keeper only on success,
 * then post RefreshChatSummerEmojiconsCollectedEvent. Adding an emojicon goes from the picker to
 * takeSuccess, then uploadImage, then createItem. setManaging must wait until initView has run,
 * since it uses the adapter and the bound views.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.third.ease.emojicon.adapter.SummerEmojiconsMyCollectedAdapter;
import cn.galtalor.summer.third.ease.emojicon.keeper.SummerEmojiconsKeeper;
import cn.galtalor.summer.third.ease.emojicon.model.RefreshChatSummerEmojiconsCollectedEvent;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.third.ease.emojicon.net.DeleteCollectSummerEmojiconUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.PostCollectSummerEmojiconUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.SortCollectedSummerEmojiconsUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconCollectIdsReq;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconCollectReq;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsCollectRepo;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SummerEmojiconsMyCollectedFragment extends BaseTakePhotoFragment {

    /**
     * Assigned by SummerEmojiconsMyCollectedFragment_ViewBinding, as are ll_bottom_sort_buttons
     * and tv_delete; all three are null before binding and again after unbind.
     */
    RecyclerView rv;

    private SummerEmojiconsMyCollectedAdapter mAdapter;
    /**
     * Replaced by getMyCollectedDatas on each reload and never null after that, because a missing
     * keeper list becomes an empty one.
     */
    private List<SummerEmojiconEntity> mListManageStatueUse; //管理状态的数据，这时候不包含添加按钮
    /**
     * The adapter keeps this same instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<SummerEmojiconEntity> mListAdapterUse = new ArrayList<>(); //adapter加载的数据， 不添加按钮的状态(如果是管理状态则移出add按钮)
    /**
     * Created once and reused, so every rebuild of the adapter list puts the same add entity at
     * position 0.
     */
    private SummerEmojiconEntity addEmojiconEntity;
    private boolean isManaging;
    /**
     * Entities tapped while managing, in tap order; sortSelectedEmojicons moves them to the front
     * in this order.
     */
    private List<SummerEmojiconEntity> manageEmojiconsList = new ArrayList<>();
    LinearLayout ll_bottom_sort_buttons;
    TextView tv_delete;
    private String searchKey;
    private OnEmojiconsUpdateListener onEmojiconsUpdateListener;

    public void setOnEmojiconsUpdateListener(OnEmojiconsUpdateListener onEmojiconsUpdateListener) {
        this.onEmojiconsUpdateListener = onEmojiconsUpdateListener;
    }

    /**
     * Entering managing mode drops any earlier selection, both the list and the entities' selected
     * flags, so the delete label reads zero. Leaving it only hides the bottom bar. A full refresh
     * follows because the add entity appears or disappears, which changes the item count by one.
     */
    public void setManaging(boolean managing) {
        isManaging = managing;
        if(isManaging){
            manageEmojiconsList.clear();
            clearSelecteds();
            updateTvDelteNumber();
            ll_bottom_sort_buttons.setVisibility(View.VISIBLE);
        }else{
            ll_bottom_sort_buttons.setVisibility(View.GONE);
        }
        updateAdapterList();
        mAdapter.setManaging(isManaging);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with three collected items, managing gives an adapter list of 3, and otherwise 4
     * with the add entity at position 0.
     */
    private void updateAdapterList() {
        mListAdapterUse.clear();
        if(isManaging){
            mListAdapterUse.addAll(mListManageStatueUse);
        }else{
            mListAdapterUse.add(addEmojiconEntity);
            mListAdapterUse.addAll(mListManageStatueUse);
        }
    }

    private void updateTvDelteNumber(){
        // Shows the common_delete label followed by the selected count in brackets, for example
        // "(2)" after two taps.
        tv_delete.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.common_delete), manageEmojiconsList.size()));
    }

    public static SummerEmojiconsMyCollectedFragment newInstance() {
        return new SummerEmojiconsMyCollectedFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_summer_emojicons_my_collected;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        rv.setLayoutManager(glm);

        // Fills mListAdapterUse before the adapter is built on it, so the first layout already has
        // the data.
        getMyCollectedDatas();

        mAdapter = new SummerEmojiconsMyCollectedAdapter(getContext(), mListAdapterUse);

        rv.setAdapter(mAdapter);
        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Outside managing mode, only the add entity reacts to taps; ordinary items do nothing.
        mAdapter.setOnItemClickListener(entity -> {
            if(entity.isAdd){ //点击add
                addEmojicon();
            }else{
                if(isManaging) {
                    // Flip the flag first so the redraw shows the new state, then keep
                    // manageEmojiconsList in step with it.
                    entity.selected = !entity.selected;
                    refreshRV();
                    if(entity.selected){
                        manageEmojiconsList.add(entity);
                    }else{
                        manageEmojiconsList.remove(entity);
                    }
                    updateTvDelteNumber();
                }
            }
        });
        refreshRV();
    }

    private void refreshRV(){
        // Redraws every row in place; this is enough only when no item was inserted or removed.
        mAdapter.notifyItemRangeChanged(0, mListAdapterUse.size());
    }

    /**
     * Compression is capped at 5 MB and 1000 px, and enableReserveRaw keeps the original file,
     * which takeSuccess needs for GIFs.
     */
    private void addEmojicon(){
        TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(1024 * 1024 * 5)
                .setMaxPixel(1000)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
        takePhoto.onPickFromGallery();
    }

    /**
     * A compressed non-GIF image is uploaded from its compressed path with an empty ext. Anything
     * else, including an image that was not compressed, is sent as "gif" from the original path
     * after a size check.
     */
    @Override
    public void takeSuccess(TResult result) {
        TImage image = result.getImage();
        if(image == null){
            return;
        }
        String originalPath = image.getOriginalPath();
        String extData = "";
        String path = originalPath;
        if (image.isCompressed() && !FileUtils.isGifFile(originalPath)) {
            // 图片压缩以后的路径
            path = image.getCompressPath();
        } else {
            extData = "gif";
            try {
                File file = new File(originalPath);
                // The limit is 1024 * 1024 * 5 = 5,242,880 bytes; a 6 MB GIF stops here with a
                // toast and is not uploaded.
                if (file.length() > 1024 * 1024L * 5) {
                    ToastUtils.show(getString(R.string.upload_gif_to_long));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("选取表情失败");
                return;
            }

        }
        uploadImage(path, extData);
    }

    /**
     * Uploads the file under a key from KeyUtils.moment(), then builds the public URL as
     * QiniuConstants.DOMAIN plus the "key" field of the response. A failed upload, or a missing
     * key or null response that throws, falls through to the error toast with the status code and
     * error text. Progress replaces the dialog text with a whole percentage, so 0.456 shows as
     * "46%".
     */
    public void uploadImage(final String path, final String ext) {
        showLoadingDialog("正在上传...");
        MyUploadManager.getInstance().put(path, KeyUtils.moment(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                hideLoadingDialog();
                if (info.isOK()) {
                    try {
                        String s = res.getString("key");
                        createItem(QiniuConstants.DOMAIN + s, path, ext);
                        // Returning here skips the error toast below, which is only meant for
                        // failures.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showErrorToast("上传失败,请稍后再试\n错误码：" + info.statusCode + "\n错误描述：" + info.error);
                hideLoadingDialog();
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                showLoadingDialog("正在上传 " + new DecimalFormat("0").format(percent * 100) + "%");
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Asks the server to collect the uploaded URL with its ext. On success, the returned entity is
     * placed in front of the keeper's list, the screen reloads, and other views are told through
     * EventBus.
     */
    private void createItem(String url, String path, String ext) {
        showLoadingDialog(getString(R.string.loading_collected));
        SummerEmojiconCollectReq req = new SummerEmojiconCollectReq(null, url, ext);
        new PostCollectSummerEmojiconUseCase(new SummerEmojiconsCollectRepo()).execute(req, new UseCase.UseCaseCallback<SummerEmojiconEntity>() {
            @Override
            public void onSuccess(SummerEmojiconEntity result) {
                hideLoadingDialog();
                ToastUtils.show(getString(R.string.collected_success));
                //收藏完成
                //update data of myEmojicons
                List<SummerEmojiconEntity> origin = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
                List<SummerEmojiconEntity> newList = new ArrayList<>();
                newList.add(result);
                // The keeper can hold no list yet, so the new entity may become the only item.
                if(origin != null){
                    newList.addAll(origin);
                }
                SummerEmojiconsKeeper.getInstance().setEmojiconEntities(newList);
                //update ui
                getMyCollectedDatas();
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshChatSummerEmojiconsCollectedEvent(false));
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Creates the add entity on first call, takes the keeper's list, turning null into an empty
     * list, then rebuilds the adapter list and clears the selected flags. It does not empty
     * manageEmojiconsList.
     */
    private void getMyCollectedDatas() {
        if(addEmojiconEntity == null){
            addEmojiconEntity = new SummerEmojiconEntity();
            addEmojiconEntity.isAdd = true;
        }

        mListManageStatueUse = SummerEmojiconsKeeper.getInstance().getEmojiconEntities();
        if(mListManageStatueUse == null){
            mListManageStatueUse = new ArrayList<>();
        }
        updateAdapterList();
        clearSelecteds();
    }

    private void clearSelecteds(){
        for(SummerEmojiconEntity entity : mListManageStatueUse){
            entity.selected = false;
        }
    }

    /**
     * Bound to tv_delete. With nothing selected it only shows a toast; otherwise the request is
     * sent only after the dialog is confirmed.
     */
    void onClickDelete(View view){
        if(manageEmojiconsList.size() == 0){
            ToastUtils.show(getString(R.string.please_select_any_emojicon));
            return;
        }
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, "表情删除后不可恢复，是否删除？", "取消", "删除");
        dialog.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                confirmDelete();
            }
            @Override
            public void cancel() {
            }
        });
        dialog.show(getFragmentManager(), "delete_confirm");
    }

    /**
     * Ids follow selection order. An entity whose getId throws is skipped, so the result can be
     * shorter than the selection.
     */
    private List<String> getManageIds(){
        List<String> ids = new ArrayList<>();
        if(manageEmojiconsList != null){
            for(SummerEmojiconEntity entity : manageEmojiconsList){
                try{
                    ids.add(entity.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return ids;
    }

    /**
     * The local lists stay untouched until the server confirms. On error the selection is kept, so
     * the user can retry.
     */
    private void confirmDelete(){
        showLoadingDialog();
        SummerEmojiconCollectIdsReq req = new SummerEmojiconCollectIdsReq(getManageIds());
        new DeleteCollectSummerEmojiconUseCase(new SummerEmojiconsCollectRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoadingDialog();
                deleteSelectedEmojicons();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Removes each selected entity from both lists, then stores the trimmed list in the keeper. A
     * full refresh is needed because rows were removed, and the listener is told that the count
     * changed.
     */
    private void deleteSelectedEmojicons(){
        for(SummerEmojiconEntity entity : manageEmojiconsList){
            mListManageStatueUse.remove(entity); //刷新 管理状态的数据
            mListAdapterUse.remove(entity); //刷新数据状态的数据
        }
        //更新收藏数据
        SummerEmojiconsKeeper.getInstance().setEmojiconEntities(mListManageStatueUse);
        manageEmojiconsList.clear();
        mAdapter.notifyDataSetChanged();
        if(onEmojiconsUpdateListener != null){
            onEmojiconsUpdateListener.updateCollectedCount();
        }
        EventBus.getDefault().post(new RefreshChatSummerEmojiconsCollectedEvent(false));
    }

    /**
     * Bound to tv_move_to_start; it follows the same server-first pattern as delete, with the sort
     * use case.
     */
    void onClickMoveToStart(View view){
        if(manageEmojiconsList.size() == 0){
            ToastUtils.show(getString(R.string.please_select_any_emojicon));
            return;
        }
        showLoadingDialog();
        SummerEmojiconCollectIdsReq req = new SummerEmojiconCollectIdsReq(getManageIds());
        new SortCollectedSummerEmojiconsUseCase(new SummerEmojiconsCollectRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoadingDialog();
                sortSelectedEmojicons();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Example: with [A, B, C, D] and D then B selected, the keeper receives [D, B, A, C].
     * Reloading also clears the selected flags, and since the item count is unchanged, refreshRV
     * is enough.
     */
    private void sortSelectedEmojicons(){
        for(SummerEmojiconEntity entity : manageEmojiconsList){
            mListManageStatueUse.remove(entity); //刷新 管理状态的数据
        }
        List<SummerEmojiconEntity> newList = new ArrayList<>(manageEmojiconsList);
        newList.addAll(mListManageStatueUse);
        SummerEmojiconsKeeper.getInstance().setEmojiconEntities(newList);
        getMyCollectedDatas();
        manageEmojiconsList.clear();
        refreshRV();
        EventBus.getDefault().post(new RefreshChatSummerEmojiconsCollectedEvent(false));
    }

    /**
     * Implemented by the owner of this fragment; it is called only after a successful delete.
     */
    public interface OnEmojiconsUpdateListener{
        void updateCollectedCount();
    }
}

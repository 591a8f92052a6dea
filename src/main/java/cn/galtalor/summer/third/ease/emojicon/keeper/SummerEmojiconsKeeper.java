/*
 * Keeps the user's collected emoji stickers in one process-wide instance, backed by a private
 * SharedPreferences file as a JSON list. Reads are lazy: the first getEmojiconEntities loads the
 * stored list and later calls return the in-memory copy. Every setEmojiconEntities replaces the
 * memory copy and rewrites storage. requestSummerEmojiconsToLocalIfNeed fetches the list from the
 * server when nothing is cached or the last check is more than a day old, and stores a successful
 * result through setEmojiconEntities.
 */
package cn.galtalor.summer.third.ease.emojicon.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.third.ease.emojicon.net.GetMyCollectedSummerEmojiconsUseCase;
import cn.galtalor.summer.third.ease.emojicon.net.SummerEmojiconsCollectRepo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SummerEmojiconsKeeper {

    /**
     * In-memory copy; null means not yet loaded, or that storage held no readable list.
     */
    private List<SummerEmojiconEntity> emojiconEntities;

    private Gson gson = new Gson();

    private SummerEmojiconsKeeper() {
    }

    /**
     * The instance is created only when getInstance first touches this holder, and the JVM's class
     * initialization makes that happen once.
     */
    private static class SummerEmojiconsKeeperHolder {
        private static final SummerEmojiconsKeeper sInstance = new SummerEmojiconsKeeper();
    }

    public static SummerEmojiconsKeeper getInstance() {
        return SummerEmojiconsKeeperHolder.sInstance;
    }


    public void setEmojiconEntities(List<SummerEmojiconEntity> emojiconEntities) {
        this.emojiconEntities = emojiconEntities;
        writeEmojicons(emojiconEntities);
    }

    /**
     * When the field is null the stored list is read again, so a null left by an earlier read or
     * set is retried on the next call.
     */
    public List<SummerEmojiconEntity> getEmojiconEntities() {
        if(emojiconEntities==null){
            emojiconEntities = readEmojicons();
        }
        return emojiconEntities;
    }

    private SharedPreferences getPref(){
        return SummerApplication.getInstance().getSharedPreferences("SummerEmojiconsKeeper", Context.MODE_PRIVATE);
    }


    /**
     * A null cache always triggers a request without touching the sync time; a cached list
     * triggers one only when more than 86,400,000 ms (24 × 3600 × 1000) have passed since the
     * saved time.
     */
    public void requestSummerEmojiconsToLocalIfNeed() {
        List<SummerEmojiconEntity> cache = getEmojiconEntities();
        boolean needRequest = false;
        if(cache==null){
            needRequest = true;
        }else{
            // 一天检查更新一次
            if(System.currentTimeMillis() - getLastSyncTime() > 24*3600*1000){
                // With no saved time the default of 0 makes the difference equal to the current
                // clock, so the first check after install always requests.
                needRequest = true;
                // The time is saved as the request starts, so the next check is a day away whether
                // or not this request succeeds.
                setLastSyncTime(System.currentTimeMillis());
            }
        }

        if(!needRequest){
            return;
        }

        // Passes a null request because this use case ignores its parameter; on success the result
        // replaces both the memory and stored list.
        new GetMyCollectedSummerEmojiconsUseCase(new SummerEmojiconsCollectRepo()).execute(null, new UseCase.UseCaseCallback<List<SummerEmojiconEntity>>() {
            @Override
            public void onSuccess(List<SummerEmojiconEntity> summerEmojiconEntities) {
                setEmojiconEntities(summerEmojiconEntities);
            }

            // On error nothing changes: the cached list and the saved sync time stay as they are.
            @Override
            public void onError(CodeMessageResp codeMessageResp) {

            }
        });
    }

    private void writeEmojicons(List<SummerEmojiconEntity> summerEmojiconEntities) {
        // A null list is stored as an empty JSON array, so storage then holds "[]" while the
        // memory field stays null until the next read.
        if(summerEmojiconEntities == null){
            summerEmojiconEntities = new ArrayList<>();
        }
        getPref().edit().putString("SummerEmojicons", gson.toJson(summerEmojiconEntities)).apply();
    }

    private List<SummerEmojiconEntity> readEmojicons() {
        try{
            // Gson returns null for a missing key, and any parse failure is caught below, so both
            // cases give null to the caller.
            List<SummerEmojiconEntity> emojiconEntities = gson.fromJson(getPref().getString("SummerEmojicons", null), new TypeToken<List<SummerEmojiconEntity>>(){}.getType());
            return emojiconEntities;
        }catch (Exception e){
            return null;
        }
    }

    private long getLastSyncTime(){
        // Default 0 when no sync has ever been recorded.
        return getPref().getLong("key_last_sync_summer_emojicons_time", 0);
    }

    private void setLastSyncTime(long time){
        getPref().edit().putLong("key_last_sync_summer_emojicons_time", time).apply();
    }

}

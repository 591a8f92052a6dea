/*
 * Video settings in which index picks one entry from each of three string-array resources
 * (resolution, bit rate and frame rate), all read through the application context. Bit rate and
 * frame rate can be overridden through setters and otherwise fall back to the indexed entry,
 * caching it on first read. The @SerializedName keys let Gson map index, bit rate, frame rate and
 * the log flag.
 */
package cn.galtalor.summer.feature.room.entity;

import android.util.Pair;

import cn.galtalor.summer.R;

import com.google.gson.annotations.SerializedName;
import com.ss.video.rtc.demo.basic_module.utils.Utilities;

public class VideoConfigEntity {
    @SerializedName("index")
    public int index = 0;

    @SerializedName("bitRate")
    private int mBitRate = -1;

    @SerializedName("frameRate")
    private int mFrameRate;

    @SerializedName("enableLog")
    public boolean enableLog = false;

    public String[] getResolutions(){
        return Utilities.getApplicationContext().getResources().getStringArray(R.array.video_resolution);
    }

    public Pair<Integer, Integer> getResolution(){
        // The same index is used for all three arrays, so it must be in range for each of them or
        // this throws.
        String key = getResolutions()[index];

        String[] values = key.split("\\*");

        // The entry is split on "*" and the parts are swapped: "360*640" yields Pair(640, 360).
        return new Pair<>(Integer.parseInt(values[1].trim()), Integer.parseInt(values[0].trim()));
    }

    public Pair<Integer, Integer> getBitRatePair(){
        String[] rates = Utilities.getApplicationContext().getResources().getStringArray(R.array.video_bit_rate);
        String key = rates[index];

        // The entry is split on "-" in order, so "500-1200" yields Pair(500, 1200).
        String[] bitRates = key.split("-");
        return new Pair<>(Integer.parseInt(bitRates[0].trim()), Integer.parseInt(bitRates[1].trim()));
    }

    public int getBitRate(){
        Pair<Integer, Integer> bitRates = getBitRatePair();

        // A stored rate above the pair's second value is clamped and saved back, and a negative
        // one (the default -1) is replaced by that second value. With a second value of 1200, a
        // stored 1500 returns 1200 and stores it, while a stored 800 returns 800.
        if (mBitRate >= 0) {
            if (mBitRate > bitRates.second) {
                mBitRate = bitRates.second;
                return bitRates.second;
            }
            return mBitRate;
        } else {
            mBitRate = bitRates.second;
            return bitRates.second;
        }
    }

    /**
     * No range check here; the clamp happens on the next getBitRate call.
     */
    public void setBitRate(int bitRate) {
        this.mBitRate = bitRate;
    }

    public String[] getFrameRates(){
        String[] rates = Utilities.getApplicationContext().getResources().getStringArray(R.array.video_frame_rate);
        String key = rates[index];

        // Splits on "/" and trims each part in place.
        String[] originalFrameRates = key.split("/");
        for (int i = 0; i < originalFrameRates.length; i++) {
            originalFrameRates[i] = originalFrameRates[i].trim();
        }

        return originalFrameRates;
    }

    public int getFrameRate() {
        if (mFrameRate > 0) {
            return mFrameRate;
        } else {
            // Values of 0 or below fall back to the third part of the entry and cache it, so
            // "15/20/24" yields 24. The entry needs at least three parts.
            return mFrameRate = Integer.parseInt(getFrameRates()[2].trim());
        }
    }

    /**
     * Setting 0 or a negative value makes the next getFrameRate reload it from the resource.
     */
    public void setFrameRate(int frameRate) {
        this.mFrameRate = frameRate;
    }
}

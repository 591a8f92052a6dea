// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, served by no registry): a built-in filter: its name and its preview picture in the assets.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private final String mName;
    private final String mAssetFilePath;

    public PLBuiltinFilter(String name, String assetFilePath) {
        mName = name;
        mAssetFilePath = assetFilePath;
    }

    public String getName() {
        return mName;
    }

    public String getAssetFilePath() {
        return mAssetFilePath;
    }
}

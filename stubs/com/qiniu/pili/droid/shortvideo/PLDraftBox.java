// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by a registry): the drafts of
// this process, in memory, by tag. The app saves none, so a recovery finds nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PLDraftBox {

    private static PLDraftBox sInstance;

    private final Map<String, PLDraft> mDrafts = new HashMap<>();

    private PLDraftBox() {
    }

    public static synchronized PLDraftBox getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PLDraftBox();
        }
        return sInstance;
    }

    public synchronized PLDraft getDraftByTag(String tag) {
        return mDrafts.get(tag);
    }
}

// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served by a registry; speech recognition is not rebuilt): told how the
// engine's start went.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

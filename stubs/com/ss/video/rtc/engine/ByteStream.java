// Stand-in for the RTC SDK's stream description (com.ss.video.rtc.engine, served by no registry): whose stream it is.
package com.ss.video.rtc.engine;

public class ByteStream {
    public String userId;

    public ByteStream(String userId) {
        this.userId = userId;
    }
}

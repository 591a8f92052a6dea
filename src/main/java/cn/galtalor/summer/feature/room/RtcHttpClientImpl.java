package cn.galtalor.summer.feature.room;

import com.ss.video.rtc.engine.RtcHttpClient;

/**
 * The HTTP client handed to the RTC engine; the engine in use makes no HTTP requests of its own.
 */
public class RtcHttpClientImpl implements RtcHttpClient {
}

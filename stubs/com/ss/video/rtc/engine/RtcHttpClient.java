// Stand-in for the RTC SDK's HTTP client hook (com.ss.video.rtc.engine, served by no registry). The stand-in engine
// talks to no server, so it never calls the client it is given.
package com.ss.video.rtc.engine;

public interface RtcHttpClient {
}

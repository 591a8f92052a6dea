/*
 * Request object holding one URL, set in the constructor and read by SummerAdRequestUrlUseCase.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

public class SummerAdUrlReq implements SummerAdIBaseReq{

    private String url;

    public SummerAdUrlReq(String url) {
        this.url = url;
    }


    public String getUrl() {
        return url;
    }
}

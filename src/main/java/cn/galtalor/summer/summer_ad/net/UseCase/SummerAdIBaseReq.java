/*
 * Empty interface that declares no methods.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

public interface SummerAdIBaseReq {

}

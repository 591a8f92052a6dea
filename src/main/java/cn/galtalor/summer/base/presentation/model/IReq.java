/*
 * Marker interface with no methods, implemented by request types such as DefaultReq and
 * HotHobbyReq.
 */
package cn.galtalor.summer.base.presentation.model;

public interface IReq {
}

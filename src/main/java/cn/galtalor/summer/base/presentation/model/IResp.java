/*
 * Marker interface with no methods; DefaultResp implements it.
 */
package cn.galtalor.summer.base.presentation.model;

public interface IResp {
}

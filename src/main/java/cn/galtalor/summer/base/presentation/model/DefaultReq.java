/*
 * Empty IReq implementation, passed to use cases that take no request parameters.
 */
package cn.galtalor.summer.base.presentation.model;

public class DefaultReq implements IReq {
}

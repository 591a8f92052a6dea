/*
 * Empty IResp implementation with no fields of its own.
 */
package cn.galtalor.summer.base.presentation.model;

public class DefaultResp implements IResp {
}

package cn.galtalor.summer.base;

/**
 * 取消学校认证时， 回来通知页面
 */

public class CancelSchoolIdentifyEvent {
}

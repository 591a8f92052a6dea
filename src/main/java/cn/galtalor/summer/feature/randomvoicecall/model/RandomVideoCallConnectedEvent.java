package cn.galtalor.summer.feature.randomvoicecall.model;

/**
 * description: 随机视频通话已连接
 */

public class RandomVideoCallConnectedEvent {
}

/*
 * The proxy asks this before each TakePhoto call; a WAIT answer makes the proxy skip that call.
 */
package cn.galtalor.summer.third.takephoto.permission;

import cn.galtalor.summer.third.takephoto.model.InvokeParam;

/**
 * 由宿主实现：TakePhoto 的方法被调用前先问它是否已有权限
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

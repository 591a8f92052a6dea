/*
 * Stores one intercepted call (proxy, method, arguments) so that
 * PermissionManager.handlePermissionsResult can replay it with method.invoke once permissions are
 * granted.
 */
package cn.galtalor.summer.third.takephoto.model;

import java.lang.reflect.Method;

/**
 * 一次被拦下等待权限的 TakePhoto 调用
 */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    /**
     * Null for no-argument methods, as a dynamic proxy passes it.
     */
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}

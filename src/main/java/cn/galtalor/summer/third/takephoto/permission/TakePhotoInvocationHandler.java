/*
 * Builds a dynamic proxy over the delegate's interfaces. Each call goes to the InvokeListener
 * first; it is dropped with a null result when the answer is WAIT, and otherwise runs on the
 * delegate. bind must be called before any call, because it sets the delegate.
 */
package cn.galtalor.summer.third.takephoto.permission;

import cn.galtalor.summer.third.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 给 TakePhoto 套一层代理：每次调用先交给 InvokeListener 查权限，等待授权(WAIT)时先不执行。
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(Object delegate) {
        this.delegate = delegate;
        // Only interfaces the delegate class declares directly are proxied, not those of its
        // superclasses.
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception so callers see the delegate's own exception rather than the
            // reflection wrapper.
            throw e.getCause();
        }
    }
}

package cn.galtalor.summer.third.takephoto.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.third.takephoto.model.InvokeParam;
import cn.galtalor.summer.third.takephoto.model.TContextWrap;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.takephoto.permission.InvokeListener;
import cn.galtalor.summer.third.takephoto.permission.PermissionManager;
import cn.galtalor.summer.third.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 能拍照/选图的页面基类：getTakePhoto() 发起，结果回到 takeSuccess/takeFail/takeCancel。
 */
public abstract class TakePhotoFragment extends BaseLoadFragment implements TakePhoto.TakeResultListener, InvokeListener {

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * 同一个实例，调用先经权限检查
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}

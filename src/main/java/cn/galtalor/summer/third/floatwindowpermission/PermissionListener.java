/*
 * Callback with one hook for a successful outcome and one for a failed outcome.
 */
package cn.galtalor.summer.third.floatwindowpermission;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}

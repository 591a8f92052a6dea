/*
 * Constants for the QQ SDK: the app identifier and the requested permission scope.
 */
package cn.galtalor.summer.third.qq;

public interface TencentConstants {
    String APP_ID = "YOUR_QQ_APP_ID";
    String SCOPE = "all";
}

/*
 * Mutable holder linking an on-screen point, angle and distance to a user and an activity.
 */
package cn.galtalor.summer.feature.armap.model;

import android.graphics.Point;

import cn.galtalor.summer.base.presentation.model.User;

public class CameraPoint {
    public Point point;
    public int angle;
    public double distance;
    public User user;
    public ARMapNearbyAct act;
}

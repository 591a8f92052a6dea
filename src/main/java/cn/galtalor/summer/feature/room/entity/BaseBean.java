/*
 * Empty abstract parent whose only effect is making subclasses such as RoomBean and RoomMessage
 * Serializable.
 */
package cn.galtalor.summer.feature.room.entity;

import java.io.Serializable;

public abstract class BaseBean implements Serializable{
}

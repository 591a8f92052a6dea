package cn.galtalor.summer.feature.room.entity;

/**
 * The bean variable of item_wall_layout; no view of that layout reads it.
 */
public class WallBean extends BaseBean {
}

package cn.galtalor.summer.summer_ad.model;

import java.io.Serializable;

/**
 * Common parent of the ad server's replies.
 */
public class SummerAdBaseEntity implements Serializable {
}

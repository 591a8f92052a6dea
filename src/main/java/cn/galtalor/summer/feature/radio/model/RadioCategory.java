/*
 * Serializable id-and-name pair for the category a radio station belongs to.
 */
package cn.galtalor.summer.feature.radio.model;

import java.io.Serializable;

public class RadioCategory implements Serializable {
    public String id;
    public String name;
}

/*
 * Serializable gift value with a name, an icon, points and a count.
 */
package cn.galtalor.summer.feature.gift.model;

import java.io.Serializable;

public class Gift implements Serializable{

    public String id;
    public String name;
    public String icon;
    public int points;
    public int gifts_count;

    /**
     * Starts false on each new instance.
     */
    public boolean selected = false;
}

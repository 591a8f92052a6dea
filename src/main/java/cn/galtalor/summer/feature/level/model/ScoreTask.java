/*
 * Serializable task entry with a name, link, icon, points awarded and a done flag.
 */
package cn.galtalor.summer.feature.level.model;

import java.io.Serializable;

public class ScoreTask implements Serializable {
    public String id;
    public String name;
    public String url;
    public String icon;
    public int points;
    public boolean done;
}

/*
 * Plain data holder for one achievement's identity, display text, icon and completion flag.
 */
package cn.galtalor.summer.feature.achievement.model;

public class Achievement {
    public String id;
    public String name;
    public String description;
    public String icon;
    public boolean done;
}

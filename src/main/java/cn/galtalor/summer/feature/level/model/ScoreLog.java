/*
 * Serializable record of one points entry with its amount, creation time text and description.
 */
package cn.galtalor.summer.feature.level.model;

import java.io.Serializable;

public class ScoreLog implements Serializable {
    public String id;
    public int points;
    public String created_at;
    public String description;
}

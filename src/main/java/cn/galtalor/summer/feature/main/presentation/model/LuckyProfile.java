/*
 * A user id with lists of constellation and age strings.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.util.List;

public class LuckyProfile {
    public String user_id;
    public List<String> constellations;
    public List<String> ages;
}

/*
 * Holds a quantity, a description and a created_at string.
 */
package cn.galtalor.summer.feature.pretendlovers.model;

public class PlusMatchTimesResp {
    public int quantity;
    public String description;
    public String created_at;
}

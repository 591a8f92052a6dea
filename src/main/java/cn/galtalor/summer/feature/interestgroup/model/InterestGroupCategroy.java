/*
 * Plain holder for an interest group category's id and name.
 */
package cn.galtalor.summer.feature.interestgroup.model;

public class InterestGroupCategroy {
    public String id;
    public String name;
}

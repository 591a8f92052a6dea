/*
 * A channel reference holding only an id and a name.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class Channel {
    public String id;
    public String name;
}

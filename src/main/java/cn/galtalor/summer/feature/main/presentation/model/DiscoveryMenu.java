/*
 * A menu entry whose node list holds child entries of the same type, forming a tree. Because it is
 * Serializable, a tree written out brings its children along, provided the list itself is
 * serializable.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.io.Serializable;
import java.util.List;

public class DiscoveryMenu implements Serializable {
    public String icon;

    public String name;

    public String url;

    public String description_url;

    public List<DiscoveryMenu> node;
}

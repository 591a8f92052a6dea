// Stand-in for MagicIndicator (net.lucode.hackware, not served by a registry): the edge of a title that a badge is
// placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}

// Stand-in for MagicIndicator (net.lucode.hackware, not served by a registry): where one title lies (pixels,
// inside the navigator's title row).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int centerX() {
        return mLeft + width() / 2;
    }
}

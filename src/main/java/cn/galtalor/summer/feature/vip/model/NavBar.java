/*
 * Plain value object filled only through its constructor. The image fields are ints, and
 * selectedIcons keeps the array reference passed in, so later changes to that array show through
 * here.
 */
package cn.galtalor.summer.feature.vip.model;

public class NavBar {
    public int id;
    public String name;
    public int sampleImage;

    public int bigSampleImage;

    public int[] selectedIcons;

    public NavBar(int id,String name, int sampleImage, int bigSampleImage, int[] selectedIcons) {
        this.id = id;
        this.name = name;
        this.sampleImage = sampleImage;
        this.bigSampleImage = bigSampleImage;
        this.selectedIcons = selectedIcons;
    }
}

/*
 * Holds one text string and one image string, both public and unset by default.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class RichTextItem {
    public String text;
    public String image;
}

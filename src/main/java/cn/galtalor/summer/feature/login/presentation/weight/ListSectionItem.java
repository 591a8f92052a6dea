/*
 * Supplies the name that section grouping and pinyin sorting read from each item.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

public interface ListSectionItem {
    String getListSectionTitleName();
}

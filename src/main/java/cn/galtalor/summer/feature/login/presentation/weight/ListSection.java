/*
 * Groups items into titled sections for an alphabetic list. getSections sorts the caller's items
 * by the one-character key from sectionKey, with a name of exactly "#" first. It then walks them
 * and opens a new section each time PinyinUtil.getFirstChar gives a different first character.
 * setProperIndex in ListViewFastLocateView maps a tapped tag to a row by counting each section's
 * header plus its items.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListSection {
    private String title;
    private List<ListSectionItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListSectionItem> getItems() {
        return items;
    }

    public void setItems(List<ListSectionItem> items) {
        this.items = items;
    }

    public static List<ListSection> getSections(ListSectionItem[] itemArray) {
        // The list is backed by itemArray, so sorting it reorders the caller's array in place.
        List<ListSectionItem> items = Arrays.asList(itemArray);
        final Map<ListSectionItem, String> itemStrings = new HashMap<>();

        //需要排序
        for(ListSectionItem item : items) {
            itemStrings.put(item, item.getListSectionTitleName());
        }
        try {
            // Items are ordered by the pinyin first letter, then by plain String order. Only a name
            // that is exactly "#" is pulled to the front.
            Collections.sort(items, new Comparator<ListSectionItem>() {
                @Override
                public int compare(ListSectionItem o1, ListSectionItem o2) {
                    String a = itemStrings.get(o1);
                    String b = itemStrings.get(o2);
                    if (!TextUtils.isEmpty(a) && a.equals("#")) {
                        return "#".equals(b) ? 0 : -1;
                    }
                    if (!TextUtils.isEmpty(
                            b) && b.equals("#")) {
                        return 1;
                    }

                    // Keys are single characters, so sections are ordered by char value: "#"
                    // before "@" before "A" to "Z". For example, "北京" (key "B") follows "Apple"
                    // (key "A").
                    int byLetter = sectionKey(a).compareTo(sectionKey(b));
                    if (byLetter != 0) {
                        return byLetter;
                    }
                    // Within one key, names fall back to String.compareTo, which orders by UTF-16
                    // char values rather than by pinyin.
                    return a.compareTo(b);
                }
            });
        } catch (Exception e) {
            // If sorting throws, the stack trace is printed and the grouping below runs on
            // whatever order the list was left in.
            e.printStackTrace();
        }

        List<ListSection> sections = new ArrayList<>();
        ListSection section = null;
        for( ListSectionItem item : items ){
            String title = PinyinUtil.getFirstChar(itemStrings.get(item));
            // A new section starts whenever the item's key differs from the current section's
            // title, so consecutive items with the same key share one section.
            if ( section == null
                    || (title.length() > 0 && !title.subSequence(0, 1).equals( section.getTitle())
                    || (title.length() == 0 && !"".equals(section.getTitle()))) ){

                section = new ListSection();
                String a = "";
                if(title.length() > 0) {
                    a = title.substring(0,1);
                }
                section.setTitle(a);
                section.setItems(new ArrayList<ListSectionItem>());
                sections.add( section );
            }
            section.getItems().add(item);
        }

        return sections;
    }

    /**
     * Returns the same one-character title the grouping loop uses, or "" when getFirstChar yields
     * nothing, so sort order and section titles agree.
     */
    private static String sectionKey(String name) {
        String title = PinyinUtil.getFirstChar(name);
        return title.length() > 0 ? title.substring(0, 1) : "";
    }
}

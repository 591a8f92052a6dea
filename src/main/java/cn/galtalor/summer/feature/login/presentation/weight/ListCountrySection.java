/*
 * Groups items for a country list into titled sections. getSections reads each item's name once
 * into a map and sorts the caller's items. Names keyed "@" go first, names keyed "#" go last, and
 * the rest are compared by pinyin initials one character at a time. It then walks the sorted items
 * and opens a new section whenever the one-character key from PinyinUtil.getFirstChar changes.
 * setProperIndex2 in ListViewFastLocateView turns a section title into a list row by counting one
 * header row plus the items of each earlier section.
 */
package cn.galtalor.summer.feature.login.presentation.weight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * The title is the one-character key shared by the section's items, such as "B", "#" or "@". The
 * items stay in the sorted order.
 */
public class ListCountrySection {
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

    public static List<ListCountrySection> getSections(ListSectionItem[] itemArray) {
        // Arrays.asList is backed by itemArray, so the sort below also reorders the caller's array
        // in place.
        List<ListSectionItem> items = Arrays.asList(itemArray);
        // Names are read once here, so the comparator does map lookups instead of calling
        // getListSectionTitleName on every comparison. Items that are equal under equals share one
        // entry.
        final Map<ListSectionItem, String> itemStrings = new HashMap<>();

        //需要排序
        for(ListSectionItem item : items) {
            itemStrings.put(item, item.getListSectionTitleName());
        }

        Collections.sort(items, new Comparator<ListSectionItem>() {
            @Override
            public int compare(ListSectionItem o1, ListSectionItem o2) {
                String a = itemStrings.get(o1);
                String b = itemStrings.get(o2);
                String fa = PinyinUtil.getFirstChar(a);
                // getFirstChar gives "#" for a null, empty or digit-led name and "@" for a name
                // starting with "@". Two names in the same group tie, and because Collections.sort
                // is stable they keep their input order.
                if(fa.equals(PinyinUtil.getFirstChar(b)) && (fa.equals("@") || fa.equals("#"))) {
                    return 0;
                }
                // Example: "@home" vs "中国" gives -1, and "中国" vs "3G" (key "#") also gives -1, so
                // "@" names lead and "#" names trail.
                if(PinyinUtil.getFirstChar(a).equals("@") || PinyinUtil.getFirstChar(b).equals("#")) {
                    return -1;
                }
                if(PinyinUtil.getFirstChar(a).equals("#") || PinyinUtil.getFirstChar(b).equals("@")) {
                    return 1;
                }
                // Otherwise names compare character by character, on the first letter of each
                // character's first pinyin reading. A character with no reading sorts before one
                // with a reading; two without readings compare by the characters, ignoring case.
                char[] ca = a.toCharArray();
                char[] cb = b.toCharArray();
                // Only the first min(length) characters are compared. When all of them tie, equal
                // lengths give 0 and otherwise the longer name sorts first. Example: in "巴西" vs
                // "巴", 巴 ties at i = 0, which is the last index of the shorter name, so -1 puts
                // "巴西" ahead.
                if (ca.length >= cb.length) {
                    for (int i = 0; i < cb.length; i++) {
                        String[] sa = PinyinHelper.toHanyuPinyinStringArray(ca[i]);
                        String[] sb = PinyinHelper.toHanyuPinyinStringArray(cb[i]);
                        if(sa == null && sb != null) return -1;
                        if(sb == null && sa != null) return 1;
                        int com = sa == null
                                ? Character.compare(Character.toUpperCase(ca[i]), Character.toUpperCase(cb[i]))
                                : ("" + sa[0].charAt(0)).compareTo("" + sb[0].charAt(0));
                        if (com > 0) {
                            return 1;
                        } else if (com < 0) {
                            return -1;
                        } else if (i == cb.length - 1 && ca.length == cb.length) {
                            return 0;
                        } else if (i == cb.length - 1) {
                            return -1;
                        }
                    }
                } else {
                    // Mirror of the branch above with a as the shorter name. A tie over all of a
                    // returns 1, so the longer b sorts first.
                    for (int i = 0; i < ca.length; i++) {
                        String[] sa = PinyinHelper.toHanyuPinyinStringArray(ca[i]);
                        String[] sb = PinyinHelper.toHanyuPinyinStringArray(cb[i]);
                        if(sa == null && sb != null) return -1;
                        if(sb == null && sa != null) return 1;
                        int com = sa == null
                                ? Character.compare(Character.toUpperCase(ca[i]), Character.toUpperCase(cb[i]))
                                : ("" + sa[0].charAt(0)).compareTo("" + sb[0].charAt(0));
                        if (com > 0) {
                            return 1;
                        } else if (com < 0) {
                            return -1;
                        } else if (i == ca.length - 1 && ca.length == cb.length) {
                            return 0;
                        } else if (i == ca.length - 1) {
                            return 1;
                        }
                    }
                }

                return 0;
            }
        });
        List<ListCountrySection> sections = new ArrayList<>();
        ListCountrySection section = null;
        for( ListSectionItem item : items ){
            // Sections come from runs of adjacent items with the same key. A key opens one section
            // for each run in the sorted order.
            String title = PinyinUtil.getFirstChar(itemStrings.get(item));
            if ( section == null
                    || (title.length() > 0 && !title.subSequence(0, 1).equals( section.getTitle())
                    || (title.length() == 0 && !"".equals(section.getTitle()))) ){

                section = new ListCountrySection();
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
}

/*
 * Wraps a list of fate entries; each entry carries a url, name, icon and description url.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.util.List;

public class AppConfigFate {
    public List<FateItem> fate;

    public class FateItem {
        public String url;
        public String name;
        public String icon;
        public String description_url;
    }

}

/*
 * Stores search words per scope through LitePal and keeps one row per scope and word pair. save
 * deletes any matching rows before inserting, so a repeated word moves to the newest position.
 * delete removes all matches, and the list read returns the newest first.
 */
package cn.galtalor.summer.feature.search;

import cn.galtalor.summer.third.litepal.SearchHistory;

import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchHistoryHelper {
    /**
     * Limit on how many entries getSearchHistoryList returns; older rows stay in storage.
     */
    private static final int MAX_NUM = 5;
    public static void save(SearchHistory history) {
        // 先删除已经搜索过的
        List<SearchHistory> list = DataSupport.where("scope = ? and words = ?", history.scope, history.words).find(SearchHistory.class);
        if (list.size() > 0) {
            for (SearchHistory h : list) {
                h.delete();
            }
        }
        history.save();

    }
    public static void delete(SearchHistory history) {
        List<SearchHistory> list = DataSupport.where("scope = ? and words = ?", history.scope, history.words).find(SearchHistory.class);
        if (list.size() > 0) {
            for (SearchHistory h : list) {
                h.delete();
            }
        }
    }
    public static List<SearchHistory> getSearchHistoryList(String scope) {
        List<SearchHistory> list = DataSupport.where("scope = ?", scope).order("id desc").find(SearchHistory.class);
        // 只显示最新的5条
        if (list != null && list.size() > MAX_NUM) {
            // With seven matching rows this returns the first five, which are the five highest ids
            // because of the id desc order.
            return list.subList(0, MAX_NUM);
        }
        return list;
    }
}

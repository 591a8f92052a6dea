package cn.galtalor.summer.base.presentation.model;

import java.util.List;

/**
 * The lucky users page: its cards, in the order shown.
 */
public class LuckyUserBean {
    private List<UserBean> records;

    public List<UserBean> getRecords() {
        return records;
    }
}

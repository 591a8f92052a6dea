// Stand-in for LitePal 1.x (org.litepal, not served by a registry): a query built from where(...) and order(...).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    final String[] conditions;
    String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** An SQL order clause, e.g. "id desc". */
    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy);
    }

    public int count(Class<?> modelClass) {
        return DataSupport.countRows(modelClass, conditions);
    }
}

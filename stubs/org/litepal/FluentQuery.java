// Stand-in for LitePal's FluentQuery (not served by Maven Central): where/order, then find.
package org.litepal;

import java.util.List;

public class FluentQuery {

    String where;
    String[] args;
    private String order;

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, args, order, null);
    }
}

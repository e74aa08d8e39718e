/*
 * Describes one ORDER BY term, a greenDAO column plus a direction, and renders it either onto a
 * QueryBuilder or as raw SQL text.
 */
package kr.co.lantadex.data.repository.sort;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.util.text.StringUtils;

public class Sort {

  private final Property column;
  private final Order order;

  public Sort(Property column, Order order) {
    this.column = column;
    this.order = order;
  }

  public void build(QueryBuilder<?> builder) {
    if (order == Order.ASC) {
      builder.orderAsc(column);
    } else {
      builder.orderDesc(column);
    }
  }

  public String toRawQuery() {
    return toRawQuery(null);
  }

  public String toRawQuery(String tableAlias) {
    // The enum's name supplies the keyword. For example, a column named full_name with DESC yields
    // "full_name DESC", or "s.full_name DESC" with alias s.
    String orderQuery = column.columnName + " " + order;

    if (StringUtils.isEmpty(tableAlias)) {
      return orderQuery;
    }
    return tableAlias + "." + orderQuery;
  }

  public enum Order {
    ASC, DESC
  }
}

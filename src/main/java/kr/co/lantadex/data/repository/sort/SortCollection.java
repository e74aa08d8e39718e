/*
 * Keeps an ordered list of Sort terms and applies them in insertion order. They go either to a
 * greenDAO QueryBuilder or into a comma-joined raw ORDER BY fragment.
 */
package kr.co.lantadex.data.repository.sort;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SortCollection implements Iterable<Sort> {

  private final List<Sort> sorts = new ArrayList<>();
  /**
   * Optional prefix for every term in toRawQuery; null or empty leaves columns unqualified.
   */
  private String tableAlias;

  public void setTableAlias(String tableAlias) {
    this.tableAlias = tableAlias;
  }

  public void build(QueryBuilder<?> builder) {
    for (Sort sort : sorts) {
      sort.build(builder);
    }
  }

  public String toRawQuery() {
    if (sorts.isEmpty()) {
      return "";
    }

    // With alias t, two terms render as "t.a ASC,t.b DESC": no space after the comma and no ORDER
    // BY keyword.
    StringBuilder builder = new StringBuilder();
    for (Sort sort : sorts) {
      if (builder.length() > 0) {
        builder.append(",");
      }
      builder.append(sort.toRawQuery(tableAlias));
    }
    return builder.toString();
  }

  @Override
  public Iterator<Sort> iterator() {
    return sorts.iterator();
  }

  public void add(Property column, Sort.Order order) {
    sorts.add(new Sort(column, order));
  }
}

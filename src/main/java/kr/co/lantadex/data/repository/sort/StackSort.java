/*
 * Builds stack sort orders from Column values mapped to StackVoDao properties, with chainable add
 * calls on top of SortCollection. getStackSort turns a sort-type string into a fixed order. The
 * chosen column, if any, comes first, followed by full name and id ascending as tie-breakers.
 */
package kr.co.lantadex.data.repository.sort;

import de.greenrobot.dao.Property;

import java.util.HashMap;

import kr.co.lantadex.data.db.dao.stack.StackVoDao;

public class StackSort extends SortCollection {

  private HashMap<Column, Property> columnMap;

  public StackSort() {
    initColumnMap();
  }

  public StackSort add(Column column, Sort.Order order) {
    // Every Column constant has an entry in the map, so each lookup yields a property.
    super.add(columnMap.get(column), order);
    return this;
  }

  private void initColumnMap() {
    columnMap = new HashMap<>();
    columnMap.put(Column.FullName, StackVoDao.Properties.FullName);
    columnMap.put(Column.Company, StackVoDao.Properties.Company);
    // CreatedAt orders by the RequestedAt property, not a created-at column.
    columnMap.put(Column.CreatedAt, StackVoDao.Properties.RequestedAt);
    columnMap.put(Column.ReadAt, StackVoDao.Properties.ReadAt);
    columnMap.put(Column.Live, StackVoDao.Properties.Live);
    columnMap.put(Column.Id, StackVoDao.Properties.Id);
  }

  public static StackSort getStackSort(String sortType) {
    StackSort sort = new StackSort();

    // Example: "read_latest" gives ReadAt DESC, FullName ASC, Id ASC. An unknown type leaves the
    // collection empty, so toRawQuery returns "". A null type throws NullPointerException from the
    // switch.
    switch (sortType) {
      case "company":
        sort.add(Column.Company, Sort.Order.ASC);
        addDefaultOrder(sort);
        break;
      case "main_card_created_at":
        sort.add(Column.CreatedAt, Sort.Order.DESC);
        addDefaultOrder(sort);
        break;
      case "read_latest":
        sort.add(Column.ReadAt, Sort.Order.DESC);
        addDefaultOrder(sort);
        break;
      case "live":
        sort.add(Column.Live, Sort.Order.DESC);
        addDefaultOrder(sort);
        break;
      case "first_name":
        addDefaultOrder(sort);
        break;
      default:
        break;
    }

    return sort;
  }

  private static void addDefaultOrder(StackSort sort) {
    sort.add(Column.FullName, Sort.Order.ASC).add(Column.Id, Sort.Order.ASC);
  }

  public enum Column {
    FullName, Company, CreatedAt, ReadAt, Live, Id
  }
}

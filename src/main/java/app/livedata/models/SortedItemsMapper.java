package app.livedata.models;

import java.util.List;

import p.j.c.j_2;

/**
 * The ordering rule lives in InstanceStartDateOrderComparator, not here.
 */
public final class SortedItemsMapper implements l.c.a.c.a {
  public static final SortedItemsMapper INSTANCE = new SortedItemsMapper();

  @Override
  public final Object a(Object obj) {
    List list = (List) obj;
    j_2.d(list, "it");
    return p.g.c.h(list, new InstanceStartDateOrderComparator<>());
  }
}

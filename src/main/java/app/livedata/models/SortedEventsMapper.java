package app.livedata.models;

import java.util.List;

import p.j.c.j_2;

/**
 * The ordering rule lives in InstanceStartDateComparator, not here.
 */
public final class SortedEventsMapper implements l.c.a.c.a {
  public static final SortedEventsMapper INSTANCE = new SortedEventsMapper();

  @Override
  public final Object a(Object obj) {
    List list = (List) obj;
    j_2.d(list, "it");
    return p.g.c.h(list, new InstanceStartDateComparator<>());
  }
}

package app.livedata.models;

import java.util.List;

import p.j.c.j_2;

/**
 * Despite the class name, the comparator used is ParticipantNameComparator.
 */
public final class SortedInstancesMapper implements l.c.a.c.a {
  public static final SortedInstancesMapper INSTANCE = new SortedInstancesMapper();

  @Override
  public final Object a(Object obj) {
    List list = (List) obj;
    j_2.d(list, "it");
    return p.g.c.h(list, new ParticipantNameComparator<>());
  }
}

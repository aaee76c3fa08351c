package app.livedata.models;

import com.dorvarex.atcloud.database.model.Instance;

import app.attendance.query.InstanceQueryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import p.j.c.j_2;

/**
 * Keeps items whose instanceId equals instanceKey and unwraps each one to its instanceItem.
 * p.g.c.c then produces the single Instance returned.
 */
public final class InstanceByKeyMapper implements l.c.a.c.a {
  public final String instanceKey;

  public InstanceByKeyMapper(String str) {
    this.instanceKey = str;
  }

  @Override
  public final Object a(Object obj) {
    String str = this.instanceKey;
    Iterable<InstanceQueryItem> iterable = (List) obj;
    j_2.e(str, "$instanceKey");
    j_2.e(iterable, "it");
    Collection arrayList = new ArrayList();
    for (InstanceQueryItem next : iterable) {
      if (j_2.a(next.instanceId, str)) {
        arrayList.add(next);
      }
    }
    ArrayList arrayList2 = new ArrayList(f.l.a.b.C(arrayList, 10));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      arrayList2.add(((InstanceQueryItem) it.next()).instanceItem);
    }
    return (Instance) p.g.c.c(arrayList2);
  }
}

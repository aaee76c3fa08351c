/*
 * Looks up one Instance by id in a list of instance query items and returns null when no item
 * matches. Duplicate ids resolve to the first match in list order.
 */
package app.livedata.models;

import com.dorvarex.atcloud.database.model.Instance;

import app.attendance.query.InstanceQueryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;


/**
 * Keeps items whose instanceId equals instanceKey and unwraps each one to its instanceItem.
 * CollectionsKt.firstOrNull then produces the single Instance returned.
 */
public final class InstanceByKeyMapper implements Function {
  /**
   * Compared with instanceId using Intrinsics.areEqual, so a null key matches only items whose id
   * is also null.
   */
  public final String instanceKey;

  public InstanceByKeyMapper(String str) {
    this.instanceKey = str;
  }

  @Override
  public final Object apply(Object obj) {
    String str = this.instanceKey;
    Iterable<InstanceQueryItem> iterable = (List) obj;
    Intrinsics.checkNotNullParameter(str, "$instanceKey");
    Intrinsics.checkNotNullParameter(iterable, "it");
    Collection arrayList = new ArrayList();
    for (InstanceQueryItem next : iterable) {
      if (Intrinsics.areEqual(next.instanceId, str)) {
        arrayList.add(next);
      }
    }
    // collectionSizeOrDefault returns the size of a Collection, so the second list is sized
    // exactly to the number of matches.
    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      arrayList2.add(((InstanceQueryItem) it.next()).instanceItem);
    }
    return (Instance) CollectionsKt.firstOrNull(arrayList2);
  }
}

/*
 * Returns a sorted copy of the incoming list, ordered by InstanceStartDateComparator. Kotlin's
 * sortedWith leaves the source list unchanged and is stable for equal elements.
 */
package app.livedata.models;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;


public final class SortedEventsMapper implements Function {
  public static final SortedEventsMapper INSTANCE = new SortedEventsMapper();

  @Override
  public final Object apply(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullExpressionValue(list, "it");
    return CollectionsKt.sortedWith(list, new InstanceStartDateComparator<>());
  }
}

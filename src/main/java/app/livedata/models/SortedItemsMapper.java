/*
 * Returns a new list sorted by InstanceStartDateOrderComparator and leaves the input as it is. A
 * null input throws at the null check, before sorting.
 */
package app.livedata.models;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;


public final class SortedItemsMapper implements Function {
  public static final SortedItemsMapper INSTANCE = new SortedItemsMapper();

  @Override
  public final Object apply(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullExpressionValue(list, "it");
    return CollectionsKt.sortedWith(list, new InstanceStartDateOrderComparator<>());
  }
}

/*
 * Produces a new list ordered by ParticipantNameComparator and leaves the input list untouched.
 * sortedWith is stable, so elements that compare equal keep their original relative order.
 */
package app.livedata.models;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;


public final class SortedInstancesMapper implements Function {
  public static final SortedInstancesMapper INSTANCE = new SortedInstancesMapper();

  @Override
  public final Object apply(Object obj) {
    List list = (List) obj;
    Intrinsics.checkNotNullExpressionValue(list, "it");
    return CollectionsKt.sortedWith(list, new ParticipantNameComparator<>());
  }
}

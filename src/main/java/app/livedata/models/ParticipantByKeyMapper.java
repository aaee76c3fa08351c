/*
 * Resolves one Participant by id from a list of participant query items. An unmatched or empty
 * list gives null.
 */
package app.livedata.models;

import com.dorvarex.atcloud.database.model.Participant;

import app.attendance.query.ParticipantQueryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;


/**
 * Keeps items whose participantId equals participantKey and unwraps each one to its
 * participantItem. CollectionsKt.firstOrNull then produces the single Participant returned.
 */
public final class ParticipantByKeyMapper implements Function {
  /**
   * Compared using Intrinsics.areEqual, which is null-safe, so a null id on either side raises no
   * exception.
   */
  public final String participantKey;

  public ParticipantByKeyMapper(String str) {
    this.participantKey = str;
  }

  @Override
  public final Object apply(Object obj) {
    String str = this.participantKey;
    Iterable<ParticipantQueryItem> iterable = (List) obj;
    Intrinsics.checkNotNullParameter(str, "$participantKey");
    Intrinsics.checkNotNullParameter(iterable, "it");
    Collection arrayList = new ArrayList();
    for (ParticipantQueryItem next : iterable) {
      // Every match is kept, not just the first, so the scan always walks the whole list.
      if (Intrinsics.areEqual(next.participantId, str)) {
        arrayList.add(next);
      }
    }
    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      arrayList2.add(((ParticipantQueryItem) it.next()).participantItem);
    }
    // With duplicate ids, the earliest item in the input wins.
    return (Participant) CollectionsKt.firstOrNull(arrayList2);
  }
}

package app.livedata.models;

import com.dorvarex.atcloud.database.model.Participant;

import app.attendance.query.ParticipantQueryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import p.j.c.j_2;

/**
 * Keeps items whose participantId equals participantKey and unwraps each one to its
 * participantItem. p.g.c.c then produces the single Participant returned.
 */
public final class ParticipantByKeyMapper implements l.c.a.c.a {
  public final String participantKey;

  public ParticipantByKeyMapper(String str) {
    this.participantKey = str;
  }

  @Override
  public final Object a(Object obj) {
    String str = this.participantKey;
    Iterable<ParticipantQueryItem> iterable = (List) obj;
    j_2.e(str, "$participantKey");
    j_2.e(iterable, "it");
    Collection arrayList = new ArrayList();
    for (ParticipantQueryItem next : iterable) {
      if (j_2.a(next.participantId, str)) {
        arrayList.add(next);
      }
    }
    ArrayList arrayList2 = new ArrayList(f.l.a.b.C(arrayList, 10));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      arrayList2.add(((ParticipantQueryItem) it.next()).participantItem);
    }
    return (Participant) p.g.c.c(arrayList2);
  }
}

// Stand-in for Realm's query results (Realm's AAR loads only Android native libraries): the stored
// objects that matched, in insertion order.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}

// Stand-in for Realm's base model class (Realm's AAR loads only Android native libraries).
package io.realm;

public abstract class RealmObject {

    /**
     * Removes this stored object from the store.
     */
    public final void deleteFromRealm() {
        Realm.getDefaultInstance().delete(this);
    }
}

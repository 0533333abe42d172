// Stand-in for Realm's query (Realm's AAR loads only Android native libraries): field equality
// filters over the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> filters = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        filters.add(new String[]{fieldName, value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> result = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return new RealmResults<>(result);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(E object) {
        for (String[] filter : filters) {
            // Each field value is compared as its String.valueOf text, so equalTo(field, null)
            // never matches, unlike Realm, which matches objects whose field is null.
            if (!Objects.equals(filter[1], String.valueOf(Realm.fieldValue(object, filter[0])))) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for Realm (Realm's AAR loads only Android native libraries): one in-memory store for
// the process. Objects are stored as copies keyed by their @PrimaryKey field, read back as the
// stored instances, and copied out again by copyFromRealm. Async transactions run one at a time on
// a background thread.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static final Realm DEFAULT = new Realm();
    private static final ExecutorService TRANSACTIONS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "realm-transactions");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<Class<?>, Map<Object, RealmObject>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void executeTransactionAsync(Transaction transaction) {
        // The transaction runs on this shared instance with no rollback, so anything it stored
        // before throwing stays stored; Realm instead cancels a failed async transaction and runs
        // it on a background Realm instance.
        TRANSACTIONS.execute(() -> transaction.execute(this));
    }

    /**
     * The in-memory store holds nothing to release, so the instance stays usable.
     */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object, replacing the stored one with the same primary key.
     */
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // No write transaction is required here, unlike Realm, which throws outside one; the copy
        // is also shallow, so linked objects and lists are shared rather than stored in turn.
        E copy = copy(object);
        table(object.getClass()).put(fieldValue(copy, primaryKey(copy.getClass()).getName()), copy);
        return copy;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    synchronized void delete(RealmObject object) {
        table(object.getClass()).values().remove(object);
    }

    synchronized <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        for (RealmObject object : table(clazz).values()) {
            objects.add(clazz.cast(object));
        }
        return objects;
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz + " has no @PrimaryKey");
    }

    static Object fieldValue(Object object, String name) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass());
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}

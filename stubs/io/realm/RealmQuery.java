// Stand-in for io.realm.RealmQuery (Realm Java): conditions on the stored objects of one class, ANDed;
// equalTo compares a stored field (found by name) with the value.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value);
    }

    private RealmQuery<E> where(String fieldName, Object value) {
        java.lang.reflect.Field f = Realm.storedField(clazz, fieldName);
        conditions.add(o -> same(Realm.read(f, o), value));
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored == null || value == null) return stored == value;
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return stored.equals(value);
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E e : Realm.stored(clazz)) {
            boolean ok = true;
            for (Predicate<Object> c : conditions) ok &= c.test(e);
            if (ok) out.add(e);
        }
        // These results are a snapshot taken at this call and do not follow later writes, unlike
        // Realm's live, auto-updating results.
        return new RealmResults<>(out);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}

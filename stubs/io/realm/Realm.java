// Stand-in for io.realm.Realm (Realm Java; its native core, librealm-jni.so, and its bytecode
// transformer do not run on a JVM). A working in-memory store shared by the process: objects kept by
// class, in insertion order. What a write returns is the stored copy (its @Ignore fields are not
// copied); queries return stored objects; writes need a write transaction (beginTransaction ..
// commitTransaction), which one thread holds at a time.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Instances and stored objects can be used from any thread here, while Realm confines each
 * instance and its managed objects to the thread that opened it.
 */
public class Realm {
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();

    private Realm() {}

    public static Realm getDefaultInstance() {
        // Each call gives a new object over one static in-memory store that needs no Realm.init
        // and lasts only as long as the process; Realm keeps its data in a file and throws here
        // when Realm.init was not called.
        return new Realm();
    }

    public void beginTransaction() {
        if (WRITE.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction");
        WRITE.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        WRITE.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        // A class with a @PrimaryKey is created here with its key left at the field's default,
        // where Realm throws and asks for createObject(Class, Object) instead.
        E e = newInstance(clazz);
        synchronized (STORE) {
            table(clazz).add(e);
        }
        return e;
    }

    /** Stores a copy of the object and returns the copy; a stored object is returned as it is. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (STORE) {
            if (isStored(object)) return object;
            Field key = primaryKey(object.getClass());
            if (key != null && byKey(object.getClass(), key, read(key, object)) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
            }
            // The copy is a plain object, so setting its fields later needs no write transaction,
            // unlike a managed Realm object.
            E copy = copyOf(object);
            table(object.getClass()).add(copy);
            return copy;
        }
    }

    /** Like copyToRealm, but a stored object with the same primary key takes the new values instead. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (STORE) {
            if (isStored(object)) return object;
            @SuppressWarnings("unchecked")
            E old = (E) byKey(object.getClass(), key, read(key, object));
            if (old == null) return copyToRealm(object);
            for (Field f : storedFields(object.getClass())) write(f, old, read(f, object));
            return old;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    /** Empties the store. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (STORE) {
            STORE.clear();
        }
    }

    // ---- the store, for RealmQuery, RealmResults and RealmObject

    @SuppressWarnings("unchecked")
    static <E> List<E> stored(Class<E> clazz) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) (List<?>) table(clazz));
        }
    }

    static void removeManaged(Object object) {
        checkInTransaction();
        synchronized (STORE) {
            List<Object> t = STORE.get(object.getClass());
            if (t == null || !t.removeIf(o -> o == object)) {
                throw new IllegalStateException("Object not managed by Realm, or already deleted: " + object);
            }
        }
    }

    static Field storedField(Class<?> clazz, String name) {
        for (Field f : storedFields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'");
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkInTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static List<Object> table(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static boolean isStored(Object object) {
        for (Object o : table(object.getClass())) if (o == object) return true;
        return false;
    }

    private static Object byKey(Class<?> clazz, Field key, Object value) {
        for (Object o : table(clazz)) if (Objects.equals(read(key, o), value)) return o;
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : storedFields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    private static List<Field> storedFields(Class<?> clazz) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        for (Field f : storedFields(object.getClass())) write(f, copy, read(f, object));
        return copy;
    }
}

// Stand-in for io.realm.RealmResults (Realm Java): the stored objects a query found, in store order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes every object of these results from the store (in a write transaction). */
    public boolean deleteAllFromRealm() {
        for (E e : items) Realm.removeManaged(e);
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }
}

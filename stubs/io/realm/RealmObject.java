// Stand-in for io.realm.RealmObject (Realm Java): a base class for stored classes.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Removes this stored object (one that a query or copyToRealm returned) from the store. */
    public final void deleteFromRealm() {
        Realm.removeManaged(this);
    }
}

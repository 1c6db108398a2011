// Stand-in for io.realm.RealmModel (Realm Java): what a class that Realm stores implements.
package io.realm;

public interface RealmModel {
}

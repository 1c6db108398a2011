/*
 * Wraps common Realm writes, deletes and queries as extension functions on Realm. Every write and
 * delete opens its own transaction with beginTransaction and commits it before returning, so
 * callers must not already be inside a write transaction on the same Realm. Query helpers build a
 * RealmQuery from the class, add one equalTo per map entry, and run findAll or findFirst; a null
 * map adds no condition. Returned objects and results stay tied to the Realm they came from.
 */
@file:JvmName("RealmUtilKt")

package com.selvono.rxb.new_pages.utils.realm

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * 添加数据
 */
fun <T : RealmObject> Realm.create(clazz: Class<T>, f: (T) -> Unit): T {
    beginTransaction()
    // createObject makes a managed row first, so f sets fields on the stored object while the
    // transaction is still open.
    val obj = createObject(clazz)
    f(obj)
    commitTransaction()
    return obj
}

fun <T : RealmObject> Realm.create(it: T): T {
    beginTransaction()
    // Callers should keep the returned managed copy rather than the argument they passed in.
    val obj = copyToRealm(it)
    commitTransaction()
    return obj
}

fun <T : RealmModel> Realm.create(it: T): T {
    beginTransaction()
    val obj = copyToRealm(it)
    commitTransaction()
    return obj
}

fun <T : RealmObject> Realm.createOrUpdate(it: T): T {
    beginTransaction()
    // copyToRealmOrUpdate matches rows by primary key, so T needs one; an existing row with the
    // same key is overwritten.
    val obj = copyToRealmOrUpdate(it)
    commitTransaction()
    return obj
}

fun <T : RealmObject> Realm.createOrUpdate(it: ArrayList<T>): MutableList<T> {
    beginTransaction()
    val obj = copyToRealmOrUpdate(it)
    commitTransaction()
    return obj
}

/**
 * 删除所有数据
 */
fun <T : RealmObject> Realm.deleteAll(clazz: Class<T>) {
    beginTransaction()
    where(clazz).findAll().deleteAllFromRealm()
    commitTransaction()
}

fun <T : RealmModel> Realm.deleteModel(clazz: Class<T>) {
    beginTransaction()
    where(clazz).findAll().deleteAllFromRealm()
    commitTransaction()
}

fun <T : RealmObject> Realm.delete(clazz: Class<T>, key: String, value: Int) {
    beginTransaction()
    where(clazz).equalTo(key, value).findAll().deleteAllFromRealm()
    commitTransaction()
}

fun <T : RealmObject> Realm.delete(t: T) {
    beginTransaction()
    t.deleteFromRealm()
    commitTransaction()
}


fun <T : RealmObject> Realm.delete(clazz: Class<T>, key: String, value: String) {
    beginTransaction()
    where(clazz).equalTo(key, value).findAll().deleteAllFromRealm()
    commitTransaction()
}


/**
 * @param conditionMap 可为空，查询键值对
 */
fun <T : RealmObject> Realm.queryByInt(
    clazz: Class<T>,
    conditionMap: Map<String, Int>?
): RealmResults<T> {
    val query = where(clazz)
    // Entries are chained with implicit AND, so a map of "a" to 1 and "b" to 2 matches only rows
    // where both fields are equal; a null map matches every row.
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findAll()
}

/**
 * @param conditionMap 可为空，查询键值对
 */
fun <T : RealmObject> Realm.queryByString(
    clazz: Class<T>,
    conditionMap: Map<String, String>?
): RealmResults<T> {
    val query = where(clazz)
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findAll()
}

fun <T : RealmModel> Realm.queryModel(
    clazz: Class<T>,
    conditionMap: Map<String, String>?
): RealmResults<T> {
    val query = where(clazz)
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findAll()
}

fun <T : RealmModel> Realm.queryModelInt(
    clazz: Class<T>,
    conditionMap: Map<String, Int>?
): RealmResults<T> {
    val query = where(clazz)
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findAll()
}

/**
 * 根据多个条件查询数据
 * @param f RealmQuery<T>.() -> RealmQuery<T>
 * 例：
 * queryByMoreCondition(Movie::class.java) {
equalTo("mName", "变形金刚4")
.or()
.equalTo("mContent", "内容")
.and()
.equalTo("mId", 2)
}
 */
fun <T : RealmObject> Realm.queryByMoreCondition(
    clazz: Class<T>,
    f: RealmQuery<T>.() -> RealmQuery<T>
): RealmResults<T> {
    val query = where(clazz)
    // The lambda gets the base query and must return the query to run, such as a chain ending in
    // equalTo.
    return f.invoke(query).findAll()
}

/**
 * 根据条件查询第一条数据
 * @param conditionMap 可为空，为空时不加条件
 * @return result 若查询不到 返回null
 */
fun <T : RealmObject> Realm.show(clazz: Class<T>, conditionMap: Map<String, String>?): T? {
    val query = where(clazz)
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findFirst()
}


fun <T : RealmObject> Realm.findAll(clazz: Class<T>): RealmResults<T> {
    return queryByInt(clazz, null)
}


/**
 * 删除所有表
 */
fun Realm.deleteAllTable() {
    beginTransaction()
    // This resolves to Realm's own no-argument deleteAll, which removes every object of every
    // class, not to the extension above.
    this.deleteAll()
    commitTransaction()
}

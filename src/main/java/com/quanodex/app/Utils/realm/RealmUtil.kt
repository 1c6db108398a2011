package com.quanodex.app.Utils.realm

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * Realm 封装
 */
class RealmUtil {
    companion object {
        /**
         * Each read calls getDefaultInstance again and returns another reference-counted instance,
         * so every instance obtained this way needs its own close().
         */
        val realm: Realm
            get() = Realm.getDefaultInstance()!!
    }
}


/**
 * 新增
 * @param [clazz] [T]
 * @param [f] [T]
 * @receiver Realm
 */
fun <T : RealmObject> Realm.create(
    clazz: Class<T>,
    f: T.() -> Unit
): T {
    // f runs inside the write transaction, so it may set fields on the new managed object; the
    // returned object is bound to this Realm's thread.
    beginTransaction()
    val t = createObject(clazz)
    t.f()
    commitTransaction()
    return t
}


/**
 * 新增单个
 * @param [it] [T]
 * @receiver Realm
 * @return [T]
 */
fun <T : RealmObject> Realm.create(it: T): T {
    beginTransaction()
    // The returned object is the managed copy; later changes to the argument object are not
    // stored.
    val copyToRealm = copyToRealm(it)
    commitTransaction()
    return copyToRealm
}

/**
 * 新增单个
 * @param [it] [T]
 * @receiver Realm
 * @return [T]
 */
fun <T : RealmModel> Realm.create(it: T): T {
    beginTransaction()
    val copyToRealm = copyToRealm(it)
    commitTransaction()
    return copyToRealm
}


/**
 * 更新插入对象
 * @param [it] [T]
 * @receiver Realm
 * @return [T]
 */
fun <T : RealmObject> Realm.createOrUpdate(it: T): T {
    beginTransaction()
    // copyToRealmOrUpdate needs a primary key on the class: a row with the same key is
    // overwritten, otherwise a new row is inserted.
    val copyToRealmOrUpdate = copyToRealmOrUpdate(it)
    commitTransaction()
    return copyToRealmOrUpdate
}

/**
 * 更新插入List
 * @param [it] ArrayList<T>
 * @return MutableList<T>
 */
fun <T : RealmObject> Realm.createOrUpdate(it: ArrayList<T>): List<T> {
    beginTransaction()
    val copyToRealmOrUpdate = copyToRealmOrUpdate(it)
    commitTransaction()
    return copyToRealmOrUpdate
}

/**
 * 清空所有
 * @param [clazz] Class<T>
 */
fun <T : RealmObject> Realm.deleteAll(
    clazz: Class<T>
) {
    beginTransaction()
    // Deletes every row of clazz; an empty table leaves nothing to delete.
    val all = where(clazz)
        .findAll()
    all.deleteAllFromRealm()
    commitTransaction()
}

fun <T : RealmModel> Realm.deleteModel(
    clazz: Class<T>
) {
    beginTransaction()
    val all = where(clazz)
        .findAll()
    all.deleteAllFromRealm()
    commitTransaction()
}

/**
 * 删除  查询元素查询更新数据
 * @param [clazz] Class<T>
 * @param [key] String
 * @param [value] Int
 */
fun <T : RealmObject> Realm.delete(
    clazz: Class<T>,
    key: String,
    value: Int
) {
    beginTransaction()
    // key is a field name; every matching row is deleted, not only the first, and no match deletes
    // nothing.
    val all  = where(clazz).equalTo(key, value)
        .findAll()
    all.deleteAllFromRealm()
    commitTransaction()
}

/**
 * 删除单个对象
 * @param [t] [T]
 * @receiver Realm
 */
fun <T : RealmObject> Realm.delete(t : T)
{
    beginTransaction()
    // t must be a managed, still-valid object of this Realm.
    t.deleteFromRealm()
    commitTransaction()
}

/**
 * 删除  查询元素查询更新数据
 * @param [clazz] Class<T>
 * @param [key] String
 * @param [value] String
 */
fun <T : RealmObject> Realm.delete(
    clazz: Class<T>,
    key: String,
    value: String
) {
    beginTransaction()
    val all  = where(clazz).equalTo(key, value)
        .findAll()
    all.deleteAllFromRealm()
    commitTransaction()
}



/**
 *
 * queryByInt(Entity::class.java, hashMapOf(Pair("id", 1))
 *
 * 查询元素
 * @param [clazz] Entity
 * @param [conditionMap] Map<String, Int>?
 * @return RealmResults<T>
 */
fun <T : RealmObject> Realm.queryByInt(
    clazz: Class<T>,
    conditionMap: Map<String, Int>?
): RealmResults<T> {
    val query = where(clazz)
    // Chained equalTo calls are ANDed, so map order does not matter; a null or empty map returns
    // every row.
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    return query.findAll()
}

/**
 *
 * queryByString(Entity::class.java, hashMapOf(Pair("id", ""))
 * queryByString(Entity::class.java, hashMapOf(Pair("id", ""), Pair("name", "")))
 *
 * 查询元素
 * @param [clazz] Entity
 * @param [conditionMap] Map<String, String>?
 * @return RealmResults<T>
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



/**
 * 查询对象list
 * @param [clazz] Class<T>
 * @param [conditionMap] Map<String, String>?
 * @return RealmResults<T>
 */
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
 *
 * queryByMoreCondition(Entity::class.java) { contains("id", "1", Case.INSENSITIVE) }
 *
 * 查询元素
 * @param [clazz] Entity
 * @param [f] [@kotlin.ExtensionFunctionType] Function1<RealmQuery<Entity>, RealmQuery<Entity>>
 * @return RealmResults<Entity>
 */
fun <T : RealmObject> Realm.queryByMoreCondition(
    clazz: Class<T>,
    f: RealmQuery<T>.() -> RealmQuery<T>
): RealmResults<T> {
    val query = where(clazz)
    // f must return the query it built on, since only that returned query is executed.
    val result = query.f()
    return result.findAll()
}

/**
 * 查询单个对象
 * @param [clazz] Class<T>
 * @param [conditionMap] Map<String, String>?
 * @return T?
 */
fun <T : RealmObject> Realm.show(
    clazz: Class<T>,
    conditionMap: Map<String, String>?
): T? {
    val query = where(clazz)
    conditionMap?.forEach {
        query.equalTo(it.key, it.value)
    }
    // Returns null when no row matches; with several matches, only the first is returned.
    return query.findFirst()
}

/**
 * 单个表结构获取所有
 * @return RealmResults<T>
 */
fun <T : RealmObject> Realm.findAll(clazz: Class<T>): RealmResults<T>? {
   return queryByInt(clazz,null)
}


/**
 * 清空本地库
 */
fun Realm.deleteAllTable() {
    beginTransaction()
    // Removes the rows of every class in this Realm, not just one table.
    deleteAll()
    commitTransaction()
}

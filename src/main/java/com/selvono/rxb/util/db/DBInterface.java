package com.selvono.rxb.util.db;

import android.content.ContentValues;

import java.util.List;

/**
 * Contract for storing models of type M. The where strings take ? placeholders, which the array
 * arguments fill in order.
 */
public interface DBInterface<M> {

    /**
     * @param models 插入的数据源
     * @return 插入后的id
     */
    long insert(M... models);

    /**
     * 根据id 和之间跟着的选项 删除
     *
     * @param id    "_id" + " = ?"
     * @return 0被删除失败 大于 0成功
     */
    int delete(String id, String[] otherOption);

    /**
     * @return 0更新失败此Id不存在,大于 0 已更新条数
     */
    int update(ContentValues cv, String id, String[] other);

    /**
     * 用于查询不知道查询选项的时候
     *
     * @param selection     查询的选择标签数组
     * @param selectionArgs 按照那个位置对齐是值类型以及标签内容
     * @param groupBy       分组
     * @param having        附带的查询选项
     * @param orderby       排序
     */
    List<M> queryOption(String selection, String[] selectionArgs, String groupBy, String having, String orderby);

    /**
     * 查询所有的数据
     */
    List<M> queryAll();
}

package com.selvono.rxb.home.BanJiPingFen.bean;

/**
 * The base of the rating rows that open and close (Small, SmallDescription and the detail rows):
 * BRVAH's expandable item, whose open state and sub items BaseQuickAdapter.expand/collapse use.
 * Each row names its own level and, where it has them, its sub items.
 */
public abstract class AbstractExpandableItem<T> extends com.chad.library.adapter.base.entity.AbstractExpandableItem<T> {
}

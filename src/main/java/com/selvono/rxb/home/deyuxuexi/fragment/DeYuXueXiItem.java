/*
 * Holds the tab list and, per tab, its kinds of article, and lets a tab travel in a Bundle. Each
 * DeYuXueXiItemBean parcels its id, name and nested ItemListBean list, and each ItemListBean
 * parcels its categoryId and name. In both classes the parcel constructor must read the fields in
 * the order writeToParcel writes them, or values land in the wrong members.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the moral-education reading, as assets/de_yu_item.json lists them: each tab
 * (id, name) with the kinds of article (categoryId, name) its page offers.
 */
public class DeYuXueXiItem {

    /**
     * Tabs in the order read; stays null if nothing fills it, and the getter passes null on.
     */
    private List<DeYuXueXiItemBean> deYuXueXiItem;

    public List<DeYuXueXiItemBean> getDeYuXueXiItem() {
        return deYuXueXiItem;
    }

    /**
     * One tab; handed to its page as a Parcelable argument.
     */
    public static class DeYuXueXiItemBean implements Parcelable {

        private String id;
        private String name;
        private List<ItemListBean> itemList;

        /**
         * A null list written by writeTypedList comes back here as null, not as an empty list.
         */
        protected DeYuXueXiItemBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            itemList = in.createTypedArrayList(ItemListBean.CREATOR);
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ItemListBean> getItemList() {
            // A missing list yields a fresh empty list, so callers can loop without a null check,
            // but anything they add to that list is not kept.
            return itemList == null ? new ArrayList<>() : itemList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeTypedList(itemList);
        }

        @Override
        public int describeContents() {
            // 0: the parcel holds no file descriptors.
            return 0;
        }

        public static final Creator<DeYuXueXiItemBean> CREATOR = new Creator<DeYuXueXiItemBean>() {
            @Override
            public DeYuXueXiItemBean createFromParcel(Parcel in) {
                return new DeYuXueXiItemBean(in);
            }

            @Override
            public DeYuXueXiItemBean[] newArray(int size) {
                return new DeYuXueXiItemBean[size];
            }
        };

        /**
         * One kind of article of the tab; categoryId is sent with the list request.
         */
        public static class ItemListBean implements Parcelable {

            private int categoryId;
            private String name;

            /**
             * categoryId is read with readInt to match writeInt; swapping the two reads would
             * misread the parcel.
             */
            protected ItemListBean(Parcel in) {
                categoryId = in.readInt();
                name = in.readString();
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(categoryId);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Lets createTypedArrayList in the tab's parcel constructor rebuild each kind of
             * article.
             */
            public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
                @Override
                public ItemListBean createFromParcel(Parcel in) {
                    return new ItemListBean(in);
                }

                @Override
                public ItemListBean[] newArray(int size) {
                    return new ItemListBean[size];
                }
            };
        }
    }
}

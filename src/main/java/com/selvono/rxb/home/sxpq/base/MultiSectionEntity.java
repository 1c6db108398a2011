/*
 * Base entity for the section adapter, pairing the MultiItemEntity view-type contract with a
 * header string that stays null under the no-argument constructor.
 */
package com.selvono.rxb.home.sxpq.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class MultiSectionEntity implements MultiItemEntity, Serializable {

    public String header;

    public MultiSectionEntity(String header) {
        this.header = header;
    }

    public MultiSectionEntity() {
        this.header = null;
    }
}

package com.selvono.rxb.home;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.selvono.rxb.home.beans.AllMenuModule;

/**
 * One tile of the full function list (AllFunctionsActivity): the menu entry is in t.
 */
public class AllFunctionsSection extends SectionEntity<AllMenuModule> {

    public AllFunctionsSection(AllMenuModule menu) {
        super(menu);
    }
}

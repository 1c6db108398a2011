package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;

import com.selvono.rxb.home.XueQingFenXi.bean.t_major.ReturnValue;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom popup listing the subjects by name; picking one reports its index (in a set of the chosen
 * positions) to the listener (ChooseNameWindow).
 */
public class ChooseSubjectWindow extends ChooseNameWindow<ReturnValue> {

    public ChooseSubjectWindow(Context context, final Function1<? super Set<Integer>, Unit> listener) {
        super(context, "选择科目", listener::invoke);
    }

    @Override
    protected String nameOf(ReturnValue subject) {
        return subject.getMajorName();
    }

    /** The title of the popup. */
    public void setTypeName(String name) {
        typeName.setText(name);
    }
}

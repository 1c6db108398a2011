package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;

import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom popup listing the exams by name; picking one reports its index (in a set of the chosen
 * positions) to the listener (ChooseNameWindow).
 */
public class ChooseTestTypeWindow extends ChooseNameWindow<Trend> {

    public ChooseTestTypeWindow(Context context, ConfimListener listener) {
        super(context, "选择考试", listener);
    }

    public ChooseTestTypeWindow(Context context, final Function1<? super Set<Integer>, Unit> listener) {
        this(context, (ConfimListener) listener::invoke);
    }

    @Override
    protected String nameOf(Trend trend) {
        return trend.getExamName();
    }

    public interface ConfimListener extends ChooseNameWindow.ConfimListener {
    }
}

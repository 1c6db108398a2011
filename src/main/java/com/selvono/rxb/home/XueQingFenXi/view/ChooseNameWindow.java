/*
 * Builds a full-width popup whose tag layout lists items of any type by the name a subclass
 * supplies, and lets at most one be picked. A subclass gives the title and nameOf. A caller fills
 * the list with setData and shows the popup with showAtLocation, which dims the host until dismiss
 * restores it. Each pick goes straight from the tag layout to the ConfimListener given at
 * construction, so a reported position indexes the list as setData last filled it.
 */
package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lljjcoder.utils.utils;
import com.selvono.rxb.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What ChooseSubjectWindow and ChooseTestTypeWindow share: a bottom popup under a title listing
 * items by name (nameOf); picking one reports its index (in a set of the chosen positions) to the
 * listener. The host is dimmed while it shows.
 */
public abstract class ChooseNameWindow<T> extends PopupWindow implements View.OnClickListener {
    /**
     * Kept so the tags can be inflated with it, and so the host's background alpha can be changed
     * on show and on dismiss.
     */
    private final Context context;
    /**
     * The adapter is built on this same list instance, so setData must change its contents in
     * place rather than replace it.
     */
    private final List<T> resultList = new ArrayList<>();
    private final TagAdapter<T> resultAdapter;
    protected final TextView typeName;

    protected ChooseNameWindow(Context context, String title, ConfimListener listener) {
        this.context = context;
        // Inflated with the application context and no parent, so the layout's root size is not
        // applied; the popup's width and height are set just below instead.
        View window = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pop_choose_test_layout, null);
        setContentView(window);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Fills the popup's background with translucent black, alpha 126 of 255, behind its
        // content.
        setBackgroundDrawable(new ColorDrawable(Color.argb(126, 0, 0, 0)));
        typeName = window.findViewById(R.id.tv_type_name);
        typeName.setText(title);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TagFlowLayout tags = window.findViewById(R.id.recycler_result);
        resultAdapter = new TagAdapter<T>(resultList) {
            @Override
            public View getView(FlowLayout parent, int position, T item) {
                TextView view = (TextView) LayoutInflater.from(ChooseNameWindow.this.context).inflate(R.layout.item_count_grade, null);
                view.setText(nameOf(item));
                return view;
            }
        };
        // One tag at most can be selected, so the set handed to the listener holds at most one
        // position.
        tags.setMaxSelectCount(1);
        tags.setAdapter(resultAdapter);
        // The method reference adapts the listener to the layout's select callback, so positions
        // arrive unchanged.
        tags.setOnSelectListener(listener::confim);
    }

    /** The name an item shows under. */
    protected abstract String nameOf(T item);

    /** Shows these items (the list is copied). */
    public void setData(List<T> items) {
        // A null argument leaves the list empty; the adapter is then told to redraw from the same
        // list.
        resultList.clear();
        if (items != null) resultList.addAll(items);
        resultAdapter.notifyDataChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The host is dimmed to half alpha only after the popup is shown.
        utils.setBackgroundAlpha(context, 0.5f);
    }

    @Override
    public void dismiss() {
        // The cancel button also ends here, so the host's alpha goes back to 1 when it closes the
        // popup.
        super.dismiss();
        utils.setBackgroundAlpha(context, 1f);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener.
        if (v.getId() == R.id.tv_cancel) dismiss();
    }

    public interface ConfimListener {
        void confim(Set<Integer> positions);
    }
}

/*
 * Binds PresidentAAPEFragment's layout to its fields and click handler. The constructor finds each
 * required view in source by id and assigns it to the fragment's field. For clickable views it
 * also installs a debouncing listener that forwards to target.onViewClicked. Views that get a
 * listener are also kept in this object's own View fields so unbind can detach them. unbind undoes
 * this work once, nulling the fragment's view fields and listeners; a second call throws.
 */
package com.selvono.rxb.presidenthome;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class PresidentAAPEFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private PresidentAAPEFragment target;
    /**
     * These fourteen fields hold exactly the views that get a click listener, one per view, so
     * unbind can remove those listeners. Views bound only to fields are not kept, because they
     * have no listener to detach.
     */
    private View view7f090e04;
    private View view7f09048f;
    private View view7f0908ef;
    private View view7f090e1e;
    private View view7f090cf7;
    private View view7f090a4f;
    private View view7f090954;
    private View view7f090952;
    private View view7f090930;
    private View view7f090950;
    private View view7f090933;
    private View view7f090958;
    private View view7f090939;
    private View view7f090654;

    /**
     * source is the root searched for every id, so it must already contain the full layout. Fields
     * on target are assigned directly, so they must not be private.
     */
    public PresidentAAPEFragment_ViewBinding(final PresidentAAPEFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception that quotes the description string if
        // text_id is missing or is not a TextView. A layout mismatch therefore shows up here, not
        // later as a null field.
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
        // Looked up as a plain View first because this one view fills a typed field and also takes
        // a listener; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onViewClicked'");
        // castView checks the type of the view already found and fails if it is not a TextView.
        target.textPublish = Utils.castView(view, R.id.text_publish, "field 'textPublish'", TextView.class);
        // Kept so unbind can clear this listener later.
        this.view7f090e04 = view;
        // Every clickable view forwards to the same onViewClicked, so the fragment must tell the
        // sources apart by p0, for example by its id. The debouncing base class drops extra clicks
        // that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textClass = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
        target.textBar = Utils.findRequiredViewAsType(source, R.id.text_bar, "field 'textBar'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        // The same field-plus-listener pattern as text_publish, but checked as an ImageView.
        View view2 = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view2, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.view7f09048f = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field-only bindings like this one get no listener and are not stored among this object's
        // views.
        target.text_student = Utils.findRequiredViewAsType(source, R.id.text_student, "field 'text_student'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.textMajor = Utils.findRequiredViewAsType(source, R.id.text_major, "field 'textMajor'", TextView.class);
        target.textSmall = Utils.findRequiredViewAsType(source, R.id.text_small, "field 'textSmall'", TextView.class);
        // The id here is recycler while the field is recyclerView, so look up the layout by the
        // id, not the field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.text_smallScore = Utils.findRequiredViewAsType(source, R.id.text_smallScore, "field 'text_smallScore'", TextView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
        // castView here checks against the custom PullLoadMoreRecyclerView type, and this view
        // also gets a click listener.
        View view3 = Utils.findRequiredView(source, R.id.recycler_search_result, "field 'recyclerSearchResult' and method 'onViewClicked'");
        target.recyclerSearchResult = Utils.castView(view3, R.id.recycler_search_result, "field 'recyclerSearchResult'", PullLoadMoreRecyclerView.class);
        this.view7f0908ef = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.text_student_detail, "field 'text_student_detail' and method 'onViewClicked'");
        target.text_student_detail = Utils.castView(view4, R.id.text_student_detail, "field 'text_student_detail'", TextView.class);
        this.view7f090e1e = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
        target.textSearch = Utils.castView(view5, R.id.text_search, "field 'textSearch'", TextView.class);
        this.view7f090cf7 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // searchRelative takes the untyped View with no cast check, so its field type must accept
        // a plain View. relativeStudent, relativeSmall, relativeBar and relativeSearch below work
        // the same way.
        View view6 = Utils.findRequiredView(source, R.id.search_relative, "field 'searchRelative' and method 'onViewClicked'");
        target.searchRelative = view6;
        this.view7f090a4f = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.relativeStudent, "field 'relativeStudent' and method 'onViewClicked'");
        target.relativeStudent = view7;
        this.view7f090954 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.relativeSmall, "field 'relativeSmall' and method 'onViewClicked'");
        target.relativeSmall = view8;
        this.view7f090952 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // relativeSmallScore is bound to a field only. Unlike the relative views around it, it
        // gets no listener and no stored reference.
        target.relativeSmallScore = Utils.findRequiredView(source, R.id.relativeSmallScore, "field 'relativeSmallScore'");
        View view9 = Utils.findRequiredView(source, R.id.relativeBar, "field 'relativeBar' and method 'onViewClicked'");
        target.relativeBar = view9;
        this.view7f090930 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RadioGroup is bound to a field only; any checked-change handling is left to the
        // fragment.
        target.radio_range = Utils.findRequiredViewAsType(source, R.id.radio_range, "field 'radio_range'", RadioGroup.class);
        View view10 = Utils.findRequiredView(source, R.id.relativeSearch, "field 'relativeSearch' and method 'onViewClicked'");
        target.relativeSearch = view10;
        this.view7f090950 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are bound for clicks only. The fragment has no field for them, so
        // these stored references are the only ones this binding keeps.
        this.view7f090933 = Utils.findRequiredView(source, R.id.relativeClass, "method 'onViewClicked'");
        this.view7f090933.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        this.view7f090958 = Utils.findRequiredView(source, R.id.relativeTime, "method 'onViewClicked'");
        this.view7f090958.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        this.view7f090939 = Utils.findRequiredView(source, R.id.relativeMajor, "method 'onViewClicked'");
        this.view7f090939.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root layout is clickable too and reports to the same onViewClicked as the controls
        // inside it.
        this.view7f090654 = Utils.findRequiredView(source, R.id.linear_root, "method 'onViewClicked'");
        this.view7f090654.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bindings once. target is copied to a local and the field is cleared before
     * anything else, so a second call finds null and reaches the throw.
     */
    @Override
    public void unbind() {
        PresidentAAPEFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Clears each of the 24 fragment fields set in the constructor, so the fragment no
            // longer refers to the views. A newly bound field needs a matching line here.
            target.textId = null;
            target.textPublish = null;
            target.textClass = null;
            target.textBar = null;
            target.textTime = null;
            target.imgBack = null;
            target.text_student = null;
            target.etContent = null;
            target.textMajor = null;
            target.textSmall = null;
            target.recyclerView = null;
            target.text_smallScore = null;
            target.edit_search = null;
            target.textEmpty = null;
            target.recyclerSearchResult = null;
            target.text_student_detail = null;
            target.textSearch = null;
            target.searchRelative = null;
            target.relativeStudent = null;
            target.relativeSmall = null;
            target.relativeSmallScore = null;
            target.relativeBar = null;
            target.radio_range = null;
            target.relativeSearch = null;
            // Each listener captures target, so setting it to null stops the views from keeping
            // the fragment reachable. When adding a clickable view, add both its
            // setOnClickListener(null) and its null assignment here.
            this.view7f090e04.setOnClickListener(null);
            this.view7f090e04 = null;
            this.view7f09048f.setOnClickListener(null);
            this.view7f09048f = null;
            this.view7f0908ef.setOnClickListener(null);
            this.view7f0908ef = null;
            this.view7f090e1e.setOnClickListener(null);
            this.view7f090e1e = null;
            this.view7f090cf7.setOnClickListener(null);
            this.view7f090cf7 = null;
            this.view7f090a4f.setOnClickListener(null);
            this.view7f090a4f = null;
            this.view7f090954.setOnClickListener(null);
            this.view7f090954 = null;
            this.view7f090952.setOnClickListener(null);
            this.view7f090952 = null;
            this.view7f090930.setOnClickListener(null);
            this.view7f090930 = null;
            this.view7f090950.setOnClickListener(null);
            this.view7f090950 = null;
            this.view7f090933.setOnClickListener(null);
            this.view7f090933 = null;
            this.view7f090958.setOnClickListener(null);
            this.view7f090958 = null;
            this.view7f090939.setOnClickListener(null);
            this.view7f090939 = null;
            this.view7f090654.setOnClickListener(null);
            this.view7f090654 = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has already run on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

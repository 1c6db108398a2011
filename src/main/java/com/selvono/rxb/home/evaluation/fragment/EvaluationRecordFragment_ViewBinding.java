/*
 * Looks up the views of an evaluation record layout by id, stores them in the fragment's fields
 * and sends their clicks to the fragment, and unbind undoes all of it. The constructor takes the
 * fragment and the root view to search. Each required lookup throws an exception that names the
 * field or method when the id is missing. Clicks on img_back go to click, and every other
 * clickable view goes to the fragment's single onClick, so that method must tell the views apart
 * by id.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class EvaluationRecordFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
     */
    private EvaluationRecordFragment target;

    /**
     * These views keep their click listeners so that unbind can remove them. textZeRenRenLogView
     * and textChangeZeRenRenView are held only here, because the fragment has no field for those
     * views.
     */
    private View imgBackView;
    private View tvCheckJobStatusView;
    private View textPublishView;
    private View btnTypeView;
    private View btnReplyView;
    private View textZeRenRenLogView;
    private View textChangeZeRenRenView;

    public EvaluationRecordFragment_ViewBinding(final EvaluationRecordFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when img_back is absent
        // from the source layout.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'click'");
        // castView throws if the found view is not an ImageView, so the layout type and the field
        // type must agree.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and
        // forwards the rest through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. The views bound this
        // way get no listener.
        target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textClass = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
        target.textTeacher = Utils.findRequiredViewAsType(source, R.id.text_teacher, "field 'textTeacher'", TextView.class);
        target.textZeRenRen = Utils.findRequiredViewAsType(source, R.id.textZeRenRen, "field 'textZeRenRen'", TextView.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
        // tv_check_job_status, text_publish, btnType, btnReply, textZeRenRenLog and
        // textChangeZeRenRen all call the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_check_job_status, "field 'tv_check_job_status' and method 'onClick'");
        target.tv_check_job_status = Utils.castView(view, R.id.tv_check_job_status, "field 'tv_check_job_status'", TextView.class);
        tvCheckJobStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
        // text_publish is stored in the field textPublish as a plain View, with no cast.
        view = Utils.findRequiredView(source, R.id.text_publish, "field 'textPublish' and method 'onClick'");
        target.textPublish = view;
        textPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnType, "field 'btnType' and method 'onClick'");
        target.btnType = Utils.castView(view, R.id.btnType, "field 'btnType'", TextView.class);
        btnTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReply, "field 'btnReply' and method 'onClick'");
        target.btnReply = Utils.castView(view, R.id.btnReply, "field 'btnReply'", TextView.class);
        btnReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only. The description names just the method because no fragment
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.textZeRenRenLog, "method 'onClick'");
        textZeRenRenLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textChangeZeRenRen, "method 'onClick'");
        textChangeZeRenRenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else. A second
        // call then fails fast with IllegalStateException instead of touching the fragment again.
        EvaluationRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields keeps the fragment from holding views after its
        // layout is gone.
        target.imgBack = null;
        target.textEmpty = null;
        target.textName = null;
        target.textClass = null;
        target.textTeacher = null;
        target.textZeRenRen = null;
        target.textScore = null;
        target.tv_check_job_status = null;
        target.textId = null;
        target.textPublish = null;
        target.pullLoadMoreRecyclerView = null;
        target.btnType = null;
        target.btnReply = null;

        // Each anonymous listener captures the final target. Removing the listeners keeps the
        // views from keeping the fragment reachable, and the view fields here are then dropped.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvCheckJobStatusView.setOnClickListener(null);
        tvCheckJobStatusView = null;
        textPublishView.setOnClickListener(null);
        textPublishView = null;
        btnTypeView.setOnClickListener(null);
        btnTypeView = null;
        btnReplyView.setOnClickListener(null);
        btnReplyView = null;
        textZeRenRenLogView.setOnClickListener(null);
        textZeRenRenLogView = null;
        textChangeZeRenRenView.setOnClickListener(null);
        textChangeZeRenRenView = null;
    }
}

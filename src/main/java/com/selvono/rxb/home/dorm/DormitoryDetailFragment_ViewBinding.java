/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on the
 * multi-select, set-master, confirm and add-student buttons to onClickView. The constructor looks
 * up each view by id, assigns it to the fragment and keeps the four clickable views. unbind then
 * clears the fragment's fields and those views' listeners. It can run once; a second call throws.
 */
package com.selvono.rxb.home.dorm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DormitoryDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a second unbind is detected.
     */
    private DormitoryDetailFragment target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View multiSelectView;
    private View setDormMasterView;
    private View confirmView;
    private View addStudentView;

    public DormitoryDetailFragment_ViewBinding(final DormitoryDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_multi_select, "field 'btnMultiSelect' and method 'onClickView'");
        target.btnMultiSelect = Utils.castView(view, R.id.btn_multi_select, "field 'btnMultiSelect'", TextView.class);
        multiSelectView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_set_dorm_master, "field 'mBtnSetDormMaster' and method 'onClickView'");
        target.mBtnSetDormMaster = Utils.castView(view, R.id.btn_set_dorm_master, "field 'mBtnSetDormMaster'", TextView.class);
        setDormMasterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        // These views get no click handling, only a lookup checked against the expected type.
        target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
        target.mTvDormitoryName = Utils.findRequiredViewAsType(source, R.id.tv_dormitory_name, "field 'mTvDormitoryName'", TextView.class);

        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'mConfirmLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickView'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add_student, "field 'mBtnAddStudent' and method 'onClickView'");
        target.mBtnAddStudent = Utils.castView(view, R.id.btn_add_student, "field 'mBtnAddStudent'", TextView.class);
        addStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it first makes a repeated call fail instead
        // of clearing things twice.
        DormitoryDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnMultiSelect = null;
        target.mBtnSetDormMaster = null;
        target.mTvTotalCount = null;
        target.mTvDormitoryName = null;

        target.ptrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.mConfirmLayout = null;
        target.mBtnConfirm = null;
        target.mBtnAddStudent = null;

        // Detaching the listeners stops the released views from calling back into the fragment.
        multiSelectView.setOnClickListener(null);
        multiSelectView = null;
        setDormMasterView.setOnClickListener(null);
        setDormMasterView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        addStudentView.setOnClickListener(null);
        addStudentView = null;
    }
}

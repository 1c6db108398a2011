/*
 * Lets the user pick a grade and then one of that grade's classes from two lists. Tapping a grade
 * in the left adapter marks it, clears every class flag inside it, resets the class position and
 * loads its classes into the right adapter; tapping a class marks it alone. The confirm button
 * reads both positions and passes the grade and class to IResult, with null for any side not
 * chosen, then closes the dialog. Window setup is left to FBaseDialog.
 */
package com.quadanix.feedback.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanix.common.adapter.BaseRecyclerAdapter;
import com.quadanix.common.adapter.SmartViewHolder;
import com.quadanix.common.bean.SchoolClass;
import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.feedback.R;

import java.util.List;

public class DialogSchoolGradeClass extends FBaseDialog {
    RecyclerView rv_dialog_school_grade;
    RecyclerView rv_dialog_school_class;
    TextView tv_dialog_school_grade_class_com;
    /**
     * -1 stands for no selection; the class position refers only to the list currently shown on
     * the right.
     */
    int selectGradePosition = -1, selectClassPosition = -1;
    IResult iResult;
    BaseRecyclerAdapter<SchoolGrade> fClassAdapterLeft;
    BaseRecyclerAdapter<SchoolClass> fClassAdapterRight;

    public DialogSchoolGradeClass(@NonNull Context context, IResult iResult) {
        super(context);
        this.iResult = iResult;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_school_grade_class, null);
        tv_dialog_school_grade_class_com = rootView.findViewById(R.id.tv_dialog_school_grade_class_com);
        rv_dialog_school_grade = rootView.findViewById(R.id.rv_dialog_school_grade);
        rv_dialog_school_grade.setLayoutManager(new LinearLayoutManager(getContext()));

        rv_dialog_school_class = rootView.findViewById(R.id.rv_dialog_school_class);
        rv_dialog_school_class.setLayoutManager(new LinearLayoutManager(getContext()));

        (fClassAdapterLeft = new BaseRecyclerAdapter<SchoolGrade>(R.layout.item_class_view) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SchoolGrade model, int position) {
                TextView view = (TextView) holder.findViewById(R.id.tv_item_class_label);
                Context context = view.getContext();
                // Selection is drawn only through the background drawable; the text stays white in
                // both states.
                if (model.isSelected()) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_4db5ff_r10));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_d7d7d7_r10));
                }
                view.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
                view.setText(model.getGradeName());
            }
        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the previous grade is deselected and redrawn before the new
                // one is marked. Tapping the selected grade again keeps it selected but still
                // reloads its classes.
                if (selectGradePosition == -1) {
                    selectGradePosition = position;
                    fClassAdapterLeft.get(position).setSelected(true);
                    fClassAdapterLeft.notifyItemChanged(selectGradePosition);
                } else {
                    fClassAdapterLeft.get(selectGradePosition).setSelected(false);
                    fClassAdapterLeft.notifyItemChanged(selectGradePosition);
                    selectGradePosition = position;
                    fClassAdapterLeft.get(selectGradePosition).setSelected(true);
                    fClassAdapterLeft.notifyItemChanged(selectGradePosition);
                }

                // Class objects keep their checked flag when the user switches grades, so without
                // this loop a class picked earlier under this grade would reappear highlighted
                // while selectClassPosition says nothing is picked. For example, choosing grade 2
                // with class 1, then grade 0, then grade 2 again shows class 1 unchecked.
                for (SchoolClass sc : fClassAdapterLeft.get(position).getClassVos()) {
                    sc.setChecked(false);
                }
                // 班级列表已更换，清除之前的班级选择
                selectClassPosition = -1;
                fClassAdapterRight.refresh(fClassAdapterLeft.get(position).getClassVos());
            }
        });

        (fClassAdapterRight = new BaseRecyclerAdapter<SchoolClass>(R.layout.item_class_view) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SchoolClass model, int position) {
                TextView view = (TextView) holder.findViewById(R.id.tv_item_class_label);
                Context context = view.getContext();
                if (model.isChecked()) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_4db5ff_r10));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.layout_bg_d7d7d7_r10));
                }
                view.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
                view.setText(model.getClassName());
            }
        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection scheme as the grades, indexed into whichever class list
                // the last grade tap loaded.
                if (selectClassPosition == -1) {
                    selectClassPosition = position;
                    fClassAdapterRight.get(position).setChecked(true);
                    fClassAdapterRight.notifyItemChanged(selectClassPosition);
                } else {
                    fClassAdapterRight.get(selectClassPosition).setChecked(false);
                    fClassAdapterRight.notifyItemChanged(selectClassPosition);
                    selectClassPosition = position;
                    fClassAdapterRight.get(selectClassPosition).setChecked(true);
                    fClassAdapterRight.notifyItemChanged(selectClassPosition);
                }
            }
        });
        rv_dialog_school_grade.setAdapter(fClassAdapterLeft);
        rv_dialog_school_class.setAdapter(fClassAdapterRight);

        tv_dialog_school_grade_class_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each side is looked up only when its position is set. A grade confirmed without
                // a class gives (grade, null), and nothing chosen gives (null, null).
                SchoolGrade schoolGrade = selectGradePosition != -1 ? fClassAdapterLeft.get(selectGradePosition) : null;
                SchoolClass schoolClass = selectClassPosition != -1 ? fClassAdapterRight.get(selectClassPosition) : null;
                iResult.result(schoolGrade, schoolClass);
                dismiss();
            }
        });
        setContentView(rootView);
        super.onCreate(savedInstanceState);
    }

    /**
     * fClassAdapterLeft is built in onCreate, so this needs the dialog to have been shown first.
     * It fills only the grade list; the class list stays as it was until a grade is tapped.
     */
    public void setData(List<SchoolGrade> schoolGrades) {
        fClassAdapterLeft.refresh(schoolGrades);
    }

    public interface IResult {
        void result(SchoolGrade schoolGrade, SchoolClass schoolClass);
    }
}

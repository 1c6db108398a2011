package com.selvono.rxb.home.yiQingFenXi

/**
 * The options of a single-choice question shown read only: the same rows as ItemRecyclerAdapter,
 * the chosen option checked, with no click listener of its own.
 */
class SingleItemRecyclerAdapter(
        parentItem: QuestionnaireDetailReturnValue?,
        data: MutableList<QuestionnaireDetailItem>?
) : ItemRecyclerAdapter(parentItem, data)

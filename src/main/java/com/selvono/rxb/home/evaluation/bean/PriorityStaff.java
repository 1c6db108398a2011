/*
 * Groups a staff value, a record message, its creator, a creation date string and a list of
 * SSuggertDetailSuggest entries.
 */
package com.selvono.rxb.home.evaluation.bean;

import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest;

import java.util.List;

/**
 * 重点关注学生
 */
public class PriorityStaff {
    private String staff;
    private String recordMessage;
    private String creator;
    private List<SSuggertDetailSuggest> list;
    private String createDateStr;
}

package com.selvono.rxb.home.yiQingFenXi

/**
 * Reply of api/question/createQuestion and updateQuestionById: the server's message and the saved
 * question, which AddReportItemActivity and UpdateReportItemActivity hand back to the questionnaire
 * screen.
 */
data class ReportItemJson(
        val msg: String?,
        val returnValue: QuestionnaireDetailReturnValue?
)

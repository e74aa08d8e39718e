/*
 * Maps each row model to the ordinal of its JobApplicationStatusUIType, for use as an integer view
 * type. LoadingModel reaches it through else.
 */
package kr.co.lantadex.ui.career.status.item

fun JobApplicationStatusModel.toType(): Int = when (this) {
    is JobApplicationStatusModel.DashboardModel -> JobApplicationStatusUIType.DASHBOARD
    is JobApplicationStatusModel.JobApplicationModel -> JobApplicationStatusUIType.JOB_APPLICATION
    is JobApplicationStatusModel.EmptyModel -> JobApplicationStatusUIType.EMPTY
    else -> JobApplicationStatusUIType.LOADING
}.ordinal

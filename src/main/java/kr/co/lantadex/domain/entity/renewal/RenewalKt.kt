/*
 * Builds text from the main card's position and department, skipping null or blank values:
 * "Manager" and "Sales" give "Manager / Sales", while a blank department gives "Manager".
 */
package kr.co.lantadex.domain.entity.renewal

fun Renewal.getFormattedPositionAndDepartment() =
    listOfNotNull(stack.mainCard?.data?.position, stack.mainCard?.data?.department)
        .filter { it.isNotBlank() }
        .joinToString(" / ")

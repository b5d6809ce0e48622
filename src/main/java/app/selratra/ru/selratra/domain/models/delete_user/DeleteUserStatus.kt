/*
 * Carries the outcome of a user deletion as a status code plus optional message, error and
 * validation errors.
 */
package app.selratra.ru.selratra.domain.models.delete_user

import app.selratra.ru.selratra.domain.models.Status

data class DeleteUserStatus(
    val statusCode: Int,
    val message: String? = null,
    val error: String? = null,
    val validationErrors: List<String>? = null
) {
    /**
     * Declared in the body, so it is set at construction and left out of equals, hashCode and
     * toString.
     */
    val status: Status = Status.parse(statusCode)
}

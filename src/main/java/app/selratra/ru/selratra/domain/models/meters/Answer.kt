package app.selratra.ru.selratra.domain.models.meters

/**
 * Response to sending meter readings; callers ignore its content, so it holds no fields.
 */
class Answer

package app.selratra.ru.selratra.domain.models.request.view

/**
 * The optional control block of request details; its mapper is not written yet, so it holds no
 * fields.
 */
class Control

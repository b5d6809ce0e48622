package app.selratra.ru.selratra.domain.models.appeals.create_edit

/**
 * Body of the create and update appeal requests; no caller builds or reads one yet, so it holds
 * no fields.
 */
class AppealCreateEdit

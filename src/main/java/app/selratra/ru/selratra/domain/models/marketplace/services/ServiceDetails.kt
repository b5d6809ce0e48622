package app.selratra.ru.selratra.domain.models.marketplace.services

/**
 * Response of the service details request; no caller reads it yet, so it holds no fields.
 */
class ServiceDetails

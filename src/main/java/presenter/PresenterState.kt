package presenter

/**
 * A presenter's state object: the owner of the minimum-delay load mapper
 * (app.util.ScheduledDelayMapper). No file reads a member of it.
 */
class PresenterState

package app.config3

/**
 * Holds a list of names with a primary and a secondary string.
 */
class ConfigBundle(val names: List<String>, val primary: String, val secondary: String)

package app.config3

/**
 * Holds a list of names with a primary and a secondary string.
 */
class ConfigBundle(admob: List<String>, appLovinId: String, appLovinMaxId: String) {
  /** The id list, given as admob. */
  val names: List<String> = admob
  /** Given as appLovinId. */
  val primary: String = appLovinId
  /** Given as appLovinMaxId. */
  val secondary: String = appLovinMaxId
}

package app.config3

class ListConfig(admob: List<String>, appLovinId: List<String>) {
  /** The first id list, given as admob. */
  val names: List<String> = admob
  /** The second id list, given as appLovinId. */
  val tags: List<String> = appLovinId

  /**
   * A fixed label string set on every instance, independent of the constructor arguments.
   */
  val label: String = "YOUR_AD_UNIT_ID"
}

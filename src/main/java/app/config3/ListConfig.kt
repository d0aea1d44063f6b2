package app.config3

class ListConfig(val names: List<String>, val tags: List<String>) {
  /**
   * A fixed label string set on every instance, independent of the constructor arguments.
   */
  val label: String = "YOUR_AD_UNIT_ID"
}

package preferences

/**
 * Graph module naming the settings file ("AppSharePref"); the generated component inlines it.
 */
class PreferenceModule

package app.navigation

/**
 * The navigator SessionRepository keeps for the font session; nothing in the app calls into it.
 */
class SessionNavigator

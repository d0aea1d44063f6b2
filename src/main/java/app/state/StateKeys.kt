/*
 * Builds a sticker state's key by serialising the state to JSON, so two states whose JSON is equal
 * share a key.
 */
package app.state

import com.google.gson.Gson

/**
 * The key a scene's sticker states are matched by when a scene is built again (undo, redo, load):
 * a sticker whose state has the same key as a new state is kept instead of being made anew. Two
 * states have the same key when they hold the same values (their stored form is the same).
 */
object StateKeys {
    private val gson = Gson()

    fun keyOf(state: Any): String = gson.toJson(state)
}

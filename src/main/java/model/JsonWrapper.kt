/*
 * Three separate declarations: a factory interface, a holder whose JSONObject is a public field
 * for Java, and a class with no members.
 */
package model

import org.json.JSONObject

/** Makes the app's wrapper object for a JSON object read from a response. */
interface JsonWrapperFactory {
    fun wrapJson(json: JSONObject): Any
}

/** A JSON object kept as it was read. */
class JsonWrapper(@JvmField val json: JSONObject)

/** A shared registry object; its holder only needs its identity. */
class ModelRegistry

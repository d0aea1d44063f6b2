/*
 * Gson-mapped error response. Only message is public; statusCode and error are kept in private
 * fields.
 */
package app.common.flow

import com.google.gson.annotations.SerializedName as JsonField

data class ErrorBody(
    @JsonField("statusCode")
    private val status: Int?,
    @JsonField("error")
    private val error: String?,
    @JsonField("message")
    val message: String?
)

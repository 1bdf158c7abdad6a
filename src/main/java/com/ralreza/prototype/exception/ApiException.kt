/*
 * An exception that carries a numeric code alongside its optional message.
 */
package com.ralreza.prototype.exception

class ApiException(val code: Int, msg: String?) : Exception(msg)

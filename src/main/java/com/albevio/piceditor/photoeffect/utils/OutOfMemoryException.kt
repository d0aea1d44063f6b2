/*
 * Checked exception carrying a message and the throwable that caused it.
 */
package com.albevio.piceditor.photoeffect.utils

class OutOfMemoryException(msg: String, throwable: Throwable) :
    Exception(msg, throwable)

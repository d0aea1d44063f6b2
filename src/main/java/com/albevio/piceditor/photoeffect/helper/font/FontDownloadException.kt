/*
 * Exception with no message or cause, visible only within this module.
 */
package com.albevio.piceditor.photoeffect.helper.font

internal class FontDownloadException : Exception()

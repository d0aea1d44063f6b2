package com.albevio.piceditor.photoeffect.helper.font

/**
 * Holds no state; it only nests the extension-mismatch exception type.
 */
class FontImportHelper {
    // Exception mô tả lỗi định dạng tập tin không khớp
    internal class FontExtensionNotMatchException : Exception()
}

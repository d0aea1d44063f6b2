package app.model

/** A remote font of the fonts API under the short name the font dialog's handlers import. */
typealias FontItem = FontResponse.FontItem

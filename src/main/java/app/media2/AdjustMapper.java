package app.media2;

/**
 * The owner of the adjust list's row mapping: catalog.WrapItemsMapper keeps it while it turns
 * adjust effects into FilterAdjustItem rows.
 */
public final class AdjustMapper {
}

/*
 * Has no fields and no behaviour beyond a public no-argument constructor; instances differ only by
 * identity.
 */
package mappers;

/**
 * The colour repository's mapper owner: catalog.ShapeListLoader makes one per load and hands it to
 * catalog.ColorSwatchMapper, which keeps it only as the owner of its mapping (it holds no state).
 */
public final class BackgroundMapper {
    public BackgroundMapper() {
    }
}

/*
 * Runs as a Callable that returns either a list of UI items for a Style or a screen-sized
 * background bitmap, chosen by taskType. Each list branch pulls one or more Rx Single sources with
 * blockingGet, maps their items through mappers that share one PremiumItemMapper, and appends the
 * results in a fixed order. As a result, call() blocks its thread until every source in the chosen
 * branch completes.
 */
package catalog

import android.graphics.Color
import binding.AppContextHolder
import common.CategoryItemMapper
import converters.DecorationItemMapper
import converters.OverlayItemMapper
import converters.TemplateItemMapper
import app.editor.Style
import app.media2.BitmapLoader as BackgroundImageLoader
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import loaders.CategoryIdLoader
import app.mapping.PremiumItemMapper
import app.model.ColorData
import app.model.ColorPalette
import app.model.DecorationsPack
import loader.FontRepository as SessionRepository
import ui.items.ExpandColorPaletteItem as ColorPaletteItem

/**
 * Task type 0 builds the expandable item list for a [Style];
 * any other type loads the background bitmap stored at a path.
 */
class ExpandOrBackgroundTask(
    private val input: Any,
    private val taskType: Int
) : Callable<Any> {

    /**
     * A taskType of 0 builds a list, and every other value (1, -1, and so on) reads input as a
     * path. An input of the wrong type fails the cast with ClassCastException.
     */
    override fun call(): Any {
        return when (taskType) {

            0 -> {
                val style = input as Style
                val result = mutableListOf<Any>()
                val evaluator = PremiumItemMapper()

                when (style) {

                    is Style.BlankStyle,
                    is Style.RightStyle -> {

                        // BlankStyle and RightStyle produce the same list: palette colors mapped
                        // with mode 0.
                        val source = Single.fromCallable(PaletteLoader.COLORS).map(
                            StickerListMapper(evaluator, 0)::apply
                        ).blockingGet()

                        result.addAll(source as List<Any>)
                    }

                    is Style.PlainStyle -> {

                        val templateSource = TemplateSource

                        // Template items are added before template categories, so the list holds
                        // all items first.
                        result.addAll(
                            templateSource.getTemplateItems().map(
                                TemplateItemMapper(evaluator, 0)
                            ).blockingGet() as List<Any>
                        )

                        result.addAll(
                            templateSource.getTemplateCategories().map(
                                CategoryItemMapper(evaluator, 0)
                            ).blockingGet() as List<Any>
                        )
                    }

                    is Style.Decoration -> {

                        // The pack is loaded first because the item mapper takes it for every
                        // item. It uses the same style.id as the item lookup.
                        val decorationsPack =
                            Single.fromCallable(CategoryIdLoader(style.id, 1)).blockingGet() as DecorationsPack

                        // Going through CategoryRepository means that a category already in its
                        // map skips the loader.
                        val source = CategoryRepository.getCategoryItems(style.id).map(
                            DecorationItemMapper(evaluator, decorationsPack, 1)
                        ).blockingGet()

                        result.addAll(source as List<Any>)
                    }

                    is Style.CenterStyle -> {

                        val overlayRepo = OverlayRepository

                        // The resulting order is: overlay items loaded with flag false, then
                        // overlay groups, then each SessionRepository item mapped singly.
                        result.addAll(
                            overlayRepo.getOverlayItems(false).map(
                                OverlayItemMapper(evaluator, 2)
                            ).blockingGet() as List<Any>
                        )

                        result.addAll(
                            overlayRepo.getOverlayGroups().map(
                                DispatchingObserver(evaluator, 0)
                            ).blockingGet() as List<Any>
                        )

                        result.addAll(
                            SessionRepository.items
                                .map { evaluator.map(it) }
                        )
                    }

                    is Style.LeftStyle -> {

                        // Each pack holds lists of color strings, and each list becomes one
                        // palette item, flattened across packs. For example, packs with 3 and 2
                        // lists give 5 items.
                        ColorPaletteRepository.getPalettePacks()
                            .map { pack ->
                                pack.items.map { colors ->
                                    ColorPaletteItem(
                                        ColorPalette(
                                            colors.map {
                                                // Color.parseColor throws IllegalArgumentException
                                                // on an unrecognized string, which fails the whole
                                                // call.
                                                ColorData(Color.parseColor(it))
                                            },
                                            false
                                        )
                                    )
                                }
                            }
                            .forEach { result.addAll(it) }
                    }

                    is Style.TextTemplateStyle -> {

                        // The fully qualified catalog mapper is used here, not the imported
                        // converters.TemplateItemMapper.
                        result.addAll(
                            Single.fromCallable(TemplateListLoader.instance).map(
                                catalog.TemplateItemMapper(evaluator, 0)::apply
                            ).blockingGet() as List<Any>
                        )
                    }
                }

                result
            }

            else -> {

                val path = input as String
                val loader = BackgroundImageLoader.instance
                val context = AppContextHolder.context
                // The screen size is the requested bitmap size. For example, a 1080x2340 display
                // asks the loader for 1080 by 2340.
                val displayMetrics = context.resources.displayMetrics

                val bitmap = loader.load(
                    context,
                    path,
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels
                )

                // A null result becomes an exception naming the path, so callers get either a
                // bitmap or a failure.
                bitmap ?: throw Exception("Unable to load background $path")
            }
        }
    }
}

package catalog

import colors.ShadowColorsCallable
import java.util.concurrent.Callable

/** The border screen's colour rows: the same rows as the shadow screen's (none, picker, palette). */
object BorderDataSource : Callable<List<Any>> by ShadowColorsCallable

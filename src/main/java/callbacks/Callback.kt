package callbacks

import kotlin.coroutines.Continuation

/** A suspended caller waiting to be resumed with no value (an entry of a resume list). */
typealias Callback = Continuation<Unit>

/*
 * Subclasses Gson's TypeToken to keep the type List<DecorationsPack> available at runtime.
 */
package decorations.cache

import app.model.DecorationsPack
import com.google.gson.reflect.TypeToken

class DecorationListType : TypeToken<List<DecorationsPack>>()

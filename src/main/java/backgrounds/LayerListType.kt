package backgrounds

import app.model.LayerPack
import com.google.gson.reflect.TypeToken

// Captures the generic list type for deserialization
class LayerListType : TypeToken<List<LayerPack>>()

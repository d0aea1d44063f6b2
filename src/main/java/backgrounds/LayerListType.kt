package backgrounds

import app.model.LayerPack
import ze.a_2

// Captures the generic list type for deserialization
class LayerListType : a_2<List<LayerPack>>()

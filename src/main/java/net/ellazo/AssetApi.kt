/*
 * Declares Retrofit GET endpoints for the remote asset catalogs (background layers, frames, fonts,
 * decorations and stickers), each returned as an RxJava Single, plus a raw file download. Paths
 * are relative to the Retrofit base URL.
 */
package net.ellazo

import io.reactivex.rxjava3.core.Single
import app.model.DecorationItem
import app.model.DecorationsPack
import app.model.FontResponse
import app.model.FramePack
import app.model.LayerPack
import app.model.StickerItem
import app.model.StickerPack
import retrofit2.http.GET as Endpoint
import retrofit2.http.Path as PathParam
import retrofit2.http.Query as QueryParam
import okhttp3.ResponseBody as RemoteJsonFile

interface AssetApi {

    @Endpoint("background_layers.json")
    fun getBackgroundLayers(): Single<List<LayerPack>>

    @Endpoint("frames.json")
    fun getFrames(): Single<List<app.model.FramePack>>

    /**
     * The offset fills the file name; for example, offset 3 requests fonts/json/font3.json.
     */
    @Endpoint("fonts/json/font{offset}.json")
    fun loadFont(@PathParam("offset") offset: Int): Single<app.model.FontResponse>

    /* Target decorators api*/
    @Endpoint("decorators/decorators.json")
    fun getDecorations(): Single<List<DecorationsPack>>

    /**
     * The categoryId is appended as a query string to the fixed JSON path, for example
     * ?categoryId=x.
     */
    @Endpoint("taget.json")
    fun getDecorationItems(@QueryParam("categoryId") categoryId: String): Single<List<DecorationItem>>

    /* Stickers decorators api*/
    @Endpoint("stickers.json")
    fun getStickers(): Single<List<StickerPack>>

    @Endpoint("stickers_items.json")
    fun getStickersByKey(@QueryParam("categoryId") categoryId: String): Single<List<StickerItem>>

    /**
     * encoded = true keeps slashes in path unescaped, so it can name a nested file. The body is
     * returned unparsed.
     */
    @Endpoint("{path}")
    fun downloadFile(@PathParam(value = "path", encoded = true) path: String): Single<RemoteJsonFile>


}

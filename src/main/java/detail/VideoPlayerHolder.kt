package detail

import android.content.Context
import android.net.Uri
import android.view.TextureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * This class do all things with [SimpleExoPlayer]. It has following features:
 * 1. Init and builds [SimpleExoPlayer] with proper arguments and data sources
 * 2. Load a [Uri] for playback
 * 3. Hold the list for current playlist
 */
class VideoPlayerHolder(
    private val context: Context,
    private val useCache: Boolean = false,
    private val cacheFolder: File = File(context.filesDir, "time_warp_video_cache")
) {

    /**
     * SimpleCache allows only one instance per cache folder, so every holder in the process shares
     * one instance.
     */
    companion object {
        private var sharedCache: Cache? = null
    }

    init {
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
    }

    private val playlist = mutableListOf<Uri>()
    /**
     * Built on first use, so cache and player cost nothing until a player method is called.
     */
    private val player: Lazy<SimpleExoPlayer> = lazy {
        // Init player media source
        val mediaSourceFactory = if (useCache) {
            // Locking on Companion keeps two holders from each creating a SimpleCache at the same
            // time.
            val simpleCache = synchronized(Companion) {
                // NoOpCacheEvictor never evicts, so the cache folder grows without limit.
                sharedCache ?: NoOpCacheEvictor()
                    .let {
                        ExoDatabaseProvider(context).let { databaseProvider ->
                            SimpleCache(
                                cacheFolder,
                                it,
                                databaseProvider
                            )
                        }
                    }
                    .also {
                        // Saved only after the first build; later holders reuse it even if they
                        // pass a different cacheFolder.
                        sharedCache = it
                    }
            }

            // Init data sources and sinks
            val dataSourceFactory = DefaultDataSourceFactory(
                context,
                DefaultHttpDataSource.Factory()
            )
            val dataSinkFactory = CacheDataSink.Factory()
                .apply {
                    setCache(simpleCache)
                }
            // Reads go to the cache first and then upstream, while upstream data is written back
            // through the sink.
            val cacheFirstDateSourceFactory = CacheDataSource.Factory()
                .apply {
                    setCache(simpleCache)
                    setCacheWriteDataSinkFactory(dataSinkFactory)
                    setCacheReadDataSourceFactory(FileDataSource.Factory())
                    setUpstreamDataSourceFactory(dataSourceFactory)
                    // A cache read error falls back to upstream instead of failing playback.
                    setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }

            DefaultMediaSourceFactory(
                cacheFirstDateSourceFactory,
                DefaultExtractorsFactory()
            )
        } else {
            // Init data sources and sinks
            val dataSourceFactory = DefaultDataSourceFactory(context)

            DefaultMediaSourceFactory(
                dataSourceFactory,
                DefaultExtractorsFactory()
            )
        }

        SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }

    /**
     * Attach a [TextureView] to exoplayer to draw the video
     *
     * @param textureView [TextureView] to draw the video
     */
    fun attachTextureView(textureView: TextureView) {
        player.value.setVideoTextureView(textureView)
    }

    /**
     * Start to load a single playback source from a [Uri]. This method will clear everything in
     * current [playlist] and reserve ONLY the new item.
     *
     * @param uri target playback source located by a [Uri]
     * @param playWhenReady true if player should play when ready
     * @param repeatMode one of following modes for the preference for repeating media items
     * or windows in the queue:
     *   Player.REPEAT_MODE_OFF - normal playback without repetition
     *   Player.REPEAT_MODE_ONE - "repeat current" mode
     *   Player.REPEAT_MODE_ALL - "repeat all" mode
     *
     * @return instance of this [VideoPlayerHolder]
     */
    fun load(uri: Uri, playWhenReady: Boolean, repeatMode: Int): VideoPlayerHolder {
        // The playlist always holds exactly one URI after load.
        val playable = listOf(uri)
        try {
            playlist.run {
                clear()
                addAll(playable)
            }

            // The order matters: items, then modes, then playWhenReady, then prepare, so the
            // settings are in place before buffering starts.
            player.value.apply {
                // Init player media items
                setMediaItems(
                    buildMediaItems(playable),
                    true
                )

                // Set repeat and scaling modes
                this.repeatMode = repeatMode
                // Fills the view and crops the overflow instead of letterboxing.
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

                this.playWhenReady = playWhenReady
                prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * Add a [Player.Listener] object to observe events related the curren [player]
     *
     * @param listener an [Player.Listener]
     */
    fun addListener(listener: Player.Listener) {
        player.value.addListener(listener)
    }

    /**
     * Pause current player
     */
    fun pause() {
        player.value.playWhenReady = false
    }

    /**
     * Resume current player
     */
    fun restart(goBackToStart: Boolean, prepareIfNeeded: Boolean) {
        // Re-prepares only from IDLE, for example after an error or stop, so a player that is
        // already prepared is not reset.
        if (prepareIfNeeded
            && player.value.playbackState == Player.STATE_IDLE
        ) {
            player.value.prepare()
        }
        if (goBackToStart) {
            // C.TIME_UNSET seeks to the default start position of the current window.
            player.value.seekTo(player.value.currentWindowIndex, C.TIME_UNSET)
        }

        player.value.playWhenReady = true
    }

    /**
     * Get current player state (not playWhenReady state)
     */
    val playbackState: Int
        get() = player.value.playbackState

    /**
     * Get the current [SimpleExoPlayer]
     *
     * @return the current [SimpleExoPlayer]
     */
    fun getPlayer(): SimpleExoPlayer = player.value

    /**
     * Seek current player to a exact index and start playback
     *
     * @param index playback window index
     */
    fun seekTo(index: Int) {
        player.value.seekTo(index, C.TIME_UNSET)
    }

    /**
     * Build a list of [MediaItem] with given [Uri]s
     *
     * @param uris a list of [Uri]
     * @return a list of [MediaItem]
     */
    fun buildMediaItems(uris: List<Uri>): List<MediaItem> =
        uris.map {
            // The URI string is the media id and the URI is the tag, so listeners can map items
            // back to their source.
            MediaItem.Builder()
                .setUri(it)
                .setMediaId(it.toString())
                .setTag(it)
                .build()
        }
}

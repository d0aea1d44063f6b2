/*
 * Runs TrendingDataRetriever and TrendingRepository against a local stub server over real Retrofit
 * and OkHttp, with a new SharePref and FileStorage each test. CountingApi counts loadVideos calls
 * and can fail like a lost connection, so each test can tell whether the copy on disk or the
 * server answered.
 */
package app.trending

import android.content.Context
import app.storage2.FileStorage
import binding.AppContextHolder
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import model.TrendingItem
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retriever.TrendingDataRetriever
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.SharePref
import stubserver.StubServer
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import video.source.VideoApi

/**
 * The rules TrendingDataRetriever keeps with its trending.json copy, and TrendingRepository's
 * order and URLs, against the stub content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrendingDataRetrieverTest {

    private lateinit var context: Context
    private lateinit var server: StubServer
    private lateinit var settings: SharePref
    private lateinit var storage: FileStorage

    /** The real VideoApi on the stub server, counting its calls; [down] makes it fail as offline. */
    private inner class CountingApi : VideoApi {
        var calls = 0
        var down = false
        val api: VideoApi = Retrofit.Builder().client(OkHttpClient.Builder().build())
            .baseUrl(server.baseUrl() + "trending/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build().create(VideoApi::class.java)

        override suspend fun loadVideos(): List<TrendingItem> {
            // The call is counted before the down check, so a failed offline call still counts as
            // one.
            calls++
            if (down) throw IOException("offline")
            return api.loadVideos()
        }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppContextHolder.context = context
        // Port 0 lets the system pick a free port; baseUrl then reports the port chosen.
        server = StubServer.start(File("stubs/server/data"), 0)
        // Published so the repository's item URLs point at this server, as the last test checks.
        // It is cleared in tearDown so it doesn't carry over.
        System.setProperty("server.root", server.baseUrl())
        settings = SharePref(context, "AppSharePref")
        storage = FileStorage(context)
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("server.root")
    }

    @Test
    fun firstLoadFetchesAndKeepsACopyWithItsTime() = runBlocking {
        val api = CountingApi()
        val items = TrendingDataRetriever(context, settings, storage, api).getData()!!
        assertEquals(1, api.calls)
        assertEquals(listOf("Red scan", "Green scan", "Blue scan", "Yellow scan"), items.map { it.name })
        assertEquals("videos/red.mp4", items[0].videoPath)
        // The credit string shows that the saved copy holds the server's fields, not just the
        // names returned.
        assertTrue(storage.getTrendingFile().readText().contains("@stub_green"))
        // The fetch time is stored in milliseconds; a value within the last minute shows this load
        // wrote it.
        assertTrue(System.currentTimeMillis() - settings.getLong("prefCacheTrendingStore") < 60_000)
    }

    @Test
    fun aFreshCopyServesWithoutAsking() = runBlocking {
        // The first retriever saves a copy and its time. The file is then overwritten by hand, so
        // the second read can only come from disk.
        TrendingDataRetriever(context, settings, storage, CountingApi()).getData()
        storage.getTrendingFile().writeText(
            """[{"id":9,"name":"Kept","credit":"c","thumbnailPath":"t","videoPath":"v","sortKey":1}]"""
        )
        val api = CountingApi()
        val items = TrendingDataRetriever(context, settings, storage, api).getData()!!
        // Zero calls: a copy saved moments ago counts as fresh.
        assertEquals(0, api.calls)
        assertEquals(listOf("Kept"), items.map { it.name })
    }

    @Test
    fun aStaleCopyIsRefreshedFromTheServer() = runBlocking {
        storage.getTrendingFile().writeText("""[{"id":9,"name":"Old","sortKey":1}]""")
        // A stored time three days back makes the copy stale.
        settings.put("prefCacheTrendingStore", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
        val api = CountingApi()
        val items = TrendingDataRetriever(context, settings, storage, api).getData()!!
        assertEquals(1, api.calls)
        assertEquals(4, items.size)
        // The refreshed list replaced the old file's content.
        assertFalse(storage.getTrendingFile().readText().contains("Old"))
    }

    @Test
    fun offlineTheStaleCopyServes() = runBlocking {
        storage.getTrendingFile().writeText("""[{"id":9,"name":"Old","sortKey":1}]""")
        // The retriever still asks the server once; when that fails, the copy on disk is returned
        // as it stands.
        val api = CountingApi().apply { down = true }
        val items = TrendingDataRetriever(context, settings, storage, api).getData()!!
        assertEquals(1, api.calls)
        assertEquals(listOf("Old"), items.map { it.name })
    }

    @Test
    fun offlineWithNoCopyTheRepositoryReportsAnError() = runBlocking {
        storage.getTrendingFile().delete()
        val api = CountingApi().apply { down = true }
        val result = TrendingRepository(context, api, settings, storage).getData()
        // With neither a server nor a copy, the repository returns ResultWrapper.Error rather than
        // throwing.
        assertTrue(result is result.ResultWrapper.Error)
    }

    @Test
    fun theRepositorySortsBySortKeyDescendingWithUrlsOnTheServer() = runBlocking {
        val items = TrendingRepository(context, CountingApi(), settings, storage).getData().data!!
        // The server lists red first, as the first test shows, but here green with sortKey 40
        // leads: the repository sorts by sortKey, highest first.
        assertEquals(listOf(40, 30, 20, 10), items.map { it.sortKey })
        // Each relative path, such as videos/green.mp4, is joined to the server's base URL and the
        // trending/ folder.
        assertEquals(server.baseUrl() + "trending/videos/green.mp4", items[0].videoUrl)
        assertEquals(server.baseUrl() + "trending/thumbnails/green.png", items[0].thumbnailUrl)
    }
}

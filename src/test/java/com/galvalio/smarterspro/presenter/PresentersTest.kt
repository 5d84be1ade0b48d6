/*
 * Runs the presenters against the stub content server, which is started in @Before and stopped
 * after each test. The stored server URL and the TMDB base URL both point at it. Each test calls
 * presenter methods and then awaits the matching callback on Listener, which records results by
 * callback name, so several calls can be in flight and awaited in any order. The tests check
 * parsed catalogue lists, movie info and TMDB lookups, and that wrong passwords, unknown ids and a
 * stopped server reach the failure callbacks.
 */
package com.galvalio.smarterspro.presenter

import android.content.Context
import android.os.Looper
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.galvalio.smarterspro.callback.SearchTMDBMoviesCallback
import com.galvalio.smarterspro.callback.TMDBCastsCallback
import com.galvalio.smarterspro.callback.TMDBGenreCallback
import com.galvalio.smarterspro.callback.TMDBPersonInfoCallback
import com.galvalio.smarterspro.callback.TMDBTrailerCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.interfaces.PlayerApiInterface
import com.galvalio.smarterspro.interfaces.SearchMoviesInterface
import com.galvalio.smarterspro.interfaces.SeriesInterface
import com.galvalio.smarterspro.interfaces.VodInterface
import com.galvalio.smarterspro.utils.AppConst
import com.google.gson.JsonElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ContentServer
import java.io.File
import java.util.Collections

/** The presenters against the replacement content server of stubs/, logged in as its data file's user. */
@RunWith(RobolectricTestRunner::class)
class PresentersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private val listener = Listener()

    @Before
    fun startServer() {
        // The server's address comes from url() instead of a fixed port, and both settings below
        // are built from it.
        server = ContentServer(0, File("stubs/catalogue.json"))
        context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, server.url()).commit()
        // A static field, overwritten so that TMDB requests reach the stub under its "3/" path.
        AppConst.TMDB_BASE_URL = server.url() + "3/"
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun catalogueListsArriveParsed() {
        val presenter = PlayerApiPresenter(context, listener)
        presenter.getVODStreamCat(USER, PASSWORD)
        // await returns Any?, so each result is cast to the type of the callback it came from.
        val categories = listener.await("getVODStreamCategories") as List<VodCategoriesCallback>
        assertEquals(listOf("Action", "Drama", "For Adults"), categories.map { it.categoryName })
        presenter.getVODStreams(USER, PASSWORD)
        val movie = (listener.await("getVODStreams") as List<VodStreamsCallback>)[0]
        assertEquals(listOf("101", "Harbour Lights", "1", "mp4"), listOf(movie.streamId, movie.name, movie.categoryId, movie.containerExtension))
        // Image URLs point back at the serving host.
        assertEquals(server.url() + "images/movie/101.png", movie.streamIcon)
        presenter.getSeriesStreamCat(USER, PASSWORD)
        assertEquals("13", (listener.await("getSeriesCategories") as List<GetSeriesStreamCategoriesCallback>)[2].categoryId)
        presenter.getSeriesStream(USER, PASSWORD)
        val series = (listener.await("getSeriesStreams") as List<GetSeriesStreamCallback>)[0]
        assertEquals(listOf(201, "Northern Shore", "2020-01-10"), listOf(series.seriesId, series.name, series.releaseDate))
        // Each of the four calls was awaited before the next one, so the start and finish events
        // strictly alternate: atStart, onFinish, four times.
        assertEquals(List(4) { listOf("atStart", "onFinish") }.flatten(), listener.events.filter { it == "atStart" || it == "onFinish" })
    }

    @Test
    fun movieInfoArrivesParsed() {
        VodPresenter(context, listener).vodInfo(USER, PASSWORD, 104)
        val info = (listener.await("vodInfo") as VodInfoCallback).info
        assertEquals(listOf(3570, 0, 1920, "mono", "Jon Park"),
            listOf(info.durationSec, info.video.width, info.video.codedWidth, info.audio.channelLayout, info.director))
        assertEquals(server.url() + "images/backdrop/104-1.png", info.backdropPath[0])
    }

    @Test
    fun tmdbLookupsArriveParsed() {
        val presenter = SearchMoviesPresenter(context, listener)
        presenter.getMovieInfo("harbour")
        // The search must give exactly one result, whose id feeds the lookups that follow.
        val id = (listener.await("getMovieInfo") as SearchTMDBMoviesCallback).results!!.single().id!!
        presenter.getTrailer(id)
        assertEquals("hl-trailer", (listener.await("getTrailer") as TMDBTrailerCallback).results!![0].key)
        presenter.getCasts(id)
        // Both calls are in flight together; since results are keyed by callback name, each one is
        // awaited separately.
        presenter.getCastsImages(id)
        val cast = (listener.await("getCasts") as TMDBCastsCallback).cast!!
        assertEquals(listOf("Ada Brennan", "Tomas Reyes"), cast.map { it.name })
        // Both cast lookups must list the same people in the same order.
        assertEquals(cast.map { it.id }, (listener.await("getCastImages") as TMDBCastsCallback).cast!!.map { it.id })
        presenter.getGenre(id)
        assertEquals(listOf("Action", "Thriller"), (listener.await("getGenre") as TMDBGenreCallback).genres!!.map { it.name })
        presenter.getPersonInfo(cast[0].id.toString())
        val person = listener.await("getPerson") as TMDBPersonInfoCallback
        assertEquals("Cork, Ireland", person.placeOfBirth)
        assertNotNull(person.images!!.profiles!![0].filePath)
    }

    @Test
    fun wrongPasswordAndServerErrorsReachTheFailureMethods() {
        PlayerApiPresenter(context, listener).apply {
            // Four calls fired without waiting; each failure has its own key, so the order they
            // arrive in does not matter.
            getVODStreamCat(USER, "wrong"); getVODStreams(USER, "wrong"); getSeriesStreamCat(USER, "wrong"); getSeriesStream(USER, "wrong")
        }
        VodPresenter(context, listener).vodInfo(USER, "wrong", 101)
        SeriesPresenter(context, listener).getSeriesEpisode(USER, "wrong", "201")
        for (failure in listOf("getVODStreamCatFailed", "getVODStreamsFailed", "getSeriesStreamCatFailed", "getSeriesStreamsFailed", "vodInfoError", "seriesError")) {
            // Every wrong-password failure reports the same invalid-request constant.
            assertEquals(AppConst.INVALID_REQUEST, listener.await(failure))
        }
        // an unknown movie id: the content server answers [] where an object was expected, TMDB answers 404
        VodPresenter(context, listener).vodInfo(USER, PASSWORD, 999)
        // Only a non-null error is required here, not its value.
        assertNotNull(listener.await("vodInfoError"))
        SearchMoviesPresenter(context, listener).getGenre(999)
        assertEquals(AppConst.INVALID_REQUEST, listener.await("onFailed"))
        // the server gone
        server.stop()
        // Drops anything still stored, so the next "onFailed" can only come from the call made
        // after the server stopped.
        listener.results.clear()
        SearchMoviesPresenter(context, listener).getTrailer(9101)
        assertNotNull(listener.await("onFailed"))
    }

    /** Records each report of a presenter by its method's name; Retrofit may call back off the main thread. */
    private class Listener : PlayerApiInterface, VodInterface, SeriesInterface, SearchMoviesInterface {
        /**
         * Keeps every callback in order, including repeats, while results keeps only the latest
         * value for each name.
         */
        val events: MutableList<String> = Collections.synchronizedList(ArrayList())
        val results: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

        private fun got(name: String, value: Any?) {
            // A later callback with the same name overwrites the earlier value.
            results[name] = value
            events.add(name)
        }

        fun await(name: String): Any? {
            // A ten-second deadline; the error message lists the events seen so far.
            val end = System.currentTimeMillis() + 10_000
            while (!results.containsKey(name)) {
                check(System.currentTimeMillis() < end) { "no $name, only $events" }
                // Runs the main looper each round, so that callbacks posted to the main thread can
                // arrive.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The entry is removed, so the same name can be awaited again for a later call.
            return results.remove(name)
        }

        /**
         * Start and finish events go only into events, never into results, so they cannot be
         * awaited.
         */
        override fun atStart() { events.add("atStart") }
        override fun atProcess() {}
        override fun onFinish() { events.add("onFinish") }
        override fun onFailed(error: String?) = got("onFailed", error)
        override fun getVODStreamCategories(vodCategoryList: MutableList<VodCategoriesCallback>?) = got("getVODStreamCategories", vodCategoryList)
        override fun getVODStreamCatFailed(error: String?) = got("getVODStreamCatFailed", error)
        override fun getVODStreams(vodStreamList: MutableList<VodStreamsCallback>?) = got("getVODStreams", vodStreamList)
        override fun getVODStreamsFailed(error: String?) = got("getVODStreamsFailed", error)
        override fun getSeriesCategories(seriesCategoryList: MutableList<GetSeriesStreamCategoriesCallback>?) = got("getSeriesCategories", seriesCategoryList)
        override fun getSeriesStreamCatFailed(error: String?) = got("getSeriesStreamCatFailed", error)
        override fun getSeriesStreams(seriesStreamsArrayList: MutableList<GetSeriesStreamCallback>?) = got("getSeriesStreams", seriesStreamsArrayList)
        override fun getSeriesStreamsFailed(error: String?) = got("getSeriesStreamsFailed", error)
        override fun vodInfo(vodInfoCallback: VodInfoCallback?) = got("vodInfo", vodInfoCallback)
        override fun vodInfoError(error: String?) = got("vodInfoError", error)
        override fun getSeriesEpisodeInfo(jsonElement: JsonElement?) = got("getSeriesEpisodeInfo", jsonElement)
        override fun seriesError(error: String?) = got("seriesError", error)
        override fun getMovieInfo(callback: SearchTMDBMoviesCallback?) = got("getMovieInfo", callback)
        override fun getTrailer(callback: TMDBTrailerCallback?) = got("getTrailer", callback)
        override fun getCastImages(callback: TMDBCastsCallback?) = got("getCastImages", callback)
        override fun getCasts(callback: TMDBCastsCallback?) = got("getCasts", callback)
        override fun getGenre(callback: TMDBGenreCallback?) = got("getGenre", callback)
        override fun getPerson(callback: TMDBPersonInfoCallback?) = got("getPerson", callback)
    }

    private companion object {
        /**
         * The credentials must be the ones the stub catalogue accepts; any other password gets the
         * invalid-request failure.
         */
        const val USER = "demo"
        const val PASSWORD = "demo123"
    }
}

/*
 * Shows the series from its intent extras straight away and asks SeriesPresenter for the episodes,
 * which arrive as raw JSON in getSeriesEpisodeInfo. That method flattens every season into
 * episodesList, builds the season list from the episodes' season numbers and shows the first
 * season. Picking a season in SeasonsAdapter calls showEpisodes, which filters episodesList again.
 * episodesList is cleared and refilled on each response, and the player receives only the chosen
 * season's episodes.
 */
package com.galvalio.smarterspro.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.galvalio.smarterspro.adapter.EpisodesAdapter
import com.galvalio.smarterspro.adapter.SeasonsAdapter
import com.galvalio.smarterspro.callback.GetEpisodeDetailsCallback
import com.galvalio.smarterspro.databinding.ActivitySeriesInfoBinding
import com.galvalio.smarterspro.interfaces.SeriesInterface
import com.galvalio.smarterspro.presenter.SeriesPresenter
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * The series info screen, opened with the extras MasterSearchAdapter and HomeFragment send: the
 * series from its extras, its seasons and episodes from get_series_info; an episode plays through
 * Common.playWithPlayerSeries.
 */
class SeriesInfoActivity : BaseActivity(), SeriesInterface {

    var binding: ActivitySeriesInfoBinding? = null
    private var name: String? = null
    private val episodesList = ArrayList<GetEpisodeDetailsCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        name = intent.getStringExtra("name")
        binding?.tvTitle?.text = name
        binding?.tvDescription?.text = intent.getStringExtra("plot")
        binding?.tvGenre?.text = intent.getStringExtra("genre")
        binding?.tvReleaseDate?.text = intent.getStringExtra("releaseDate")
        binding?.tvDirector?.text = intent.getStringExtra("director")
        binding?.tvCast?.text = intent.getStringExtra("cast")
        binding?.tvRating?.text = intent.getStringExtra("rating")
        Glide.with(this).asBitmap().load(intent.getStringExtra("cover")).listener(LoadPosterListener())
            .into(binding!!.ivPoster)
        Glide.with(this).asBitmap().load(intent.getStringExtra("backdrop")).listener(VodInfoPosterListener())
            .into(binding!!.ivBackdrop)

        val loginPrefs = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        // An absent seriesID extra is sent as an empty string, and missing login values default to
        // empty strings as well.
        SeriesPresenter(this, this).getSeriesEpisode(
            loginPrefs.getString(AppConst.LOGIN_PREF_USERNAME, ""),
            loginPrefs.getString(AppConst.LOGIN_PREF_PASSWORD, ""),
            intent.getStringExtra("seriesID") ?: ""
        )
    }

    override fun getSeriesEpisodeInfo(jsonElement: JsonElement?) {
        // Cleared first, so a repeated response does not add its episodes twice.
        episodesList.clear()
        // A reply that is not an object, or that has no episodes, yields nothing. Any exception
        // stops parsing but keeps the episodes already added.
        try {
            // Episodes come either as an object keyed by season or as an array of season arrays.
            val episodes = jsonElement?.asJsonObject?.get("episodes")
            // For example, {"episodes":{"1":[a,b],"2":[c]}} and {"episodes":[[a,b],[c]]} both give
            // episodes a, b and c; season entries that are not arrays are skipped.
            val seasonArrays = if (episodes?.isJsonObject == true) episodes.asJsonObject.entrySet().map { it.value }
                else episodes?.asJsonArray?.toList() ?: listOf()
            for (seasonArray in seasonArrays.filter { it.isJsonArray }) {
                seasonArray.asJsonArray.forEach { episodesList.add(Gson().fromJson(it, GetEpisodeDetailsCallback::class.java)) }
            }
        } catch (_: Exception) {
        }
        // Episodes with no season number are left out of the season list. For example, season
        // numbers 2, 1 and 2 give seasons 1 and 2, and season 1 is shown first.
        val seasons = episodesList.mapNotNull { it.seasonNumber }.distinct().sorted()
        binding?.rvSeasons?.adapter = SeasonsAdapter(ArrayList(seasons)) { showEpisodes(it) }
        // With no seasons, no episode list is set.
        if (seasons.isNotEmpty()) showEpisodes(seasons[0])
    }

    private fun showEpisodes(season: Int) {
        val seasonEpisodes = ArrayList(episodesList.filter { it.seasonNumber == season })
        // Each episode's id goes through Common.parseIntZero, and its episode number is passed as
        // a string or null.
        binding?.rvEpisodes?.adapter = EpisodesAdapter(seasonEpisodes) { episode ->
            Common.playWithPlayerSeries(
                this, name, Common.parseIntZero(episode.id ?: ""), "series", episode.containerExtension,
                episode.episodeNum?.toString(), episode.title, seasonEpisodes, ""
            )
        }
    }

    override fun seriesError(message: String?) {}
    override fun atStart() {}
    override fun atProcess() {}
    override fun onFinish() {}
    override fun onFailed(message: String?) {}
}

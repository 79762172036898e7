/*
 * Declares the content calls in three result shapes: the first four return a Retrofit Response
 * holding status and body, latestEpisodesCall returns one inside a Deferred, and the last four
 * return a raw OkHttp Response, whose body the caller must close.
 */
package com.app.pandora.data.sources.remote

import app.di.data.api.social.ApiQueryParam
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The content API: anime, pages, title search, episodes and their servers, each answered as JSON.
 */
interface PandoraContentApi {
    suspend fun findAnimeByIdEndpoint(id: String): Response<ResponseBody>

    suspend fun queryAnimes(page: Int): Response<ResponseBody>

    suspend fun findAnimesByTitleEndpoint(title: String): Response<ResponseBody>

    suspend fun getEpisodes(url: String, status: Int, query: String): Response<ResponseBody>

    suspend fun latestEpisodesCall(params: List<ApiQueryParam>): Deferred<Response<ResponseBody>>

    suspend fun getCarouselContent(ids: List<String>): okhttp3.Response

    suspend fun fetchEpisodeServer(slug: String, number: Int, url: String): okhttp3.Response

    suspend fun getAnimesByIds(ids: List<String>): okhttp3.Response

    suspend fun fetchAnimes(ids: List<String>): okhttp3.Response
}

/*
 * Runs a remote search, caches the returned media and products locally, and answers narrower
 * lookups from the local search store. findAllMatching calls the API and converts the response to
 * an IVResult. On success it inserts the media and products, then returns that same result. The
 * three getters read only from searchDao.
 */
package com.dorrator.sdk.search

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.toIVResult

internal class SearchRepositoryImpl(val searchDao:SearchDao,
                                    val searchApi: SearchApi,
                                    val mediaDao: MediaDao,
                                    val productDao: ProductDao) : SearchRepository{

    override suspend fun findAllMatching(searchTerm: String): IVResult<SearchResponse> {
       try {
           val response = searchApi.search(searchTerm)
           val result =response.toIVResult()
           if(result.isSuccessful){
               val searchResponse = result.data
               // Null data or a missing section becomes an empty list, so both inserts still run
               // with nothing to add.
               val medias: List<Media> = searchResponse?.mediaResult?.results ?: emptyList()
               val products: List<Product> = searchResponse?.productResult?.results ?: emptyList();
               mediaDao.insertIfDoesntExist(medias)
               productDao.insertIfDoesntExist(products)
           }
           return result
       }catch (e: Exception){
           // Exceptions from the API call, the conversion or either insert all end here, so they
           // are all reported with this one message.
           return IVResult(null, IVResultStatus.ERROR, Error("No Internet Connection"));
       }

    }

    override suspend fun getProductsForSearchTerm(searchTerm: String): List<Product> {
        return searchDao.findProductsMatchingSearch(searchTerm)
    }

    override suspend fun getPlaylistsForSearchTerm(searchTerm: String): List<Playlist> {
        return searchDao.findPlaylistsMatchingSearch(searchTerm)
    }

    override suspend fun getMediaForSearchTerm(searchTerm: String): List<Media> {
        return searchDao.findMediaMatchingSearch(searchTerm)
    }
}

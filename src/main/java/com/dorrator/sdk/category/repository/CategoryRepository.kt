/*
 * Offers category access in two forms: LiveData for observing, and suspending calls wrapped in
 * IVResult. Lookups by id may yield null, and a category's items come back as Caterizable values.
 */
package com.dorrator.sdk.category.repository

import androidx.lifecycle.LiveData

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.category.Category
import com.dorrator.sdk.category.Caterizable

interface CategoryRepository {

    fun getCategoriesAsLiveData () : LiveData<List<Category>>

    suspend fun getCategories () : IVResult<List<Category>>

    fun getCategoryByIdAsLiveData(id: Long) : LiveData<Category?>

    suspend fun getCategoryById(id: Long) : IVResult<Category?>

    fun getCategoryItemsAsLiveData(id: Long) : LiveData<List<Caterizable>>

    suspend fun getCategoryItems(id: Long) : IVResult<List<Caterizable>>



}

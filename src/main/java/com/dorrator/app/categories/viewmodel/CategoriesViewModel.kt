/*
 * Passes category data from CategoryRepository to the screens: the full list as live data, a
 * one-shot live data of a category's children (an empty list when the category or its children are
 * missing), and a suspend lookup by id.
 */
package com.dorrator.app.categories.viewmodel

import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.category.Category
import com.dorrator.sdk.category.repository.CategoryRepository

class CategoriesViewModel(
    val repository: CategoryRepository): BaseViewModel() {

    val categories = repository.getCategoriesAsLiveData()

    fun getChildCategories(id: Long) = liveData {
        emit(getCategoryById(id)?.children ?: emptyList())
    }

    suspend fun getCategoryById(id: Long): Category?{
        return repository.getCategoryById(id).data
    }

}

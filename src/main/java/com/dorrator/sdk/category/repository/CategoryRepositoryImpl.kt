/*
 * Wraps CategoryApi responses in IVResult values and exposes them as LiveData. Each suspend method
 * awaits one API call. A successful response becomes SUCCESSFUL with its body and no error; any
 * other becomes ERROR with null data and the value of getError(). Each LiveData method runs its
 * matching suspend method in a liveData block with IVSDKErrorHandler in the context, and emits
 * only on success, so a failed call emits nothing.
 */
package com.dorrator.sdk.category.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.category.Category
import com.dorrator.sdk.category.Caterizable
import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.utils.getError

internal open class CategoryRepositoryImpl(val api: CategoryApi) : CategoryRepository {
    override fun getCategoriesAsLiveData(): LiveData<List<Category>> =
        liveData(IVSDKErrorHandler) {
            with(getCategories()) {
                // This stream emits on every successful call, using an empty list if data is null.
                if (isSuccessful) emit(data ?: listOf())
            }
        }

    override fun getCategoryByIdAsLiveData(id: Long): LiveData<Category?> =
        liveData(IVSDKErrorHandler) {
            with(getCategoryById(id)) {
                // A successful response with no body emits nothing, so observers keep their
                // earlier value or none.
                if (isSuccessful) data?.let { emit(it) }
            }
        }

    override fun getCategoryItemsAsLiveData(id: Long): LiveData<List<Caterizable>> =
        liveData(IVSDKErrorHandler) {
            with(getCategoryItems(id)) {
                if (isSuccessful) data?.let { emit(it) }
            }
        }

    override suspend fun getCategories(): IVResult<List<Category>> = with(api.getBaseCategories()) {
        if (isSuccessful) {
            // A missing body or null categories field becomes an empty list, so success here never
            // carries null data.
            IVResult(
                data = body()?.categories ?: listOf(),
                status = IVResultStatus.SUCCESSFUL,
                error = null
            )
        } else {
            IVResult(
                data = null,
                status = IVResultStatus.ERROR,
                error = getError()
            )
        }
    }

    override suspend fun getCategoryById(id: Long): IVResult<Category?> =
        with(api.getCategory(id)) {
            if (isSuccessful) {
                IVResult(
                    data = body(),
                    status = IVResultStatus.SUCCESSFUL,
                    error = null
                )
            } else {
                IVResult(
                    data = null,
                    status = IVResultStatus.ERROR,
                    error = getError()
                )
            }
        }

    override suspend fun getCategoryItems(id: Long): IVResult<List<Caterizable>> =
        with(api.getCategoryItems(id)) {
            if (isSuccessful) {
                // Here a missing body or items field stays null, so callers must handle null data
                // even on success.
                IVResult(
                    data = body()?.items,
                    status = IVResultStatus.SUCCESSFUL,
                    error = null
                )
            } else {
                IVResult(
                    data = null,
                    status = IVResultStatus.ERROR,
                    error = getError()
                )
            }
        }
}

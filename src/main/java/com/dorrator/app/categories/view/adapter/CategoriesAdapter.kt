/*
 * Shows a list of categories in a RecyclerView. setCategories swaps in a whole new list and
 * redraws every row. Each row is built and bound by CategoryViewHolder, and a tap on a row passes
 * that row's category to onCategorySelected.
 */
package com.dorrator.app.categories.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.databinding.ViewListItemCategoryBinding
import com.dorrator.sdk.category.Category

class CategoriesAdapter(
    var onCategorySelected : (Category) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {

    private var categories : List<Category> = listOf()

    fun setCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // The row is inflated with no parent, so layout attributes on its XML root are not
        // applied. Each holder takes the onCategorySelected value current at creation, so
        // reassigning it later leaves existing rows on the old callback.
        return CategoryViewHolder(
            ViewListItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context)
            ),
            onCategorySelected
        )
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.setCategory(categories[position])
    }
}

/*
 * Shows a two-column grid of categories and lets the user walk down a category tree by opening a
 * new copy of this fragment for each level. A tapped category is looked up again through the view
 * model. If it has children, the fragment navigates to itself with the breadcrumb names so far,
 * the category id and its title. Otherwise it opens the detail screen with the breadcrumb joined
 * into one title. An empty breadcrumb observes the top-level list, a non-empty one fetches the
 * children of the passed id, and offline only the offline container is shown.
 */
package com.dorrator.app.categories.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.categories.view.adapter.CategoriesAdapter
import com.dorrator.app.categories.viewmodel.CategoriesViewModel
import com.dorrator.app.databinding.FragmentCategoriesBinding
import com.dorrator.sdk.category.Category
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

public class CategoriesFragment : BaseFragment() {
    lateinit var binding: FragmentCategoriesBinding

    private val viewModel: CategoriesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * The adapter is built with the fragment, but its callback reads binding, so taps can only be
     * handled after onCreateView has assigned it.
     */
    val adapter: CategoriesAdapter =
        CategoriesAdapter { category -> categorySelected(category) }

    //Set to a default value just as a precaution to avoid crash. Will be overwritten later
    private var parentCategoryNames: MutableList<String> = mutableListOf()
    private var displayCategoryId: Long? = null
    private var displayCategoryTitle: String? = null


    /**
     * The tapped name is appended before the lookup so that the breadcrumb passed on includes it.
     * For example, [Books] plus Fiction passes [Books, Fiction]. If the lookup returns null, the
     * name is removed again and the spinner is hidden, so a retry does not add it twice.
     */
    private fun categorySelected(category: Category) = binding.run {
        isLoading = true
        launch {
            parentCategoryNames.add(category.name ?: "")
            viewModel.getCategoryById(category.id)
                ?.let {
                    // orEmpty makes a category with null children count as a leaf and go to the
                    // detail screen.
                    if (it.children.orEmpty().isNotEmpty()) {
                        navigateToChildCategory(parentCategoryNames.toTypedArray(), it)
                    } else {
                        navigateToCategoryDetails(it)
                    }
                }
                ?: run {
                    parentCategoryNames.removeAt(parentCategoryNames.lastIndex)
                    isLoading = false
                }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoriesBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.isLoading = true
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.adapter = adapter
        // This runs each time the view is created, replacing any names added by earlier taps with
        // those from the arguments; with no arguments the list is empty and the top level is
        // shown.
        parentCategoryNames = arguments?.getStringArray(EXTRA_BREADCRUMB_CATEGORIES)
            ?.toMutableList() ?: mutableListOf()
        displayCategoryId = arguments?.getLong(EXTRA_DISPLAY_CATEGORY_ID)
        displayCategoryTitle = arguments?.getString(EXTRA_DISPLAY_CATEGORY_TITLE)
        (displayCategoryTitle ?: getString(R.string.app_name)).apply {
            setUpContainerView(this, false)
            // Comparing with false means a null context takes the online branch.
            if (context?.isNetworkAvailable() == false) {
                binding.isOffline = true
                binding.offlineContainer.setOnClickListener {
                    findNavController().navigate(R.id.libraryFragment)
                }
            } else {
                if (parentCategoryNames.isEmpty()) {
                    displayTopLevelCategories()
                } else {
                    displayCategoryId?.let { categoryId ->
                        setUpContainerView(this, true)
                        fetchChildCategories(categoryId)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).checkUserStatus()
    }


    private fun displayTopLevelCategories() {
        // The view is the lifecycle owner, so observers added here end with the view.
        viewModel.categories.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so the spinner set in onViewCreated stays visible until a
            // list arrives.
            if (it != null) {
                displayChildrenCategories(it)
            }
        })

    }

    private fun fetchChildCategories(parentCategoryId: Long) {
        binding.isLoading = true
        viewModel.getChildCategories(parentCategoryId)
            .observe(viewLifecycleOwner, Observer { displayChildrenCategories(it) })
    }

    private fun displayChildrenCategories(categories: List<Category>) {
        binding.isLoading = false
        adapter.setCategories(categories)
    }


    private fun navigateToChildCategory(
        parentCategories: Array<String>,
        displayCategory: Category
    ) {
        findNavController().navigate(
            R.id.action_categoriesFragment_self, bundleOf(
                EXTRA_BREADCRUMB_CATEGORIES to parentCategories,
                EXTRA_DISPLAY_CATEGORY_ID to displayCategory.id,
                EXTRA_DISPLAY_CATEGORY_TITLE to displayCategory.name
            )
        )
    }

    private fun navigateToCategoryDetails(category: Category) {
        // The separator is added only once the builder is non-empty. [Books, Fiction, Classics]
        // becomes "Books - Fiction - Classics", but a leading empty name from a null category name
        // adds nothing and the next title gets no separator.
        val fullCategoryPathTitle = parentCategoryNames.fold(StringBuilder(), { acc, title ->
            acc.append(if (acc.isNotEmpty()) " - " else "").append(title)
        })
        findNavController()
            .navigate(
                R.id.action_categoriesFragment_to_categoryDetailFragment,
                bundleOf(
                    EXTRA_DISPLAY_CATEGORY_ID to category.id,
                    "otherMediaTitle" to fullCategoryPathTitle.toString()
                )
            )
    }


    /**
     * These keys are written by both navigate calls and read back in onViewCreated, so renaming
     * one breaks the hand-off between levels.
     */
    companion object {
        const val EXTRA_BREADCRUMB_CATEGORIES = "categories_breadcrumb_names"
        const val EXTRA_DISPLAY_CATEGORY_ID = "category_id"
        const val EXTRA_DISPLAY_CATEGORY_TITLE = "category_title"
    }
}

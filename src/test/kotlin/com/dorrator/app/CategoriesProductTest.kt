package com.dorrator.app

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.categories.view.fragment.CategoriesFragment
import com.dorrator.app.categories.view.fragment.CategoryDetailFragment
import com.dorrator.app.categories.view.adapter.CategoryViewHolder
import com.dorrator.app.categories.view.adapter.VerticalMediaItemViewHolder
import com.dorrator.app.categories.view.adapter.VerticalProductItemViewHolder
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.adapter.RelatedMediaItemViewHolder
import com.dorrator.app.product.view.ProductDetailAdapter
import com.dorrator.app.product.view.ProductDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The categories tab against the API stand-in: top categories, drilling down, category detail and product detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show a product and all its media rows
class CategoriesProductTest : AppTestBase() {
    /**
     * Null while the navigation controller has no current destination; compared against
     * destination ids such as the library's.
     */
    private fun destination(activity: AppCompatActivity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * The !! throws if no screen is shown, so callers reach this only after waiting for a screen
     * with a view.
     */
    private fun list(activity: AppCompatActivity): RecyclerView = screen(activity)!!.requireView().findViewById(R.id.recycler_view)

    /** The rows that the current screen's list shows, once it shows [count] of them. */
    private fun rows(activity: AppCompatActivity, count: Int): List<RecyclerView.ViewHolder> {
        // Waiting on childCount means the rows are laid out, not just loaded. The exact count
        // keeps a list still holding a previous screen's rows from matching. The view check comes
        // first, so list() is not called before the fragment has a view.
        waitUntil { screen(activity)?.view != null && list(activity).childCount == count }
        // findViewHolderForAdapterPosition returns null for a position that is not laid out; the
        // wait above is what lets the !! hold for positions 0 until count.
        return (0 until count).map { list(activity).findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * The cast throws if the current list does not hold category rows.
     */
    private fun categoryNames(activity: AppCompatActivity, count: Int) =
        rows(activity, count).map { (it as CategoryViewHolder).binding.category!!.name }

    private fun toCategoriesTab(activity: AppCompatActivity) {
        // Setting selectedItemId selects the tab as a tap would, and the bottom navigation then
        // moves to the categories fragment.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.categoriesFragment
        waitUntil { screen(activity) is CategoriesFragment }
    }

    /** From the top categories: Strength, then its leaf Kettlebell. */
    private fun toKettlebellDetail(activity: AppCompatActivity) {
        // Index 1 of the three top categories is Strength, in the order the first test asserts.
        rows(activity, 3)[1].itemView.performClick()
        // Drilling down shows another CategoriesFragment, so the type alone cannot tell the
        // screens apart; the category_id argument 2 marks Strength's child list.
        waitUntil { screen(activity) is CategoriesFragment && screen(activity)!!.arguments?.getLong("category_id") == 2L }
        assertEquals(listOf("Bodyweight", "Kettlebell"), categoryNames(activity, 2))
        // Kettlebell has no children, so its tap opens the detail screen instead of another list.
        rows(activity, 2)[1].itemView.performClick()
        waitUntil { screen(activity) is CategoryDetailFragment }
    }

    @Test
    fun categoriesTabDrillsDownToALeafAndItsMediaAndProducts() {
        val activity = signedInMain()
        toCategoriesTab(activity)
        assertEquals(listOf("Yoga", "Strength", "Mindfulness"), categoryNames(activity, 3))

        toKettlebellDetail(activity)
        // The Kettlebell detail lists one product row at position 0 and one media row at position
        // 1.
        val items = rows(activity, 2)
        val product = items[0] as VerticalProductItemViewHolder
        val media = items[1] as VerticalMediaItemViewHolder
        assertEquals("Strength program", product.binding.product!!.title)
        assertEquals(105L, media.binding.media!!.resourceId)

        // The media card's tap hands the media's resource id to the detail screen as mediaId.
        media.binding.cardView.performClick()
        waitUntil { screen(activity) is MediaDetailFragment }
        assertEquals(105L, screen(activity)!!.requireArguments().getLong("mediaId"))
    }

    @Test
    fun aCategoryTheStandInDoesNotHaveStopsLoadingAndShowsTheList() {
        val activity = signedInMain()
        toCategoriesTab(activity)
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.categoryDetailFragment, bundleOf(CategoryDetailFragment.ARG_CATEGORY_ID to 999L))
        // isLoading is read through the binding, so the fragment's view must exist first. The
        // takeIf turns a missing view into a false check instead of a throw.
        waitUntil { (screen(activity) as? CategoryDetailFragment)?.takeIf { it.view != null }?.binding?.isLoading == false && list(activity).isShown }
    }

    /** The stand-in's favourites of ada, as "type:id". */
    private fun standInFavorites(): List<String> {
        // Sets the method, adds a Bearer header when a token is given and a form-encoded body when
        // form is given, then reads the whole reply as text. An error status makes inputStream
        // throw, which fails the test.
        fun call(path: String, method: String, token: String?, form: String?): String {
            val connection = URL(standIn.url + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            form?.let {
                // doOutput must be set before outputStream is requested, or the connection refuses
                // to send a body.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { out -> out.write(it.toByteArray()) }
            }
            return connection.inputStream.reader().readText()
        }
        val token = JsonParser().parse(call("oauth/token", "POST", null,
            "grant_type=password&email=ada@example.com&account_id=4242&password=secret-ada")).asJsonObject["access_token"].asString
        return JsonParser().parse(call("api/apps/v3/favorites", "GET", token, null)).asJsonObject["items"].asJsonArray.map {
            val item = it.asJsonObject
            // Products carry product_id and media carry resource_id, and the elvis takes whichever
            // is present. A product item with id 202 becomes "product:202".
            item["item_type"].asString + ":" + (item["product_id"] ?: item["resource_id"]).asLong
        }
    }

    /** The product detail of Strength program, opened from the Kettlebell category: its card and three media rows. */
    private fun toStrengthProgram(activity: AppCompatActivity): List<RecyclerView.ViewHolder> {
        toCategoriesTab(activity)
        toKettlebellDetail(activity)
        (rows(activity, 2)[0] as VerticalProductItemViewHolder).binding.cardView.performClick()
        waitUntil { screen(activity) is ProductDetailFragment }
        // Four rows: the product card and its three media.
        return rows(activity, 4)
    }

    @Test
    fun productDetailShowsItsMediaAndFavouritesIt() {
        val activity = signedInMain()
        val rows = toStrengthProgram(activity)
        // Row 0 is the detail card; the rows after it are related media.
        val detail = (rows[0] as ProductDetailAdapter.DetailViewHolder).binding
        assertEquals("Strength program", detail.itemTitle.text.toString())
        assertEquals("Build strength in six weeks.", detail.itemDescription.text.toString())
        // The duration label counts the product's media, which here is three items.
        assertEquals("3 Items", detail.itemDuration.text.toString())
        assertEquals(listOf(104L, 105L, 106L), rows.drop(1).map { (it as RelatedMediaItemViewHolder).binding.media!!.resourceId })

        // Checked at the server first, so the later wait shows that this tap added the favourite
        // and not earlier state.
        assertFalse("product:202" in standInFavorites())
        detail.viewFavoriteToggle.performClick()
        // The toggle's request runs asynchronously, so the server is polled until the favourite
        // appears.
        waitUntil { "product:202" in standInFavorites() }
        // The view holder is fetched again on each check, because the list may rebind row 0 after
        // the change.
        waitUntil { (list(activity).findViewHolderForAdapterPosition(0) as ProductDetailAdapter.DetailViewHolder).binding.viewFavoriteToggle.isSelected }
    }

    @Test
    fun productMediaRowOpensMediaDetailAtThatItem() {
        val activity = signedInMain()
        (toStrengthProgram(activity)[2] as RelatedMediaItemViewHolder).binding.cardView.performClick()
        waitUntil { screen(activity) is MediaDetailFragment }
        val arguments = screen(activity)!!.requireArguments()
        assertEquals(105L, arguments.getLong("mediaId"))
        // The tapped row sits at adapter position 2, which is media 105. Its index within the
        // product's media [104, 105, 106] is 1, and that whole list reaches the detail screen as
        // otherMediaIds.
        assertEquals(1, arguments.getInt("index"))
        assertTrue(arguments.getLongArray("otherMediaIds")!!.contentEquals(longArrayOf(104, 105, 106)))
    }

    @Test
    fun offlineBannerLeadsToTheLibrary() {
        val activity = signedInMain()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the app sees no connection before the tab opens, so the
        // categories screen shows its offline banner.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        toCategoriesTab(activity)
        val banner = screen(activity)!!.requireView().findViewById<View>(R.id.offline_container)
        waitUntil { banner.visibility == View.VISIBLE }
        // The banner's tap navigates to the library.
        banner.performClick()
        waitUntil { destination(activity) == R.id.libraryFragment }
    }
}

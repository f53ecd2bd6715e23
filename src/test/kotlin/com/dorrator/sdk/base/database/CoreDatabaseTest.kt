/*
 * Builds CoreDatabase with the Robolectric application and checks that rows come back as they were
 * stored. One test stores a User with its nested details, config and subscriptions, then reads and
 * deletes it through userDao. The other stores a list of favourite Media through mediaDao and
 * checks that its order survives. JUnit makes a new instance for each test, so each test builds
 * its database again.
 */
package com.dorrator.sdk.base.database

import com.dorrator.sdk.base.entity.ApiSource
import com.dorrator.sdk.config.Config
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.user.entity.SubscriptionItems
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.entity.UserDetails
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class CoreDatabaseTest {

    private val db = CoreDatabase.buildDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun userRowRoundTripsThroughUserDao() = runBlocking {
        val details = UserDetails(7, "Ada", "L", "ada@example.com", "Acme", 3, null, false, false, false, null, null, null)
        // Gson fills only product_id and status and leaves the other Product fields at their
        // defaults; the status is what must survive the round trip.
        val paused = Gson().fromJson("""{"product_id": 1, "status": "PAUSED"}""", Product::class.java)
        val user = User(0, 5, details, null, SubscriptionItems(listOf(paused)), Config(termsOfService = "https://t.example"))
        // Runs after the User is built but before insert. details is the same object the user
        // holds, so whatever it generates is in the inserted row, and the lookup below expects the
        // name "<name> - <email> (<account id>)".
        details.generateAccountName()
        db.userDao().insert(user)

        val read = db.userDao().getUserByAccountName("Acme - ada@example.com (3)")!!.single()
        assertEquals("ada@example.com", read.userDetails.email)
        assertEquals(3, read.userDetails.accountId)
        assertEquals("https://t.example", read.config.termsOfService)
        assertEquals("PAUSED", read.subscriptions!!.items.single().status)

        // Deletes by the 7 and the 3 given to UserDetails. Afterwards no user may be left, and
        // findUser with the read row's primary key must give null.
        db.userDao().deleteUser(7, 3)
        assertEquals(0, db.userDao().allUsers().size)
        assertNull(db.userDao().findUser(read.userPrimaryId))
    }

    @Test
    fun mediaListKeepsTheOrderItWasStoredIn() = runBlocking {
        // Ids are stored as 3, 1, 2, so the assertion fails if the DAO returned them sorted by id
        // instead of in stored order.
        val media = listOf(3L, 1L, 2L).map {
            Media(it, "video", "media", "Title $it", false, false, null, null, null, null, 60, null, null, null,
                null, null, null, null, null)
        }
        db.mediaDao().updateMedia(ApiSource.FAVORITES, media)

        assertEquals(listOf(3L, 1L, 2L), db.mediaDao().allFavoriteMedia().map { it.resourceId })
        // findMedia looks up a single row by its resource id.
        assertEquals("Title 1", db.mediaDao().findMedia(1L)!!.title)
    }
}

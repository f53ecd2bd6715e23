/*
 * Drives the app's live tab in Robolectric against standIn's content, as user adaId. Tests may
 * move a class by rewriting its starts_in_minutes or add registrations for that user, and
 * restoreStandIn puts both back afterwards, along with the default time zone. The helpers build on
 * each other: liveTab opens the tab and waits for its child fragment, schedule opens the date
 * picker inside that child, cell and marked read the week grid, and dayOf combines them to reach
 * the day of a given class. Rows are found in the child's RecyclerView by matching the title that
 * standIn's content holds for a class id.
 */
package com.dorrator.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.live.LiveFragment
import com.dorrator.live.livestreamdetail.LiveDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tab against the stand-in's classes (301 on air, 302 tomorrow or so, 303 later). */
@RunWith(RobolectricTestRunner::class)
class LiveTest : AppTestBase() {
    /**
     * A getter, so standIn.content is read again on each access rather than once when the instance
     * is built.
     */
    private val content get() = standIn.content
    /**
     * User id that register writes into each registration, and that restoreStandIn and
     * adaRegistrations filter on.
     */
    private val adaId = 1L
    /**
     * JUnit 4 builds a new instance for each test, so this holds the default zone as it was before
     * the test ran; restoreStandIn sets it back after tests that change it.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Snapshot of every live class's starts_in_minutes, keyed by resource_id and taken when the
     * instance is built. Tests can overwrite the field, and restoreStandIn writes this value back.
     */
    private val startsInMinutes = content.live.associate { it["resource_id"].asLong to it["starts_in_minutes"].asLong }
    /**
     * Ordered Sunday first, so that Calendar.DAY_OF_WEEK minus one picks the cell. For example, a
     * Wednesday gives DAY_OF_WEEK 4, so the index is 3, which is R.id.wednesday.
     */
    private val days = listOf(R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday)

    @After
    fun restoreStandIn() {
        // Undoes the zone change made by nextWeekShowsNextWeeksClassesInTheUsersOwnTimeZone, so
        // that later tests compute days in the original zone.
        TimeZone.setDefault(zone)
        // Removes every registration of adaId, including the ones the app made through sign-up,
        // not just those that register added.
        content.registrations.removeAll { it["user_id"].asLong == adaId }
        // getValue throws if a live entry has a resource_id that was not in the snapshot taken at
        // construction.
        content.live.forEach { it.addProperty("starts_in_minutes", startsInMinutes.getValue(it["resource_id"].asLong)) }
    }

    /**
     * first throws NoSuchElementException when no class has that resource_id.
     */
    private fun stream(id: Long) = content.live.first { it["resource_id"].asLong == id }
    private fun title(id: Long) = stream(id)["title"].asString
    /**
     * Takes the first component of liveTimes for the class as its start instant and converts it to
     * a Date, so Calendar can place it on a day.
     */
    private fun start(id: Long) = Date.from(content.liveTimes(stream(id)).first)

    /**
     * The default id is drawn from nextRegistrationId on each call. Passing id explicitly lets a
     * test choose a colliding id, as cancellingTheSignUp... does.
     */
    private fun register(mediaId: Long, id: Long = content.nextRegistrationId()) = content.registrations.add(JsonObject().apply {
        addProperty("id", id); addProperty("access_type", "SVOD"); addProperty("attended_at", null as String?)
        addProperty("progress_at", null as String?); addProperty("media_id", mediaId); addProperty("user_id", adaId)
        addProperty("waiting_for_on_air", false)
    })

    /**
     * Media ids in stored order, so assertEquals on a list also checks that order.
     */
    private fun adaRegistrations() = content.registrations.filter { it["user_id"].asLong == adaId }.map { it["media_id"].asLong }

    /**
     * Selecting the bottom navigation item switches to the live graph. The wait covers both the
     * LiveFragment and its child's view, because the child is added after the parent shows.
     */
    private fun liveTab(): AppCompatActivity = signedInMain().also { main ->
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.live_nav_graph
        waitUntil { screen(main) is LiveFragment && child(main) != null }
    }

    /**
     * Returns null at any missing step, so waitUntil conditions can poll before the screen is
     * ready instead of throwing.
     */
    private fun child(main: AppCompatActivity): View? =
        (screen(main) as? LiveFragment)?.childFragmentManager?.findFragmentById(R.id.fragment_container)?.view

    /**
     * Covers only the children the RecyclerView has laid out, not every adapter item. Returns an
     * empty list when the child or the list is not there yet.
     */
    private fun rows(main: AppCompatActivity): List<View> =
        child(main)?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    private fun row(main: AppCompatActivity, id: Long): View? =
        rows(main).firstOrNull { it.findViewById<TextView>(R.id.title).text == title(id) }

    /**
     * Null while the class's row is not shown.
     */
    private fun status(main: AppCompatActivity, id: Long) = row(main, id)?.findViewById<TextView>(R.id.status)?.text?.toString()

    private fun schedule(main: AppCompatActivity) {
        // The button is looked up from rootView, so it is found anywhere in the window's hierarchy
        // rather than only under the child's own view.
        child(main)!!.rootView.findViewById<View>(R.id.live_stream_schedule_button).performClick()
        // The date picker appearing inside the child is the sign that the schedule has replaced
        // the previous content.
        waitUntil { child(main)?.findViewById<View>(R.id.date_picker) != null }
    }

    /** The day cell of [date] in the week shown. */
    private fun cell(main: AppCompatActivity, date: Date): ViewGroup =
        child(main)!!.findViewById(days[Calendar.getInstance().apply { time = date }[Calendar.DAY_OF_WEEK] - 1])

    /** A day with classes shows the marker under its date; the cell's content takes the taps. */
    private fun marked(cell: ViewGroup) = (cell.getChildAt(0) as ViewGroup).getChildAt(2).visibility == View.VISIBLE

    /** The schedule of this week with [id]'s day picked. */
    private fun dayOf(id: Long): AppCompatActivity = liveTab().also { main ->
        schedule(main)
        // Saturday 23:59 of the current week, counted with Sunday as the first day, marks the last
        // moment of the week the schedule opens on.
        val weekEnd = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.SUNDAY
            this[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
            this[Calendar.HOUR_OF_DAY] = 23; this[Calendar.MINUTE] = 59
        }
        // A class later than that belongs to next week, so the next_week button is pressed first.
        // Classes earlier in the week stay on the week that is shown.
        if (start(id).after(weekEnd.time)) child(main)!!.findViewById<View>(R.id.next_week).performClick()
        // The schedule's data arrives asynchronously, so the day's marker is awaited before the
        // tap.
        waitUntil { marked(cell(main, start(id))) }
        // The tap goes to child 0, which the comment on marked names as the part that takes taps.
        cell(main, start(id)).getChildAt(0).performClick()
        waitUntil { row(main, id) != null }
    }

    @Test
    fun liveTabOpensOnMyStreamsWithTheUsersRegistrations() {
        // Registered before the tab opens, so the first load of My Streams already includes it.
        register(302)
        val main = liveTab()
        waitUntil { row(main, 302) != null }
        // Only the user's one registration is listed, not every class.
        assertEquals(1, rows(main).size)
        // Walks the nested live_in layout down to its first text view, the countdown. Class 302
        // has not started, so that text reads "Live in ...".
        val liveIn = (row(main, 302)!!.findViewById<ViewGroup>(R.id.live_in).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertTrue(liveIn.text.startsWith("Live in"))
    }

    @Test
    fun scheduleShowsThisWeekWithClassDaysMarkedAndTheDaysClasses() {
        // Sets the start offset to the minutes elapsed from content.start to now, which puts class
        // 301 on air on the current day.
        stream(301).addProperty("starts_in_minutes", ChronoUnit.MINUTES.between(content.start, Instant.now()))
        val main = dayOf(301)
        // Keeps the day cells whose id matches the cell of no live class. cell is given each
        // class's start, so the days compared follow the default zone.
        val emptyDays = days.map { child(main)!!.findViewById<ViewGroup>(it) }
            .filter { day -> content.live.none { day.id == cell(main, start(it["resource_id"].asLong)).id } }
        assertTrue(emptyDays.none { marked(it) })
        assertTrue(child(main)!!.findViewById<TextView>(R.id.date_text).visibility == View.VISIBLE)
        // Both sides are upper-cased, so the comparison does not depend on how the status button
        // styles its text case.
        assertEquals(main.getString(R.string.sign_me_up).uppercase(), status(main, 301)?.uppercase())
    }

    @Test
    fun nextWeekShowsNextWeeksClassesInTheUsersOwnTimeZone() {
        // first hours of next week's Sunday where the user is, still Saturday in UTC
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        // With firstDayOfWeek SUNDAY, setting DAY_OF_WEEK to SUNDAY gives this week's Sunday.
        // Adding seven days and setting 02:00 gives next Sunday's early morning in the default
        // zone set above.
        val sunday = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.SUNDAY
            this[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            add(Calendar.DAY_OF_MONTH, 7)
            this[Calendar.HOUR_OF_DAY] = 2; this[Calendar.MINUTE] = 0
        }.time
        // Moves class 303 to that Sunday, measured in minutes from content.start.
        stream(303).addProperty("starts_in_minutes", ChronoUnit.MINUTES.between(content.start, sunday.toInstant()))
        val main = liveTab()
        schedule(main)
        // Pressed unconditionally, because the chosen date is always in next week.
        child(main)!!.findViewById<View>(R.id.next_week).performClick()
        waitUntil { marked(cell(main, sunday)) }
        cell(main, sunday).getChildAt(0).performClick()
        waitUntil { row(main, 303) != null }
        // Only class 303 falls on that local Sunday.
        assertEquals(1, rows(main).size)
    }

    @Test
    fun signingUpRegistersAtTheStandInAndShowsTheConfirmation() {
        val main = dayOf(302)
        // Tapping the status text of a class the user has not joined opens the sign-up prompt.
        row(main, 302)!!.findViewById<View>(R.id.status).performClick()
        waitUntil { child(main)?.findViewById<View>(R.id.confirm_button) != null }
        child(main)!!.findViewById<View>(R.id.confirm_button).performClick()
        // details_tv shows once the confirmation view is up, after the registration call.
        waitUntil { child(main)?.findViewById<View>(R.id.details_tv) != null }
        // standIn now holds exactly one registration for this user, for media 302.
        assertEquals(listOf(302L), adaRegistrations())
        // The row's status refreshes to the joined text after the confirmation.
        waitUntil { status(main, 302)?.uppercase() == main.getString(R.string.youre_in).uppercase() }

        child(main)!!.findViewById<View>(R.id.details_tv).performClick()
        // nextStartedActivity consumes the recorded intent, so a later check would not see it
        // again.
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(LiveDetailActivity::class.java.name, detail.component?.className)
    }

    @Test
    fun cancellingTheSignUpLeavesTheClassAndOtherRegistrationsAsTheyWere() {
        // a registration whose id happens to be the media id of the class being declined
        register(303, id = 302)
        // The registration for media 303, whose own id is 302, exists before the tab loads.
        val main = dayOf(302)
        row(main, 302)!!.findViewById<View>(R.id.status).performClick()
        waitUntil { child(main)?.findViewById<View>(R.id.cancel_button) != null }
        child(main)!!.findViewById<View>(R.id.cancel_button).performClick()
        // Cancelling leaves nothing new on screen to wait for, so a fixed 1.5 s of wall-clock time
        // passes before the assertions check that nothing changed.
        val end = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > end }
        // The registration with id 302 for media 303 is still there, so declining class 302
        // removed nothing by its media id.
        assertEquals(listOf(303L), adaRegistrations())
        assertNull(child(main)!!.findViewById<View>(R.id.details_tv))
        assertEquals(main.getString(R.string.sign_me_up).uppercase(), status(main, 302)?.uppercase())
    }

    @Test
    fun aRegistrationMadeElsewhereShowsWhenTheScheduleResumes() {
        val main = dayOf(302)
        // The registration is added after the schedule has loaded, so the row still reads sign-up
        // until the fragment reloads.
        register(302)
        // the schedule pauses, as under another screen, and resumes
        val manager = (screen(main) as LiveFragment).childFragmentManager
        val schedule = manager.findFragmentById(R.id.fragment_container)!!
        // setMaxLifecycle(STARTED) moves the resumed schedule down to started (paused), and
        // RESUMED brings it back. commitNow applies each step at once, in that order.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            manager.beginTransaction().setMaxLifecycle(schedule, state).commitNow()
        waitUntil { status(main, 302)?.uppercase() == main.getString(R.string.youre_in).uppercase() }
    }

    @Test
    fun classRowOpensItsDetail() {
        val main = dayOf(302)
        // Tapping the row itself, not its status, starts the detail activity.
        row(main, 302)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LiveDetailActivity::class.java.name, intent.component?.className)
        // The detail is built from the very intent the row sent; setup takes it through create,
        // start and resume.
        val detail = Robolectric.buildActivity(LiveDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.title).text == title(302) }
        assertEquals("Jonas Berg", detail.findViewById<TextView>(R.id.tutor).text.toString())
        // The description must match standIn's content for class 302.
        assertEquals(stream(302)["description"].asString, detail.findViewById<TextView>(R.id.description).text.toString())
    }
}

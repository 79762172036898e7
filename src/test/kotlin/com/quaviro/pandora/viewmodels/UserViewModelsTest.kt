/*
 * Exercises the user-facing screens: the collection tab, another user's profile, the name change
 * form and the parental control switch. Favourites are seeded as a Firestore document through
 * favorites(), and the view models resolve each id to an anime through the content API. The name
 * change and parental tests host real fragments through TestBackend.host and drive their bound
 * views, then check the effects on Firebase auth, the profile service, AnimeSettings and the
 * activity preferences. The database and the global filter flag are restored after every test.
 */
package com.quaviro.pandora.viewmodels

import android.widget.EditText
import androidx.lifecycle.SavedStateHandle
import app.comments.UserCollectionRepository
import app.di.AnimeSettings
import app.di.UserProfileService
import app.di.data.api.social.PandoraSocialApiClient
import app.user.profile.ChangeUserNameInjector
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.testing.TestBackend
import com.quaviro.pandora.testing.TestBackend.await
import com.quaviro.pandora.ui_fragments.app_options.ParentalControlFragment
import com.quaviro.pandora.ui_fragments.user_profile.ChangeUserName
import com.quaviro.pandora.ui_fragments.user_profile.UserProfileViewModel
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's screens: the collection tab, a profile, the name change and the parental filter. */
@RunWith(RobolectricTestRunner::class)
class UserViewModelsTest {
    private val moshi = Moshi.Builder().build()
    private val db = TestBackend.database()
    private val firestore get() = FirebaseFirestore.getInstance()
    private val profiles = UserProfileService(PandoraSocialApiClient(TestBackend.client), moshi)
    /**
     * Captured when JUnit builds the instance for a test. The parental switch test changes this
     * global flag, and tearDown restores it.
     */
    private val filterBefore = AnimeSettings.filterEnabled

    @Before
    fun setUp() = TestBackend.reset()

    @After
    fun tearDown() {
        db.close()
        AnimeSettings.filterEnabled = filterBefore
    }

    /**
     * Writes users/<uid>/data/favorite_animes, turning each id into one entry of favorite_list.
     */
    private fun favorites(uid: String, vararg animeIds: String) =
        firestore.collection("users").document(uid).collection("data").document("favorite_animes")
            .set(mapOf("favorite_list" to animeIds.map { mapOf("animeId" to it, "addedTimestamp" to "2026-12-01", "animeItem" to 0) }))

    private fun collectionViewModel() =
        UserCollectionViewModel(UserCollectionRepository(db.getCacheDao(), TestBackend.contentApi(), db.getPageDao(), firestore, moshi))

    @Test
    fun afterSignInTheCollectionTabListsTheFavoritesDocument() {
        val user = TestBackend.signIn()
        // The favourites are written before the view model exists, so its first load already sees
        // them.
        favorites(user.uid, "clockwork-orchard", "moonmilk-caravan")
        val viewModel = collectionViewModel()

        val collection = viewModel.collection.await { it?.size == 2 }!!
        // Both ids are resolved to anime through the content API. The order is not asserted, which
        // is why a set is used.
        assertEquals(setOf("clockwork-orchard", "moonmilk-caravan"), collection.map { it.anime.animeId }.toSet())
        // userId takes the signed-in uid.
        assertEquals(user.uid, viewModel.userId)
        assertEquals(DataViewState.SUCCESS, viewModel.viewState.value!!.status)
    }

    @Test
    fun signedOutTheCollectionTabShowsWhatTheDeviceHolds() {
        val viewModel = collectionViewModel()
        // Signed out, loading still succeeds, with no userId.
        assertEquals(DataViewState.SUCCESS, viewModel.viewState.await { it?.status == DataViewState.SUCCESS }!!.status)
        assertNull(viewModel.userId)
        // The wait is for a non-null list, so an empty result is not confused with one that has
        // not been published yet.
        assertTrue(viewModel.collection.await { it != null }!!.isEmpty())
    }

    @Test
    fun aClosedCollectionTabNoLongerFollowsTheSignIn() {
        val viewModel = TestBackend.cleared(collectionViewModel())
        TestBackend.signIn()
        // Once cleared, the view model does not pick up the later sign-in, and userId stays null.
        assertNull(viewModel.userId)
    }

    @Test
    fun aProfileShowsTheSocialNameAndTheUsersFavorites() {
        favorites("u-amaryl-7f2", "clockwork-orchard")
        // The profile's user id arrives through SavedStateHandle under the userId key.
        val viewModel = UserProfileViewModel(SavedStateHandle(mapOf("userId" to "u-amaryl-7f2")),
            TestBackend.contentApi(), db.getPageDao(), profiles, moshi)

        assertEquals("Amaryl Voss", viewModel.userProfile.await()!!.userName)
        val previews = viewModel.animeCollection.await()!!
        assertEquals("Clockwork Orchard", previews.single().anime.animeTitle)
        assertEquals(DataViewState.SUCCESS, viewModel.dataViewState.await { it?.status == DataViewState.SUCCESS }!!.status)
    }

    @Test
    fun aProfileWithoutFavoritesSaysSo() {
        val viewModel = UserProfileViewModel(SavedStateHandle(mapOf("userId" to "u-bennick-3c9")),
            TestBackend.contentApi(), db.getPageDao(), profiles, moshi)
        // No favourites document was written for this user, so the state is EMPTY and
        // animeCollection is never set.
        assertEquals(DataViewState.EMPTY, viewModel.dataViewState.await { it?.status == DataViewState.EMPTY }!!.status)
        assertNull(viewModel.animeCollection.value)
    }

    @Test
    fun submittingANewNameUpdatesTheUserAndTheCachedProfile() {
        val user = TestBackend.signIn(name = "Ana")
        // The lambda hands the injector the same profile service that the assertions read the name
        // back from.
        val screen = TestBackend.host(ChangeUserName(), ChangeUserNameInjector::class.java) { it.userProfileService = profiles }
        val input: EditText = screen.binding.changeUserNameInput
        input.setText("Ana Lumen")
        screen.binding.changeButton.performClick()
        // The button is disabled as soon as it is clicked, while the change is still in flight.
        assertFalse(screen.binding.changeButton.isEnabled)
        TestBackend.idle()

        // After idle, the Firebase user and the social profile both carry the new name.
        assertEquals("Ana Lumen", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals("Ana Lumen", TestBackend.run { profiles.getUser(user.uid) }.userName)
        // Finishing re-enables the button and leaves no loading view behind.
        assertTrue(screen.binding.changeButton.isEnabled)
        assertNull(screen.loadingView)
    }

    @Test
    fun theParentalSwitchSetsTheFilterAndThePreference() {
        val screen = TestBackend.host(ParentalControlFragment())
        // getPreferences(0) opens the activity's private preferences, where the switch keeps its
        // state under the parental control key.
        val preferences = screen.requireActivity().getPreferences(0)
        val key = screen.getString(R.string.parental_control_key)
        assertFalse(screen.binding.filterSwitch.isChecked)

        screen.binding.filterSwitch.isChecked = true
        assertTrue(AnimeSettings.filterEnabled)
        // The default passed is the opposite of the expected value, so this only passes if the key
        // was actually written.
        assertTrue(preferences.getBoolean(key, false))

        screen.binding.filterSwitch.isChecked = false
        assertFalse(AnimeSettings.filterEnabled)
        assertFalse(preferences.getBoolean(key, true))
    }
}

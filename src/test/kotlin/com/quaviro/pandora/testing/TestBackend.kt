package com.quaviro.pandora.testing

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import java.time.Duration
import app.anime.core.data.source.remote.ContentApiService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.quaviro.pandora.R
import com.quaviro.pandora.data.source.local.AppDatabase
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pandora.server.ContentServer

/** Shared fixtures: the local content server, a fresh store and database, a signed-in user, and the main looper. */
object TestBackend {
    /**
     * One server per JVM. Port 0 takes a free port, and its URL is published for tests to read as
     * "pandora.api.url".
     */
    private val server: ContentServer by lazy {
        ContentServer.start(0).also { System.setProperty("pandora.api.url", it.url()) }
    }

    val client = OkHttpClient()

    /** Starts the server once and empties the document store and the signed-in user. */
    fun reset() {
        // Reading the URL forces the lazy server to start.
        server.url()
        FirebaseFirestore.clearForTests()
        FirebaseAuth.getInstance().signOut()
    }

    fun contentApi() = ContentApiService(client)

    fun database(): AppDatabase =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    fun signIn(email: String = "ana@example.com", name: String = "Ana"): FirebaseUser =
        FirebaseAuth.getInstance().signInLocally(email, name).also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [block] as the app runs it (on the main thread by default), turning the main looper until it ends. */
    fun <T> run(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend () -> T): T {
        // On Dispatchers.Main the block runs only while the main looper turns, so blocking here
        // before it completes would never end. runBlocking then only collects the result or
        // rethrows its failure.
        val result = GlobalScope.async(dispatcher) { block() }
        turnUntil { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** The first value of this LiveData that [accept] takes, turning the main looper while it waits. */
    fun <T> LiveData<T>.await(accept: (T?) -> Boolean = { it != null }): T? {
        var value: T? = null
        // The observer is never removed, so it keeps this LiveData active after the call.
        observeForever { value = it }
        turnUntil { accept(value) }
        return value
    }

    /** Two [make] models under one id, set by [before] and by [after], must differ: only then does Epoxy rebind the row. */
    fun <M : EpoxyModel<*>> assertRebound(make: () -> M, before: M.() -> Unit, after: M.() -> Unit) =
        assertNotEquals(make().apply { id("row"); before() }, make().apply { id("row"); after() })

    /** [controller]'s rows bound in a RecyclerView on an activity; after a change, [layOut] binds them again. */
    fun shownIn(controller: EpoxyController): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        return RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controller.adapter }
            .also { activity.setContentView(it); builtModels(controller); it.layOut() }
    }

    fun RecyclerView.layOut() {
        // A fixed exact size takes the place of a window. The 4000 px height lets many rows be
        // bound at once.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 4000)
    }

    /**
     * Fails if the row at that position is not bound, for example when it lies past the laid-out
     * height.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** [viewModel] cleared, once the main looper has run, as its store clears it when its screen closes. */
    fun <T : ViewModel> cleared(viewModel: T): T {
        // Work already posted to the main thread runs before the view model is cleared.
        idle()
        // A fresh store whose factory hands back the given view model. Clearing the store clears
        // it.
        ViewModelStore().apply {
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <V : ViewModel> create(modelClass: Class<V>) = viewModel as V
            }).get(viewModel.javaClass)
        }.clear()
        return viewModel
    }

    /** The models that [controller] builds once its pending builds have run. */
    fun builtModels(controller: EpoxyController): List<EpoxyModel<*>> {
        turnUntil { !controller.hasPendingModelBuild() }
        // A build requested just after the first wait is run by the second one.
        Thread.sleep(50)
        turnUntil { !controller.hasPendingModelBuild() }
        return controller.adapter.copyOfModels
    }

    /**
     * Shows [fragment] in a [HostActivity]. A Hilt fragment asks its activity for a component, and
     * AppComponent is not built yet: the host hands it one that implements [injector] by running [inject].
     */
    fun <F : Fragment> host(fragment: F, injector: Class<*>? = null, inject: (F) -> Unit = {}): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The proxy implements every listed interface. listOfNotNull drops the injector when none
        // is given.
        activity.component = Proxy.newProxyInstance(javaClass.classLoader, listOfNotNull(GeneratedComponent::class.java,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java, FragmentComponentBuilder::class.java,
            FragmentComponent::class.java, injector).toTypedArray()) { self, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.declaringClass) {
                // An injector method takes the fragment as its only argument.
                injector -> inject(args[0] as F)
                // Object's methods are answered by identity, so the proxy behaves in equality
                // checks and hash maps.
                Any::class.java -> when (method.name) {
                    "equals" -> self === args[0]
                    "hashCode" -> System.identityHashCode(self)
                    else -> "test component"
                }
                else -> self // the builder steps hand back the component itself
            }
        }
        // commitNow attaches the fragment before it is returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        var component: Any? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so every view inflated afterwards takes the app theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Fails if a fragment asks for the component before host has set it.
         */
        override fun generatedComponent(): Any = checkNotNull(component)
    }

    /** Turns the main looper for [millis] milliseconds, letting network answers and delays arrive. */
    fun turn(millis: Long) {
        // Wall-clock time, so network answers from other threads have real time to arrive.
        val end = System.currentTimeMillis() + millis
        turnUntil { System.currentTimeMillis() >= end }
    }

    /** Turns the main looper until [done] holds (10 s at most). */
    fun turnUntil(done: () -> Boolean) {
        // Wall-clock limit of 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Moves the looper's clock too, so that delays posted to the main thread come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            // The sleep gives server and network threads real time to answer.
            Thread.sleep(5)
        }
        // Runs whatever the last step posted.
        idle()
    }
}

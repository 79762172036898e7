/*
 * Hosts one anime's page as two tabs that share one list view. Tab position 0 joins the info and
 * review adapters, position 1 installs the episode list controller, and showTab swaps between
 * them. Each tab registers its LiveData observers on its own tracker, and the leaving tab's
 * tracker is stopped before the other tab starts and observes. Details are fetched once per
 * fragment instance in onStart, and episodes once per view model through its isStarted flag. The
 * motion layout's state is kept in a field and in the saved bundle, so it is reapplied after view
 * recreation.
 */
package com.quaviro.pandora.ui_fragments.anime_host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.di.AnimeSettings
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap
import com.quaviro.pandora.data.models.generic.DataViewState
import com.quaviro.pandora.data.models.ui.CommentBase
import com.quaviro.pandora.databinding.FragmentContentHostBinding
import app.anime.host.listeners.AnimeHostFragmentArgs
import app.anime.host.listeners.HostFragmentBase as BaseFragment
import com.quaviro.pandora.ui.common.EpisodeItemDecoration
import app.anime.host.listeners.CustomLifecycleOwner as LifecycleTracker
import app.anime.host.listeners.CommentUpdateObserver
import app.anime.host.listeners.NextEpisodeDateObserver
import app.anime.host.listeners.ViewStateObserver
import app.anime.host.listeners.showFab
import app.anime.host.listeners.ClickListenerFactory
import app.anime.host.listeners.TabObserver
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel
import app.anime.viewmodels.CommentLiveDataHolder
import com.quaviro.pandora.viewmodels.EpisodeViewModel
import com.quaviro.pandora.views.controllers.AnimeInfoController
import com.quaviro.pandora.views.controllers.CommentsController
import com.quaviro.pandora.views.controllers.EpisodeListController
import kotlinx.coroutines.launch

/**
 * Implements both controllers' callbacks, so review and episode rows report clicks, retries and
 * refreshes straight back here.
 */
class AnimeHostFragment : BaseFragment(),
    CommentsController.ControllerCallbacks,
    EpisodeListController.AdapterCallbacks {

	/**
	 * Both view models are scoped to this fragment by viewModels(), so they survive view
	 * recreation but not the fragment itself.
	 */
	val episodeViewModel: EpisodeViewModel by viewModels()
	val animeDetailViewModel: AnimeDetailViewModel by viewModels()
	
	private val animeArgs: AnimeHostFragmentArgs by navArgs()

	lateinit var binding: FragmentContentHostBinding

	// Trackers for lifecycle aware control
	private val commentsTracker = LifecycleTracker("comments")
	private val episodesTracker = LifecycleTracker("episodes")

	/**
	 * Lazy because it takes the fragment; the same instance is removed when switching to tab 0 and
	 * added for tab 1.
	 */
	private val itemDecoration by lazy { EpisodeItemDecoration(this) }

	/**
	 * Review events are observed from this holder in onViewCreated with the view's lifecycle.
	 */
	private val commentEvents = CommentLiveDataHolder
	/**
	 * Points at the same holder object as commentEvents.
	 */
	@JvmField
	val episodeEvents = CommentLiveDataHolder

	// Epoxy controllers
	val episodeListController: EpisodeListController by lazy {
		// Lazy because requireContext() needs an attached fragment; the first use comes from
		// showTab(0) in onCreateView.
		EpisodeListController(this, requireContext())
	}

	val commentsController: CommentsController by lazy {
		CommentsController(this, requireContext())
	}

	val animeInfoController: AnimeInfoController by lazy {
		AnimeInfoController()
	}

	/**
	 * Last MotionLayout state id, cached in onDestroyView or read from the saved bundle, so
	 * restoreMotionState can reapply it to a new view.
	 */
	private var motionLayoutState: Int? = null
	/**
	 * Guards onStart so the details are fetched only on the first start, not on every return from
	 * another screen.
	 */
	private var detailsRequested: Boolean = false
	/**
	 * True while tab 0 is shown; showTab sets it.
	 */
	var isDetailsShown = true
	// Its setter's JVM name would clash with setLoading below
	@set:JvmName("setLoadingFlag")
	var isLoading = false
	/**
	 * Built on the first switch to tab 0 with the banner enabled, kept across view recreation and
	 * destroyed in onDestroy.
	 */
	private var adView: AdView? = null
	/**
	 * Set by the observer below and when a review is opened.
	 */
	var selectedComment: CommentBase? = null

	// The episode to step back to with the FAB (its position) and which way it lies off screen
	var savedState: Int? = null
	var pendingFlag: Boolean? = null

	/**
	 * Refreshes details and reviews for each non-null reply; null values are skipped.
	 */
	private val replyObserver =
		Observer<CommentBase?> { reply ->
			if (reply == null) return@Observer
			animeDetailViewModel.refresh()
		}

	private val selectedCommentObserver =
		Observer<CommentBase?> { comment ->
			selectedComment = comment
		}

	/**
	 * Shows any non-null message as a long toast.
	 */
	private val toastObserver = Observer<String?> { message ->
		message?.let {
			Toast.makeText(
				requireContext(),
				it, Toast.LENGTH_LONG
			).show()
		}
	}

	/**
	 * The flag is written inside a coroutine on the view model's scope, which runs on the main
	 * dispatcher.
	 */
	private fun setLoading(loading: Boolean) {
		animeDetailViewModel.viewModelScope.launch {
			isLoading = loading
		}
	}

	// Position 0 shows the details and comments, position 1 the episode list
	fun showTab(position: Int) {
		when (position) {
			0 -> {
				setLoading(false)
				isDetailsShown = true
				// The floating button writes a review on this tab (on the episodes it scrolls up)
				binding.commentButton.setOnClickListener { onActionClick(1) }
				// Detaching the adapter, stopping the episode tracker and removing the episode
				// decoration leave the list bare before the info and review adapters go in.
				binding.viewPager.setAdapter(null)
				episodesTracker.stop()
				binding.viewPager.removeItemDecoration(
					itemDecoration
				)
				// ConcatAdapter puts the info rows first and then the reviews in one scroll.
				val concatAdapter = ConcatAdapter(
					animeInfoController.adapter,
					commentsController.adapter
				)
				binding.viewPager.setAdapter(
					concatAdapter
				)
				// Remote config is read on each switch to this tab; with the flag off, null goes
				// to the info controller and no ad is built.
				val remoteConfig = Firebase.remoteConfig
				val showBanner = remoteConfig.getBoolean(
					"enable_details_banner"
				)
				val adUnitId = remoteConfig.getString(
					"details_banner_unit_id"
				)
				// The banner, when enabled, is built once and reused across tab switches and view
				// recreation, so it loads a single request. It is destroyed only in onDestroy.
				val bannerAdView = if (!showBanner) null else adView ?: run {
					val newAdView = AdView(requireContext())
					// A missing ad size throws here instead of skipping the banner.
					val adSize = AnimeSettings.adSize
						?: throw IllegalStateException("adSize was null for some reason??")
					newAdView.setAdSize(adSize)
					newAdView.setAdUnitId(adUnitId)
					val adRequest =
						AdRequest.Builder()
							.build()
					newAdView.loadAd(adRequest)

					adView = newAdView
					newAdView

				}
				// Started before the three observers below are attached; showTab(1) and
				// onDestroyView stop it again.
				commentsTracker.start()
				animeDetailViewModel.animeInfo.observe(
					commentsTracker
				) { content ->
					content?.let {
						animeInfoController
							.setData(it, bannerAdView)
					}
				}
				// Null wrappers are ignored, so the reviews keep their last view state.
				animeDetailViewModel.commentsPaginator.state.observe(
					commentsTracker
				) { wrapper ->
					if (wrapper != null) commentsController.setViewState(wrapper)
				}
				animeDetailViewModel.commentsPaginator.items
					.observe(
						commentsTracker
					) { comments ->
						commentsController.setComments(
							comments
						)
					}
			}
			1 -> {
				isDetailsShown = false
				binding.viewPager.setAdapter(null)
				// The review tracker is stopped before the episode tracker starts, mirroring the
				// order in tab 0.
				commentsTracker.stop()
				episodesTracker.start()
				// isStarted lives on the view model, so only the first switch to this tab loads
				// episodes; later switches, even after view recreation, only attach observers.
				episodeViewModel.run {
					if (!isStarted) {
						isStarted = true
						getEpisodes()
						load()
					}
				}
				// Null counts as not bookmarked.
				episodeViewModel.isInCollection.observe(
					episodesTracker
				) { isFavorite ->

					binding.favoriteIcon
						.setImageResource(if (isFavorite == true) R.drawable.bookmark_check_24px else R.drawable.bookmark_24px)
				}
				episodeViewModel.state.observe(episodesTracker, ViewStateObserver(this))
				episodeViewModel.nextEpisodeDate.observe(episodesTracker, NextEpisodeDateObserver(this))
				// Null or empty messages are skipped.
				episodeViewModel.errorMessage.observe(
					episodesTracker
				) { errorCode ->
					if (errorCode.isNullOrEmpty().not()) {
						Toast.makeText(
							requireContext(),
							errorCode,
							Toast.LENGTH_LONG
						)
							.show()
					}
				}
				episodeViewModel.watchedEpisodes.observe(
					episodesTracker
				) { episodes ->

					episodes?.let {
						episodeListController
							.setData(it)
					}
				}
				// The emitted value is ignored: any error shows the same message with a retry
				// button, which leads to onRetry.
				episodeViewModel.errorCode.observe(
					episodesTracker
				) {
					episodeListController
						.setError(
							getString(R.string.failed_to_load_episodes),
							getString(R.string.retry)
						)
				}
				// Ignored while a load is in progress; otherwise it scrolls the list back to the
				// first row.
				binding.fabButton.setOnClickListener {
					if (isLoading) return@setOnClickListener
					binding.viewPager.smoothScrollToPosition(0)
				}
				binding.viewPager.addItemDecoration(
					itemDecoration
				)
				binding.viewPager.setController(
					episodeListController
				)
			}

		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Stores the anime id from the navigation arguments in the shared settings.
		AnimeSettings.INSTANCE.setAnimeId(animeArgs.animeId)
		binding.apply {
			shareButton.setOnClickListener {
				ClickListenerFactory(1, this@AnimeHostFragment).onClick(it)
			}
			// The same listener that showTab(0) installs again.
			commentButton.setOnClickListener {
				onActionClick(1)
			}
			backButton.setOnClickListener {
				it.findNavController().navigateUp()
			}
			bookmarkButton.setOnClickListener {
				ClickListenerFactory(2, this@AnimeHostFragment).onClick(it)
			}
			followToggle.setOnClickListener(ClickListenerFactory(0, this@AnimeHostFragment))
		}
	}

	override fun onActionClick(action: Int) {
		// Action codes: 0 goes to the login-success path, 1 opens the add-comment screen, 2
		// adds the next page of reviews while more can load, else reloads them. Other values are ignored.
		if (action == 2 && commentsController.viewState.status == DataViewState.CAN_LOAD_MORE) return animeDetailViewModel.loadMoreComments()
		when (action) {
			0 -> startLogin()

			1 -> {
				binding.root
					.findNavController()
					.navigate(
						R.id.action_animeFragment_to_addCommentFragment,
						bundleOf()
					)
			}
			2 -> animeDetailViewModel.refresh()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// The bundle is null on first creation, so then only the cached field can apply.
		restoreMotionState(savedInstanceState)
		// Review events follow viewLifecycleOwner and end with this view, while the tab observers
		// follow their trackers.
		commentEvents.savedReviewId.observe(
			viewLifecycleOwner,
			TabObserver<String>(0, this)
		)
		commentEvents.updatedComment.observe(
			viewLifecycleOwner,
			CommentUpdateObserver(this)
		)
		commentEvents.deletedCommentId.observe(
			viewLifecycleOwner,
			TabObserver<String>(1, this)
		)

		// With the episode flag off only the first tab exists, so showTab(1) can't be reached from
		// the tab bar.
		val tabTitles = Firebase.remoteConfig.getBoolean("enable_eps").let { if (it) listOf(0, 1) else listOf(0) }
	
		binding.tabs
			.apply {
				tabTitles.forEach { id ->
					val title = when(id) {
						0 -> getString(R.string.content_host_tab_1)
						1 -> getString(R.string.content_host_tab_2)
						else -> null
					}
					val tab = newTab()
					tab.setText(title)
					addTab(tab)
				}
				val selectedListener =
					object : TabLayout.OnTabSelectedListener {
						override fun onTabSelected(tab: TabLayout.Tab?) {
							tab?.let { showTab(it.position) }
						}

						override fun onTabUnselected(tab: TabLayout.Tab?) {}

						override fun onTabReselected(tab: TabLayout.Tab?) {}
					}
				// Attached after the tabs are added, so the first tab's automatic selection fires
				// no callback; onCreateView has already shown tab 0. Reselecting a tab does
				// nothing.
				addOnTabSelectedListener(selectedListener)
			}
	}


	override fun onDestroyView() {
		// The fragment outlives its view, so the state is cached in the field for the next view.
		getMotionLayoutState()?.let {
			motionLayoutState = it
		}
		// The adapter is detached and both trackers are stopped before super, so the list and the
		// tab observers are let go together with this view.
		binding.viewPager.setAdapter(null)
		commentsTracker.stop()
		episodesTracker.stop()
		super.onDestroyView()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// With no binding yet, no key is written.
		getMotionLayoutState()?.let { stateId ->
			outState.putInt(
				KEY_MOTION_STATE, stateId
			)
		}
	}

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		// Runs again with the same bundle; a transition happens only when a binding exists.
		restoreMotionState(
			savedInstanceState
		)
		super.onViewStateRestored(savedInstanceState)
	}

	override fun onDestroy() {
		// The banner outlives views, so it is destroyed only with the fragment itself.
		adView?.destroy()
		adView = null
		super.onDestroy()

	}

	override fun onStart() {
		super.onStart()
		if (detailsRequested) return
		detailsRequested = true
		animeDetailViewModel.fetch()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val b = FragmentContentHostBinding.inflate(
				inflater,
				container,
				false
			)
		// Assigned before showTab(0), which reads the binding.
		binding = b
		b.setViewModel(animeDetailViewModel)
		// Lets data binding expressions observe the view model with the view's lifecycle.
		b.lifecycleOwner = viewLifecycleOwner
		// Tab 0 is installed here, before the tab bar is filled in onViewCreated.
		showTab(0)
		return b.root
	
	}

	// Signed in from the reviews' login prompt: their first page can now be read
	override fun onLoginSuccess() {
		animeDetailViewModel.refresh()
	}

	// Shows the FAB that steps back to the saved episode, or hides it
	fun refreshContent(show: Boolean) {
		// Runs showFab in a coroutine on the view model's scope.
		animeDetailViewModel.viewModelScope.launch { showFab(this@AnimeHostFragment, show) }
	}

	override fun onRetry() {
		// Reached from the retry button of the episode error row; only getEpisodes is called
		// again, not load().
		episodeViewModel.getEpisodes()
	}

	override fun onRefresh() {
		// Fetches the details again; onStart does this only on its first run.
		animeDetailViewModel.fetch()
	}

	override fun onEpisodeClick(episode: WatchedEpisodeMap) {
		// The episode id goes into the shared settings and the episode itself into the arguments
		// before the player opens.
		AnimeSettings.INSTANCE.setEpisodeId(episode.episodeId)
		binding.root.findNavController()
			.navigate(
				R.id.action_animeDetailsFragment_to_videoPlayerActivity,
				bundleOf("episode" to episode)
			)
	}

	override fun onWatchedToggled(episodeNum: Double) {
		episodeViewModel
			.setWatched(episodeNum)
	}

	override fun onCommentClick(comment: CommentBase, actionId: Int) {

		// Chooses the action by the id of the clicked view; ids not listed are ignored.
		when (actionId) {
			R.id.commentLayout, R.id.replyButton -> {

				// Only opening a review is tracked, and the chosen review is kept in
				// selectedComment.
				animeDetailViewModel.trackScreen()
				selectedComment = comment
				binding.root.findNavController()
					.navigate(
						R.id.action_animeFragment_to_commentDetailsFragment,
						bundleOf("animeReview" to comment)
					)
			}
			R.id.commentReport -> {
				binding.root.findNavController()
					.navigate(
						R.id.action_global_commentOptions,
						bundleOf("comment" to comment)
					)
			}
			R.id.likeButton -> {
				animeDetailViewModel.likeToggle(comment)
			}
			// Returns right after navigating; with no like list nothing happens.
			R.id.likeListButton -> comment.likeList
				?.toTypedArray()
				?.let { likeList ->
					return binding.root.findNavController()
						.navigate(
							R.id.action_global_likeListFragment,
							bundleOf("likeList" to likeList)
						)
				}
			// A review without a user profile does nothing.
			R.id.userName, R.id.userPhoto ->
				comment
				.userProfile
					?.let { profile ->
						binding.root
							.findNavController()
							.navigate(
								R.id.action_global_userProfileFragment,
								bundleOf("userId" to profile.userId)
							)
					}
		}
	}

	/**
	 * Null until onCreateView has assigned the binding.
	 */
	fun getMotionLayoutState(): Int? {
		
		if (::binding.isInitialized) {
			return binding.infoLayout.currentState
		}
		return null
		
	}
	
	/**
	 * A bundle value overwrites the cached field, and then the cached state, if any, is applied
	 * once a view exists.
	 */
	fun restoreMotionState(savedInstanceState: Bundle?) {
		savedInstanceState
		?.getInt(KEY_MOTION_STATE)
		?.let {
			motionLayoutState = it
		}
		motionLayoutState?.let { stateId ->
			if (::binding.isInitialized)
			binding
				.infoLayout
				.transitionToState(stateId)
		}
	}

	companion object {
		/**
		 * Bundle key for the MotionLayout state id.
		 */
		private const val KEY_MOTION_STATE = "motion_layout_state"
	}
}

/*
 * Handles three clicks on the anime host screen, picked by variant, and casts target to
 * AnimeHostFragment in each. Variant 0 starts the subscribe coroutine in the detail view model's
 * scope. Variant 1 builds a short dynamic link for sharing from the anime id, title, synopsis and
 * poster, then hands the result to the success and failure listeners. Variant 2 starts the
 * add-or-remove collection coroutine and shows a Snackbar. Any other variant throws
 * NullPointerException.
 */
package app.anime.host.listeners;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.AnimeData;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeDetails;
import com.quaviro.pandora.ui_fragments.anime_host.AnimeHostFragment;
import com.quaviro.pandora.viewmodels.AnimeDetailViewModel;

import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.anime.host.listeners.DeepLinkConfigurer;
import app.anime.host.listeners.ShareIntentSuccessListener;
import app.anime.host.listeners.ShareFailureListener;
import app.anime.host.listeners.SubscribeToAnimeCoroutineKt;
import app.anime.viewmodels.AnimeToCollectionCoroutine;
import app.di.AnimeSettings;

/**
 * One click class serves several buttons; variant, fixed at construction, selects the branch on
 * each click.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override
    public final void onClick(View it) {
        int i = this.variant;
        // The coroutine is only launched; onClick returns without waiting for the subscription to
        // finish.
        if (i == 0) {
            AnimeHostFragment context2 = (AnimeHostFragment) this.target;
            BuildersKt.launch(ViewModelKt.getViewModelScope(context2.getAnimeDetailViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SubscribeToAnimeCoroutineKt.subscribeToAnime(context2, continuation));
        } else if (i == 1) {
            AnimeHostFragment context = (AnimeHostFragment) this.target;
            Objects.requireNonNull(context);
            DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
            builder.setDomainUriPrefix("https://links.example");
            AnimeSettings settings = AnimeSettings.INSTANCE;
            // The link path joins formatAnimeId(false) and the display title with slashes after
            // the fixed host prefix.
            Uri linkUri = Uri.parse("https://links.example/ver/" + settings.formatAnimeId(false) + "/" + AnimeSettings.getDisplayTitle());
            builder.setLink(linkUri);
            // DeepLinkConfigurer holds the dynamic link builder, and its invoke is applied to the
            // android parameters builder.
            DeepLinkConfigurer init = new DeepLinkConfigurer(builder);
            DynamicLink.AndroidParameters.Builder androidParameters = new DynamicLink.AndroidParameters.Builder("com.example.animeviewer");
            // The android parameters must be configured before they are built into the link.
            init.invoke(androidParameters);
            builder.setAndroidParameters(androidParameters.build());
            // The three strings fill the library builder's source, medium and campaign fields, in
            // that order.
            builder.setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder("share_anime", "social", "promo-app").build());
            DynamicLink.SocialMetaTagParameters.Builder socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder();
            socialMetaTagParameters.setTitle(AnimeSettings.getDisplayTitle());
            AnimeData animeData = context.getAnimeDetailViewModel().animeDataSource.getValue();
            // str is "" when the synopsis is chosen and only later takes the poster. If there is
            // no anime data, or its synopsis is null, the description is "".
            String str = "";
            String synopsis = animeData != null ? animeData.getAnimeSynopsis() : str;
            if (synopsis == null) {
                synopsis = str;
            }
            socialMetaTagParameters.setDescription(synopsis);
            AnimeDetails d = context.getAnimeDetailViewModel().animeDetails.getValue();
            // Without loaded details or a poster, the image URL is parsed from the still-empty
            // str.
            if (d != null) {
                String animePoster = d.getAnimePoster();
                if (animePoster != null) {
                    str = animePoster;
                }
            }
            socialMetaTagParameters.setImageUrl(Uri.parse(str));
            builder.setSocialMetaTagParameters(socialMetaTagParameters.build());
            // Building throws IllegalArgumentException without a domain; domainUriPrefix is
            // always set non-empty above.
            Task<ShortDynamicLink> task = builder.buildShortDynamicLink();
            // Both listeners get the finished task on the main thread, where they work with the
            // fragment.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, new ShareIntentSuccessListener(context));
            task.addOnFailureListener(executor, new ShareFailureListener(context));
        } else if (i != 2) {
            throw null;
        } else {
            AnimeHostFragment context3 = (AnimeHostFragment) this.target;
            AnimeDetailViewModel viewModel = context3.getAnimeDetailViewModel();
            Objects.requireNonNull(viewModel);
            // The Ref lets the coroutine and this click share one flag; it starts as true before
            // the launch.
            Ref.BooleanRef isSaved = new Ref.BooleanRef();
            isSaved.element = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new AnimeToCollectionCoroutine(viewModel, isSaved).invoke(continuation));
            // If isSaved.element is true when read, the add string is shown; otherwise the remove
            // string is shown. Both are formatted with the display title.
            String message = isSaved.element ? context3.getString(R.string.add_collection_item, AnimeSettings.getDisplayTitle()) : context3.getString(R.string.remove_collection_item, AnimeSettings.getDisplayTitle());
            ViewDataBinding viewDataBinding = context3.binding;
            if (viewDataBinding != null) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(viewDataBinding.getRoot(), message, 0).show();
                return;
            }
            // Reached when the fragment has no binding, so the click throws NullPointerException
            // instead of showing the message.
            throw null;
        }
    }

    /**
     * Valid variants are 0, 1 and 2, and obj must be an AnimeHostFragment because each branch
     * casts it.
     */
    public ClickListenerFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}

package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import l.r.r_2;

import n.e.b.c.l.h0;
import n.e.b.c.l.j_2;
import app.anime.host.listeners.DeepLinkConfigurer;
import app.anime.host.listeners.ShareIntentSuccessListener;
import app.anime.host.listeners.ShareFailureListener;
import app.anime.host.listeners.SubscribeToAnimeCoroutine;
import app.anime.viewmodels.AnimeToCollectionCoroutine;
import app.di.AnimeSettings;

import s.m.b.l_2;

/**
 * Variant 0 subscribes, 1 builds and shares a link, and 2 toggles the collection. Any other
 * variant throws NullPointerException.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override
    public final void onClick(View it) {
        int i = this.variant;
        if (i == 0) {
            AnimeHostFragment context2 = (AnimeHostFragment) this.target;
            n.h.a.a.j0(r_2.a(context2), null, null, new SubscribeToAnimeCoroutine(context2, null), 3, null);
        } else if (i == 1) {
            AnimeHostFragment context = (AnimeHostFragment) this.target;
            Objects.requireNonNull(context);
            n.e.d.n.c dynamicLinks = n.e.d.n.c.b();
            n.e.d.n.b builder = n.e.d.n.c.b().a();
            if ("https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || "https://links.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                builder.b.putString("domain", "https://links.example".replace("https://", ""));
            }
            builder.b.putString("domainUriPrefix", "https://links.example");
            AnimeSettings settings = AnimeSettings.INSTANCE;
            // The link is "/ver/", then the formatted id, "/" and the title appended directly to
            // the prefix.
            Uri parse = Uri.parse("https://links.example/ver/" + settings.formatAnimeId(false) + "/" + settings.getAnimeTitle());
            builder.c_3.putParcelable("link", parse);
            DeepLinkConfigurer init = new DeepLinkConfigurer(builder);
            n.e.d.n.a androidParameters = new n.e.d.n.a("com.example.animeviewer");
            // The android parameters must be configured before their bundle is copied below.
            // Changes made after the copy would not reach the builder.
            init.B(androidParameters);
            Bundle bundle = androidParameters.a;
            builder.c_3.putAll(bundle);
            Bundle analyticsParameters = new Bundle();
            analyticsParameters.putString("utm_source", "share_anime");
            analyticsParameters.putString("utm_medium", "social");
            analyticsParameters.putString("utm_campaign", "promo-app");
            builder.c_3.putAll(analyticsParameters);
            Bundle socialMetaTagParameters2 = new Bundle();
            socialMetaTagParameters2.putString("st", settings.getAnimeTitle());
            AnimeData animeData = (AnimeData) context.getAnimeDetailViewModel().animeDataSource.d();
            String str = "";
            // The synopsis falls back to an empty string when there is no anime data or no
            // synopsis.
            String synopsis = animeData != null ? animeData.getAnimeSynopsis() : str;
            if (synopsis == null) {
                synopsis = str;
            }
            socialMetaTagParameters2.putString("sd", synopsis);
            AnimeDetails d = (AnimeDetails) context.getAnimeDetailViewModel().animeDetails.d();
            if (d != null) {
                String animePoster = d.getAnimePoster();
                if (animePoster != null) {
                    str = animePoster;
                }
            }
            // The poster also falls back to an empty string, so Uri.parse never receives null
            // here.
            socialMetaTagParameters2.putParcelable("si", Uri.parse(str));
            builder.c_3.putAll(socialMetaTagParameters2);
            // Building requires an apiKey in builder.b and throws IllegalArgumentException without
            // one. domainUriPrefix is always set non-empty above, so the domain check passes
            // whenever the key exists.
            if (builder.b.getString("apiKey") != null) {
                n.e.d.n.e.f linksImpl = builder.a;
                Bundle params = builder.b;
                Objects.requireNonNull(linksImpl);
                Uri uri = (Uri) params.getParcelable("dynamicLink");
                if (!TextUtils.isEmpty(params.getString("domainUriPrefix")) || uri != null) {
                    n.e.b.c.l.h taskWithBuilderInfo = linksImpl.a.e(1, new n.e.d.n.e.i(params));
                    ShareIntentSuccessListener successListener = new ShareIntentSuccessListener<>(context);
                    h0 task = (h0) taskWithBuilderInfo;
                    Executor executor = j_2.a;
                    // The success and failure listeners both receive the fragment and run on the
                    // same executor.
                    task.h(executor, successListener);
                    task.f(executor, new ShareFailureListener(context));
                    // Returning here means the exceptions below fire only when a check fails.
                    return;
                }
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        } else if (i != 2) {
            throw null;
        } else {
            AnimeHostFragment context3 = (AnimeHostFragment) this.target;
            AnimeDetailViewModel viewModel = context3.getAnimeDetailViewModel();
            Objects.requireNonNull(viewModel);
            // isSaved starts true and is shared with the coroutine. It is read right after the
            // launch to choose the add or remove message.
            l_2 isSaved = new l_2();
            isSaved.g = true;
            n.h.a.a.j0(l.i.b.e.B(viewModel), null, null, new AnimeToCollectionCoroutine(viewModel, isSaved, null), 3, null);
            String string = isSaved.g ? context3.getString(R.string.add_collection_item, AnimeSettings.getDisplayGenres()) : context3.getString(R.string.remove_collection_item, AnimeSettings.getDisplayGenres());
            ViewDataBinding viewDataBinding = context3.binding;
            if (viewDataBinding != null) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(viewDataBinding.f, string, 0).show();
                return;
            }
            // Without a binding this throws NullPointerException after the coroutine has already
            // been launched.
            throw null;
        }
    }

    public ClickListenerFactory(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}

// Stand-in for Firebase Dynamic Links' DynamicLink: its Builder and the Android, analytics and social parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {

    /**
     * Unlike the public DynamicLink, this stub never makes an instance: there is no
     * buildDynamicLink() or getUri(), so links come only as short links.
     */
    private DynamicLink() {
    }

    /**
     * Collects the link's parameters under the query names of a long dynamic link (link, apn, afl,
     * amv, utm_*, st, sd, si); buildShortDynamicLink hands them to the local shortener.
     */
    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private String domainUriPrefix;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            parameters.put("link", link.toString());
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        @NonNull
        public Builder setGoogleAnalyticsParameters(@NonNull GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        @NonNull
        public Builder setSocialMetaTagParameters(@NonNull SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        /** Throws IllegalArgumentException without a domain prefix, as the real builder does. */
        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                throw new IllegalArgumentException(
                        "FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            return links.shorten(domainUriPrefix, new LinkedHashMap<>(parameters));
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters;

        AndroidParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        /**
         * The public builder also has a no-argument constructor that uses the app's own package
         * name, but this stub needs the name to be given.
         */
        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(@NonNull String packageName) {
                parameters.put("apn", packageName);
            }

            @NonNull
            public Builder setFallbackUrl(@NonNull Uri fallbackUrl) {
                parameters.put("afl", fallbackUrl.toString());
                return this;
            }

            @NonNull
            public Builder setMinimumVersion(int minimumVersion) {
                parameters.put("amv", Integer.toString(minimumVersion));
                return this;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(new LinkedHashMap<>(parameters));
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> parameters;

        GoogleAnalyticsParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        /**
         * The public builder also has a no-argument constructor and setters such as setSource,
         * setMedium, setCampaign, setTerm and setContent. Here the three values can only be set in
         * the constructor.
         */
        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(@NonNull String source, @NonNull String medium, @NonNull String campaign) {
                parameters.put("utm_source", source);
                parameters.put("utm_medium", medium);
                parameters.put("utm_campaign", campaign);
            }

            @NonNull
            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(new LinkedHashMap<>(parameters));
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> parameters;

        SocialMetaTagParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            @NonNull
            public Builder setTitle(@NonNull String title) {
                parameters.put("st", title);
                return this;
            }

            @NonNull
            public Builder setDescription(@NonNull String description) {
                parameters.put("sd", description);
                return this;
            }

            @NonNull
            public Builder setImageUrl(@NonNull Uri imageUrl) {
                parameters.put("si", imageUrl.toString());
                return this;
            }

            @NonNull
            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(new LinkedHashMap<>(parameters));
            }
        }
    }
}

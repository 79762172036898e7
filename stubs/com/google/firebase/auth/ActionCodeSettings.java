// Stand-in for Firebase Auth's ActionCodeSettings: the e-mail link settings handed to the sign-in screen in a Bundle.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionCodeSettings implements Parcelable {
    private final String url;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;
    private final boolean handleCodeInApp;

    private ActionCodeSettings(String url, String androidPackageName, boolean androidInstallApp,
            String androidMinimumVersion, boolean handleCodeInApp) {
        this.url = url;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This is the only getter kept from the public class. getUrl, getAndroidPackageName,
     * getAndroidInstallApp and getAndroidMinimumVersion are absent here, so the other stored
     * fields are read only through the parcel.
     */
    public boolean canHandleCodeInApp() {
        return handleCodeInApp;
    }

    /**
     * The public Builder also offers setIOSBundleId and setDynamicLinkDomain, and this stub has
     * neither.
     */
    public static class Builder {
        private String url;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;
        private boolean handleCodeInApp;

        private Builder() {
        }

        @NonNull
        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        @NonNull
        public Builder setAndroidPackageName(@NonNull String packageName, boolean installIfNotAvailable,
                @Nullable String minimumVersion) {
            this.androidPackageName = packageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }

        @NonNull
        public Builder setHandleCodeInApp(boolean status) {
            this.handleCodeInApp = status;
            return this;
        }

        @NonNull
        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException(
                        "Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()");
            }
            return new ActionCodeSettings(url, androidPackageName, androidInstallApp, androidMinimumVersion,
                    handleCodeInApp);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(androidPackageName);
        dest.writeInt(androidInstallApp ? 1 : 0);
        dest.writeString(androidMinimumVersion);
        dest.writeInt(handleCodeInApp ? 1 : 0);
    }

    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new Parcelable.Creator<ActionCodeSettings>() {
        @Override
        public ActionCodeSettings createFromParcel(Parcel in) {
            String url = in.readString();
            String packageName = in.readString();
            boolean installApp = in.readInt() != 0;
            String minimumVersion = in.readString();
            boolean handleCodeInApp = in.readInt() != 0;
            return new ActionCodeSettings(url, packageName, installApp, minimumVersion, handleCodeInApp);
        }

        @Override
        public ActionCodeSettings[] newArray(int size) {
            return new ActionCodeSettings[size];
        }
    };
}

package app.di.data.api.social

/** One path segment of a request to the app's APIs, e.g. "profile" or a user id. */
data class ApiQueryParam(val value: String)

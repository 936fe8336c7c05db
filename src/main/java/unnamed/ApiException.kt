package unnamed

import java.io.IOException

/** An HTTP error answer from a provider; the message carries the provider's own error text. */
class ApiException(
    @JvmField val statusCode: Int,
    @JvmField val provider: String,
    message: String,
) : IOException(message)

/** A provider that cannot be used yet, e.g. because its API key is missing. */
class MissingProviderException(message: String) : IllegalStateException(message)

package app.token

/** The request header that carries a user token: its name and value. */
fun String.toHeader(): Pair<String, String> = "Authorization" to "Bearer $this"

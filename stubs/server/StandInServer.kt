/*
 * Stand-in back end: a small in-memory replacement of the app's REST ("rpc/", "rpc2/") and
 * GraphQL servers, which can't be had here. It serves the calls of the app's Retrofit interfaces
 * (UserApi, SystemApi, SessionApi, LeaderboardApi, EventApi, ClubApiService,
 * TokenApi) and the GraphQL operations GetUser, CompleteUser, isProfane, verifyEmail, GetFollowingRelations, UserProfile,
 * follow, GetRanges, GetRange, GetRangeByExternalId, CreateEvent, EndPrivateEvent, EventParticipants, DeleteAccount,
 * Assignments and MarkAssignmentsAsViewed on a loopback port,
 * and the progression service's (Gwen: AuthenticateUser, GetProgression) on its path `gwen/graphql`,
 * and the Google directions web service's call (MapsApi) on `maps/api/directions/json`.
 * Accounts, tokens, clubs, events, registrations and scores live in memory; the ranges, events,
 * scores, courses and game modes it starts with come from seed.json beside this file.
 *
 * Start: `java -cp target/classes server.StandInServerKt [port] [seed file]` (after `mvn compile`).
 */
package server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

private typealias Json = Map<String, Any?>

/** A failed call: the RPC answers it in its error field, with this code: one of app.error.RpcErrors' codes, or, where the app has no exception for it, an HTTP-like 400, 404 or 409 (its UnknownRpcException). */
class RpcFailure(val code: Int, message: String) : Exception(message)

class StandInServer(seedFile: File = File("stubs/server/seed.json")) {
    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter<Any>(Any::class.java)
    private val mapAdapter = moshi.adapter<Json>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val seed: Json = mapAdapter.fromJson(seedFile.readText())!!
    private var server: HttpServer? = null
    /** The initial data's switches (getInitialData), as the back end's operators set them: e.g. isGDOEnabled, the partner sign-in. */
    @Suppress("UNCHECKED_CAST")
    val initialData get() = seed["initialData"] as MutableMap<String, Any?>

    private val users = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val passwords = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    /** Sessions of the sign-in server's own accounts, which have no profile here yet: the token to the account's e-mail. */
    private val profileless = HashMap<String, String>()
    /** The progression service's tokens, by the user ids they were given for. */
    private val gwenTokens = HashMap<String, String>()
    /** The legacy sign-in's token of each user (GraphQL User.legacyAuthToken), issued at the user's first fetch; a session of that user. */
    private val legacyTokens = HashMap<String, String>()
    private val ssoLinks = HashMap<String, String>()
    private val resetCodes = HashMap<String, String>()
    /** Link codes sent by ssoPrepareLinkV2, by e-mail. */
    val linkCodes = HashMap<String, String>()
    /** Codes sent by forgotPassword, by e-mail. */
    val sentResetCodes = HashMap<String, String>()
    val serviceTickets = ArrayList<Json>()
    private val clubs = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val events = ArrayList<MutableMap<String, Any?>>().apply {
        list(seed["events"]).forEach { add(LinkedHashMap(obj(it))) }
    }
    private val participants = HashMap<String, MutableMap<String, Any?>>()
    /** Who follows whom: a player's id to the ids of the players they follow. */
    private val follows = HashMap<String, MutableSet<String>>()
    private val scores = ArrayList<Json>().apply { list(seed["scores"]).forEach { add(obj(it)) } }
    /** The games registered players played in events since the start, one for each of the event's leaderboard categories. */
    private val eventScores = ArrayList<Json>()
    /** The game sessions played at the bays, in the order they were played. */
    private val gameSessions = ArrayList<Json>()
    /** Where each player checked in last: the range id of the check-in code (a bay's QR code, the seed's) they scanned. */
    private val checkIns = HashMap<String, Any?>()
    /** Each player's coach assignments: the seed's, given to a player when first asked for (no coach side is rebuilt). */
    private val assignments = HashMap<String, List<MutableMap<String, Any?>>>()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): StandInServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // Each answer closes its connection, so that a client that is dropped with its test keeps no socket open.
        s.createContext("/") { exchange -> exchange.use { it.responseHeaders.add("Connection", "close"); handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * A game session that the signed-in user (by [token]) played at a bay: the bay's game, which is
     * not rebuilt, reports it here, in the fields of the stats API's game session.
     */
    @Synchronized
    fun recordGameSession(token: String, session: Json) {
        val userId = tokens[token] ?: throw RpcFailure(401, "NotAuthenticated")
        val guid = session["guid"] as? String ?: UUID.randomUUID().toString()
        gameSessions.add(session + mapOf("guid" to guid, "userId" to userId,
            "shots" to list(session["shots"]).map { obj(it) + mapOf("gameSessionGuid" to guid) }))
        // A scored game of a leaderboard's mode also counts on the range and game-mode leaderboards, on the day it was played;
        // one played in a challenge (its tournamentId, the challenge's game configuration) also on the challenge's leaderboard.
        val mode = LEADERBOARD_MODES[(session["gameMode"] as? Number)?.toInt()]
        val score = session["score"] as? Number
        val challenge = list(seed["tournaments"]).map { obj(it) }.firstOrNull { it["gameConfigurationId"] == session["tournamentId"] }
        val range = ranges().firstOrNull { int(it["id"]) == (session["internalRangeId"] as? Number)?.toInt() }
        if (mode == null || score == null) return
        val played = mapOf("userId" to userId, "profileName" to users[userId]?.get("profileName"),
            "displayName" to users[userId]?.get("profileName"), "rangeId" to session["internalRangeId"], "score" to score.toDouble(),
            "gameMode" to mode, "date" to ((session["timestamp"] as String?)?.take(10) ?: LocalDate.now().toString()),
            "challengeId" to challenge?.get("leaderboardConfigurationId"), "rangeName" to range?.get("name"), "countryCode" to range?.get("countryCode"))
        scores.add(played)
        // A registered player's game of an event's mode at its range counts on each of the event's leaderboard categories too.
        events.filter { it["gameMode"] == mode && it["rangeId"] == range?.get("externalId") &&
            participants["${it["id"]}/$userId"]?.get("isRegistered") == true }.forEach { event ->
            list(event["leaderboardCategories"]).forEach { eventScores.add(played + mapOf("eventId" to event["id"], "categoryId" to obj(it)["keyId"])) }
        }
    }

    /** The range the signed-in user (by [token]) checked in at with a range's code (getStatus), or null. */
    @Synchronized
    fun checkedInRange(token: String): Any? = checkIns[tokens[token]]

    /**
     * A new privacy policy is published: no user has accepted it yet. (A new account accepts the
     * current one in its sign-up form, whose privacy check box is required.)
     */
    @Synchronized
    fun publishPrivacyPolicy() {
        users.values.forEach { it["latestPrivacyPolicyAccepted"] = false }
    }

    /**
     * Per game mode (each of GAME_MODES, and any other the user played): how often and when the user played it, and their
     * best score (closest to the pin: the lowest). A mode not played yet has its entry too, with no plays and no scores.
     */
    private fun gameStats(userId: String): List<Json> = gameSessions.filter { it["userId"] == userId }
        .groupBy { (it["gameMode"] as Number).toInt() }.let { byMode -> (GAME_MODES + byMode.keys).distinct().map { it to byMode[it].orEmpty() } }
        .map { (mode, played) ->
            val last = played.maxByOrNull { it["timestamp"] as String }
            val scores = played.mapNotNull { (it["score"] as? Number)?.toDouble() }
            val handicaps = played.mapNotNull { (it["performanceHcp"] as? Number)?.toDouble() }
            mapOf("gameMode" to mode, "gamesPlayed" to played.size, "shotsTaken" to played.sumOf { list(it["shots"]).size },
                "lastPlayed" to last?.get("timestamp"), "lastPlayedRangeId" to last?.get("internalRangeId"), "lastPlayedRangeName" to null,
                "allTimeBestScore" to (if (mode == CLOSEST_TO_PIN) scores.minOrNull() else scores.maxOrNull()),
                "allTimeBestHandicap" to handicaps.minOrNull(), "avgPerformanceHcp" to handicaps.average().takeIf { handicaps.isNotEmpty() },
                "angryBirdsHighScores" to angryBirdsHighScores(played))
        }

    /** Angry Birds: per chapter the sessions' scores gave, the attempts, the best score and the most stars; null for other modes. */
    private fun angryBirdsHighScores(played: List<Json>): List<Json>? = played.flatMap { list(it["angryBirdsScores"]).map(::obj) }
        .takeIf { it.isNotEmpty() }?.groupBy { it["chapterId"] }?.map { (chapter, scores) ->
            mapOf("chapterId" to chapter, "attempts" to scores.size, "score" to scores.maxOf { (it["score"] as Number).toDouble() },
                "stars" to scores.maxOf { (it["stars"] as Number).toInt() })
        }

    /**
     * The player's last visit: the sessions at the range of their latest session, on its day, each a game recap
     * (its shots traced, finished, its score as the result and the performance score, the session's course, hole and
     * target distance under the recap's names, the targets hit per traced shot); null before the first session.
     */
    private fun sessionRecap(userId: String): Json? {
        val mine = gameSessions.filter { it["userId"] == userId }
        val last = mine.maxByOrNull { it["timestamp"] as String } ?: return null
        val visit = mine.filter { it["internalRangeId"] == last["internalRangeId"] &&
            (it["timestamp"] as String).take(10) == (last["timestamp"] as String).take(10) }.sortedBy { it["timestamp"] as String }
        val recaps = visit.map { session -> val shots = list(session["shots"]).size
            val target = (session["targetDistance"] as? Number)?.toDouble()
            session + mapOf("gameSessionGuid" to session["guid"], "tracedShots" to shots,
            "minutesOfPlay" to (session["minutesOfPlay"] ?: 0), "finished" to (session["finished"] ?: true), "result" to (session["result"] ?: session["score"]),
            "performanceScore" to session["score"], "course" to session["courseName"], "hole" to session["hole"]?.toString()?.toIntOrNull(),
            "targetDistanceMeters" to target, "targetDistance" to target?.let { Math.round(it).toInt() },
            "targetsHitRatio" to (if (shots == 0) 0.0 else ((session["targetsHit"] as? Number)?.toDouble() ?: 0.0) / shots)) }
        return mapOf("internalRangeId" to last["internalRangeId"], "startedOn" to visit.first()["timestamp"], "gameRecaps" to recaps,
            "minutesOfPlay" to recaps.sumOf { (it["minutesOfPlay"] as Number).toInt() }, "tracedShots" to recaps.sumOf { it["tracedShots"] as Int })
    }

    private fun sessionsOf(userId: String, r: Json): List<Json> = gameSessions.filter { session ->
        session["userId"] == userId &&
            (r["gameMode"] == null || (session["gameMode"] as Number).toInt() == (r["gameMode"] as Number).toInt()) &&
            (r["gameSessionGuids"] == null || session["guid"] in list(r["gameSessionGuids"])) &&
            (r["userClubGuid"] == null || list(session["shots"]).any { obj(it)["userClubGuid"] == r["userClubGuid"] })
    }.map { session -> // a club's sessions hold that club's shots
        if (r["userClubGuid"] == null) session else session + ("shots" to list(session["shots"]).filter { obj(it)["userClubGuid"] == r["userClubGuid"] })
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().decodeToString()
        // Query parameters (the status call's accountId, the directions' origin and destination), decoded, join the body's fields.
        val request: Json = (if (body.isBlank()) emptyMap() else mapAdapter.fromJson(body) ?: emptyMap()) +
            (exchange.requestURI.query?.split('&')?.associate { it.substringBefore('=') to it.substringAfter('=') } ?: emptyMap())
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val userId = token?.let { tokens[it] }
        val name = path.substringAfterLast('/')
        val answer: Any? = when {
            path.contains("/rpc/") || path.contains("/rpc2/") -> rpc(name, request, userId, token)
            name == "graphql" && path.contains("/gwen/") -> gwen(request, token)
            name == "graphql" -> graphql(request, userId, token)
            // A user without a session has no refresh token: the app reads a 401 as "none".
            name == "refresh-token" -> userId?.let { newToken(it) }
            path.endsWith("maps/api/directions/json") -> directions(request)
            else -> null
        }
        if (answer == null) {
            exchange.sendResponseHeaders(if (name == "refresh-token") 401 else 404, -1)
            return
        }
        val bytes = jsonAdapter.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * Directions from the request's origin to its destination ("latitude,longitude"): one route of
     * one leg, a straight step between the two points (its polyline in Google's encoded polyline
     * format), with the route's bounds.
     */
    private fun directions(r: Json): Json {
        val (from, to) = listOf("origin", "destination").map { key ->
            str(r, key).split(',').map { it.trim().toDouble() }
        }
        val bounds = mapOf("northeast" to mapOf("lat" to maxOf(from[0], to[0]), "lng" to maxOf(from[1], to[1])),
            "southwest" to mapOf("lat" to minOf(from[0], to[0]), "lng" to minOf(from[1], to[1])))
        val step = mapOf("polyline" to mapOf("points" to encodePolyline(listOf(from, to))))
        return mapOf("status" to "OK", "routes" to listOf(mapOf("bounds" to bounds, "legs" to listOf(mapOf("steps" to listOf(step))))))
    }

    /** Points in the encoded polyline format: each coordinate's change from the point before, in 1e-5 degrees, in 5-bit chunks. */
    private fun encodePolyline(points: List<List<Double>>): String = buildString {
        var last = listOf(0L, 0L)
        for (point in points) {
            val scaled = point.map { Math.round(it * 1e5) }
            for (i in 0..1) {
                val delta = scaled[i] - last[i]
                var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (v >= 0x20) {
                    append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                    v = v shr 5
                }
                append((v.toInt() + 63).toChar())
            }
            last = scaled
        }
    }

    private fun envelope(method: String, block: () -> Any?): Json = try {
        mapOf("result" to block(), "methodName" to method, "now" to System.currentTimeMillis(),
            "status" to "OK", "error" to null)
    } catch (e: RpcFailure) {
        mapOf("result" to null, "methodName" to method, "now" to System.currentTimeMillis(),
            "status" to "ERROR", "error" to mapOf("code" to e.code, "message" to e.message, "type" to "RpcError"))
    }

    private fun rpc(name: String, r: Json, userId: String?, token: String?): Json? {
        val open = name in OPEN_CALLS
        if (!open && userId == null) return envelope(name) { throw RpcFailure(401, "NotAuthenticated") }
        return when (name) {
            // UserApi
            "createUser" -> envelope(name) {
                session(createUser(str(r, "email"), str(r, "profileName"), str(r, "password")))
            }
            "login" -> envelope(name) {
                val id = users.values.firstOrNull { it["email"] == str(r, "email") }?.get("id") as String?
                if (id == null || passwords[id] != str(r, "password")) throw RpcFailure(1004, "InvalidCredentials")
                session(id)
            }
            "isEmailInUse" -> envelope(name) { mapOf("inUse" to emailInUse(str(r, "email"))) }
            "isProfileNameInUse" -> envelope(name) { mapOf("inUse" to profileNameInUse(str(r, "profileName"))) }
            "isProfileNameProfane" -> envelope(name) { mapOf("profane" to isProfane(str(r, "profileName"))) }
            "forgotPassword" -> envelope(name) {
                val user = users.values.firstOrNull { it["email"] == str(r, "email") } ?: throw RpcFailure(1010, "UserNotFound")
                val code = newCode()
                resetCodes[code] = user["id"] as String
                sentResetCodes[str(r, "email")] = code
                DONE
            }
            "verifyPasswordCode" -> envelope(name) {
                val id = resetCodes.remove(str(r, "code")) ?: throw RpcFailure(1010, "InvalidCode")
                mapOf("userToken" to newToken(id))
            }
            "changePassword" -> envelope(name) {
                passwords[userId!!] = str(r, "newPassword")
                tokens.remove(token)
                mapOf("token" to newToken(userId))
            }
            "updateUser" -> envelope(name) {
                val user = users[userId]!!
                r["email"]?.let { if (it != user["email"]) { checkEmail(it as String); user["email"] = it } }
                r["stance"]?.let { user["stance"] = int(it) }
                r["gender"]?.let { user["gender"] = int(it) }
                r["birthdate"]?.let { user["birthdate"] = it }
                if (r["acceptLatestPrivacyPolicy"] == true) user["latestPrivacyPolicyAccepted"] = true
                r["skill"]?.let { user["skill"] = skill(obj(it)) }
                // The player info (birth date, gender) counts its changes; the app stops offering its form at maxUserInfoChanges.
                if (r["birthdate"] != null || r["gender"] != null) user["userInitiatedInfoChangeCounter"] = int(user["userInitiatedInfoChangeCounter"] ?: 0) + 1
                mapOf("user" to user)
            }
            "updateProfileName" -> envelope(name) {
                val user = users[userId]!!
                val profileName = str(r, "name")
                if (profileNameInUse(profileName)) throw RpcFailure(409, "ProfileNameInUse")
                if (isProfane(profileName)) throw RpcFailure(400, "ProfileNameProfane")
                user["profileName"] = profileName
                user["profileNameChangeCounter"] = int(user["profileNameChangeCounter"]!!) + 1
                mapOf("user" to user)
            }
            "setUserPreferences" -> envelope(name) {
                val user = users[userId]!!
                user["distanceType"] = int(r["distance"])
                user["speedUnitType"] = int(r["speed"])
                user["language"] = r["language"]
                user["acceptsEmailMarketing"] = int(r["acceptsEmailMarketing"])
                mapOf("user" to user)
            }
            "getFavoriteRange" -> envelope(name) { mapOf("user" to users[userId]!!) }
            "setFavoriteRange" -> envelope(name) {
                val user = users[userId]!!
                val rangeId = r["favoriteRangeId"]?.let { int(it) }
                if (rangeId != null && ranges().none { int(it["id"]) == rangeId }) throw RpcFailure(1051, "RangeNotFound")
                user["favoriteRangeId"] = rangeId
                mapOf("user" to user)
            }
            "ssoLogin" -> envelope(name) { session(linked(r["ssoProviderType"], str(r, "ssoToken"))) }
            "ssoLoginV2" -> envelope(name) {
                // A sign-in no account has linked, whose ID token names an account's e-mail: that account must link it first.
                if (ssoLinks["${int(r["ssoProviderType"])}/${str(r, "ssoUserId")}"] == null && emailInUse(tokenEmail(str(r, "ssoAuthToken")))) throw RpcFailure(1054, "EmailInUse")
                sessionV2(linked(r["ssoProviderType"], str(r, "ssoUserId")))
            }
            "ssoRegister" -> envelope(name) {
                val id = createUser("", str(r, "profileName"), null)
                link(id, r["ssoProviderType"], str(r, "ssoToken"))
                session(id)
            }
            "ssoRegisterV2" -> envelope(name) {
                val id = createUser(str(r, "email"), str(r, "profileName"), null)
                link(id, r["ssoProviderType"], str(r, "ssoUserId"))
                sessionV2(id)
            }
            "ssoPrepareLinkV2" -> envelope(name) {
                if (emailInUse(str(r, "email"))) linkCodes[str(r, "email")] = newCode()
                DONE
            }
            "ssoLinkV2" -> envelope(name) {
                val email = linkCodes.entries.firstOrNull { it.value == str(r, "code") }?.key
                    ?: throw RpcFailure(1010, "InvalidCode")
                linkCodes.remove(email)
                val id = users.values.first { it["email"] == email }["id"] as String
                link(id, r["ssoProviderType"], str(r, "ssoUserId"))
                sessionV2(id)
            }
            "ssoLink" -> envelope(name) {
                link(userId!!, r["ssoProviderType"], str(r, "ssoToken"))
                mapOf("user" to users[userId])
            }
            "ssoUnlink" -> envelope(name) {
                val user = users[userId]!!
                ssoLinks.entries.removeIf { it.value == userId }
                passwords[userId!!] = str(r, "newPassword")
                user["ssoProviderType"] = -1
                user["loginTypes"] = listOf(0)
                mapOf("user" to user)
            }
            // SessionApi
            "logout" -> envelope(name) { tokens.remove(token); DONE }
            // SystemApi
            "getMinClientVersion" -> envelope(name) { seed["minClientVersion"] }
            // A range's check-in code (the guid of its QR link): the player is checked in at its range.
            "getStatus" -> envelope(name) {
                val range = (seed["checkInCodes"] as? Json)?.get(str(r, "accountId")) ?: throw RpcFailure(404, "UnknownCode")
                checkIns[userId!!] = range
                mapOf("rangeId" to range)
            }
            // The pages' links are paths under this server's own base URL.
            "getInitialData" -> envelope(name) {
                initialData.mapValues { (k, v) -> if (k.endsWith("Url")) baseUrl + v else v }
            }
            "submitServiceTicket" -> envelope(name) {
                val topics = list(initialData["contactUsTopics"]).map { int(obj(it)["value"]) }
                if (int(r["topic"]) !in topics) throw RpcFailure(400, "UnknownTopic")
                serviceTickets.add(r)
                DONE
            }
            // LeaderboardApi and EventApi
            "getScores" -> envelope(name) {
                // A range is asked for by its external id (the app's Range.id) or its internal id, which the scores hold.
                val asked = r["rangeId"]?.toString()?.removeSuffix(".0")
                val rangeId = ranges().firstOrNull { it["externalId"] == asked }?.let { int(it["id"]).toString() } ?: asked
                ranked(scores.filter { s ->
                    s["gameMode"] == r["gameMode"] &&
                        (rangeId == null || s["rangeId"].toString().removeSuffix(".0") == rangeId) &&
                        (r["countryCode"] == null || s["countryCode"] == r["countryCode"]) &&
                        // A configuration (a precision setting), virtual golf course, tee and hole set, when asked for, are the score's.
                        listOf("configurationId", "courseId", "teeId", "holeSet").all { k -> r[k] == null || s[k]?.toString()?.removeSuffix(".0") == r[k].toString().removeSuffix(".0") } &&
                        inPeriod(s["date"] as String, r["timePeriod"] as String?) && inGroup(s, (r["leaderboardGroup"] as? Number)?.toInt())
                }, userId, r["timePeriod"] as String?)
            }
            // The app asks by the challenge's id, its tournament's game configuration; the scores carry its
            // leaderboard configuration.
            "getChallengeScores" -> envelope(name) {
                val challengeId = list(seed["tournaments"]).map { obj(it) }
                    .firstOrNull { it["gameConfigurationId"] == r["challengeId"] }?.get("leaderboardConfigurationId") ?: r["challengeId"]
                ranked(scores.filter { s ->
                    s["challengeId"] != null && s["challengeId"] == challengeId && inGroup(s, (r["leaderboardGroup"] as? Number)?.toInt()) &&
                        (r["countryCode"] == null || s["countryCode"] == r["countryCode"])
                }, userId, null)
            }
            "getTournamentConfigs" -> envelope(name) { mapOf("tournaments" to list(seed["tournaments"])) }
            "getRangeEvents" -> envelope(name) {
                // Events name their range by its external id (the GUID the app stores as EVENT_RANGE_ID); the
                // range's internal id is taken too.
                val asked = str(r, "rangeId")
                val rangeId = ranges().firstOrNull { int(it["id"]).toString() == asked }?.get("externalId") ?: asked
                mapOf("eventsByRange" to events.filter { it["rangeId"] == rangeId }.map { eventFor(it, userId!!) },
                    "eventsByUser" to events.filter { participants["${it["id"]}/$userId"]?.get("isRegistered") == true }
                        .map { eventFor(it, userId!!) })
            }
            "getEvent" -> envelope(name) { mapOf("event" to event(str(r, "eventId"))?.let { eventFor(it, userId!!) }) }
            "setParticipant" -> envelope(name) {
                val event = event(str(r, "eventId")) ?: throw RpcFailure(404, "EventNotFound")
                val registered = r["isRegistered"] == true
                val count = participants.values.count { it["eventId"] == event["id"] && it["isRegistered"] == true }
                val max = event["maxNumberOfPlayers"]?.let { int(it) }
                if (registered && max != null && count >= max) throw RpcFailure(409, "EventFull")
                val user = users[userId]!!
                val p = participants.getOrPut("${event["id"]}/$userId") { LinkedHashMap() }
                p.putAll(mapOf("userId" to userId, "gender" to (user["gender"] ?: 0).toString(),
                    "skill" to (obj(user["skill"] ?: emptyMap<String, Any>())["skillLevel"] ?: ""),
                    "lastUpdated" to Instant.now().toString(), "birthDate" to (user["birthdate"] ?: ""),
                    "version" to int(p["version"] ?: 0) + 1, "eventId" to event["id"], "isRegistered" to registered))
                mapOf("participant" to p)
            }
            "getEventScores" -> envelope(name) {
                ranked((scores + eventScores).filter { it["eventId"] == str(r, "eventId") &&
                    (r["categoryId"] == null || it["categoryId"] == r["categoryId"]) }, userId, null)
            }
            // ClubApiService
            "getClubCategories" -> envelope(name) { mapOf("clubCategories" to seed["clubCategories"]) }
            "getUserClubs" -> envelope(name) { mapOf("userClubs" to userClubs(userId!!).map { withAverages(userId, it) }) }
            "addUserClub" -> envelope(name) {
                val type = clubType(str(r, "clubTypeId"))
                val club = linkedMapOf<String, Any?>("guid" to UUID.randomUUID().toString(),
                    "categoryId" to type.first["id"], "category" to type.first["displayName"],
                    "typeId" to type.second["id"], "displayName" to type.second["displayName"],
                    "displayOrder" to userClubs(userId!!).size, "nickname" to str(r, "nickname"),
                    "isHidden" to false)
                userClubs(userId).add(club)
                mapOf("club" to withAverages(userId, club))
            }
            "deleteUserClub" -> envelope(name) {
                if (!userClubs(userId!!).removeIf { it["guid"] == str(r, "clubGuid") }) throw RpcFailure(404, "ClubNotFound")
                emptyMap<String, Any>()
            }
            "updateUserClubs" -> envelope(name) {
                val mine = userClubs(userId!!)
                list(r["clubs"]).map { obj(it) }.forEach { update ->
                    val club = mine.firstOrNull { it["guid"] == update["clubGuid"] } ?: throw RpcFailure(404, "ClubNotFound")
                    club["nickname"] = update["nickname"] ?: club["nickname"]
                    club["isHidden"] = update["isHidden"] == true
                }
                mapOf("clubs" to mine.map { withAverages(userId, it) })
            }
            "getStats" -> envelope(name) {
                val mine = scores.filter { it["userId"] == userId }
                val shots = gameSessions.filter { it["userId"] == userId }.flatMap { list(it["shots"]) }.map { obj(it) }
                mapOf("gameStats" to gameStats(userId!!), "rangesVisited" to mine.map { it["rangeId"] }.distinct().size,
                    "rangeVisits" to mine.map { "${it["rangeId"]}/${it["date"]}" }.distinct().size,
                    "totalDurationMinutes" to 0, "totalShots" to shots.size,
                    "longestShot" to shots.mapNotNull { (it["total"] as? Number)?.toDouble() }.maxOrNull(),
                    "topBallSpeed" to shots.mapNotNull { (it["ballSpeed"] as? Number)?.toDouble() }.maxOrNull(),
                    "topClubSpeed" to shots.mapNotNull { (it["clubSpeed"] as? Number)?.toDouble() }.maxOrNull())
            }
            "getRecap" -> envelope(name) { mapOf("sessionRecap" to sessionRecap(userId!!)) }
            "getGameSessions", "getGameSessionsByGameMode" -> envelope(name) { mapOf("gameSessions" to sessionsOf(userId!!, r)) }
            // The user's shots of these internal ids: hidden or shown, and on the given club (when one is given).
            "updateShotsByInternalIds" -> envelope(name) {
                val ids = list(r["shotInternalIds"]).map { (it as Number).toLong() }
                val changes = mapOf("isHidden" to (r["isHidden"] == true)) +
                    (str(r, "clubGuid").takeIf { it.isNotEmpty() }?.let { mapOf("userClubGuid" to it) } ?: emptyMap())
                gameSessions.replaceAll { session ->
                    if (session["userId"] != userId) session else session + ("shots" to list(session["shots"]).map { shot ->
                        if ((obj(shot)["internalId"] as Number).toLong() in ids) obj(shot) + changes else shot
                    })
                }
                emptyMap<String, Any>()
            }
            else -> null
        }
    }

    /** The id argument that [field] is given in the operation's document (its operations have no variables). */
    private fun documentId(r: Json, field: String): String? =
        Regex(field + """\(id: "([^"]*)"\)""").find(r["query"] as String? ?: "")?.groupValues?.get(1)

    /**
     * The progression service: AuthenticateUser gives a token for the user its document names;
     * GetProgression answers, for that token's user, the named progression with the user's place in
     * its steps, from the points seed.json's `gwen` holds for them (none: not started, no userState).
     */
    private fun gwen(r: Json, token: String?): Json? {
        val gwen = obj(seed["gwen"])
        val data: Any? = when (r["operationName"]) {
            "AuthenticateUser" -> {
                val user = documentId(r, "authenticateUser") ?: return null
                mapOf("authenticateUser" to mapOf("token" to UUID.randomUUID().toString().also { gwenTokens[it] = user }))
            }
            "GetProgression" -> {
                val user = gwenTokens[token] ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                val progression = list(gwen["progressions"]).map(::obj).firstOrNull { it["id"] == documentId(r, "progression") }
                    ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "ProgressionNotFound")))
                val size = int(progression["stepSize"])
                val points = obj(gwen["points"])[user]?.let(::int)
                mapOf("progression" to mapOf("id" to progression["id"], "title" to progression["title"], "userState" to
                    points?.let { mapOf("step" to it / size + 1, "stepSize" to size, "stepProgress" to it % size) }))
            }
            else -> return null
        }
        return mapOf("data" to data)
    }

    private fun graphql(r: Json, userId: String?, token: String?): Json? {
        val variables = obj(r["variables"] ?: emptyMap<String, Any>())
        val data: Any? = when (r["operationName"]) {
            "GetUser" -> mapOf("user" to users[userId]?.let { graphUser(it) })
            // A sign-in server's account with no profile here gets one, with the name chosen; its session becomes the user's.
            "CompleteUser" -> {
                val email = token?.let { profileless[it] } ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                val id = try { createUser(email, str(variables, "profileName"), null) }
                    catch (e: RpcFailure) { return mapOf("data" to null, "errors" to listOf(mapOf("message" to e.message))) }
                profileless.remove(token)
                tokens[token] = id
                mapOf("completeUser" to graphUser(users[id]!!))
            }
            "isProfane" -> mapOf("isProfane" to mapOf("__typename" to "ProfanityResult",
                "isProfane" to isProfane(variables["text"] as String? ?: "")))
            "verifyEmail" -> {
                val user = users[userId] ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                // The verification e-mail goes out; the address counts as verified once its link is followed.
                user["emailStatus"] = 2
                mapOf("verifyEmail" to mapOf("user" to graphUser(user)))
            }
            // The signed-in user's account goes, with its password and sessions.
            "DeleteAccount" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                users.remove(me)
                passwords.remove(me)
                tokens.values.removeAll { it == me }
                mapOf("deleteAccount" to mapOf("deleted" to true))
            }
            // Community: whom a player follows and who follows them; follow toggles the relation.
            "GetFollowingRelations" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                mapOf("followingRelations" to relations(me))
            }
            "UserProfile" -> mapOf("userProfile" to users[variables["id"]]?.let { user ->
                mapOf("profile" to mapOf("id" to user["id"], "profileName" to user["profileName"],
                    "skill" to user["skill"]?.let { obj(it) + ("__typename" to "SkillDto") })) + relations(user["id"] as String)
            })
            "follow" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                val other = variables["id"] as String?
                if (other == null || other == me || other !in users) {
                    return mapOf("data" to null, "errors" to listOf(mapOf("message" to "UserNotFound")))
                }
                val mine = follows.getOrPut(me) { LinkedHashSet() }
                val followed = if (other in mine) { mine.remove(other); false } else { mine.add(other); true }
                mapOf("follow" to mapOf("followed" to followed))
            }
            // Coach: the player's assignments; marking some viewed stamps them with the time.
            "Assignments" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                mapOf("assignments" to assignmentsOf(me))
            }
            "MarkAssignmentsAsViewed" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                val ids = list(variables["assignmentIds"])
                val viewed = assignmentsOf(me).filter { it["id"] in ids }
                viewed.forEach { it["lastViewed"] = Instant.now().toString() }
                mapOf("markViewed" to viewed.map { mapOf("id" to it["id"]) })
            }
            // Ranges: the seed's ranges as the RangeFragment selection, which needs each field.
            "GetRanges" -> mapOf("ranges" to ranges().map(::rangeFragment))
            "GetRange" -> mapOf("range" to ranges().firstOrNull { int(it["id"]) == int(variables["internalId"]) }?.let(::rangeFragment))
            "GetRangeByExternalId" -> mapOf("rangeByExternalId" to
                ranges().firstOrNull { it["externalId"] == variables["externalId"] }?.let(::rangeFragment))
            // Private events: a player creates one (hosting it, and taking part in it) and ends it.
            "CreateEvent" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                mapOf("createPrivateEvent" to userEventFragment(createPrivateEvent(me, variables), me))
            }
            // An event's participants: each registered player, by name, in the order they joined.
            "EventParticipants" -> mapOf("event" to event(variables["id"] as String? ?: "")?.let { e ->
                mapOf("participants" to participants.values.filter { it["eventId"] == e["id"] && it["isRegistered"] == true }
                    .sortedBy { Instant.parse(it["lastUpdated"] as String) }.map { p ->
                        mapOf("userId" to p["userId"], "profileName" to users[p["userId"]]?.get("profileName"),
                            "userParticipation" to mapOf("joined" to p["lastUpdated"]))
                    })
            })
            "EndPrivateEvent" -> {
                val me = userId ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotAuthenticated")))
                val event = event(variables["id"] as String? ?: "")
                    ?: return mapOf("data" to null, "errors" to listOf(mapOf("message" to "EventNotFound")))
                if (event["hostUserId"] != me) return mapOf("data" to null, "errors" to listOf(mapOf("message" to "NotEventHost")))
                event["status"] = "Ended"
                event["end"] = Instant.now().toString()
                event["lastUpdate"] = Instant.now().toString()
                mapOf("endPrivateEvent" to userEventFragment(event, me))
            }
            else -> return null
        }
        return mapOf("data" to data)
    }

    /** The players [id] follows and those who follow [id], as the GraphQL schema lists them. */
    private fun relations(id: String): Json {
        fun card(user: String) = mapOf("id" to user, "profileName" to users[user]?.get("profileName"))
        return mapOf("followers" to follows.filterValues { id in it }.keys.map(::card),
            "following" to follows[id].orEmpty().map(::card))
    }

    /**
     * The signed-in user in the GraphQL schema's form: enums by name where REST sends ids (stance
     * and distance type by the ids of the app's enums; gender and speed unit in the order of the
     * GraphQL enums), dates as ISO strings.
     */
    private fun graphUser(user: Map<String, Any?>): Json {
        fun name(id: Any?, vararg names: String) = id?.let { names.getOrNull(int(it) - 1) }
        return user + mapOf("__typename" to "User",
            "gender" to name(user["gender"], "MALE", "FEMALE", "OTHER"),
            "stance" to name(user["stance"], "RIGHT", "LEFT"),
            "acceptsEmailMarketing" to if (int(user["acceptsEmailMarketing"]) == 1) "ACCEPT" else "DECLINE",
            "memberSince" to "${user["memberSince"]}T00:00:00Z",
            "distanceType" to name(user["distanceType"], "METRIC", "YARDS_FEET_INCHES", "YARDS"),
            "speedUnitType" to name(user["speedUnitType"], "MILES_PER_HOUR", "METERS_PER_SECOND", "KILOMETERS_PER_HOUR"),
            "ssoProviderType" to if (int(user["ssoProviderType"]) == 1) "GDO" else null,
            "loginTypes" to list(user["loginTypes"]).map { listOf("PASSWORD", "GDO", "GOOGLE", "APPLE", "FACEBOOK")[int(it)] },
            "emailStatus" to when (int(user["emailStatus"])) { 1 -> "VERIFIED"; 2 -> "EMAIL_SENT"; else -> "NOT_VERIFIED" },
            "skill" to user["skill"]?.let { obj(it) + ("__typename" to "SkillDto") },
            "legacyAuthToken" to legacyTokens.getOrPut(user["id"] as String) { newToken(user["id"] as String) })
    }

    private fun createUser(email: String, profileName: String, password: String?): String {
        if (email.isNotEmpty()) checkEmail(email)
        if (profileNameInUse(profileName)) throw RpcFailure(409, "ProfileNameInUse")
        if (isProfane(profileName)) throw RpcFailure(400, "ProfileNameProfane")
        val id = UUID.randomUUID().toString()
        users[id] = linkedMapOf("id" to id, "email" to email, "profileName" to profileName,
            "acceptsEmailMarketing" to 0, "memberSince" to LocalDate.now().toString(),
            "profileNameChangeCounter" to 0, "userInitiatedInfoChangeCounter" to 0, "birthdate" to null,
            "distanceType" to null, "language" to null, "favoriteRangeId" to null, "gender" to null,
            "speedUnitType" to null, "ssoProviderType" to -1, "stance" to null,
            "latestPrivacyPolicyAccepted" to true, "loginTypes" to listOfNotNull(password?.let { 0 }),
            "skill" to null, "extendedReports" to false, "ssoGdo" to null, "anovaId" to null, "emailStatus" to 0)
        if (password != null) passwords[id] = password
        return id
    }

    private fun checkEmail(email: String) {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw RpcFailure(400, "InvalidEmail")
        if (emailInUse(email)) throw RpcFailure(1054, "EmailInUse")
    }

    private fun link(id: String, provider: Any?, externalId: String) {
        if (ssoLinks["${int(provider)}/$externalId"]?.let { it != id } == true) throw RpcFailure(1054, "AccountLinked")
        ssoLinks["${int(provider)}/$externalId"] = id
        val user = users[id]!!
        user["ssoProviderType"] = int(provider)
        user["loginTypes"] = (list(user["loginTypes"]).map { int(it) } + int(provider)).distinct()
    }

    private fun linked(provider: Any?, externalId: String): String =
        ssoLinks["${int(provider)}/$externalId"] ?: throw RpcFailure(1008, "UserNotAssociated")

    private fun session(id: String) = mapOf("token" to newToken(id), "user" to users[id])
    private fun sessionV2(id: String) = mapOf("userToken" to newToken(id), "user" to users[id])

    private fun newToken(id: String) = UUID.randomUUID().toString().also { tokens[it] = id }

    /** Whether [token] is a session this server gave (the sign-in server redeems its refresh tokens). */
    fun knowsToken(token: String) = token in tokens

    /** The sign-in server's login form (StandInSignInServer): a new token of the account with this e-mail and password, or null. */
    @Synchronized
    fun signIn(email: String?, password: String?): String? =
        (users.values.firstOrNull { it["email"] == email }?.get("id") as String?)?.takeIf { passwords[it] == password }?.let(::newToken)
    /** The sign-in server's login of one of its own accounts, which has no profile here: a new session of that e-mail. */
    @Synchronized
    fun signInWithoutProfile(email: String): String = UUID.randomUUID().toString().also { profileless[it] = email }
    private fun newCode() = (100000..999999).random().toString()

    /** The e-mail claim of a third party's ID token (a JWT: its payload is the second, base64url part); its signature is not checked here. */
    private fun tokenEmail(token: String): String = runCatching {
        mapAdapter.fromJson(String(Base64.getUrlDecoder().decode(token.split('.')[1])))!!["email"] as String
    }.getOrDefault("")

    private fun emailInUse(email: String) = users.values.any { (it["email"] as String).equals(email, true) }
    private fun profileNameInUse(name: String) = users.values.any { (it["profileName"] as String).equals(name, true) }
    private fun isProfane(text: String) =
        list(seed["profaneWords"]).any { text.contains(it as String, ignoreCase = true) }

    private fun skill(r: Json): Json? = if (r["reset"] == true) null else mapOf(
        "skillLevel" to (r["skillLevel"] ?: "BEGINNER"),
        "handicap" to r["handicap"]?.let { int(it) }, "lastUpdated" to Instant.now().toString())

    private fun ranges() = list(seed["ranges"]).map { obj(it) }

    private fun assignmentsOf(userId: String) =
        assignments.getOrPut(userId) { list(seed["assignments"]).map { LinkedHashMap(obj(it)) } }

    private fun rangeFragment(range: Json): Json = mapOf("__typename" to "Range", "id" to int(range["id"]),
        "externalId" to range["externalId"], "name" to range["name"], "addressLine1" to range["addressLine1"],
        "addressLine2" to null, "addressLine3" to null, "addressLine4" to null, "city" to range["city"],
        "latitude" to range["latitude"], "longitude" to range["longitude"], "timezone" to range["timezone"],
        "rangeType" to (range["rangeType"] ?: 1), "isLive" to (range["isLive"] ?: true), "countryCode" to range["countryCode"],
        "isPrivate" to (range["isPrivate"] ?: false), "doesRangeCharge" to (range["doesRangeCharge"] ?: false),
        "rangeEvents" to mapOf("upcoming" to emptyList<Any>(),
            "ongoing" to events.filter { it["rangeId"] == range["externalId"] }.map { mapOf("id" to it["id"]) }),
        "longDriveLeaderboardEnabled" to (range["longDriveLeaderboardEnabled"] ?: false))
    private fun event(id: String) = events.firstOrNull { it["id"] == id }

    /**
     * A private event from the CreateEvent variables: hosted by [userId], at no range, its game
     * mode and configuration id (a closest-to-pin hole, an approach course) or course and hole set
     * (virtual golf, the hole set by its REST number) from the one configuration given, with its course's name, from its start (now if none) to its end (a day later if
     * none); the host takes part in it.
     */
    private fun createPrivateEvent(userId: String, v: Json): MutableMap<String, Any?> {
        val configuration = obj(v["configuration"] ?: emptyMap<String, Any>())
        val gameMode = when {
            configuration["closestToPin"] != null -> "closest_to_pin"
            configuration["approachShotChallenge"] != null -> "approach_shot_challenge"
            configuration["taldaBex"] != null -> "virtual_golf"
            else -> "long_drive"
        }
        val configurationId = configuration.values.firstOrNull()?.let { (it as? Json)?.get("configurationId") }
        val course = configuration["taldaBex"] as? Json
        // The course's name, from the initial data's settings of the mode.
        val settings = initialData
        val courseName = when (gameMode) {
            "closest_to_pin" -> list(obj(settings["closestToPinSettings"])["configurations"]).map(::obj).firstOrNull { it["id"] == configurationId }?.get("courseName")
            "approach_shot_challenge" -> list(obj(settings["approachShotSettings"])["courses"]).map(::obj).firstOrNull { it["id"] == configurationId }?.get("name")
            "virtual_golf" -> list(obj(settings["taldaBexCourseSettings"])["courses"]).map(::obj).firstOrNull { it["id"] == course?.get("courseId") }?.get("name")
            else -> null
        }
        val start = (v["startTime"] as String?)?.let { Instant.parse(it) } ?: Instant.now()
        val end = (v["endTime"] as String?)?.let { Instant.parse(it) } ?: start.plusSeconds(86_400)
        val now = Instant.now()
        val event = linkedMapOf<String, Any?>("id" to "p-${UUID.randomUUID()}", "name" to v["name"], "rangeId" to "",
            "status" to if (start.isAfter(now)) "Upcoming" else "Ongoing", "hostUserId" to userId,
            "userJoined" to null, "userLastResult" to null, "start" to start.toString(), "end" to end.toString(),
            "gameMode" to gameMode, "courseId" to course?.get("courseId"), "courseName" to courseName,
            "holeSet" to course?.let { HOLE_SETS.indexOf(it["holeSet"]) + 1 }, "configurationId" to configurationId,
            "rules" to null, "termsAndConditions" to null, "numberOfPlayers" to 0, "maxNumberOfPlayers" to null,
            "host" to users[userId]?.get("profileName"), "coHost" to null, "link" to null, "description" to v["description"],
            "prizes" to null, "sponsors" to emptyList<Any>(), "lastUpdate" to now.toString(), "leaderboardCategories" to emptyList<Any>(),
            "imageUrl" to null)
        events.add(event)
        participants["${event["id"]}/$userId"] = linkedMapOf("userId" to userId, "version" to 1, "eventId" to event["id"], "isRegistered" to true,
            "lastUpdated" to now.toString())
        return event
    }

    /** An event in the GraphQL schema's form (the UserEventFragment selection), as [userId] sees it. */
    private fun userEventFragment(event: Map<String, Any?>, userId: String): Json {
        val e = eventFor(event, userId)
        val host = if (e["hostUserId"] != null) mapOf("__typename" to "UserEventHost", "userId" to e["hostUserId"], "name" to e["host"])
            else mapOf("__typename" to "RangeEventHost", "rangeId" to e["rangeId"], "name" to e["host"])
        return mapOf("__typename" to "UserEvent", "id" to e["id"],
            "userParticipation" to mapOf("joined" to e["userJoined"], "lastResult" to e["userLastResult"], "includedInLeaderboardKeys" to emptyList<String>()),
            "eventDetails" to mapOf("name" to e["name"], "host" to host, "status" to (e["status"] as String).uppercase(),
                "start" to e["start"], "end" to e["end"], "gameMode" to e["gameMode"], "courseId" to e["courseId"],
                "courseName" to e["courseName"], "configurationId" to e["configurationId"], "holeSet" to (e["holeSet"] as Int?)?.let { HOLE_SETS[it - 1] },
                "termsAndConditions" to e["termsAndConditions"], "rules" to e["rules"], "numberOfPlayers" to e["numberOfPlayers"],
                "maxNumberOfPlayers" to e["maxNumberOfPlayers"], "coHost" to e["coHost"], "link" to e["link"],
                "description" to e["description"], "prizes" to e["prizes"], "sponsors" to e["sponsors"], "lastUpdate" to e["lastUpdate"],
                "leaderboardCategories" to list(e["leaderboardCategories"]).map { obj(it) }.map { c ->
                    mapOf("keyId" to c["keyId"], "name" to c["name"], "gender" to c["gender"]?.toString()?.uppercase(),
                        "ageGroup" to c["ageGroup"]?.toString()?.uppercase(), "skillGroup" to c["skillLevel"]?.toString()?.uppercase(),
                        "teeId" to c["teeId"])
                },
                "imageUrl" to e["imageUrl"]))
    }
    private fun eventFor(event: Map<String, Any?>, userId: String): Json {
        val registered = participants.values.filter { it["eventId"] == event["id"] && it["isRegistered"] == true }
        return event + mapOf("numberOfPlayers" to registered.size,
            "userJoined" to participants["${event["id"]}/$userId"]?.takeIf { it["isRegistered"] == true }?.get("lastUpdated"))
    }

    private fun userClubs(userId: String) = clubs.getOrPut(userId) { ArrayList() }

    /**
     * The club with its averages, from the user's shots on it as they stand (moved to it, not hidden), as the app
     * averages its cached shots: the flat carry as averageCarry, the total distance as averageTotal; none without a shot.
     */
    private fun withAverages(userId: String, club: Json): Json {
        val shots = gameSessions.filter { it["userId"] == userId }.flatMap { list(it["shots"]).map(::obj) }
            .filter { it["userClubGuid"] == club["guid"] && it["isHidden"] != true }
        fun average(key: String) = shots.map { (it[key] as Number).toDouble() }.average()
        return club + ("clubAverages" to if (shots.isEmpty()) null else
            mapOf("averageCarry" to average("flatCarry"), "averageTotal" to average("total")))
    }
    private fun clubType(id: String): Pair<Json, Json> {
        for (category in list(seed["clubCategories"]).map { obj(it) }) {
            list(category["clubTypes"]).map { obj(it) }.firstOrNull { it["id"] == id }?.let { return category to it }
        }
        throw RpcFailure(404, "UnknownClubType")
    }

    /**
     * Best score first (closest to the pin: the shortest distance); equal scores share a rank, zero-based as the app reads it
     * (first place is 0). The period runs back from today.
     */
    private fun ranked(list: List<Json>, userId: String?, period: String?): Json {
        val sorted = list.sortedByDescending { (it["score"] as Number).toDouble() * (if (it["gameMode"] == "closest_to_pin") -1 else 1) }
        val items = sorted.map { s ->
            val rank = sorted.indexOfFirst { (it["score"] as Number).toDouble() == (s["score"] as Number).toDouble() }
            s.filterKeys { it !in setOf("date", "gameMode", "eventId", "categoryId", "challengeId", "gender", "birthdate") } + ("rank" to rank)
        }
        return mapOf("periodBegin" to periodStart(period)?.toString(), "periodEnd" to LocalDate.now().toString(),
            "items" to items, "totalItems" to items.size,
            "currentUserScore" to items.firstOrNull { it["userId"] == userId })
    }

    /**
     * Whether the player of score [s] (the user's profile, or a seed player's fields on the score) is in the leaderboard
     * group [group] (by its id: 1 all, 2 men, 3 ladies, 4 juniors, 5 boys, 6 girls, 7 seniors, 8 senior men, 9 senior
     * ladies, 10 adults, 11 adult men, 12 adult ladies): gender 1 is male, 2 female; the age group by birth year, as
     * the app counts it: juniors up to 18, seniors from 55.
     */
    private fun inGroup(s: Json, group: Int?): Boolean {
        val (gender, ageGroup) = GROUPS[group] ?: return true
        val player = users[s["userId"]] ?: s
        val age = (player["birthdate"] as? String)?.take(4)?.toIntOrNull()?.let { LocalDate.now().year - it }
        val playersAgeGroup = when { age == null -> null; age <= 18 -> "junior"; age >= 55 -> "senior"; else -> "adult" }
        return (gender == null || (player["gender"] as? Number)?.toInt() == gender) && (ageGroup == null || playersAgeGroup == ageGroup)
    }

    private fun periodStart(period: String?): LocalDate? = when (period) {
        "day" -> LocalDate.now()
        "week" -> LocalDate.now().minusDays(6)
        "month" -> LocalDate.now().minusDays(29)
        else -> null
    }

    private fun inPeriod(date: String, period: String?) =
        periodStart(period)?.let { !LocalDate.parse(date).isBefore(it) } ?: true

    private fun str(r: Json, key: String) = r[key] as? String ?: throw RpcFailure(400, "Missing $key")
    private fun int(v: Any?) = (v as Number).toInt()
    private fun requireUser(userId: String?) = userId ?: throw RpcFailure(401, "NotAuthenticated")

    @Suppress("UNCHECKED_CAST")
    private fun obj(v: Any?) = v as Json
    private fun list(v: Any?) = v as? List<Any?> ?: emptyList()

    companion object {
        /** The GraphQL hole sets, in the order of their REST numbers (1, 2, 3). */
        private val HOLE_SETS = listOf("FULL_18", "BACK_9", "FRONT_9")
        /** The closest-to-the-pin game's mode number: its best score is the shortest distance. */
        const val CLOSEST_TO_PIN = 1

        /** The game modes with range and game-mode leaderboards: their numbers in a game session, and their names in getScores. */
        /** The leaderboard groups but "all", by id: their gender (1 male, 2 female) and age group; null is any. */
        private val GROUPS = mapOf(2 to (1 to null), 3 to (2 to null), 4 to (null to "junior"), 5 to (1 to "junior"),
            6 to (2 to "junior"), 7 to (null to "senior"), 8 to (1 to "senior"), 9 to (2 to "senior"), 10 to (null to "adult"),
            11 to (1 to "adult"), 12 to (2 to "adult"))

        private val LEADERBOARD_MODES = mapOf(1 to "closest_to_pin", 5 to "long_drive", 6 to "points_game", 9 to "precision_series",
            10 to "capture_the_flag")
        /** The game modes this back end keeps stats for (their numbers; the app's GameMode.serverId): getStats answers an entry for each. */
        val GAME_MODES = (1..14) + 17
        /** Calls made before a user has signed in; every other call needs a token. */
        /** The answer of a call with nothing to return: the app's callRpc takes a null result as a failure. */
        private val DONE: Json = emptyMap()

        val OPEN_CALLS = setOf("login", "createUser", "isEmailInUse", "isProfileNameInUse", "isProfileNameProfane",
            "forgotPassword", "verifyPasswordCode", "ssoLogin", "ssoLoginV2", "ssoRegister", "ssoRegisterV2",
            "ssoPrepareLinkV2", "ssoLinkV2", "getMinClientVersion", "getInitialData", "submitServiceTicket")
    }
}

fun main(args: Array<String>) {
    val server = StandInServer(File(args.getOrElse(1) { "stubs/server/seed.json" }))
        .start(args.getOrElse(0) { "8080" }.toInt())
    println("Stand-in back end at ${server.baseUrl}")
}

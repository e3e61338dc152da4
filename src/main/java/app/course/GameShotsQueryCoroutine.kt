/*
 * Reads every row of the shots table whose gameSessionGuid equals gameId, turns each row into a
 * Shot, then combines that list with the cached game and its optional details through
 * GameStatsMapper.toGameStats. Column positions are looked up by name once, before the row loop.
 * Nullable columns go through an isNull check, integer flags become Booleans, and the
 * landingSurface and shotType strings pass through ShotDaoImpl converters. The cursor and
 * statement are released in a finally block. The result is null when the cache holds no game for
 * gameId.
 */
package app.course

import android.database.Cursor
import app.dralatia.mappers.LandingSurface
import app.dralatia.mappers.ShotType
import app.model.Shot
import app.ui5.GameStatsMapper
import app.ui7.CursorColumns
import app.ui7.GameDataMapper
import app.ui7.QueryUtils
import location.dao.ShotDaoImpl
import W2.r_2
import W2.v_2

/**
 * Returns null only through the missing-game check at the end; a game with no matching shots still
 * gets GameStats built from an empty shot list.
 */
suspend fun gameShotsQueryCoroutine(
    repository: StatsRepository,
    gameId: String,
): GameStats? {
    // The DAO supplies only its database, and the inline query below runs against it.
    val shotDao = repository.statsCache.shot
    // Because run is inline, the return statements inside this block leave gameShotsQueryCoroutine
    // itself, not just the block.
    run {
        // These locals are reused across rows, but each one is reassigned on every loop pass
        // before the Shot constructor reads it, so no value carries over from the previous row.
        var _tmpClubGuid: String?
        var _tmpGameSessionGuid: String?
        var _tmpGameReportIndex: Int
        var _tmpIsHidden: Boolean
        var _tmpTotal: Double
        var _tmpCarry: Double
        var _tmpFlatCarry: Double
        var _tmpBallSpeed: Double
        var _tmpLaunchAngle: Double
        var _tmpLandingAngle: Double
        var _tmpCurve: Double
        var _tmpHeight: Double
        var _tmpHangTime: Double
        var _tmpNearTarget: Double
        var _tmpOffTargetLine: Double?
        var _tmpScore: Double?
        var _tmpDistanceToTarget: Double?
        var _tmpStrokesGained: Double?
        var _tmpDistanceToPin: Double
        var _tmpLandingSurface: LandingSurface?
        var _tmpShotType: ShotType?
        var _tmpHoleDistance: Double?
        var _tmpYDistanceToPin: Double?
        var _tmpInHazard: Boolean
        var _tmpClubSpeed: Double?
        var _tmpSmashFactor: Double?
        var _tmpSpinRate: Int?
        val _statement: v_2 = v_2.l(1, "SELECT * FROM shots WHERE gameSessionGuid = ?")
        _statement.v(1, gameId)
        val database: r_2 = shotDao.database
        database.b()
        // The cursor is opened before the try, so if this call throws, the finally below is never
        // reached.
        val _cursor: Cursor = QueryUtils.query(database, _statement, false)
        val `result`: MutableList<Shot>
        try {
            // The list is pre-sized to the cursor's row count; with zero rows it stays empty and
            // the loop never runs.
            `result` = ArrayList<Shot>(_cursor.count)
            // Indices are looked up by column name, so the column order that SELECT * returns does
            // not matter; all 29 lookups finish before any row is read.
            val _cursorIndexOfGuid: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "guid")
            val _cursorIndexOfClubGuid: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "clubGuid")
            val _cursorIndexOfGameSessionGuid: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "gameSessionGuid")
            val _cursorIndexOfGameReportIndex: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "gameReportIndex")
            val _cursorIndexOfIsHidden: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "isHidden")
            val _cursorIndexOfTotal: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfCarry: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "carry")
            val _cursorIndexOfFlatCarry: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "flatCarry")
            val _cursorIndexOfBallSpeed: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "ballSpeed")
            val _cursorIndexOfLaunchAngle: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "launchAngle")
            val _cursorIndexOfLandingAngle: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "landingAngle")
            val _cursorIndexOfCurve: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "curve")
            val _cursorIndexOfHeight: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "height")
            val _cursorIndexOfHangTime: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "hangTime")
            val _cursorIndexOfNearTarget: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "nearTarget")
            val _cursorIndexOfOffTargetLine: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "offTargetLine")
            val _cursorIndexOfScore: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfDistanceToTarget: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "distanceToTarget")
            val _cursorIndexOfInternalId: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "internalId")
            val _cursorIndexOfStrokesGained: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "strokesGained")
            val _cursorIndexOfDistanceToPin: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "distanceToPin")
            val _cursorIndexOfLandingSurface: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "landingSurface")
            val _cursorIndexOfShotType: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "shotType")
            val _cursorIndexOfHoleDistance: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "holeDistance")
            val _cursorIndexOfYDistanceToPin: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "yDistanceToPin")
            val _cursorIndexOfInHazard: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "inHazard")
            val _cursorIndexOfClubSpeed: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "clubSpeed")
            val _cursorIndexOfSmashFactor: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "smashFactor")
            val _cursorIndexOfSpinRate: Int = CursorColumns.getColumnIndexOrThrow(_cursor, "spinRate")
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited once.
            while (_cursor.moveToNext()) {
                val _item: Shot
                val _tmpGuid: String
                // guid has no isNull check and goes into a non-null String local, so a null guid
                // would throw here.
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
                if (_cursor.isNull(_cursorIndexOfClubGuid)) {
                    _tmpClubGuid = null
                } else {
                    _tmpClubGuid = _cursor.getString(_cursorIndexOfClubGuid)
                }
                if (_cursor.isNull(_cursorIndexOfGameSessionGuid)) {
                    _tmpGameSessionGuid = null
                } else {
                    _tmpGameSessionGuid = _cursor.getString(_cursorIndexOfGameSessionGuid)
                }
                _tmpGameReportIndex = _cursor.getInt(_cursorIndexOfGameReportIndex)
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsHidden)
                // The stored integer becomes a Boolean by comparing it to zero: 1 gives true, 0
                // gives false, and any other nonzero value, such as 2, also gives true.
                _tmpIsHidden = _tmp != 0
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal)
                _tmpCarry = _cursor.getDouble(_cursorIndexOfCarry)
                _tmpFlatCarry = _cursor.getDouble(_cursorIndexOfFlatCarry)
                _tmpBallSpeed = _cursor.getDouble(_cursorIndexOfBallSpeed)
                _tmpLaunchAngle = _cursor.getDouble(_cursorIndexOfLaunchAngle)
                _tmpLandingAngle = _cursor.getDouble(_cursorIndexOfLandingAngle)
                _tmpCurve = _cursor.getDouble(_cursorIndexOfCurve)
                _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight)
                _tmpHangTime = _cursor.getDouble(_cursorIndexOfHangTime)
                _tmpNearTarget = _cursor.getDouble(_cursorIndexOfNearTarget)
                // Nullable columns follow one pattern: check isNull first and store null,
                // otherwise read the typed value, so an absent value stays distinct from 0.0.
                if (_cursor.isNull(_cursorIndexOfOffTargetLine)) {
                    _tmpOffTargetLine = null
                } else {
                    _tmpOffTargetLine = _cursor.getDouble(_cursorIndexOfOffTargetLine)
                }
                if (_cursor.isNull(_cursorIndexOfScore)) {
                    _tmpScore = null
                } else {
                    _tmpScore = _cursor.getDouble(_cursorIndexOfScore)
                }
                if (_cursor.isNull(_cursorIndexOfDistanceToTarget)) {
                    _tmpDistanceToTarget = null
                } else {
                    _tmpDistanceToTarget = _cursor.getDouble(_cursorIndexOfDistanceToTarget)
                }
                val _tmpInternalId: Long
                _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId)
                if (_cursor.isNull(_cursorIndexOfStrokesGained)) {
                    _tmpStrokesGained = null
                } else {
                    _tmpStrokesGained = _cursor.getDouble(_cursorIndexOfStrokesGained)
                }
                _tmpDistanceToPin = _cursor.getDouble(_cursorIndexOfDistanceToPin)
                if (_cursor.isNull(_cursorIndexOfLandingSurface)) {
                    _tmpLandingSurface = null
                } else {
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(_cursorIndexOfLandingSurface)
                    // The stored text becomes an enum through ShotDaoImpl.toLandingSurface; a null
                    // column skips the converter, and shotType below works the same way.
                    _tmpLandingSurface = ShotDaoImpl.toLandingSurface(_tmp_1)
                }
                if (_cursor.isNull(_cursorIndexOfShotType)) {
                    _tmpShotType = null
                } else {
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(_cursorIndexOfShotType)
                    _tmpShotType = ShotDaoImpl.toShotType(_tmp_2)
                }
                if (_cursor.isNull(_cursorIndexOfHoleDistance)) {
                    _tmpHoleDistance = null
                } else {
                    _tmpHoleDistance = _cursor.getDouble(_cursorIndexOfHoleDistance)
                }
                if (_cursor.isNull(_cursorIndexOfYDistanceToPin)) {
                    _tmpYDistanceToPin = null
                } else {
                    _tmpYDistanceToPin = _cursor.getDouble(_cursorIndexOfYDistanceToPin)
                }
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfInHazard)
                _tmpInHazard = _tmp_3 != 0
                if (_cursor.isNull(_cursorIndexOfClubSpeed)) {
                    _tmpClubSpeed = null
                } else {
                    _tmpClubSpeed = _cursor.getDouble(_cursorIndexOfClubSpeed)
                }
                if (_cursor.isNull(_cursorIndexOfSmashFactor)) {
                    _tmpSmashFactor = null
                } else {
                    _tmpSmashFactor = _cursor.getDouble(_cursorIndexOfSmashFactor)
                }
                if (_cursor.isNull(_cursorIndexOfSpinRate)) {
                    _tmpSpinRate = null
                } else {
                    // spinRate is the only nullable integer column; it is read with getInt into an
                    // Int? local.
                    _tmpSpinRate = _cursor.getInt(_cursorIndexOfSpinRate)
                }
                // The arguments are positional and must match the Shot constructor's order; many
                // neighbours are Doubles, so a swapped pair would still compile but store values
                // in the wrong fields.
                _item = Shot(_tmpGuid,_tmpClubGuid,_tmpGameSessionGuid,_tmpGameReportIndex,_tmpIsHidden,_tmpTotal,_tmpCarry,_tmpFlatCarry,_tmpBallSpeed,_tmpLaunchAngle,_tmpLandingAngle,_tmpCurve,_tmpHeight,_tmpHangTime,_tmpNearTarget,_tmpOffTargetLine,_tmpScore,_tmpDistanceToTarget,_tmpInternalId,_tmpStrokesGained,_tmpDistanceToPin,_tmpLandingSurface,_tmpShotType,_tmpHoleDistance,_tmpYDistanceToPin,_tmpInHazard,_tmpClubSpeed,_tmpSmashFactor,_tmpSpinRate)
                result.add(_item)
            }
        } finally {
            // Both cleanup calls run whether the loop completes or a read or conversion throws;
            // any such exception still reaches the caller.
            _cursor.close()
            _statement.o()
        }
        val shots = result

        // Details may be null; GameDataMapper converts them only when present, and otherwise
        // toGameStats receives null.
        val details = repository.statsCache.getPgaShowGameDetails(gameId)
        // A missing game ends the function with null after the shot query has already run, and the
        // shots list is then dropped.
        val game = repository.statsCache.getGameById(gameId) ?: return null

        return GameStatsMapper.toGameStats(
            game = game,
            shots = shots,
            details = details?.let { GameDataMapper.toGameDetailsData(it) },
        )
    }


}

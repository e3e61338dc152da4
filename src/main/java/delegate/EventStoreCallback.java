/*
 * Supplies RoomOpenHelper with AppDatabase's schema. createAllTables runs each statement in
 * CREATE, and dropAllTables drops each name in TABLES. onOpen hands the opened database to the
 * owning RoomDatabase and starts its invalidation tracker. The only state is these two constant
 * arrays and the database given to the constructor.
 */
package delegate;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema of AppDatabase: creates and drops its tables, with the columns the DAOs read and bind.
 * RoomOpenHelper keeps room_master_table and the identity hash itself.
 */
public final class EventStoreCallback extends RoomOpenHelper.Delegate {

    /**
     * Lists the same fifteen tables as CREATE, in the same order. A table added to one array but
     * not the other is either never dropped or never created. No table declares a foreign key, so
     * the drop order does not matter.
     */
    public static final String[] TABLES = {"games", "shots", "clubs", "virtual_courses", "virtual_tees",
            "club_game_bridge", "approach_shot_courses", "driving_challenge_configurations",
            "assessment_configurations", "driving_challenge_courses", "closest_to_pin_configuration",
            "ranges", "pga_show_game_details", "events", "assignments"};

    /**
     * Each statement uses IF NOT EXISTS, so a table that already exists is left as it is, columns
     * and all. Booleans are stored as INTEGER, and dates and lists as TEXT. For example, the
     * assignments dates and activities are bound through the converters that ClubItem looks up.
     * The approach_shot_courses columns are all NOT NULL, which is why ApproachCoursesRepository
     * reads them with plain getString. Keys vary: ranges is keyed by internalId, virtual_tees by
     * uuid, and club_game_bridge by each club-and-game pair.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `games` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `internalId` INTEGER NOT NULL, `gameMode` INTEGER NOT NULL, `displayName` TEXT, `timestamp` TEXT NOT NULL, `rangeId` INTEGER NOT NULL, `performanceHandicap` REAL NOT NULL, `referenceHandicap` REAL NOT NULL, `score` REAL NOT NULL, `strokesGained` REAL NOT NULL, `strokesGainedDriving` REAL NOT NULL, `strokesGainedApproaches` REAL NOT NULL, `mulligans` INTEGER NOT NULL, `insights` TEXT NOT NULL, `hasLaunchMonitorStats` INTEGER NOT NULL, PRIMARY KEY(`gameId`))",
            "CREATE TABLE IF NOT EXISTS `shots` (`guid` TEXT NOT NULL, `clubGuid` TEXT, `gameSessionGuid` TEXT, `gameReportIndex` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `total` REAL NOT NULL, `carry` REAL NOT NULL, `flatCarry` REAL NOT NULL, `ballSpeed` REAL NOT NULL, `launchAngle` REAL NOT NULL, `landingAngle` REAL NOT NULL, `curve` REAL NOT NULL, `height` REAL NOT NULL, `hangTime` REAL NOT NULL, `nearTarget` REAL NOT NULL, `offTargetLine` REAL, `score` REAL, `distanceToTarget` REAL, `internalId` INTEGER NOT NULL, `strokesGained` REAL, `distanceToPin` REAL NOT NULL, `landingSurface` TEXT, `shotType` TEXT, `holeDistance` REAL, `yDistanceToPin` REAL, `inHazard` INTEGER NOT NULL, `clubSpeed` REAL, `smashFactor` REAL, `spinRate` INTEGER, PRIMARY KEY(`guid`))",
            "CREATE TABLE IF NOT EXISTS `clubs` (`guid` TEXT NOT NULL, `typeId` TEXT, `category` TEXT, `displayName` TEXT NOT NULL, `nickname` TEXT, `displayOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `flatCarryAverage` REAL, `totalDistanceAverage` REAL, PRIMARY KEY(`guid`))",
            "CREATE TABLE IF NOT EXISTS `virtual_courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location` TEXT NOT NULL, `par` INTEGER NOT NULL, `decommissioned` INTEGER NOT NULL, `favTeeId` TEXT, `favHoleTypeOrdinal` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `virtual_tees` (`name` TEXT NOT NULL, `color` TEXT NOT NULL, `id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `courseId` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `club_game_bridge` (`clubGuid` TEXT NOT NULL, `gameId` TEXT NOT NULL, PRIMARY KEY(`clubGuid`, `gameId`))",
            "CREATE TABLE IF NOT EXISTS `approach_shot_courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `location` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `driving_challenge_configurations` (`id` TEXT NOT NULL, `favTeeId` TEXT, `subtitle` TEXT, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `assessment_configurations` (`id` TEXT NOT NULL, `favTeeId` TEXT, `subtitle` TEXT, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `driving_challenge_courses` (`id` TEXT NOT NULL, `configId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `closest_to_pin_configuration` (`id` TEXT NOT NULL, `courseName` TEXT NOT NULL, `courseLocation` TEXT NOT NULL, `hole` INTEGER NOT NULL, `tee` INTEGER NOT NULL, `targetDistance` REAL NOT NULL, `leaderboardConfigurationId` TEXT, `subtitle` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ranges` (`internalId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `addressLine1` TEXT, `addressLine2` TEXT, `addressLine3` TEXT, `addressLine4` TEXT, `city` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` INTEGER NOT NULL, `phoneNumber` TEXT, `countryCode` TEXT NOT NULL, `timezone` TEXT, `rangeType` INTEGER NOT NULL, `taxRate` REAL NOT NULL, `isPrivate` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isDoesRangeCharge` INTEGER NOT NULL, `hasActiveEvents` INTEGER NOT NULL, `longDriveLeaderboardEnabled` INTEGER NOT NULL, PRIMARY KEY(`internalId`))",
            "CREATE TABLE IF NOT EXISTS `pga_show_game_details` (`gameSessionId` TEXT NOT NULL, `date` TEXT NOT NULL, `summaryPerformanceHcp` REAL NOT NULL, `summaryTargetsHit` INTEGER NOT NULL, `approachNumberOfShots` INTEGER NOT NULL, `approachPerformanceHcp` REAL NOT NULL, `approachAvgFromPin` REAL NOT NULL, `approachHitsWithin15Feet` INTEGER NOT NULL, `approachTargetSize` REAL NOT NULL, `approachTargetsHitMiddle` INTEGER NOT NULL, `approachTargetsHitTop` INTEGER NOT NULL, `approachTargetsHitBottom` INTEGER NOT NULL, `approachTargetsHitStart` INTEGER NOT NULL, `approachTargetsHitEnd` INTEGER NOT NULL, `approachPercentageHitMiddle` INTEGER NOT NULL, `approachPercentageHitTop` INTEGER NOT NULL, `approachPercentageHitBottom` INTEGER NOT NULL, `approachPercentageHitStart` INTEGER NOT NULL, `approachPercentageHitEnd` INTEGER NOT NULL, `teeShotsNumberOfShots` INTEGER NOT NULL, `teeShotsPerformanceHcp` REAL NOT NULL, `teeShotsAvgDistance` REAL NOT NULL, `teeShotsLongestShot` REAL NOT NULL, `teeShotsTargetSize` REAL NOT NULL, `teeShotsTargetsHitMiddle` INTEGER NOT NULL, `teeShotsTargetsHitStart` INTEGER NOT NULL, `teeShotsTargetsHitEnd` INTEGER NOT NULL, `teeShotsPercentageHitMiddle` INTEGER NOT NULL, `teeShotsPercentageHitStart` INTEGER NOT NULL, `teeShotsPercentageHitEnd` INTEGER NOT NULL, PRIMARY KEY(`gameSessionId`))",
            "CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rangeId` TEXT NOT NULL, `status` TEXT NOT NULL, `hostUserId` TEXT, `userJoined` TEXT, `userLastResult` TEXT, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `gameMode` TEXT NOT NULL, `courseName` TEXT, `holeSet` TEXT, `rules` TEXT, `termsAndConditions` TEXT, `numberOfPlayers` INTEGER NOT NULL, `maxNumberOfPlayers` INTEGER, `host` TEXT, `coHost` TEXT, `link` TEXT, `description` TEXT, `configurationId` TEXT, `courseId` TEXT, `prizes` TEXT, `sponsors` TEXT NOT NULL, `lastUpdate` TEXT NOT NULL, `leaderboardCategories` TEXT NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `assignments` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `lastUpdated` TEXT, `status` TEXT NOT NULL, `activities` TEXT NOT NULL, `lastViewed` TEXT, `completedAt` TEXT, `startTime` TEXT, `dueTime` TEXT, PRIMARY KEY(`id`))"};

    private final RoomDatabase database;

    public EventStoreCallback(RoomDatabase database) {
        // Declares schema version 1 to RoomOpenHelper.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Runs the statements in array order within the one db handle passed in.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Each name is quoted with backticks and taken only from the constant array.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing more runs after first creation; createAllTables has already made the tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    /** Keeps the opened database and starts the invalidation tracker on it, so observed queries see writes. */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Only an AppDatabase_Impl gets the opened handle through onOpened; any other RoomDatabase
        // skips this step. The invalidation tracker below starts in both cases.
        if (database instanceof com.dralatia.library.persistence.AppDatabase_Impl) {
            ((com.dralatia.library.persistence.AppDatabase_Impl) database).onOpened(db);
        }
        // The tracker is initialised after onOpened, on the same handle.
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Returns a valid result with no message, without reading db.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

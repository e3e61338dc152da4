/*
 * Builds Room's insert statements for the cached tables: one adapter class serves all of them, and
 * the kind it is built with fixes both the INSERT OR REPLACE text that createQuery returns and the
 * way bind fills that statement's placeholders from an entity. Room's EntityInsertionAdapter gets
 * the statement from createQuery, then calls bind once for each entity inserted. For every kind,
 * the placeholder count, the column order and the bind indexes must therefore agree. Nullable text
 * and real values go through the two static helpers, which bind SQL NULL for a missing value.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.persistence.PGAShowGameDetailsEntity;
import app.range2.RangeEntity;
import app.model.AbstractTarget;
import app.model.ConfigEntry;
import app.model.Course;
import app.model.NamedItem;
import app.model.Tee;
import app.model.VirtualCourse;

import com.dralatia.library.view.model.Club;

import model.ClubGameBridge;

/**
 * Insert adapter of the app's cached tables, one class for all: {@code kind} picks the table, as
 * the DAOs number them (1 pga_show_game_details, 4 club_game_bridge, 5 clubs, 6 to 12 the course
 * tables of location.dao.CourseDao, 13 ranges). A row
 * with the same primary key is replaced.
 */
public final class EntityDeleteAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction, and both createQuery and bind switch on it. An instance therefore
     * only ever writes one table's rows, and its entities must be of that table's class, or the
     * cast in bind fails with a ClassCastException.
     */
    public final int kind;

    /**
     * The kind is not checked here; an unknown value first fails in createQuery, when Room asks
     * for the statement's SQL.
     */
    public EntityDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Each case lists its table's columns and exactly as many ? placeholders. Kinds 2 and 3
        // have no table here and fall to the default, as does any number outside 1 and 4 to 13.
        switch (kind) {
            case 1:
                // Thirty columns and thirty placeholders, which bind's case 1 fills at indexes 1
                // to 30.
                return "INSERT OR REPLACE INTO `pga_show_game_details` (`gameSessionId`,`date`,`summaryPerformanceHcp`,`summaryTargetsHit`,`approachNumberOfShots`,`approachPerformanceHcp`,`approachAvgFromPin`,`approachHitsWithin15Feet`,`approachTargetSize`,`approachTargetsHitMiddle`,`approachTargetsHitTop`,`approachTargetsHitBottom`,`approachTargetsHitStart`,`approachTargetsHitEnd`,`approachPercentageHitMiddle`,`approachPercentageHitTop`,`approachPercentageHitBottom`,`approachPercentageHitStart`,`approachPercentageHitEnd`,`teeShotsNumberOfShots`,`teeShotsPerformanceHcp`,`teeShotsAvgDistance`,`teeShotsLongestShot`,`teeShotsTargetSize`,`teeShotsTargetsHitMiddle`,`teeShotsTargetsHitStart`,`teeShotsTargetsHitEnd`,`teeShotsPercentageHitMiddle`,`teeShotsPercentageHitStart`,`teeShotsPercentageHitEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `club_game_bridge` (`clubGuid`,`gameId`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `clubs` (`guid`,`typeId`,`category`,`displayName`,`nickname`,`displayOrder`,`isHidden`,`flatCarryAverage`,`totalDistanceAverage`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `virtual_courses` (`id`,`name`,`location`,`par`,`decommissioned`,`favTeeId`,`favHoleTypeOrdinal`,`uuid`) VALUES (?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `assessment_configurations` (`id`,`favTeeId`,`subtitle`,`uuid`) VALUES (?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `closest_to_pin_configuration` (`id`,`courseName`,`courseLocation`,`hole`,`tee`,`targetDistance`,`leaderboardConfigurationId`,`subtitle`) VALUES (?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `driving_challenge_configurations` (`id`,`favTeeId`,`subtitle`,`uuid`) VALUES (?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `driving_challenge_courses` (`id`,`configId`,`name`) VALUES (?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `virtual_tees` (`name`,`color`,`id`,`uuid`,`courseId`) VALUES (?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `approach_shot_courses` (`id`,`name`,`location`) VALUES (?,?,?)";
            case 13:
                // Twenty-one columns with internalId first; bind's default case fills indexes 1 to
                // 21 in this order.
                return "INSERT OR REPLACE INTO `ranges` (`internalId`,`id`,`name`,`addressLine1`,`addressLine2`,`addressLine3`,`addressLine4`,`city`,`latitude`,`longitude`,`distance`,`phoneNumber`,`countryCode`,`timezone`,`rangeType`,`taxRate`,`isPrivate`,`isLive`,`isDoesRangeCharge`,`hasActiveEvents`,`longDriveLeaderboardEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalArgumentException("No table for kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Object entity) {
        // Placeholders are numbered from 1 in the order of createQuery's column list. The direct
        // bindString calls get no null check of their own; nullable values go through bindText or
        // bindReal, which bind NULL instead.
        switch (kind) {
            case 1: {
                // Every column of this table is bound straight from a getter, none through the
                // null helpers. Counts and percentages are bound as integers; handicaps, distances
                // and target sizes are bound as reals.
                PGAShowGameDetailsEntity details = (PGAShowGameDetailsEntity) entity;
                stmt.bindString(1, details.getGameSessionId());
                stmt.bindString(2, details.getDate());
                stmt.bindDouble(3, details.getSummaryPerformanceHcp());
                stmt.bindLong(4, details.getSummaryTargetsHit());
                stmt.bindLong(5, details.getApproachNumberOfShots());
                stmt.bindDouble(6, details.getApproachPerformanceHcp());
                stmt.bindDouble(7, details.getApproachAvgFromPin());
                stmt.bindLong(8, details.getApproachHitsWithin15Feet());
                stmt.bindDouble(9, details.getApproachTargetSize());
                stmt.bindLong(10, details.getApproachTargetsHitMiddle());
                stmt.bindLong(11, details.getApproachTargetsHitTop());
                stmt.bindLong(12, details.getApproachTargetsHitBottom());
                stmt.bindLong(13, details.getApproachTargetsHitStart());
                stmt.bindLong(14, details.getApproachTargetsHitEnd());
                stmt.bindLong(15, details.getApproachPercentageHitMiddle());
                stmt.bindLong(16, details.getApproachPercentageHitTop());
                stmt.bindLong(17, details.getApproachPercentageHitBottom());
                stmt.bindLong(18, details.getApproachPercentageHitStart());
                stmt.bindLong(19, details.getApproachPercentageHitEnd());
                stmt.bindLong(20, details.getTeeShotsNumberOfShots());
                stmt.bindDouble(21, details.getTeeShotsPerformanceHcp());
                stmt.bindDouble(22, details.getTeeShotsAvgDistance());
                stmt.bindDouble(23, details.getTeeShotsLongestShot());
                stmt.bindDouble(24, details.getTeeShotsTargetSize());
                stmt.bindLong(25, details.getTeeShotsTargetsHitMiddle());
                stmt.bindLong(26, details.getTeeShotsTargetsHitStart());
                stmt.bindLong(27, details.getTeeShotsTargetsHitEnd());
                stmt.bindLong(28, details.getTeeShotsPercentageHitMiddle());
                stmt.bindLong(29, details.getTeeShotsPercentageHitStart());
                stmt.bindLong(30, details.getTeeShotsPercentageHitEnd());
                return;
            }
            // Both bridge columns go through bindText, so either id may be stored as NULL.
            case 4: {
                ClubGameBridge bridge = (ClubGameBridge) entity;
                bindText(stmt, 1, bridge.getClubGuid());
                bindText(stmt, 2, bridge.getGameId());
                return;
            }
            case 5: {
                Club club = (Club) entity;
                stmt.bindString(1, club.getGuid());
                bindText(stmt, 2, club.getTypeId());
                bindText(stmt, 3, club.getCategory());
                stmt.bindString(4, club.getDisplayName());
                bindText(stmt, 5, club.getNickname());
                stmt.bindLong(6, club.getDisplayOrder());
                // SQLite keeps booleans as integers: true is stored as 1 and false as 0, and every
                // flag below uses the same mapping.
                stmt.bindLong(7, club.isHidden() ? 1 : 0);
                // The averages are boxed Doubles. A club without one, for example with a null flat
                // carry average, leaves column 8 NULL rather than 0.
                bindReal(stmt, 8, club.getFlatCarryAverage());
                bindReal(stmt, 9, club.getTotalDistanceAverage());
                return;
            }
            // favTeeId is the only column of this row that may be NULL; the decommissioned flag is
            // stored as 1 or 0.
            case 6: {
                VirtualCourse course = (VirtualCourse) entity;
                stmt.bindString(1, course.getId());
                stmt.bindString(2, course.getName());
                stmt.bindString(3, course.getLocation());
                stmt.bindLong(4, course.getPar());
                stmt.bindLong(5, course.getDecommissioned() ? 1 : 0);
                bindText(stmt, 6, course.getFavTeeId());
                stmt.bindLong(7, course.getFavHoleTypeOrdinal());
                stmt.bindString(8, course.getUuid());
                return;
            }
            // Both configuration tables have the same four columns (id, favTeeId, subtitle, uuid),
            // so one AbstractTarget binding serves kind 7 and kind 9.
            case 7:
            case 9: {
                AbstractTarget target = (AbstractTarget) entity;
                stmt.bindString(1, target.getId());
                bindText(stmt, 2, target.getFavTeeId());
                bindText(stmt, 3, target.getSubtitle());
                stmt.bindString(4, target.getUuid());
                return;
            }
            case 8: {
                Course course = (Course) entity;
                stmt.bindString(1, course.getId());
                stmt.bindString(2, course.getCourseName());
                stmt.bindString(3, course.getCourseLocation());
                stmt.bindLong(4, course.getHoles());
                stmt.bindLong(5, course.getPar());
                stmt.bindDouble(6, course.getDistance());
                bindText(stmt, 7, course.getNote());
                bindText(stmt, 8, course.getSubtitle());
                return;
            }
            case 10: {
                ConfigEntry entry = (ConfigEntry) entity;
                stmt.bindString(1, entry.getId());
                stmt.bindString(2, entry.getConfigId());
                stmt.bindString(3, entry.getName());
                return;
            }
            // Column 4 (uuid) takes the tee's full id, and courseId is the only column here that
            // may be NULL.
            case 11: {
                Tee tee = (Tee) entity;
                stmt.bindString(1, tee.getName());
                stmt.bindString(2, tee.getColor());
                stmt.bindString(3, tee.getId());
                stmt.bindString(4, tee.getFullId());
                bindText(stmt, 5, tee.getCourseId());
                return;
            }
            case 12: {
                NamedItem item = (NamedItem) entity;
                stmt.bindString(1, item.getId());
                stmt.bindString(2, item.getName());
                // approach_shot_courses.location is NOT NULL: a course without one is stored empty.
                stmt.bindString(3, item.getExtra() == null ? "" : item.getExtra());
                return;
            }
            // Only kind 13 reaches this case. Any other kind without a case of its own has already
            // thrown in createQuery, which Room calls to get the statement before it binds.
            default: {
                RangeEntity range = (RangeEntity) entity;
                stmt.bindLong(1, range.getInternalId());
                stmt.bindString(2, range.getId());
                stmt.bindString(3, range.getName());
                bindText(stmt, 4, range.getAddressLine1());
                bindText(stmt, 5, range.getAddressLine2());
                bindText(stmt, 6, range.getAddressLine3());
                bindText(stmt, 7, range.getAddressLine4());
                bindText(stmt, 8, range.getCity());
                stmt.bindDouble(9, range.getLatitude());
                stmt.bindDouble(10, range.getLongitude());
                stmt.bindLong(11, range.getDistance());
                bindText(stmt, 12, range.getPhoneNumber());
                stmt.bindString(13, range.getCountryCode());
                bindText(stmt, 14, range.getTimezone());
                stmt.bindLong(15, range.getRangeType());
                stmt.bindDouble(16, range.getTaxRate());
                stmt.bindLong(17, range.isPrivate() ? 1 : 0);
                stmt.bindLong(18, range.isLive() ? 1 : 0);
                stmt.bindLong(19, range.isDoesRangeCharge() ? 1 : 0);
                stmt.bindLong(20, range.getHasActiveEvents() ? 1 : 0);
                stmt.bindLong(21, range.getLongDriveLeaderboardEnabled() ? 1 : 0);
            }
        }
    }

    /**
     * Binds SQL NULL for a missing string instead of handing null to bindString. For example, a
     * club with no nickname gets NULL in column 5 of clubs.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The real-number counterpart of bindText: the Double is unboxed only when present, so a null
     * value never reaches bindDouble and never causes an unboxing NullPointerException.
     */
    static void bindReal(SupportSQLiteStatement stmt, int index, Double value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindDouble(index, value);
        }
    }
}

/*
 * Room insertion adapter that writes one of four entity types with INSERT OR REPLACE, so a row
 * whose primary key already exists is replaced rather than rejected. The kind given at
 * construction picks both the SQL from createQuery and the branch of bind, which casts the row to
 * RangeEvent2, Game, Shot or Assignment and the owner to the matching DAO type. Room calls bind
 * for each row before running the shared statement. Each branch binds columns by position, maps
 * enums to fixed strings by ordinal or constant, stores lists as JSON through a converter's
 * registry adapter, writes booleans as 1 or 0 and binds NULL for absent optional values.
 */
package app.event.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.type.AssignmentStatus;
import app.assignment3.ActivitiesConverter;
import app.assignment3.Assignment;
import app.db.access.DaoProvider;
import dao.ClubItem;
import app.event3.EventStatus;
import app.insight.InsightTypeHolder;
import app.model.Game;
import app.model.Shot;
import app.range.LeaderboardCategoriesConverter;
import app.range.RangeEvent2;
import app.range.SponsorsConverter;
import app.dralatia.mappers.HoleCount;
import app.dralatia.mappers.LandingSurface;
import app.dralatia.mappers.ShotType;

import com.dralatia.library.enums.GameMode;

import location.dao.LazyDaoHolder;
import location.dao.ShotDaoImpl;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Insert adapter shared by several tables; {@code kind} selects the table and
 * {@code owner} is the DAO that supplies the type converters.
 */
public final class MultiTableInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Fixed at construction. createQuery() and bind() both switch on it, and bind() casts the row
     * and owner to the types that kind expects. Any value other than 0 to 5 selects the assignments table.
     */
    public final int kind;
    /**
     * Cast in bind() to a type that depends on kind. A mismatched owner throws ClassCastException
     * only when a row is bound.
     */
    public final Object owner;

    /**
     * The database goes to the Room superclass, which builds its statements from createQuery();
     * nothing here checks that owner and kind agree.
     */
    public MultiTableInsertAdapter(Object owner, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Placeholders are numbered from 1 in column order, and bind() binds by those numbers. Adding
     * or reordering a column here needs the same change in bind().
     */
    @Override
    protected final String createQuery() {
        // Kinds 0, 2 and 3, and every value below 0 or above 5, reach the assignments insert, so
        // only 1, 4 and 5 select events, games and shots.
        switch (this.kind) {
            case 1:
                // 27 columns; case 1 in bind() fills indexes 1 to 27 in this order, for example
                // status at 4, gameMode at 10 and imageUrl at 27.
                return "INSERT OR REPLACE INTO `events` (`id`,`name`,`rangeId`,`status`,`hostUserId`,`userJoined`,`userLastResult`,`start`,`end`,`gameMode`,`courseName`,`holeSet`,`rules`,`termsAndConditions`,`numberOfPlayers`,`maxNumberOfPlayers`,`host`,`coHost`,`link`,`description`,`configurationId`,`courseId`,`prizes`,`sponsors`,`lastUpdate`,`leaderboardCategories`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // 16 columns matching case 4 in bind(); hasLaunchMonitorStats at index 16 is
                // stored as 1 or 0.
                return "INSERT OR REPLACE INTO `games` (`gameId`,`userId`,`internalId`,`gameMode`,`displayName`,`timestamp`,`rangeId`,`performanceHandicap`,`referenceHandicap`,`score`,`strokesGained`,`strokesGainedDriving`,`strokesGainedApproaches`,`mulligans`,`insights`,`hasLaunchMonitorStats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // 29 columns matching case 5 in bind(), from guid at 1 to spinRate at 29.
                return "INSERT OR REPLACE INTO `shots` (`guid`,`clubGuid`,`gameSessionGuid`,`gameReportIndex`,`isHidden`,`total`,`carry`,`flatCarry`,`ballSpeed`,`launchAngle`,`landingAngle`,`curve`,`height`,`hangTime`,`nearTarget`,`offTargetLine`,`score`,`distanceToTarget`,`internalId`,`strokesGained`,`distanceToPin`,`landingSurface`,`shotType`,`holeDistance`,`yDistanceToPin`,`inHazard`,`clubSpeed`,`smashFactor`,`spinRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // 10 columns; the date columns at 4, 7, 8, 9 and 10 hold text produced by the
                // owner's date converter.
                return "INSERT OR REPLACE INTO `assignments` (`id`,`title`,`description`,`lastUpdated`,`status`,`activities`,`lastViewed`,`completedAt`,`startTime`,`dueTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Note the argument orders: bindString, bindLong and bindDouble take (index, value), and
     * bindNull takes (index).
     */
    @Override
    protected final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        String str;
        Object obj2 = this.owner;
        // The cases mirror createQuery(), so the row type must agree with the SQL chosen by kind:
        // kind 1 expects a RangeEvent2 for the events insert.
        switch (this.kind) {
            case 1:
                // id, name and rangeId are bound without a null check, unlike the optional columns
                // further down.
                RangeEvent2 rangeEvent2 = (RangeEvent2) obj;
                sqliteStatement.bindString(1, rangeEvent2.getId());
                sqliteStatement.bindString(2, rangeEvent2.getName());
                sqliteStatement.bindString(3, rangeEvent2.getRangeId());
                DaoProvider daoProvider = (DaoProvider) obj2;
                EventStatus status = rangeEvent2.getStatus();
                // Serves only as a null check: a null owner throws NullPointerException here,
                // before status is converted.
                daoProvider.getClass();
                // Status is stored by ordinal as a name, so ordinal 2 stores "ENDED". A null
                // status throws NullPointerException at ordinal(), and an ordinal above 3 throws
                // IllegalArgumentException, which leaves bind() before the row is inserted.
                int ordinal = status.ordinal();
                if (ordinal == 0) {
                    str = "UPCOMING";
                } else if (ordinal == 1) {
                    str = "ONGOING";
                } else if (ordinal == 2) {
                    str = "ENDED";
                } else if (ordinal == 3) {
                    str = "CANCELED";
                } else {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
                }
                sqliteStatement.bindString(4, str);
                // Optional strings bind SQL NULL when absent, so the column reads back as null
                // rather than as an empty string.
                String str3 = rangeEvent2.getHostUserId();
                if (str3 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, str3);
                }
                String str4 = rangeEvent2.getUserJoined();
                if (str4 == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, str4);
                }
                String str5 = rangeEvent2.getUserLastResult();
                if (str5 == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, str5);
                }
                // start and end are required and bound without a null check.
                sqliteStatement.bindString(8, rangeEvent2.getStart());
                sqliteStatement.bindString(9, rangeEvent2.getEnd());
               // Switches on the enum constants themselves, not on ordinals, so each listed mode
               // stores its own name. A null gameMode throws NullPointerException at the switch,
               // and a constant not listed throws IllegalArgumentException.
               GameMode gameMode = rangeEvent2.getGameMode();
                switch (gameMode) {
                    case WARM_UP:
                        str = "WARM_UP";
                        break;
                    case MY_PRACTICE:
                        str = "MY_PRACTICE";
                        break;
                    case VIRTUAL_GOLF:
                        str = "VIRTUAL_GOLF";
                        break;
                    case LONG_DRIVE:
                        str = "LONG_DRIVE";
                        break;
                    case APPROACH_CHALLENGE:
                        str = "APPROACH_CHALLENGE";
                        break;
                    case CLOSEST_TO_PIN:
                        str = "CLOSEST_TO_PIN";
                        break;
                    case POINTS_GAME:
                        str = "POINTS_GAME";
                        break;
                    case PRECISION:
                        str = "PRECISION";
                        break;
                    case PRECISION_SERIES:
                        str = "PRECISION_SERIES";
                        break;
                    case CAPTURE_THE_FLAG:
                        str = "CAPTURE_THE_FLAG";
                        break;
                    case GO_FISH:
                        str = "GO_FISH";
                        break;
                    case DRIVING_CHALLENGE:
                        str = "DRIVING_CHALLENGE";
                        break;
                    case SWING_CAPTURE:
                        str = "SWING_CAPTURE";
                        break;
                    case ASSESSMENT:
                        str = "ASSESSMENT";
                        break;
                    case PGA_SHOW_GAME:
                        str = "PGA_SHOW_GAME";
                        break;
                    case ANGRY_BIRDS:
                        str = "ANGRY_BIRDS";
                        break;
                     default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + gameMode);
                     }
                    // Unlike the games table, which keeps a number, the events table stores the
                    // mode as its name.
                    sqliteStatement.bindString(10, str);
                    String str6 = rangeEvent2.getCourseName();
                if (str6 == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, str6);
                }
                // A null holeSet binds NULL instead of throwing, unlike status; ordinal 1 stores
                // "BACK_9" and any ordinal above 2 throws.
                HoleCount holeCount = rangeEvent2.getHoleSet();
                if (holeCount == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    int ordinal2 = holeCount.ordinal();
                    if (ordinal2 == 0) {
                        str = "FULL_18";
                    } else if (ordinal2 == 1) {
                        str = "BACK_9";
                    } else if (ordinal2 == 2) {
                        str = "FRONT_9";
                    } else {
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + holeCount);
                    }
                    sqliteStatement.bindString(12, str);
                }
                String str7 = rangeEvent2.getRules();
                if (str7 == null) {
                   sqliteStatement.bindNull(13);
                } else {
                   sqliteStatement.bindString(13, str7);
                }
                String str8 = rangeEvent2.getTermsAndConditions();
                if (str8 == null) {
                    sqliteStatement.bindNull(14);
                } else {
                    sqliteStatement.bindString(14, str8);
                }
                // numberOfPlayers is bound directly, while maxNumberOfPlayers below may be null
                // and is unboxed only when present.
                sqliteStatement.bindLong(15, rangeEvent2.getNumberOfPlayers());
                Integer num = rangeEvent2.getMaxNumberOfPlayers();
                if (num == null) {
                   sqliteStatement.bindNull(16);
                } else {
                   sqliteStatement.bindLong(16, num.intValue());
                }
                String str9 = rangeEvent2.getHost();
                if (str9 == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindString(17, str9);
                }
                String str10 = rangeEvent2.getCoHost();
                if (str10 == null) {
                    sqliteStatement.bindNull(18);
                } else {
                    sqliteStatement.bindString(18, str10);
                }
                String str11 = rangeEvent2.getLink();
                if (str11 == null) {
                    sqliteStatement.bindNull(19);
                } else {
                    sqliteStatement.bindString(19, str11);
                }
                String str12 = rangeEvent2.getDescription();
                if (str12 == null) {
                    sqliteStatement.bindNull(20);
                } else {
                    sqliteStatement.bindString(20, str12);
                }
               String str13 = rangeEvent2.getConfigurationId();
               if (str13 == null) {
                   sqliteStatement.bindNull(21);
               } else {
                   sqliteStatement.bindString(21, str13);
               }
               String str14 = rangeEvent2.getCourseId();
               if (str14 == null) {
                   sqliteStatement.bindNull(22);
               } else {
                   sqliteStatement.bindString(22, str14);
               }
               String str15 = rangeEvent2.getPrizes();
               if (str15 == null) {
                   sqliteStatement.bindNull(23);
               } else {
                   sqliteStatement.bindString(23, str15);
               }
               // Sponsors become JSON text through the adapter that this converter's registry
               // returns for SponsorsConverter.type, and the text goes to column 24.
               SponsorsConverter sponsorsConverterDelegate = DaoProvider.getFirstDao(daoProvider);
               // Only null-checks the converter before its registry is used.
               sponsorsConverterDelegate.getClass();
               List list = rangeEvent2.getSponsors();
               ParameterizedType parameterizedTypeImpl = SponsorsConverter.type;
               sqliteStatement.bindString(24, sponsorsConverterDelegate.registry.adapter(parameterizedTypeImpl).toJson(list));
               // lastUpdate is required and sits at 25, between the two JSON columns.
               sqliteStatement.bindString(25, rangeEvent2.getLastUpdate());
              // Leaderboard categories are serialized the same way, with the second converter and
              // its own declared type, into column 26.
              LeaderboardCategoriesConverter secondDao = DaoProvider.getSecondDao(daoProvider);
              secondDao.getClass();
              List list2 = rangeEvent2.getLeaderboardCategories();
              ParameterizedType parameterizedTypeImpl2 = LeaderboardCategoriesConverter.type;
              sqliteStatement.bindString(26, secondDao.registry.adapter(parameterizedTypeImpl2).toJson(list2));
              String str16 = rangeEvent2.getImageUrl();
              if (str16 == null) {
                  sqliteStatement.bindNull(27);
              } else {
                  sqliteStatement.bindString(27, str16);
              }
              // Each branch returns once its last column is bound, so control never falls into the
              // next case.
              return;
          case 4:
              // Kind 4 binds a Game; the owner is cast only after column 14, so a wrong owner type
              // fails partway, at the insights column.
              Game game = (Game) obj;
              sqliteStatement.bindString(1, game.getGameId());
              sqliteStatement.bindString(2, game.getUserId());
              sqliteStatement.bindLong(3, game.getInternalId());
              // Here gameMode is bound as a number through bindLong, unlike the mode name the
              // events table stores.
              sqliteStatement.bindLong(4, game.getGameMode());
              String str20 = game.getDisplayName();
              if (str20 == null) {
                  sqliteStatement.bindNull(5);
              } else {
                  sqliteStatement.bindString(5, str20);
              }
              sqliteStatement.bindString(6, game.getTimestamp());
              sqliteStatement.bindLong(7, game.getRangeId());
              // Handicaps, score and the strokes-gained values are bound with bindDouble, so
              // SQLite stores them as REAL.
              sqliteStatement.bindDouble(8, game.getPerformanceHandicap());
              sqliteStatement.bindDouble(9, game.getReferenceHandicap());
              sqliteStatement.bindDouble(10, game.getScore());
              sqliteStatement.bindDouble(11, game.getStrokesGained());
              sqliteStatement.bindDouble(12, game.getStrokesGainedDriving());
              sqliteStatement.bindDouble(13, game.getStrokesGainedApproaches());
              sqliteStatement.bindLong(14, game.getMulligans());
              LazyDaoHolder lazyDaoHolder = (LazyDaoHolder) obj2;
              // Insights are serialized by the adapter for InsightTypeHolder.insightListType,
              // taken from the DAO that LazyDaoHolder.getDao returns for this owner.
              InsightTypeHolder dao = LazyDaoHolder.getDao(lazyDaoHolder);
              dao.getClass();
              List list3 = game.getInsights();
              ParameterizedType parameterizedTypeImpl3 = InsightTypeHolder.insightListType;
              sqliteStatement.bindString(15, dao.registry.adapter(parameterizedTypeImpl3).toJson(list3));
              // SQLite has no boolean type, so true binds 1 and false binds 0; readers must
              // compare against these integers.
              sqliteStatement.bindLong(16, (long) (game.getHasLaunchMonitorStats() ? 1 : 0));
              return;
          case 5:
              // Kind 5 binds a Shot; guid is required, while clubGuid and gameSessionGuid may be
              // NULL.
              Shot shot = (Shot) obj;
              sqliteStatement.bindString(1, shot.getGuid());
              String str21 = shot.getClubGuid();
              if (str21 == null) {
                  sqliteStatement.bindNull(2);
              } else {
                  sqliteStatement.bindString(2, str21);
              }
              String str22 = shot.getGameSessionGuid();
              if (str22 == null) {
                  sqliteStatement.bindNull(3);
              } else {
                  sqliteStatement.bindString(3, str22);
              }
              sqliteStatement.bindLong(4, shot.getGameReportIndex());
              // isHidden is stored as 1 or 0, as inHazard is at column 26.
              sqliteStatement.bindLong(5, (long) (shot.isHidden() ? 1 : 0));
              sqliteStatement.bindDouble(6, shot.getTotal());
              sqliteStatement.bindDouble(7, shot.getCarry());
              sqliteStatement.bindDouble(8, shot.getFlatCarry());
              sqliteStatement.bindDouble(9, shot.getBallSpeed());
              sqliteStatement.bindDouble(10, shot.getLaunchAngle());
              sqliteStatement.bindDouble(11, shot.getLandingAngle());
              sqliteStatement.bindDouble(12, shot.getCurve());
              sqliteStatement.bindDouble(13, shot.getHeight());
              sqliteStatement.bindDouble(14, shot.getHangTime());
              sqliteStatement.bindDouble(15, shot.getNearTarget());
              // Nullable Doubles such as offTargetLine bind NULL when absent; a present value is
              // unboxed for bindDouble.
              Double d7 = shot.getOffTargetLine();
              if (d7 == null) {
                  sqliteStatement.bindNull(16);
              } else {
                  sqliteStatement.bindDouble(16, d7);
              }
              Double d8 = shot.getScore();
              if (d8 == null) {
                  sqliteStatement.bindNull(17);
              } else {
                  sqliteStatement.bindDouble(17, d8);
              }
              Double d9 = shot.getDistanceToTarget();
              if (d9 == null) {
                  sqliteStatement.bindNull(18);
              } else {
                  sqliteStatement.bindDouble(18, d9);
              }
              sqliteStatement.bindLong(19, shot.getInternalId());
              Double d10 = shot.getStrokesGained();
              if (d10 == null) {
                  sqliteStatement.bindNull(20);
              } else {
                  sqliteStatement.bindDouble(20, d10);
              }
              // distanceToPin is bound directly, while the nullable distance columns around it are
              // checked first.
              sqliteStatement.bindDouble(21, shot.getDistanceToPin());
              // The owner is cast here even when both enum fields later turn out to be null, so a
              // wrong owner type fails on every shot.
              ShotDaoImpl shotDaoImpl = (ShotDaoImpl) obj2;
              LandingSurface landingSurface = shot.getLandingSurface();
              if (landingSurface == null) {
                  sqliteStatement.bindNull(22);
              } else {
                  shotDaoImpl.getClass();
                  // Ordinal order fixes the stored text: ordinal 4 stores "BUNKER", 8 stores
                  // "FRINGE", and any ordinal above 8 throws.
                  switch (landingSurface.ordinal()) {
                      case 0:
                          str = "GREEN";
                          break;
                      case 1:
                          str = "FAIRWAY";
                          break;
                      case 2:
                          str = "ROUGH";
                          break;
                      case 3:
                          str = "DEEP_ROUGH";
                          break;
                      case 4:
                          str = "BUNKER";
                          break;
                      case 5:
                          str = "RECOVERY";
                          break;
                      case 6:
                          str = "OUT_OF_BOUNDS";
                          break;
                      case 7:
                          str = "TEE";
                          break;
                      case 8:
                          str = "FRINGE";
                          break;
                      default:
                          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + landingSurface);
                  }
                  sqliteStatement.bindString(22, str);
              }
              ShotType shotType = shot.getShotType();
              if (shotType == null) {
                  sqliteStatement.bindNull(23);
              } else {
                  shotDaoImpl.getClass();
                  // Only two shot types convert: ordinal 0 stores "DRIVE", 1 stores "APPROACH",
                  // and anything else throws IllegalArgumentException.
                  int ordinal3 = shotType.ordinal();
                  if (ordinal3 == 0) {
                      str = "DRIVE";
                  } else if (ordinal3 == 1) {
                      str = "APPROACH";
                  } else {
                      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + shotType);
                  }
                  sqliteStatement.bindString(23, str);
              }
              Double d11 = shot.getHoleDistance();
              if (d11 == null) {
                  sqliteStatement.bindNull(24);
              } else {
                  sqliteStatement.bindDouble(24, d11);
              }
              Double d12 = shot.getYDistanceToPin();
              if (d12 == null) {
                  sqliteStatement.bindNull(25);
              } else {
                  sqliteStatement.bindDouble(25, d12);
              }
              sqliteStatement.bindLong(26, (long) (shot.getInHazard() ? 1 : 0));
              Double d13 = shot.getClubSpeed();
              if (d13 == null) {
                  sqliteStatement.bindNull(27);
              } else {
                  sqliteStatement.bindDouble(27, d13);
              }
              Double d14 = shot.getSmashFactor();
              if (d14 == null) {
                  sqliteStatement.bindNull(28);
              } else {
                  sqliteStatement.bindDouble(28, d14);
              }
              // spinRate is unboxed to int only when present and widened to long for bindLong;
              // null binds NULL.
              Integer num2 = shot.getSpinRate();
              if (num2 == null) {
                  sqliteStatement.bindNull(29);
              } else {
                  sqliteStatement.bindLong(29, num2.intValue());
              }
              return;
          default:
              // Reached for every kind other than 1, 4 and 5; binds an Assignment with a ClubItem
              // owner.
              Assignment assignment = (Assignment) obj;
              sqliteStatement.bindString(1, assignment.getId());
              sqliteStatement.bindString(2, assignment.getTitle());
              String str23 = assignment.getDescription();
              if (str23 == null) {
                  sqliteStatement.bindNull(3);
              } else {
                  sqliteStatement.bindString(3, str23);
              }
              // The ClubItem owner supplies both the date converter used for the five date columns
              // and the activities converter.
              ClubItem activityHolder = (ClubItem) obj2;
              // Each date goes through the same formatter; when format returns null, the column is
              // bound NULL rather than failing.
              String lastUpdatedText = ClubItem.getDateConverter(activityHolder).format(assignment.getLastUpdated());
              if(lastUpdatedText == null) {
                  sqliteStatement.bindNull(4);
              } else {
                  sqliteStatement.bindString(4, lastUpdatedText);
              }
              // Ordinal 3 stores "Upcoming"; a null status throws NullPointerException, and an
              // ordinal above 4 throws IllegalArgumentException.
              AssignmentStatus assignmentStatus = assignment.getStatus();
              int ordinal1 = assignmentStatus.ordinal();
              if (ordinal1 == 0) {
                  str = "InProgress";
              } else if (ordinal1 == 1) {
                  str = "Completed";
              } else if (ordinal1 == 2) {
                  str = "Overdue";
              } else if (ordinal1 == 3) {
                  str = "Upcoming";
              } else if (ordinal1 == 4) {
                  str = "NotStarted";
              } else {
                  throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + assignmentStatus);
              }
              sqliteStatement.bindString(5, str);
              // Activities are serialized with the adapter for ActivitiesConverter.type into
              // column 6; the getClass() call below only null-checks the converter.
              ActivitiesConverter jsonConverterDelegate = ClubItem.getActivitiesConverter(activityHolder);
              jsonConverterDelegate.getClass();
              List list4 = assignment.getActivities();
              ParameterizedType parameterizedTypeImpl4 = ActivitiesConverter.type;
              sqliteStatement.bindString(6, jsonConverterDelegate.registry.adapter(parameterizedTypeImpl4).toJson(list4));
              // lastViewed, completedAt, startTime and dueTime repeat the format-then-NULL pattern
              // in columns 7 to 10, the same order as the query.
              String lastViewedText = ClubItem.getDateConverter(activityHolder).format(assignment.getLastViewed());
              if(lastViewedText == null) {
                 sqliteStatement.bindNull(7);
             } else {
                 sqliteStatement.bindString(7, lastViewedText);
             }
              String completedAtText = ClubItem.getDateConverter(activityHolder).format(assignment.getCompletedAt());
              if(completedAtText == null) {
                  sqliteStatement.bindNull(8);
              } else {
                  sqliteStatement.bindString(8, completedAtText);
              }
              String startTimeText = ClubItem.getDateConverter(activityHolder).format(assignment.getStartTime());
              if(startTimeText == null) {
                  sqliteStatement.bindNull(9);
              } else {
                  sqliteStatement.bindString(9, startTimeText);
              }
              String dueTimeText = ClubItem.getDateConverter(activityHolder).format(assignment.getDueTime());
              if(dueTimeText == null) {
                  sqliteStatement.bindNull(10);
              } else {
                  sqliteStatement.bindString(10, dueTimeText);
              }
              return;
          }
    }
}

package app.event.store;

import W2.r_2;

import app.json.types.c_2;

import app.activity.ActivityHolder;
import app.assignment.AssignmentStatus;
import app.assignment3.ActivitiesConverter;
import app.assignment3.Assignment;
import app.cache.CacheItem;
import app.cache.NoDataBinding;
import app.db.access.DaoProvider;
import app.event3.EventStatus;
import app.impression.ImpressionConverters;
import app.impression.ImpressionDao;
import app.impression.ImpressionEvent;
import app.insight.InsightTypeHolder;
import app.model.Game;
import app.model.Shot;
import app.optional.OptionalModuleUtils;
import app.range.LeaderboardCategoriesConverter;
import app.range.RangeEvent2;
import app.range.SponsorsConverter;
import app.dralatia.mappers.HoleCount;
import app.dralatia.mappers.LandingSurface;
import app.dralatia.mappers.ShotType;

import com.dralatia.library.enums.GameMode;

import location.dao.LazyDaoHolder;
import location.dao.ShotDaoImpl;

import java.util.List;

/**
 * Insert adapter shared by several tables; {@code kind} selects the table and
 * {@code owner} is the DAO that supplies the type converters.
 */
public final class MultiTableInsertAdapter extends W2.i {

    /**
     * Fixed at construction. b() and e() both switch on it, and e() casts the row and owner to the
     * types that kind expects. Any value other than 0 to 5 selects the assignments table.
     */
    public final int kind;
    /**
     * Cast in e() to a type that depends on kind. A mismatched owner throws ClassCastException
     * only when a row is bound.
     */
    public final Object owner;

    public MultiTableInsertAdapter(Object obj, r_2 roomDatabase, int i) {
        super(roomDatabase, 0);
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Placeholders are numbered from 1 in column order, and e() binds by those numbers. Adding or
     * reordering a column here needs the same change in e().
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) sends NULL instead of the bound 0. With an integer primary key,
                // SQLite then assigns a fresh id rather than replacing row 0.
                return "INSERT OR REPLACE INTO `events` (`id`,`type`,`eventId`,`time`,`data`,`sessionId`,`eventSize`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `events` (`id`,`name`,`rangeId`,`status`,`hostUserId`,`userJoined`,`userLastResult`,`start`,`end`,`gameMode`,`courseName`,`holeSet`,`rules`,`termsAndConditions`,`numberOfPlayers`,`maxNumberOfPlayers`,`host`,`coHost`,`link`,`description`,`configurationId`,`courseId`,`prizes`,`sponsors`,`lastUpdate`,`leaderboardCategories`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // OR ABORT makes a constraint conflict fail the insert instead of replacing the
                // existing row, unlike the REPLACE statements.
                return "INSERT OR ABORT INTO `events` (`eventId`,`entityId`,`type`,`product`,`reportingContext`,`timestamp`,`contactId`) VALUES (?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `cacheItems` (`key`,`appVersion`,`sdkVersion`,`expireOn`,`data`) VALUES (?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `games` (`gameId`,`userId`,`internalId`,`gameMode`,`displayName`,`timestamp`,`rangeId`,`performanceHandicap`,`referenceHandicap`,`score`,`strokesGained`,`strokesGainedDriving`,`strokesGainedApproaches`,`mulligans`,`insights`,`hasLaunchMonitorStats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `shots` (`guid`,`clubGuid`,`gameSessionGuid`,`gameReportIndex`,`isHidden`,`total`,`carry`,`flatCarry`,`ballSpeed`,`launchAngle`,`landingAngle`,`curve`,`height`,`hangTime`,`nearTarget`,`offTargetLine`,`score`,`distanceToTarget`,`internalId`,`strokesGained`,`distanceToPin`,`landingSurface`,`shotType`,`holeDistance`,`yDistanceToPin`,`inHazard`,`clubSpeed`,`smashFactor`,`spinRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `assignments` (`id`,`title`,`description`,`lastUpdated`,`status`,`activities`,`lastViewed`,`completedAt`,`startTime`,`dueTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Note the argument orders: v takes (index, value) and H takes (index), while Q and C take
     * (value, index).
     */
    @Override
    public final void e(c3.i sqliteStatement, Object obj) {
        String str;
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0:
                EventEntity eventEntity = (EventEntity) obj;
                // Throws NullPointerException on a null entity before anything is bound.
                eventEntity.getClass();
                // Always binds 0 for id, which the nullif in the SQL turns into NULL. EventEntity
                // has no id field of its own.
                sqliteStatement.Q(0, 1);
                sqliteStatement.v(2, eventEntity.type);
                sqliteStatement.v(3, eventEntity.eventId);
                sqliteStatement.v(4, eventEntity.time);
                RowBinding rowBinding = (RowBinding) obj2;
                Object converter = rowBinding.converter;
                // data is stored as JSON text; a null result from the conversion becomes SQL NULL.
                String jsonToString = OptionalModuleUtils.jsonToString(eventEntity.data);
                if (jsonToString == null) {
                   sqliteStatement.H(5);
                } else {
                    sqliteStatement.v(5, jsonToString);
                }
                String str2 = eventEntity.sessionId;
                if (str2 == null) {
                   sqliteStatement.H(6);
                } else {
                    sqliteStatement.v(6, str2);
                }
                // The UTF-8 byte length computed in EventEntity.fromRecord.
                sqliteStatement.Q(eventEntity.eventSize, 7);
                return;
            case 1:
                RangeEvent2 rangeEvent2 = (RangeEvent2) obj;
                sqliteStatement.v(1, rangeEvent2.id);
                sqliteStatement.v(2, rangeEvent2.name);
                sqliteStatement.v(3, rangeEvent2.rangeId);
                DaoProvider daoProvider = (DaoProvider) obj2;
                EventStatus status = rangeEvent2.status;
                daoProvider.getClass();
                // Mapped by ordinal, not by name, so reordering the EventStatus constants changes
                // which string is stored. A null status throws NullPointerException; an ordinal
                // above 3 throws IllegalArgumentException and nothing is written.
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
                sqliteStatement.v(4, str);
                String str3 = rangeEvent2.hostUserId;
                if (str3 == null) {
                    sqliteStatement.H(5);
                } else {
                    sqliteStatement.v(5, str3);
                }
                String str4 = rangeEvent2.userJoined;
                if (str4 == null) {
                    sqliteStatement.H(6);
                } else {
                    sqliteStatement.v(6, str4);
                }
                String str5 = rangeEvent2.userLastResult;
                if (str5 == null) {
                    sqliteStatement.H(7);
                } else {
                    sqliteStatement.v(7, str5);
                }
                sqliteStatement.v(8, rangeEvent2.start);
                sqliteStatement.v(9, rangeEvent2.end);
               GameMode gameMode = rangeEvent2.gameMode;
                // Switching on a null gameMode throws NullPointerException. Any constant not
                // listed throws IllegalArgumentException instead of storing a row.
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
                    sqliteStatement.v(10, str);
                    String str6 = rangeEvent2.courseName;
                if (str6 == null) {
                    sqliteStatement.H(11);
                } else {
                    sqliteStatement.v(11, str6);
                }
                // holeSet may be null and is then stored as NULL. Otherwise it is mapped by
                // ordinal, so FULL_18, BACK_9, FRONT_9 must stay in that constant order.
                HoleCount holeCount = rangeEvent2.holeSet;
                if (holeCount == null) {
                    sqliteStatement.H(12);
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
                    sqliteStatement.v(12, str);
                }
                String str7 = rangeEvent2.rules;
                if (str7 == null) {
                   sqliteStatement.H(13);
                } else {
                   sqliteStatement.v(13, str7);
                }
                String str8 = rangeEvent2.termsAndConditions;
                if (str8 == null) {
                    sqliteStatement.H(14);
                } else {
                    sqliteStatement.v(14, str8);
                }
                // numberOfPlayers is a primitive and always bound, while maxNumberOfPlayers may be
                // NULL.
                sqliteStatement.Q(rangeEvent2.numberOfPlayers, 15);
                Integer num = rangeEvent2.maxNumberOfPlayers;
                if (num == null) {
                   sqliteStatement.H(16);
                } else {
                   sqliteStatement.Q(num.intValue(), 16);
                }
                String str9 = rangeEvent2.host;
                if (str9 == null) {
                    sqliteStatement.H(17);
                } else {
                    sqliteStatement.v(17, str9);
                }
                String str10 = rangeEvent2.coHost;
                if (str10 == null) {
                    sqliteStatement.H(18);
                } else {
                    sqliteStatement.v(18, str10);
                }
                String str11 = rangeEvent2.link;
                if (str11 == null) {
                    sqliteStatement.H(19);
                } else {
                    sqliteStatement.v(19, str11);
                }
                String str12 = rangeEvent2.description;
                if (str12 == null) {
                    sqliteStatement.H(20);
                } else {
                    sqliteStatement.v(20, str12);
                }
               String str13 = rangeEvent2.configurationId;
               if (str13 == null) {
                   sqliteStatement.H(21);
               } else {
                   sqliteStatement.v(21, str13);
               }
               String str14 = rangeEvent2.courseId;
               if (str14 == null) {
                   sqliteStatement.H(22);
               } else {
                   sqliteStatement.v(22, str14);
               }
               String str15 = rangeEvent2.prizes;
               if (str15 == null) {
                   sqliteStatement.H(23);
               } else {
                   sqliteStatement.v(23, str15);
               }
               // sponsors is stored as the text the registry's adapter for SponsorsConverter.type
               // produces. This column has no null branch.
               SponsorsConverter sponsorsConverterDelegate = DaoProvider.getFirstDao(daoProvider);
               sponsorsConverterDelegate.getClass();
               List list = rangeEvent2.sponsors;
               c_2 parameterizedTypeImpl = SponsorsConverter.type;
               sqliteStatement.v(24, sponsorsConverterDelegate.registry.a(parameterizedTypeImpl).d(list));
               sqliteStatement.v(25, rangeEvent2.lastUpdate);
              // leaderboardCategories goes through the same serialization, using the second
              // converter's registry and type.
              LeaderboardCategoriesConverter secondDao = DaoProvider.getSecondDao(daoProvider);
              secondDao.getClass();
              List list2 = rangeEvent2.leaderboardCategories;
              c_2 parameterizedTypeImpl2 = LeaderboardCategoriesConverter.type;
              sqliteStatement.v(26, secondDao.registry.a(parameterizedTypeImpl2).d(list2));
              String str16 = rangeEvent2.imageUrl;
              if (str16 == null) {
                  sqliteStatement.H(27);
              } else {
                  sqliteStatement.v(27, str16);
              }
              return;
          case 2:
              ImpressionEvent impressionEvent = (ImpressionEvent) obj;
              sqliteStatement.v(1, impressionEvent.eventId);
              String str17 = impressionEvent.entityId;
              if (str17 == null) {
                  sqliteStatement.H(2);
              } else {
                  sqliteStatement.v(2, str17);
              }
              Object impressionConverter = ((ImpressionDao) obj2).converter;
              Object impressionJson = ImpressionConverters.json;
              // The type column always receives this constant, whatever the event holds.
              sqliteStatement.v(3, "iax_impression");
              sqliteStatement.v(4, impressionEvent.product);
              String jsonToString2 = OptionalModuleUtils.jsonToString(impressionEvent.reportingContext);
              if (jsonToString2 == null) {
                  sqliteStatement.H(5);
              } else {
                  sqliteStatement.v(5, jsonToString2);
              }
              Long l = impressionEvent.timestamp;
              if (l == null) {
                  sqliteStatement.H(6);
              } else {
                  sqliteStatement.Q(l.longValue(), 6);
              }
              String str19 = impressionEvent.contactId;
              if (str19 == null) {
                  sqliteStatement.H(7);
              } else {
                  sqliteStatement.v(7, str19);
              }
              return;
          case 3:
              CacheItem cacheItem = (CacheItem) obj;
              sqliteStatement.v(1, cacheItem.key);
              sqliteStatement.v(2, cacheItem.appVersion);
              sqliteStatement.v(3, cacheItem.sdkVersion);
              // expireOn is what delete kind 10 in MultiTableDeleteStatement compares against its
              // third argument.
              sqliteStatement.Q(cacheItem.expireOn, 4);
              NoDataBinding noDataBinding = (NoDataBinding) obj2;
              Object noDataBinding2 = noDataBinding.converter;
              String jsonToString3 = OptionalModuleUtils.jsonToString(cacheItem.data);
              if (jsonToString3 == null) {
                  sqliteStatement.H(5);
              } else {
                  sqliteStatement.v(5, jsonToString3);
              }
              return;
          case 4:
              Game game = (Game) obj;
              sqliteStatement.v(1, game.gameId);
              sqliteStatement.v(2, game.userId);
              sqliteStatement.Q(game.internalId, 3);
              // gameMode is stored as a number in games, whereas the events table stores GameMode
              // by name.
              sqliteStatement.Q(game.gameMode, 4);
              String str20 = game.displayName;
              if (str20 == null) {
                  sqliteStatement.H(5);
              } else {
                  sqliteStatement.v(5, str20);
              }
              sqliteStatement.v(6, game.timestamp);
              sqliteStatement.Q(game.rangeId, 7);
              sqliteStatement.C(game.performanceHandicap, 8);
              sqliteStatement.C(game.referenceHandicap, 9);
              sqliteStatement.C(game.score, 10);
              sqliteStatement.C(game.strokesGained, 11);
              sqliteStatement.C(game.strokesGainedDriving, 12);
              sqliteStatement.C(game.strokesGainedApproaches, 13);
              sqliteStatement.Q(game.mulligans, 14);
              LazyDaoHolder lazyDaoHolder = (LazyDaoHolder) obj2;
              InsightTypeHolder dao = LazyDaoHolder.getDao(lazyDaoHolder);
              dao.getClass();
              List list3 = game.insights;
              c_2 parameterizedTypeImpl3 = InsightTypeHolder.insightListType;
              sqliteStatement.v(15, dao.registry.a(parameterizedTypeImpl3).d(list3));
              // Booleans are stored as 1 or 0.
              sqliteStatement.Q((long) (game.hasLaunchMonitorStats ? 1 : 0), 16);
              return;
          case 5:
              Shot shot = (Shot) obj;
              sqliteStatement.v(1, shot.guid);
              String str21 = shot.clubGuid;
              if (str21 == null) {
                  sqliteStatement.H(2);
              } else {
                  sqliteStatement.v(2, str21);
              }
              String str22 = shot.gameSessionGuid;
              if (str22 == null) {
                  sqliteStatement.H(3);
              } else {
                  sqliteStatement.v(3, str22);
              }
              sqliteStatement.Q(shot.gameReportIndex, 4);
              sqliteStatement.Q((long) (shot.isHidden ? 1 : 0), 5);
              sqliteStatement.C(shot.total, 6);
              sqliteStatement.C(shot.carry, 7);
              sqliteStatement.C(shot.flatCarry, 8);
              sqliteStatement.C(shot.ballSpeed, 9);
              sqliteStatement.C(shot.launchAngle, 10);
              sqliteStatement.C(shot.landingAngle, 11);
              sqliteStatement.C(shot.curve, 12);
              sqliteStatement.C(shot.height, 13);
              sqliteStatement.C(shot.hangTime, 14);
              sqliteStatement.C(shot.nearTarget, 15);
              // From here on, several measurements are nullable and bound as NULL when absent. The
              // doubles above are bound unconditionally.
              Double d7 = shot.offTargetLine;
              if (d7 == null) {
                  sqliteStatement.H(16);
              } else {
                  sqliteStatement.C(d7, 16);
              }
              Double d8 = shot.score;
              if (d8 == null) {
                  sqliteStatement.H(17);
              } else {
                  sqliteStatement.C(d8, 17);
              }
              Double d9 = shot.distanceToTarget;
              if (d9 == null) {
                  sqliteStatement.H(18);
              } else {
                  sqliteStatement.C(d9, 18);
              }
              sqliteStatement.Q(shot.internalId, 19);
              Double d10 = shot.strokesGained;
              if (d10 == null) {
                  sqliteStatement.H(20);
              } else {
                  sqliteStatement.C(d10, 20);
              }
              sqliteStatement.C(shot.distanceToPin, 21);
              ShotDaoImpl shotDaoImpl = (ShotDaoImpl) obj2;
              LandingSurface landingSurface = shot.landingSurface;
              if (landingSurface == null) {
                  sqliteStatement.H(22);
              } else {
                  shotDaoImpl.getClass();
                  // Mapped by ordinal, so the LandingSurface constants must keep the order GREEN
                  // through FRINGE as listed here, or rows get the wrong name. An ordinal above 8
                  // throws.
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
                  sqliteStatement.v(22, str);
              }
              ShotType shotType = shot.shotType;
              if (shotType == null) {
                  sqliteStatement.H(23);
              } else {
                  shotDaoImpl.getClass();
                  // Only DRIVE and APPROACH are accepted; any further ShotType constant throws
                  // IllegalArgumentException.
                  int ordinal3 = shotType.ordinal();
                  if (ordinal3 == 0) {
                      str = "DRIVE";
                  } else if (ordinal3 == 1) {
                      str = "APPROACH";
                  } else {
                      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + shotType);
                  }
                  sqliteStatement.v(23, str);
              }
              Double d11 = shot.holeDistance;
              if (d11 == null) {
                  sqliteStatement.H(24);
              } else {
                  sqliteStatement.C(d11, 24);
              }
              Double d12 = shot.yDistanceToPin;
              if (d12 == null) {
                  sqliteStatement.H(25);
              } else {
                  sqliteStatement.C(d12, 25);
              }
              sqliteStatement.Q((long) (shot.inHazard ? 1 : 0), 26);
              Double d13 = shot.clubSpeed;
              if (d13 == null) {
                  sqliteStatement.H(27);
              } else {
                  sqliteStatement.C(d13, 27);
              }
              Double d14 = shot.smashFactor;
              if (d14 == null) {
                  sqliteStatement.H(28);
              } else {
                  sqliteStatement.C(d14, 28);
              }
              Integer num2 = shot.spinRate;
              if (num2 == null) {
                  sqliteStatement.H(29);
              } else {
                  sqliteStatement.Q(num2.intValue(), 29);
              }
              return;
          default:
              // Reached for every kind other than 0 to 5.
              Assignment assignment = (Assignment) obj;
              sqliteStatement.v(1, assignment.id);
              sqliteStatement.v(2, assignment.title);
              String str23 = assignment.description;
              if (str23 == null) {
                  sqliteStatement.H(3);
              } else {
                  sqliteStatement.v(3, str23);
              }
              ActivityHolder activityHolder = (ActivityHolder) obj2;
              // Dates are stored as text from the holder's date converter. A null result from
              // format becomes SQL NULL; the same holds for the four dates below.
              String lastUpdatedText = ActivityHolder.getDateConverter(activityHolder).format(assignment.lastUpdated);
              if(lastUpdatedText == null) {
                  sqliteStatement.H(4);
              } else {
                  sqliteStatement.v(4, lastUpdatedText);
              }
              AssignmentStatus assignmentStatus = assignment.status;
              // Mapped by ordinal, so AssignmentStatus must keep this constant order. These values
              // are stored in mixed case, unlike the upper-case names of the other enums here.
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
              sqliteStatement.v(5, str);
              ActivitiesConverter jsonConverterDelegate = ActivityHolder.getActivitiesConverter(activityHolder);
              jsonConverterDelegate.getClass();
              List list4 = assignment.activities;
              c_2 parameterizedTypeImpl4 = ActivitiesConverter.type;
              // activities is stored as the text the registry's adapter for
              // ActivitiesConverter.type produces, with no null branch.
              sqliteStatement.v(6, jsonConverterDelegate.registry.a(parameterizedTypeImpl4).d(list4));
              String lastViewedText = ActivityHolder.getDateConverter(activityHolder).format(assignment.lastViewed);
              if(lastViewedText == null) {
                 sqliteStatement.H(7);
             } else {
                 sqliteStatement.v(7, lastViewedText);
             }
              String completedAtText = ActivityHolder.getDateConverter(activityHolder).format(assignment.completedAt);
              if(completedAtText == null) {
                  sqliteStatement.H(8);
              } else {
                  sqliteStatement.v(8, completedAtText);
              }
              String startTimeText = ActivityHolder.getDateConverter(activityHolder).format(assignment.startTime);
              if(startTimeText == null) {
                  sqliteStatement.H(9);
              } else {
                  sqliteStatement.v(9, startTimeText);
              }
              String dueTimeText = ActivityHolder.getDateConverter(activityHolder).format(assignment.dueTime);
              if(dueTimeText == null) {
                  sqliteStatement.H(10);
              } else {
                  sqliteStatement.v(10, dueTimeText);
              }
              return;
          }
    }
}

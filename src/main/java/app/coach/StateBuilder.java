/*
 * Three-argument coroutine lambda that turns combined values into a screen state, with variant
 * choosing which state. invoke copies its arguments into a fresh instance and runs invokeSuspend
 * at once, so it never suspends. Variant 0 builds an AssignmentOverviewState from a list, a flag
 * and a stored-preference check. Variant 1 maps an event, its score list and a leaderboard
 * category to a Loaded state. That state holds one row per score and an optional banner for the
 * user's own score.
 */
package app.coach;

import app.account.UserRepository;
import app.coroutine.DistanceText;
import app.coroutine.ProfileManager;
import app.event3.EventScore;
import app.event3.EventScoreList;
import app.event3.EventStatus;
import app.event3.RangeEvent2;
import app.ui5.ResultUtils;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory;

import event.leaderboard.result.EventLeaderboardViewModel;
import event.leaderboard.result.LeaderboardListItem;
import event.leaderboard.result.Loaded;
import event.leaderboard.result.UserScoreBanner;

import functions.ContentRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import basics.TripleValue;
import basics.Unit;

import collections.CollectionUtils;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.jvm.SuspendLambda;

public final class StateBuilder extends SuspendLambda implements ContentRenderer {
    /**
     * The second argument of invoke, passed unchanged as the last argument of the state that gets
     * built.
     */
    public boolean flag;
    /**
     * The first argument of invoke: a List for variant 0 and a TripleValue for variant 1.
     */
    public Object input;
    public final int variant;
    /**
     * A UserRepository for variant 0 and an EventLeaderboardViewModel for variant 1; if the
     * receiver and variant don't match, the casts in invoke and invokeSuspend fail.
     */
    public final Object receiver;

    public StateBuilder(int variant, Object receiver, Continuation continuation) {
        // Arity 3 matches invoke's three parameters, the last of which is the continuation.
        super(3, continuation);
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch(this.variant) {
            case 0: {
                List list = (List) first;
                boolean booleanValue = (Boolean) second;
                Continuation continuation = (Continuation) third;
                // A new instance per call keeps input and flag separate between calls made on the
                // same lambda.
                StateBuilder builder = new StateBuilder(0, (UserRepository) this.receiver, continuation);
                builder.input = (List) list;
                builder.flag = booleanValue;
                // Returns the finished state directly, because invokeSuspend has no suspension
                // point.
                return builder.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TripleValue triple = (TripleValue) first;
                boolean booleanValue = (Boolean) second;
                Continuation continuation = (Continuation) third;
                StateBuilder builder = new StateBuilder(1, (EventLeaderboardViewModel) this.receiver, continuation);
                builder.input = triple;
                builder.flag = booleanValue;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object receiver = this.receiver;
        switch(this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any state is built.
                ResultUtils.throwIfFailure(result);
                List items = (List) this.input;
                boolean flag = this.flag;
                // True whenever the preference holds any string under this key, even an empty one;
                // a missing key gives the null default.
                boolean hasLinkedId = ((UserRepository) receiver).settings.preferences.getString("anova_id", null) != null;
                return new AssignmentOverviewState(items, hasLinkedId, flag);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                TripleValue triple = (TripleValue) this.input;
                boolean flag = this.flag;
                RangeEvent2 event = (RangeEvent2) triple.first;
                EventScoreList scoreList = (EventScoreList) triple.second;
                LeaderboardCategory category = (LeaderboardCategory) triple.third;
                EventStatus status = event.status;
                String categoryName = category.getName();
                EventLeaderboardViewModel viewModel = (EventLeaderboardViewModel) receiver;
                Iterable scores = scoreList.eventScores;
                // Sizes the list to the score count when scores is a collection, and to 10
                // otherwise.
                int capacity = CollectionUtils.collectionSizeOrDefault(scores, 10);
                ArrayList items = new ArrayList<>(capacity);
                Iterator iterator = scores.iterator();
                GameMode gameMode;
                ProfileManager scoreMapper;
                EventScore userScore;
                while(true) {
                    boolean hasNext = iterator.hasNext();
                    // Read on every pass, including the last one, so these values are set after
                    // the loop breaks; the banner code below uses them.
                    gameMode = event.gameMode;
                    scoreMapper = viewModel.scoreMapper;
                    userScore = scoreList.userScore;
                    if(!hasNext) {
                        break;
                    }

                    EventScore score = (EventScore) iterator.next();
                    String displayName = score.displayName;
                    DistanceText distance = scoreMapper.formatDistance(score.score, score.scoreCount, gameMode);
                    int rank = score.rank;
                    // Ranks are zero-based, so rank 0 is shown as position 1.
                    int position = rank + 1;
                    // Marks each row whose rank equals the user's own rank; with no user score, no
                    // row is marked.
                    boolean isCurrentUser = userScore != null && rank == userScore.rank;
                    items.add(new LeaderboardListItem(displayName, distance, position, isCurrentUser));
                }

                UserScoreBanner banner;
                // With no user score in the list, the banner stays null and Loaded is built
                // without one.
                if(userScore != null) {
                    DistanceText distance = scoreMapper.formatDistance(userScore.score, userScore.scoreCount, gameMode);
                    int position = userScore.rank + 1;
                    String displayName = userScore.displayName;
                    banner = new UserScoreBanner(position, distance, displayName);
                }
                else {
                    banner = null;
                }

                String eventName = event.name;
                return new Loaded(items, banner, eventName, status, categoryName, flag);
            }
        }
    }
}

/*
 * Suspend lambda of arity two that, when run, hands the skill level from its captured source to
 * the fragment's saveSkillLevel. invoke makes a fresh copy through create, bound to the given
 * continuation, and runs that copy's body once with Unit. The body never suspends, so each run
 * finishes synchronously and returns Unit.
 */
package app.onboarding.skilllevel;

import app.handicap2.SkillLevelResult;
import app.handicap2.SkillLevelSource;
import app.ui5.ResultUtils;
import kotlin.coroutines.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import skill.SkillLevel;

public final class SaveSkillLevelCoroutine
extends SuspendLambda
implements SuspendFunction2 {
    public final SkillLevelBaseFragment fragment;
    public final SkillLevelSource skillLevelResult;

    public SaveSkillLevelCoroutine(SkillLevelBaseFragment skillLevelBaseFragment, SkillLevelSource skillLevelSource, Continuation continuation) {
        // The arity of 2 matches invoke's pair of arguments, the scope and the continuation.
        super(2, continuation);
        this.fragment = skillLevelBaseFragment;
        this.skillLevelResult = skillLevelSource;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // create ignores the scope argument; only the continuation is bound to the new copy, which
        // keeps the same fragment and source.
        object = (SaveSkillLevelCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        ((SaveSkillLevelCoroutine)object).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SaveSkillLevelCoroutine(this.fragment, this.skillLevelResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before anything is saved.
        ResultUtils.throwIfFailure(object);
        // Throws ClassCastException if the captured source is any SkillLevelSource other than
        // SkillLevelResult.
        SkillLevel skillLevel = ((SkillLevelResult)this.skillLevelResult).skillLevel;
        this.fragment.saveSkillLevel(skillLevel);
        return Unit.INSTANCE;
    }
}

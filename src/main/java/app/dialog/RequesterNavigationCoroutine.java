/*
 * Single-step suspend lambda that navigates a HomeFragment's NavController to the permissions info
 * destination, passing the requester string under the "requester" key. create copies the captured
 * fragment and requester into a fresh instance bound to the given continuation. invoke runs that
 * copy's invokeSuspend with Unit. invokeSuspend does its work in one synchronous pass and returns
 * Unit.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.ResultKt;

import com.dralatia.library.R;
import com.dralatia.library.view.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequesterNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String requester;

    public RequesterNavigationCoroutine(HomeFragment homeFragment, String requester, Continuation continuation) {
        // Arity 2 matches Function2: the first argument plus the continuation.
        super(2, continuation);
        this.fragment = homeFragment;
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the captured fragment and requester carry over.
        return new RequesterNavigationCoroutine(this.fragment, this.requester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a new instance and runs it at once, so this instance's fields stay
        // as they were.
        return ((RequesterNavigationCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle args = new Bundle();
        // A null requester is stored as a null value under the key.
        args.putString("requester", this.requester);
        NavController navController = NavHostFragment.findNavController(this.fragment);
        navController.navigate(R.id.permissionsInfoFragment, args, null);
        return Unit.INSTANCE;
    }
}

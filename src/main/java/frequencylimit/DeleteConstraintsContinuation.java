/*
 * Deletes every constraints row whose constraintId appears in the captured id list, with s doing
 * the work as a coroutine body. invoke makes a fresh copy through p with the given completion,
 * runs s on it right away and returns the unit value. p ignores its value argument. The delete
 * statement runs between roomDatabase.c and roomDatabase.k.
 */
package frequencylimit;

import Eg.n_2;

import W2.r_2;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;

import app.ui7.E4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import rg.C_2;

import app.ui5.ResultUtils;

import wg.a_2;

import xg.i;

public final class DeleteConstraintsContinuation extends i implements n_2 {
	public final FrequencyLimitDao database;
	public final ArrayList constraintIds;

	public DeleteConstraintsContinuation(FrequencyLimitDao database, ArrayList constraintIds, Continuation continuation) {
		super(2, continuation);
		this.database = database;
		this.constraintIds = constraintIds;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// The value is cast to List only to satisfy the signature; p never reads it.
		DeleteConstraintsContinuation created = (DeleteConstraintsContinuation) p((List) value, (Continuation) completion);
		C_2 unit = C_2.a;
		created.s(unit);
		return unit;
	}

	@Override
	public final Continuation p(Object value, Continuation completion) {
		ArrayList constraintIds = this.constraintIds;
		return new DeleteConstraintsContinuation(database, constraintIds, completion);
	}

	@Override
	public final Object s(Object value) {
		a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
		ResultUtils.throwIfFailure(value);
		Collection constraintIds = this.constraintIds;
		r_2 roomDatabase = (FrequencyLimitDatabase_Impl) database.database;
		roomDatabase.b();
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM constraints WHERE (constraintId IN (");
		// Appends one "?" placeholder per constraint id
		E4_2.b(constraintIds.size(), builder);
		c3.i statement = roomDatabase.d(builder.append("))").toString());
		// Placeholders are numbered from 1. Example: ids "a" and "b" give two placeholders, bound
		// at indexes 1 and 2 in list order.
		int index = 1;
		for (String constraintId : (Collection<String>) constraintIds) {
			statement.v(index, constraintId);
			index++;
		}
		// roomDatabase.p is reached only if statement.c returns normally, while k runs in the
		// finally on every path.
		roomDatabase.c();
		try {
			statement.c();
			roomDatabase.p();
		} finally {
			roomDatabase.k();
		}
		return C_2.a;
	}
}

/*
 * A coroutine body with no work of its own, launched by the database creation callback in
 * ShowerDatabase. Room-style launch calls create for a fresh instance and then invokeSuspend,
 * which only rethrows a failed resume value and returns Unit. The invoke path returns Unit
 * directly, without running invokeSuspend.
 */
package com.brivilio.coldshowerpro.repository;


import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.brivilio.coldshowerpro.repository.ShowerDatabase$ShowerDatabaseCallback$onCreate$1$1", f = "ShowerDatabase.kt", l = {}, m = "invokeSuspend")
public final class OnCreateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        new OnCreateAction(continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; otherwise it returns Unit at once,
        // because there is no suspension point and the coroutine completes in its first step.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public OnCreateAction(Continuation<? super OnCreateAction> continuation) {
        // Arity 2 matches Function2: a CoroutineScope receiver plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance because a suspend lambda object holds its own
        // continuation state; the scope argument obj is not used.
        return (Continuation<Unit>) (Continuation) new OnCreateAction((Continuation) continuation);
    }
}

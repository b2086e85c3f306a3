/*
 * A coroutine body that hands a JSON object to a MapsActivity. It logs the JSON at debug level,
 * stores it in the activity's locationInfo field, and then calls updateLocation. The field is
 * assigned before updateLocation is called, so the new object is already in place when that call
 * runs. invoke creates a fresh copy with the same JSON and activity and runs the body straight
 * through.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import free.vpn.unlimited.fast.MapsActivity;

import logging.Log2;

import org.json.JSONObject;

public final class MapJsonHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JSONObject json;
    public final MapsActivity activity;

    public MapJsonHandler(JSONObject json, MapsActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.json = json;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance that carries the same json and activity references.
        return new MapJsonHandler(this.json, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CompositeLogger logger = Log2.logger();
        JSONObject mapJson = this.json;
        // Concatenation uses the object's toString, so the whole JSON text goes into the log. A
        // null json logs the word null and is then stored as null.
        logger.logDebug("Map json:" + mapJson);
        MapsActivity mapsActivity = this.activity;
        mapsActivity.locationInfo = mapJson;
        mapsActivity.updateLocation();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapJsonHandler MapGestureHandler = (MapJsonHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MapGestureHandler.invokeSuspend(unit);
        return unit;
    }
}

package app.ui;

import checks.Intrinsics;

import free.vpn.unlimited.fast.MapsActivity;

import logs.Log2;

import org.json.JSONObject;

/**
 * Coroutine body that hands a fetched map JSON to the activity. create builds a fresh instance per
 * launch with the same json and activity.
 */
public final class MapJsonHandler extends coroutines.ContinuationImpl implements functions.Function2 {
    public final JSONObject json;
    public final MapsActivity activity;

    public MapJsonHandler(JSONObject json, MapsActivity activity, app.coroutine.Continuation continuation) {
        super(2, continuation);
        this.json = json;
        this.activity = activity;
    }

    @Override
    public final app.coroutine.Continuation create(Object obj, app.coroutine.Continuation continuation) {
        return new MapJsonHandler(this.json, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutinestate.CoroutineSingletons suspended = coroutinestate.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed start never reaches
        // the activity.
        Intrinsics.throwOnFailure(obj);
        CompositeLogger logger = Log2.logger();
        JSONObject mapJson = this.json;
        logger.logDebug("Map json:" + mapJson);
        MapsActivity mapsActivity = this.activity;
        // Assigned before updateLocation is called, so that call runs with the new JSON already on
        // the activity.
        mapsActivity.locationInfo = mapJson;
        mapsActivity.updateLocation();
        return units.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapJsonHandler MapGestureHandler = (MapJsonHandler) create((scopes.CoroutineScope) obj, (app.coroutine.Continuation) obj2);
        units.Unit unit = units.Unit.INSTANCE;
        MapGestureHandler.invokeSuspend(unit);
        return unit;
    }
}

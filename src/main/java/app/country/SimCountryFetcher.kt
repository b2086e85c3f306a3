/*
 * Adapts o0_2.O.q(context), the same call NetworkCountryFetcher makes, to the suspend
 * (CoroutineScope) shape that async accepts.
 */
package app.country

import android.content.Context

import com.google.android.gms.internal.measurement.o0_2

import kotlinx.coroutines.CoroutineScope

class SimCountryFetcher(
  val context: Context,
) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(scope: CoroutineScope): String? =
    o0_2.O.q(context)
}

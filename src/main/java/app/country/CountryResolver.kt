/*
 * Resolves a country code, first from a cached value and otherwise from two rounds of concurrent
 * lookups started with scope.async. Each round's deferred results and an acceptance predicate are
 * passed to o0_2.O.e. The first round runs only when the ad config has an import_country list. The
 * second round runs only if the first gives null. A non-null result is saved back to the cache.
 */
package app.country

import android.content.Context

import com.google.android.gms.internal.measurement.o0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import logging.Log2 as Logger

class CountryResolver(
  val context: Context,
) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(scope: CoroutineScope): String? {
    Logger.get().log("begin get country")
    // A cache hit returns at once and starts no lookups.
    val countryFromCache = CacheStore.loadString("KEY_COUNTRY", 3_600_000L)
    if (countryFromCache != null) {
      Logger.get().log("CountryUtil getCountry by cache $countryFromCache")
      return countryFromCache
    }

    // If there is no ad config or no import_country, the first round is skipped and resolution
    // goes straight to the second set of lookups.
    val importCountry = ServerConfigStore.getAdConfig()?.import_country
    var country: String? =
      if (importCountry == null) {
        null
      } else {
        // The predicate accepts only non-null results contained in importCountry.
        o0_2.O.e(
          listOf(
            scope.async(block = SimCountryLookup(context, null) as suspend CoroutineScope.() -> String?),
            scope.async(block = LocaleCountryLookup(null) as suspend CoroutineScope.() -> String?),
            scope.async(block = SimCountryFetcher(context)),
          ),
        ) { result: String? -> result != null && importCountry.contains(result) }
      }
    // Fall back to the remaining lookups when the first round gave nothing
    if (country == null) {
      // Here any non-empty result is accepted, with no importCountry filter.
      country =
        o0_2.O.e(
          listOf(
            scope.async(block = NetworkCountryLookup(context, null) as suspend CoroutineScope.() -> String?),
            scope.async(block = NetworkCountryFetcher(context)),
            scope.async(block = DefaultLocaleCountryLookup(null) as suspend CoroutineScope.() -> String?),
            scope.async(block = TimeZoneCountryLookup(null) as suspend CoroutineScope.() -> String?),
          ),
        ) { result: String? -> !result.isNullOrEmpty() }
    }
    // A null result is not cached, so the next call runs the lookups again.
    if (country != null) {
      CacheStore.saveCacheItem("KEY_COUNTRY", country)
    }
    return country
  }
}

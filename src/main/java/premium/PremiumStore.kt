package premium

import androidx.lifecycle.MutableLiveData

/** The user's premium state as the billing service last told it, and the user's id there. */
object PremiumStore {
    @JvmField
    val premiumData = MutableLiveData<Boolean>()

    @JvmField
    @Volatile
    var revenueId: String? = null
}

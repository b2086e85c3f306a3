package free.vpn.unlimited.fast

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.fetchIpInfo
import base.BaseActivity
import databinding.MapsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The map: where the connection comes out, as the IP-info service sees it through the VPN. */
class MapsActivity : BaseActivity() {
    @JvmField
    var binding: MapsBinding? = null

    @JvmField
    var locationInfo: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MapsBinding(layoutInflater.inflate(R.layout.activity_maps, null, false))
        this.binding = binding
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        lifecycleScope.launch(Dispatchers.IO) { fetchIpInfo(this@MapsActivity) }
    }

    /** Shows the location of locationInfo: the IP, its country and its city. */
    fun updateLocation() {
        val binding = binding ?: return
        val info = locationInfo ?: return
        binding.loadingView.visibility = View.GONE
        binding.statusText.text = getString(R.string.your_location)
        binding.ipText.text = info.optString("query")
        binding.countryText.text = info.optString("country")
        binding.cityText.text = listOf(info.optString("city"), info.optString("regionName")).filter { it.isNotEmpty() }.joinToString(", ")
    }
}

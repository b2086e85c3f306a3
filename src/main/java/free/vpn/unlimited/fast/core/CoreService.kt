/*
 * Runs a native VPN core inside an Android VpnService. The "leaf" library is loaded when the class
 * is first used, and protectSocket is registered by name so the native side can keep its own
 * sockets outside the tunnel. shutdownCore cancels the current run job and then, under a mutex,
 * asks the native side to stop the run whose id is held in runId. Work runs on serviceScope, a
 * main-thread scope with a SupervisorJob, so one failing child does not cancel the others.
 * onDestroy cancels that scope, and notifyState calls the listeners in clients on the main thread
 * with a config and a state code.
 */
package free.vpn.unlimited.fast.core

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.logger
import vpncore.CoreBinder
import vpncore.CoreConfig

class CoreService : VpnService() {

    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val startSignal = Mutex()
    private val stopSignal = Mutex()
    private val readySignal = Mutex()

    private val coreDir by lazy { filesDir.resolve("core") }

    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val protectSignal = Mutex()

    val clients = arrayListOf<(CoreConfig, Int) -> Unit>()

    /**
     * Starts at -1, which shutdownCore treats as no run, since it only stops ids of zero or more.
     */
    private val runId = AtomicInteger(-1)

    val version = 1

    private var runJob: Job? = null

    private var eventJob: Job? = null

    private var monitorJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // Stops any run the native side still has, under startSignal on the IO dispatcher, and
        // keeps the job so onStartCommand can wait for it.
        monitorJob = serviceScope.launch(Dispatchers.IO) {
            startSignal.withLock {
                shutdownCore()
            }
        }
        setProtectSocketCallback("protectSocket")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger().debug("start core service command:" + intent?.action)
        // The system passes a null intent when it restarts a sticky service; then, or for the
        // VpnService action, waiting happens in a coroutine so this call returns at once.
        if (intent == null || intent.action == "android.net.VpnService") {
            serviceScope.launch(Dispatchers.IO) { monitorJob?.join() }
        }
        return START_STICKY
    }

    @Volatile
    private var activeConfig: CoreConfig? = null

    private var spareConfig: CoreConfig? = null

    @Volatile
    private var lastStopTime = 0L

    fun runOnServiceScope(block: () -> Unit) {
        serviceScope.launch(Dispatchers.Main) {
            block.invoke()
        }
    }

    private fun notifyState(config: CoreConfig, state: Int) {
        // Also records the state in the companion field lastStartId, readable without a service
        // instance.
        lastStartId = state
        val notify: ((CoreConfig, Int) -> Unit) -> Unit = { it(config, state) }
        runOnServiceScope { clients.forEach(notify) }
    }

    suspend fun shutdownCore() {
        logger().debug("shutdown it 0:$activeConfig")
        runJob?.cancel()
        runJob = null
        // stopSignal serializes shutdowns so two callers cannot stop the same id at once; an id of
        // -1, or one the native side no longer reports as running, is only logged.
        stopSignal.withLock {
            val id = runId.get()
            logger().debug("shutdown it 1:$id")
            if (id >= 0 && isRunning(id)) {
                coroutineScope { shutdown(id) }
            } else {
                logger().debug("shutdown it 2:$id")
            }
        }
    }

    override fun onDestroy() {
        logger().debug("stop core service")
        super.onDestroy()
        serviceScope.cancel("service destroy!!")
    }

    override fun onBind(intent: Intent?): IBinder {
        return CoreBinder(this)
    }

    override fun onRevoke() {
        logger().debug("on revoked!!!")
        // Stops the core in a coroutine on the main dispatcher, so onRevoke returns without
        // waiting for the shutdown.
        serviceScope.launch {
            shutdownCore()
        }
    }

    // Called by the native core through the name passed to setProtectSocketCallback.
    @Suppress("unused")
    fun protectSocket(fd: Int): Boolean {
        // VpnService.protect keeps this socket's traffic off the VPN interface and reports whether
        // that succeeded.
        return protect(fd)
    }

    private external fun setProtectSocketCallback(funcName: String)

    private external fun runWithPath(id: Int, configPath: String): Int

    private external fun shutdown(id: Int): Boolean

    private external fun isRunning(id: Int): Boolean

    // Copies a raw resource into the core directory once, through a temporary file.
    private fun copyRawToFile(rawId: Int, fileName: String) {
        if (!coreDir.exists() && !coreDir.mkdirs()) {
            error("create dir failed")
        }
        val finalFile = File(coreDir, fileName)
        // An existing file is kept as is, so a changed resource is not copied over it.
        if (finalFile.exists()) return
        val tmpFile = File(coreDir, "$fileName.tmp")
        if (!tmpFile.exists() && !tmpFile.createNewFile()) {
            error("create file failed")
        }
        tmpFile.outputStream().use { out ->
            val ins = resources.openRawResource(rawId)
            val buf = ByteArray(1024 * 8)
            var len: Int
            // read returns -1 only at the end of the stream, so a zero-length read keeps the loop
            // going.
            while (ins.read(buf).also { len = it } >= 0) {
                out.write(buf, 0, len)
            }
        }
        // Writing to the .tmp file first means finalFile only appears under its name once fully
        // written.
        tmpFile.renameTo(finalFile)

    }

    companion object {
        @Volatile
        var lastStartId = 0

        init {
            // Runs once, when the class is initialized, so the external functions can be bound
            // before any instance calls them.
            System.loadLibrary("leaf")
        }

    }

}

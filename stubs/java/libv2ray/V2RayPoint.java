package libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN core of libv2ray (a Go library that no registry serves). runLoop reads the JSON config that
 * the app hands it and serves a SOCKS5 proxy (no authentication, CONNECT) on the first socks inbound's address and
 * port, forwarding each connection to the address that the client asks for; it calls the app's callbacks as the
 * core does: prepare and setup when it starts, status updates, shutdown when it stops. It connects from the JVM,
 * whose sockets have no descriptor to hand to protect, so protect is not called.
 */
public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet supportSet;
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private volatile ServerSocket server;

    public String configureFileContent = "";
    public String domainName = "";

    V2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        this.supportSet = supportSet;
    }

    public boolean getIsRunning() {
        return server != null;
    }

    public synchronized void runLoop(boolean preferIPv6) throws Exception {
        if (server != null) {
            return;
        }
        JSONObject socks = socksInbound(new JSONObject(configureFileContent));
        supportSet.prepare();
        ServerSocket listening = new ServerSocket(socks.getInt("port"), 50,
                InetAddress.getByName(socks.optString("listen", "127.0.0.1")));
        server = listening;
        supportSet.setup(configureFileContent);
        Thread accept = new Thread(() -> acceptLoop(listening), "v2ray-socks");
        accept.setDaemon(true);
        accept.start();
        supportSet.onEmitStatus(0, "Running");
    }

    public synchronized void stopLoop() throws Exception {
        ServerSocket listening = server;
        if (listening == null) {
            return;
        }
        server = null;
        listening.close();
        for (Socket socket : connections) {
            socket.close();
        }
        supportSet.shutdown();
        supportSet.onEmitStatus(0, "Closed");
    }

    private static JSONObject socksInbound(JSONObject config) throws org.json.JSONException {
        JSONArray inbounds = config.getJSONArray("inbounds");
        for (int i = 0; i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("socks".equals(inbound.optString("protocol"))) {
                return inbound;
            }
        }
        throw new IllegalArgumentException("the config has no socks inbound");
    }

    private void acceptLoop(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                Thread handler = new Thread(() -> serve(client), "v2ray-conn");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        connections.add(client);
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            // Greeting: version 5, the methods offered; the answer is "no authentication".
            if (in.read() != 5) {
                return;
            }
            in.readNBytes(in.read());
            out.write(new byte[]{5, 0});
            // Request: version, command (1 = CONNECT), reserved, address type, address, port.
            byte[] head = in.readNBytes(4);
            if (head.length < 4 || head[1] != 1) {
                out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            String host;
            switch (head[3]) {
                case 1:
                    host = InetAddress.getByAddress(in.readNBytes(4)).getHostAddress();
                    break;
                case 3:
                    host = new String(in.readNBytes(in.read()), StandardCharsets.US_ASCII);
                    break;
                default:
                    host = InetAddress.getByAddress(in.readNBytes(16)).getHostAddress();
                    break;
            }
            byte[] portBytes = in.readNBytes(2);
            int port = ((portBytes[0] & 0xff) << 8) | (portBytes[1] & 0xff);
            Socket remote;
            try {
                remote = new Socket(host, port);
            } catch (IOException unreachable) {
                out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            connections.add(remote);
            try (Socket r = remote) {
                out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                OutputStream toRemote = r.getOutputStream();
                Thread upstream = new Thread(() -> {
                    pipe(in, toRemote);
                    try {
                        r.shutdownOutput();
                    } catch (IOException ignored) {
                        // Already closed.
                    }
                }, "v2ray-up");
                upstream.setDaemon(true);
                upstream.start();
                pipe(r.getInputStream(), out);
            } finally {
                connections.remove(remote);
            }
        } catch (IOException ignored) {
            // The client or the server went away.
        } finally {
            connections.remove(client);
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = from.read(buffer)) > 0) {
                to.write(buffer, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // One side closed.
        }
    }
}

package libv2ray;

/**
 * Stand-in for the VPN core library libv2ray (a Go library that no registry serves): the callbacks that the core
 * makes into the app. See V2RayPoint.
 */
public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String status);

    long prepare();

    boolean protect(long fd);

    long setup(String conf);

    long shutdown();
}

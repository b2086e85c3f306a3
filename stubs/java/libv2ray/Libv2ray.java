package libv2ray;

/** Stand-in for libv2ray (see V2RayPoint): creates the core. */
public final class Libv2ray {
    private Libv2ray() {
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet supportSet, boolean isAndroid) {
        return new V2RayPoint(supportSet);
    }
}

/*
 * Continuation state for SplashActivity.runSplashFlow: each resume stores the incoming result,
 * sets the top bit of label and calls that function again with this object.
 */
package app.ui;

import free.vpn.unlimited.fast.SplashActivity;

public final class SplashContinuation extends h9.c_2 {
    public v9.p1_2 job;
    public Object result;
    public int label;
    public SplashActivity owner;
    public final SplashActivity host;

    public SplashContinuation(SplashActivity host, f9.d_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object e(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SplashActivity.runSplashFlow(host, this);
    }
}

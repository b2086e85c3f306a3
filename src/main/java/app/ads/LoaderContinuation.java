/*
 * Carries the state of a suspended AdLoader.load call: e stores the result, sets the top bit of
 * stateBits and calls load again with itself.
 */
package app.ads;

public final class LoaderContinuation extends h9.c_2 {

    public Object result;

    public int stateBits;

    public final AdLoader loader;

    public LoaderContinuation(AdLoader loader, f9.d_2 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object e(Object result) {
        this.result = result;
        this.stateBits |= -2147483648;
        return this.loader.load(null, this);
    }
}

// Stand-in for the AdMob interstitial load callback: a() for a failed load, b() gets the loaded ad.
package y0;

public abstract class b_2 {
    public void a(q0.i_2 error) {
    }

    public void b(Object ad) {
    }
}

// Stand-in for the AdMob full-screen content callback: a() dismissed, b() failed to show, d() shown.
package q0;

public abstract class h_2 {
    public void a() {
    }

    public void b(q0.a_2 error) {
    }

    public void d() {
    }
}

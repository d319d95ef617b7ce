// Stand-in for the AdMob ad listener (AdListener): override h() for loaded and f() for a failed load.
package q0;

public abstract class b_2 {
    public void h() {
    }

    public void f(q0.i_2 error) {
    }
}

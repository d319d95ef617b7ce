// Stand-in for the AdMob load error (LoadAdError): an ad error raised when a load fails.
package q0;

public class i_2 extends a_2 {
    public i_2(int code, String message) {
        super(code, message);
    }
}

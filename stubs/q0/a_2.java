// Stand-in for the AdMob ad error (AdError): an error code and a message.
package q0;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

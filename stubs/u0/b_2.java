// Stand-in for the AdMob consent information status: NOT_REQUIRED.
package u0;

public class b_2 {
    public static final int NOT_REQUIRED = 1;

    private final int status;

    public b_2(int status) {
        this.status = status;
    }
}

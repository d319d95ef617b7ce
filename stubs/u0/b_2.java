// Stand-in for the AdMob consent information status: UNKNOWN, NOT_REQUIRED, REQUIRED or OBTAINED.
package u0;

public class b_2 {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private final int status;

    public b_2(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

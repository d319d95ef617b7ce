// Stand-in for the AdMob consent info callback: a() receives the consent status.
package u0;

public interface c_2 {
    void a(u0.b_2 status);
}

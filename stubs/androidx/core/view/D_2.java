// Stand-in marker type D_2: only null of this type is passed, to pick an overload.
package androidx.core.view;

public final class D_2 {
    private D_2() {
    }
}

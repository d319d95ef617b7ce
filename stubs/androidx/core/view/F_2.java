// Stand-in marker type F_2: only null of this type is passed, to pick an overload.
package androidx.core.view;

public final class F_2 {
    private F_2() {
    }
}

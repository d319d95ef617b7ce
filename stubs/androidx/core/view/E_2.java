// Stand-in marker type E_2: only null of this type is passed, to pick an overload.
package androidx.core.view;

public final class E_2 {
    private E_2() {
    }
}

/*
 * Comparator that orders q_2.e_2 items by the rank c_2.a gives to each item's d() surface, lowest
 * rank first.
 */
package p0;

import androidx.camera.core.impl.q_2;

import java.util.Comparator;

public final class b_2 implements Comparator {
    public final c_2 b;

    public b_2(c_2 sorter) {
        this.b = sorter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        c_2 sorter = this.b;
        q_2.e_2 first = (q_2.e_2) obj;
        q_2.e_2 second = (q_2.e_2) obj2;
        // Ranks from c_2.a are 0, 1 or 2, so the difference cannot overflow. For example, ranks 0
        // and 2 give -2, placing the first item ahead.
        return sorter.a(first.d()) - sorter.a(second.d());
    }
}

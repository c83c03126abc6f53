// Stand-in for Contrarywind WheelView's OnItemSelectedListener (com.contrarywind.listener), which Maven Central does not serve.
package com.contrarywind.listener;

/** Told the index a WheelView settles on after the user turns it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

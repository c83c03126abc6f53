// Stand-in for Contrarywind WheelView's WheelAdapter (com.contrarywind.adapter), which Maven Central does not serve.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

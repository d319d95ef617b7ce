// Stand-in for AndEngine's GenericPool: reuses objects, allocating new ones only when none are free.
package org.andengine.util.adt.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Allocates one item per obtain on an empty pool, with no initial size or batch growth, unlike
 * AndEngine.
 */
public abstract class GenericPool<T> {
    private final List<T> availableItems = new ArrayList<>();

    public GenericPool() {
    }

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(T item) {
    }

    protected void onHandleRecycleItem(T item) {
    }

    public synchronized T obtainPoolItem() {
        T item = availableItems.isEmpty() ? onAllocatePoolItem() : availableItems.remove(availableItems.size() - 1);
        onHandleObtainItem(item);
        return item;
    }

    public synchronized void recyclePoolItem(T item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot recycle null item");
        }
        onHandleRecycleItem(item);
        availableItems.add(item);
    }
}

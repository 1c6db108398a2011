// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a pool that
// hands out reusable objects and makes new ones (from a model object) when it runs dry.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {
    private static int ids = 0;

    private int poolId;
    private int desiredCapacity;
    private final List<T> objects = new ArrayList<>();
    private final T modelObject;
    private float replenishPercentage = 1f;

    public abstract static class Poolable {
        public static final int NO_OWNER = -1;
        int currentOwnerId = NO_OWNER;

        protected abstract Poolable instantiate();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static synchronized ObjectPool create(int withCapacity, Poolable object) {
        ObjectPool result = new ObjectPool(withCapacity, object);
        result.poolId = ids++;
        return result;
    }

    private ObjectPool(int withCapacity, T object) {
        if (withCapacity <= 0) throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        this.poolId = -1;
        this.desiredCapacity = withCapacity;
        this.modelObject = object;
        refill(replenishPercentage);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    public float getReplenishPercentage() {
        return replenishPercentage;
    }

    public int getPoolId() {
        return poolId;
    }

    @SuppressWarnings("unchecked")
    private void refill(float percentage) {
        int count = Math.max(1, (int) (desiredCapacity * percentage));
        for (int i = 0; i < count; i++) objects.add((T) modelObject.instantiate());
    }

    public synchronized T get() {
        if (objects.isEmpty() && replenishPercentage > 0f) refill(replenishPercentage);
        // An empty pool with replenish percentage 0 gives null in this stub; MPAndroidChart's get
        // has no null return for that case.
        T result = objects.isEmpty() ? null : objects.remove(objects.size() - 1);
        if (result != null) result.currentOwnerId = Poolable.NO_OWNER;
        return result;
    }

    public synchronized void recycle(T object) {
        if (object == null) return;
        if (object.currentOwnerId != Poolable.NO_OWNER) {
            if (object.currentOwnerId == poolId) throw new IllegalArgumentException("The object passed is already stored in this pool!");
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.currentOwnerId);
        }
        if (objects.size() >= desiredCapacity) desiredCapacity = objects.size() * 2;
        object.currentOwnerId = poolId;
        objects.add(object);
    }

    public int getPoolCapacity() {
        return desiredCapacity;
    }

    public int getPoolCount() {
        return objects.size();
    }
}

package chart.geometry;

/**
 * Pool of reusable ObjectPoolable instances for the chart geometry types; get hands out a pooled
 * object and recycle returns it, the pool refilling itself from the modelObject when it runs dry.
 */
public final class ObjectPool {
    private static int nextPoolId = 0;

    private final int poolId;
    private int desiredCapacity;
    private Object[] objects;
    private int objectsPointer;
    private final ObjectPoolable modelObject;
    public float replenishPercentage;

    private ObjectPool(int capacity, ObjectPoolable modelObject, int poolId) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.desiredCapacity = capacity;
        this.objects = new Object[capacity];
        this.objectsPointer = 0;
        this.modelObject = modelObject;
        this.replenishPercentage = 1.0f;
        this.poolId = poolId;
        refillPool(this.replenishPercentage);
    }

    /** Creates a pool of the given capacity, filled with instances made by the model object. */
    public static synchronized ObjectPool create(int capacity, ObjectPoolable modelObject) {
        return new ObjectPool(capacity, modelObject, nextPoolId++);
    }

    private void refillPool(float percentage) {
        int portion = (int) (desiredCapacity * percentage);
        if (portion < 1) {
            portion = 1;
        } else if (portion > desiredCapacity) {
            portion = desiredCapacity;
        }
        for (int i = 0; i < portion; i++) {
            objects[i] = modelObject.instantiate();
        }
        objectsPointer = portion - 1;
    }

    /** Returns a pooled instance, refilling the pool first when it is empty. */
    public synchronized ObjectPoolable get() {
        if (objectsPointer == -1 && replenishPercentage > 0.0f) {
            refillPool(replenishPercentage);
        }
        ObjectPoolable result = (ObjectPoolable) objects[objectsPointer];
        result.index = -1;
        objectsPointer--;
        return result;
    }

    /** Returns an instance to the pool; recycling one that is already in the pool throws. */
    public synchronized void recycle(ObjectPoolable object) {
        if (object.index != -1) {
            if (object.index == poolId) {
                throw new IllegalArgumentException("The object passed is already stored in this pool!");
            }
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.index
                    + ".  Object cannot belong to two different pool instances simultaneously!");
        }
        objectsPointer++;
        if (objectsPointer >= objects.length) {
            resizePool();
        }
        object.index = poolId;
        objects[objectsPointer] = object;
    }

    private void resizePool() {
        int oldCapacity = desiredCapacity;
        desiredCapacity *= 2;
        Object[] temp = new Object[desiredCapacity];
        System.arraycopy(objects, 0, temp, 0, oldCapacity);
        objects = temp;
    }
}

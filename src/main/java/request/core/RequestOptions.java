/*
 * Builder-style set of image request settings that can be merged, copied, compared and hashed.
 * Each setter records a bit in flags. apply copies a field from another instance only when that
 * instance has the field's bit set, then ORs all its bits in and merges its options map. Setters
 * on an autoClone instance work on a clone instead, and each one ends with assertNotLocked, which
 * throws once locked is true. equals and hashCode cover the same fields, so equivalent settings
 * hash alike.
 */
package request.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.image.decode.Key;
import app.image.decode.Option2;
import app.image.decode.Options;
import app.image.decode.ResourceTransformation;

import app.image.util.HashCodeCachingMap;
import app.image.util.Preconditions;
import app.image.util.Util;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;
import bitmap.DrawableTransformation;

import cache.key.EmptySignature;
import cache.key.ObjectKey;

import com.bumptech.glide.Priority;

import engine.DiskCacheStrategy;

import gif.GifDrawable;
import gif.GifDrawableTransformation;

public abstract class RequestOptions implements Cloneable {
    /**
     * When true, apply and every setter first clone and change the copy, leaving this instance as
     * is.
     */
    public boolean autoClone;
    public boolean hardwareDisallowed;
    public boolean locked;
    public Class resourceClass = Object.class;
    public boolean transformationRequired;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    public boolean memoryCacheable = true;
    /**
     * Bit set of fields explicitly set; apply reads it to decide which fields to take from the
     * other instance.
     */
    public int flags;
    /**
     * Stays -1 until setOverride gives a width and height.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.EMPTY;
    public Options options = new Options();
    /**
     * Transformation per resource class; transform fills four entries from one transformation.
     */
    public HashCodeCachingMap transformations = new HashCodeCachingMap(0);
    /**
     * Cleared by addTransformation; apply copies it together with the transformation map.
     */
    public boolean isDefaultTransformation = true;

    /**
     * Tests a single bit: isFlagSet(4100, 4) is true, and isFlagSet(4100, 8) is false.
     */
    public static boolean isFlagSet(int value, int flag) {
        return (value & flag) != 0;
    }

    public RequestOptions apply(RequestOptions requestOptions) {
        if (this.autoClone) {
            return clone().apply(requestOptions);
        }
        if (isFlagSet(requestOptions.flags, 1048576)) {
            this.hardwareDisallowed = requestOptions.hardwareDisallowed;
        }
        if (isFlagSet(requestOptions.flags, 4)) {
            this.diskCacheStrategy = requestOptions.diskCacheStrategy;
        }
        if (isFlagSet(requestOptions.flags, 8)) {
            this.priority = requestOptions.priority;
        }
        if (isFlagSet(requestOptions.flags, 16)) {
            // Bits 16 and 32 clear each other: taking 16 from the other instance clears 32 here,
            // and -33 is every bit except 32.
            this.flags &= -33;
        }
        if (isFlagSet(requestOptions.flags, 32)) {
            this.flags &= -17;
        }
        if (isFlagSet(requestOptions.flags, 64)) {
            // The same pairing holds for 64 and 128, and below for 8192 and 16384.
            this.flags &= -129;
        }
        if (isFlagSet(requestOptions.flags, 128)) {
            this.flags &= -65;
        }
        if (isFlagSet(requestOptions.flags, 256)) {
            this.memoryCacheable = requestOptions.memoryCacheable;
        }
        if (isFlagSet(requestOptions.flags, 512)) {
            this.overrideWidth = requestOptions.overrideWidth;
            this.overrideHeight = requestOptions.overrideHeight;
        }
        if (isFlagSet(requestOptions.flags, 1024)) {
            this.signature = requestOptions.signature;
        }
        if (isFlagSet(requestOptions.flags, 4096)) {
            this.resourceClass = requestOptions.resourceClass;
        }
        if (isFlagSet(requestOptions.flags, 8192)) {
            this.flags &= -16385;
        }
        if (isFlagSet(requestOptions.flags, 16384)) {
            this.flags &= -8193;
        }
        if (isFlagSet(requestOptions.flags, 131072)) {
            this.transformationRequired = requestOptions.transformationRequired;
        }
        // Transformations are merged key by key, so the other instance's entries override matching
        // classes and keep the rest.
        if (isFlagSet(requestOptions.flags, 2048)) {
            HashCodeCachingMap hashCodeCachingMap = this.transformations;
            hashCodeCachingMap.putAll(requestOptions.transformations);
            this.isDefaultTransformation = requestOptions.isDefaultTransformation;
        }
        // Bits are ORed in after the copies, so the partner bits cleared above stay cleared unless
        // the other instance also has them.
        this.flags |= requestOptions.flags;
        Options options = this.options;
        Options options2 = requestOptions.options;
        // Options are merged on every apply, whatever the flags say.
        options.values.putAll(options2.values);
        assertNotLocked();
        return this;
    }

    @Override // java.lang.Object
    public RequestOptions clone() {
        try {
            // super.clone copies fields shallowly, so the options and transformation maps are
            // rebuilt here to keep the copy's changes from reaching this instance.
            RequestOptions requestOptions = (RequestOptions) super.clone();
            Options options = new Options();
            requestOptions.options = options;
            options.values.putAll(this.options.values);
            HashCodeCachingMap hashCodeCachingMap = new HashCodeCachingMap(0);
            requestOptions.transformations = hashCodeCachingMap;
            hashCodeCachingMap.putAll(this.transformations);
            // The copy starts unlocked and without autoClone, so it can be changed directly.
            requestOptions.locked = false;
            requestOptions.autoClone = false;
            return requestOptions;
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }

    public final RequestOptions setResourceClass(Class cls) {
        if (this.autoClone) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        // Bit 4096 is the one apply checks before copying resourceClass.
        this.flags |= 4096;
        assertNotLocked();
        return this;
    }

    public final RequestOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        if (this.autoClone) {
            return clone().setDiskCacheStrategy(diskCacheStrategy);
        }
        this.diskCacheStrategy = diskCacheStrategy;
        this.flags |= 4;
        assertNotLocked();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            return isEquivalentTo((RequestOptions) obj);
        }
        return false;
    }

    public final boolean isEquivalentTo(RequestOptions requestOptions) {
        // Fails with NullPointerException on a null argument.
        requestOptions.getClass();
        if (Float.compare(1.0f, 1.0f) == 0) {
            char[] chars = Util.chars;
            // Compares the same fields that feed hashCode; flags, locked, autoClone,
            // hardwareDisallowed and isDefaultTransformation play no part.
            if (this.memoryCacheable == requestOptions.memoryCacheable && this.overrideHeight == requestOptions.overrideHeight && this.overrideWidth == requestOptions.overrideWidth && this.transformationRequired == requestOptions.transformationRequired && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && this.signature.equals(requestOptions.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        char[] chars = Util.chars;
        // Seed hash from fixed values; the instance's fields are folded in below, the same set
        // that equality checks.
        int hash = Util.combineObject(Util.combine(0, Util.combineObject(Util.combine(0, Util.combineObject(Util.combine(0, Util.combine(Float.floatToIntBits(1.0f), 17)), null)), null)), null);
        int memoryHash = Util.combine(this.memoryCacheable ? 1 : 0, hash);
        int heightHash = Util.combine(this.overrideHeight, memoryHash);
        int widthHash = Util.combine(this.overrideWidth, heightHash);
        return Util.combineObject(Util.combineObject(Util.combineObject(Util.combineObject(Util.combineObject(Util.combineObject(Util.combineObject(Util.combine(0, Util.combine(0, Util.combine(1, Util.combine(this.transformationRequired ? 1 : 0, widthHash)))), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), null);
    }

    public final RequestOptions downsample(DownsampleStrategy downsampleStrategy, BitmapTransformation bitmapTransformation) {
        if (this.autoClone) {
            return clone().downsample(downsampleStrategy, bitmapTransformation);
        }
        setOption(DownsampleStrategy.OPTION, downsampleStrategy);
        // The downsample strategy goes into options, and the transformation is added as not
        // required.
        return transform(bitmapTransformation, false);
    }

    public final RequestOptions setOverride(int width, int height) {
        if (this.autoClone) {
            return clone().setOverride(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.flags |= 512;
        assertNotLocked();
        return this;
    }

    public final RequestOptions setLowPriority() {
        if (this.autoClone) {
            return clone().setLowPriority();
        }
        this.priority = Priority.LOW;
        this.flags |= 8;
        assertNotLocked();
        return this;
    }

    public final void assertNotLocked() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Unlike the other setters, this sets no bit in flags; apply still merges options every time.
     */
    public final RequestOptions setOption(Option2 option2, DownsampleStrategy downsampleStrategy) {
        if (this.autoClone) {
            return clone().setOption(option2, downsampleStrategy);
        }
        Preconditions.checkNotNull(option2);
        this.options.values.put(option2, downsampleStrategy);
        assertNotLocked();
        return this;
    }

    public final RequestOptions setSignature(ObjectKey objectKey) {
        if (this.autoClone) {
            return clone().setSignature(objectKey);
        }
        this.signature = objectKey;
        this.flags |= 1024;
        assertNotLocked();
        return this;
    }

    public final RequestOptions skipMemoryCache() {
        if (this.autoClone) {
            return clone().skipMemoryCache();
        }
        this.memoryCacheable = false;
        this.flags |= 256;
        assertNotLocked();
        return this;
    }

    public final RequestOptions transform(ResourceTransformation resourceTransformation, boolean required) {
        if (this.autoClone) {
            return clone().transform(resourceTransformation, required);
        }
        // One transformation is registered for Bitmap directly, for Drawable and BitmapDrawable
        // through a DrawableTransformation wrapper, and for GifDrawable through a
        // GifDrawableTransformation.
        DrawableTransformation drawableTransformation = new DrawableTransformation(resourceTransformation, required);
        addTransformation(Bitmap.class, resourceTransformation, required);
        addTransformation(Drawable.class, drawableTransformation, required);
        addTransformation(BitmapDrawable.class, drawableTransformation, required);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(resourceTransformation), required);
        assertNotLocked();
        return this;
    }

    public final RequestOptions addTransformation(Class cls, ResourceTransformation transformation, boolean required) {
        if (this.autoClone) {
            return clone().addTransformation(cls, transformation, required);
        }
        Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        int flags = this.flags;
        // 67584 is 2048 plus 65536; 2048 is the bit apply checks before copying transformations.
        this.flags = 67584 | flags;
        this.isDefaultTransformation = false;
        if (required) {
            // Built from the saved flags: 198656 is 131072 plus 65536 plus 2048, so a required
            // transformation also sets the 131072 bit that apply checks before copying
            // transformationRequired.
            this.flags = flags | 198656;
            this.transformationRequired = true;
        }
        assertNotLocked();
        return this;
    }

    public final RequestOptions disallowHardwareConfig() {
        if (this.autoClone) {
            return clone().disallowHardwareConfig();
        }
        this.hardwareDisallowed = true;
        // Bit 1048576 is the one apply checks before copying hardwareDisallowed.
        this.flags |= 1048576;
        assertNotLocked();
        return this;
    }
}

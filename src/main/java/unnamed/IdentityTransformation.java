/*
 * A Glide Transformation that hands every resource back unchanged, shared as one instance across
 * all type parameters. Because the image is not altered, updateDiskCacheKey adds no bytes to the
 * digest.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    private IdentityTransformation() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast holds for any T because transform only passes the resource through
        // and never inspects it.
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull final Context ctx, @NonNull final Resource<T> resource, final int i, final int j) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {

    }
}

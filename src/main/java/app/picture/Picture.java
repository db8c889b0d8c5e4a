package app.picture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.p_2;

import media.DataWriter;
import media.Writable;
import media.StringUtil;

import parsing.DataReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Defines an image.
 */
public final class Picture implements Writable {
    /**
     * A type for the attached picture.
     */
    public final int type;

    /**
     * The MIME type of the image.
     */
    @NonNull
    public final String mimeType;

    /**
     * Describes the image.
     */
    @NonNull
    public final String description;

    /**
     * The width of the image.
     */
    public final int width;

    /**
     * The height of the image.
     */
    public final int height;

    /**
     * The number of bits per pixel.
     */
    public final int colorDepth;

    /**
     * The number of indexed colors.
     */
    public final int indexedColorCount;

    /**
     * The image data.
     */
    @NonNull
    public final byte[] data;

    /**
     * @param type              A type for the attached picture.
     * @param mimeType          The MIME type of the image.
     * @param description       Describes the image.
     * @param width             The width of the image.
     * @param height            The height of the image.
     * @param colorDepth        The number of bits per pixel.
     * @param indexedColorCount The number of indexed colors.
     * @param data              The image data.
     */
    public Picture(
            int type,
            @NonNull String mimeType,
            @NonNull String description,
            int width,
            int height,
            int colorDepth,
            int indexedColorCount,
            @NonNull byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.indexedColorCount = indexedColorCount;
        this.data = data;
    }

    /**
     * @param input The data source.
     * @return The picture.
     */
    @NonNull
    public static Picture read(@NonNull DataReader input) {
        final int t = input.readInt();
        final String mt = StringUtil.normalize(input.readString(input.readInt(), StandardCharsets.US_ASCII));
        final String d = input.readString(input.readInt(), StandardCharsets.UTF_8);
        final int w = input.readInt();
        final int h = input.readInt();
        final int cd = input.readInt();
        final int cc = input.readInt();
        final byte[] data = new byte[input.readInt()];
        input.readBytes(0, data.length, data);
        return new Picture(t, mt, d, w, h, cd, cc, data);
    }

    // Writable implementation.

    @Override
    public final void writeTo(@NonNull final DataWriter writer) {
        writer.write(type, data);
    }

    // Object implementation.

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (null != object && Picture.class == object.getClass()) {
            final Picture that = (Picture) object;
            return type == that.type
                    && mimeType.equals(that.mimeType)
                    && description.equals(that.description)
                    && width == that.width
                    && height == that.height
                    && colorDepth == that.colorDepth
                    && indexedColorCount == that.indexedColorCount
                    && Arrays.equals(data, that.data);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = ((((p_2.c(p_2.c((527 + type) * 31, 31, mimeType), 31, description) + width) * 31
                + height) * 31 + colorDepth) * 31 + indexedColorCount) * 31;
        return Arrays.hashCode(data) + result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }
}

// Stand-in for the gallery-saver plugin's saver (descriptive name): writes the pending image to the pictures folder (album) or the cache.
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GallerySaver {
    public static Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public final Context context;
    public byte[] image;
    public String name;

    public GallerySaver(Context context) {
        this.context = context;
    }

    public Map<String, Object> saveImage(boolean toAlbum) {
        Map<String, Object> result = new HashMap<>();
        File dir = toAlbum ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getCacheDir();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
            result.put("isSuccess", true);
            result.put("filePath", file.getPath());
        } catch (IOException | RuntimeException e) {
            result.put("isSuccess", false);
            result.put("errorMessage", e.toString());
        }
        return result;
    }
}

// Stand-in for the mPaaS push SDK's message record file (merged name app.codec.MessageRecordStore); also the disk cache's meta-file holder.
package app.codec;

import android.util.LruCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public class MessageRecordStore {
    public final LruCache<String, String> records = new LruCache<>(100);
    public Object cache;
    public Object path;
    public Object messageV3Class;

    public boolean isMessageType(Class cls) {
        try {
            return Class.forName("com.google.protobuf.GeneratedMessageLite").isAssignableFrom(cls);
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean supports(Class cls) {
        return isMessageType(cls) || (messageV3Class instanceof Class && ((Class) messageV3Class).isAssignableFrom(cls));
    }

    public MessageRecordStore(String path) {
        this.path = path;
        File file = new File(path);
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) records.put(line, line);
                }
            } catch (IOException ignored) {
            }
        }
    }

    public MessageRecordStore(Object cache, String path) {
        this.cache = cache;
        this.path = path;
    }

    public synchronized void save() {
        try (FileWriter writer = new FileWriter((String) path)) {
            for (Map.Entry<String, String> e : records.snapshot().entrySet()) {
                writer.write(e.getKey());
                writer.write('\n');
            }
        } catch (IOException ignored) {
        }
    }
}

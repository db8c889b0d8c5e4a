/*
 * Runs one of two background jobs on a DiskCache, chosen by mode. Mode 0 deletes the files
 * directly inside the cache directory; any other mode rewrites the meta file from a snapshot of
 * the cache's entry map. If the meta write fails, the writer queues a mode 0 task through
 * AsyncTaskExecutor, so a failed write ends with the cache files removed. After each write pass
 * the cache's metaWriting flag is cleared, and saveMeta is called again if metaPending is set.
 */
package app.diskcache;

import app.cache.DiskCache;

import app.async.AsyncTaskExecutor;

import app.codec.MessageRecordStore;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

public final class CacheTask implements Runnable{
    public final int mode;
    public final DiskCache cache;

    public CacheTask(DiskCache cache,int mode){
        this.mode=mode;
        this.cache=cache;
    }

    private void clearTask(){
        File dir=new File(this.cache.directory);
        if(dir.exists() && dir.isDirectory()){
            // Only direct children are deleted. A non-empty subdirectory stays, because
            // File.delete fails on it.
            File[] files=dir.listFiles();
            if(files!=null){
                for(File file:files)
                    file.delete();
            }
        }
    }

    private void writeMeta(){
        HashMap entries= null;
        // The entry map is cloned while its lock is held, and the file is written from the copy
        // outside the lock. If the clone fails, entries stays null, so nothing is written, but the
        // flags below are still reset.
        synchronized (this.cache.entries) {
            try {
                entries = (HashMap)cache.entries.clone();
            } catch(Throwable e){

            }
        }

        if(entries!=null){
            MessageRecordStore orig=(MessageRecordStore)this.cache.metaFile;
            DiskCache diskCache=(DiskCache)orig.cache;
            File f=new File((String)orig.path);
            BufferedWriter bufferedWriter=null;

            try{
                BufferedWriter bw;
                bufferedWriter=bw=new BufferedWriter(new FileWriter(f));
                // The header is a fixed tag line, a format line "1", the cache's maxSize, then a
                // line holding one space. write(int) emits the single character with that code: 10
                // is a line feed and 32 a space.
                bw.write("alipay.diskcache");
                bw.write(10);
                bw.write("1");
                bw.write(10);
                bw.write(String.valueOf(diskCache.maxSize));
                bw.write(10);
                bw.write(32);
                bw.write(10);

                // Each entry becomes one line of nine fields separated by three spaces: owner,
                // key, url, usedTime, size, path, createTime, period, contentType. HashMap
                // iteration order decides the record order.
                for(Object o:entries.values()){
                    CacheEntry item=(CacheEntry)o;
                    bw.write(item.owner);
                    bw.write("   ");
                    bw.write(item.key);
                    bw.write("   ");
                    bw.write(item.url);
                    bw.write("   ");
                    bw.write(String.valueOf(item.usedTime));
                    bw.write("   ");
                    bw.write(String.valueOf(item.size));
                    bw.write("   ");
                    bw.write(item.path);
                    bw.write("   ");
                    bw.write(String.valueOf(item.createTime));
                    bw.write("   ");
                    bw.write(String.valueOf(item.period));
                    bw.write("   ");
                    bw.write(item.contentType);
                    bw.write(10);
                }

                bw.flush();
            } catch (IOException e){
                String note;
                if(e==null)note="";
                else
                    note=e.getMessage();
                LoggerFactory.getTraceLogger().error("Meta","fail to write meta file:"+note);
                // A write failure queues a mode 0 task on the same DiskCache, which deletes the
                // cache's files.
                AsyncTaskExecutor exe=AsyncTaskExecutor.getInstance();
                exe.addTask(new CacheTask(diskCache,0),"");
            }
            finally {
                if(bufferedWriter!=null){
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {
                        LoggerFactory.getTraceLogger().error("Meta",String.valueOf(e));
                    }
                }
            }
        }

        // metaWriting is cleared before metaPending is checked, so a save marked pending during
        // this pass leads to another saveMeta call.
        this.cache.metaWriting.set(false);
        if(this.cache.metaPending.get()){
            cache.saveMeta();
        }
    }

    @Override
    public final void run(){
        // Mode 0 clears the directory; every other value writes the meta file.
        switch(this.mode){
            case 0:
                clearTask();
                break;
            default:
                writeMeta();
                break;
        }
    }
}

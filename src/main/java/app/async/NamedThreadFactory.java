/*
 * Creates threads whose name, priority and wrapping are chosen by a kind fixed at construction, so
 * one class serves several pools. The int constructor keeps a per-factory AtomicInteger for
 * numbering thread names. The PacketReader constructor sets kind 6 and stores the reader in the
 * same counter field, and newThread reads the connection id from it for the name.
 */
package app.async;

import app.util.Preconditions;

import push.bridge.WrappedRunnable;
import push.connection.PacketReader;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringUtil;

 public final class NamedThreadFactory implements ThreadFactory {
     public final int kind;
     /**
      * Typed Object because it holds an AtomicInteger for int kinds and a PacketReader for kind 6;
      * newThread casts it by kind.
      */
     public final Object counter;

     public NamedThreadFactory(int i) {
         this.kind = i;
         if (i == 0) {
             this.counter = new AtomicInteger(0);
             return;
         }

         if (i <= 1) {
             this.counter = new AtomicInteger(0);
             return;
         }

         if (i <= 2) {
             this.counter = new AtomicInteger(0);
             return;
         }

         if (i <= 3) {
             this.counter = new AtomicInteger(0);
             return;
         }

         if (i <= 4) {
             // Only kind 4 starts counting at 1; every other int kind starts at 0.
             this.counter = new AtomicInteger(1);
             return;
         }
         if (i <= 5) {
             this.counter = new AtomicInteger(0);
             return;
         }

         this.counter = new AtomicInteger(0);
     }

     public NamedThreadFactory(PacketReader packetReader) {
         this.kind = 6;
         this.counter = packetReader;
     }

     @Override // java.util.concurrent.ThreadFactory
     public final Thread newThread(Runnable runnable) {
         switch (this.kind) {
             case 0: {
                 // incrementAndGet makes the first name NORMAL_ASYNC_1; priority 1 equals
                 // Thread.MIN_PRIORITY.
                 String s = "NORMAL_ASYNC_" + ((AtomicInteger) this.counter).incrementAndGet();
                 Thread thread = new Thread(runnable, s);
                 thread.setPriority(1);
                 return thread;
             }
             case 1: {
                 Thread thread = new Thread(
                         new WrappedRunnable(0, runnable));
                 thread.setPriority(7);
                 Locale locale = Locale.US;
                 // getAndIncrement numbers from 0, so the first thread is CameraX-core_camera_0;
                 // priority 7 is above Thread.NORM_PRIORITY.
                 thread.setName("CameraX-core_camera_" + ((AtomicInteger) this.counter).getAndIncrement());
                 return thread;
             }
             case 2: {
                 WrappedRunnable wrapped = new WrappedRunnable(
                         1, runnable);
                 Thread thread2 = new Thread(
                         wrapped);
                 Locale locale2 = Locale.US;
                 thread2.setName(
                         "CameraX-camerax_audio_" + ((AtomicInteger) this.counter).getAndIncrement());
                 return thread2;
             }
             case 3: {
                 Thread thread3 = new Thread(runnable);
                 Locale locale3 = Locale.US;
                 thread3.setName(
                         "CameraX-camerax_io_" + ((AtomicInteger) this.counter).getAndIncrement());
                 return thread3;
             }
             case 4:
                 // The number passed is the value before incrementing, so with the start value 1
                 // this factory's threads get 1, 2, 3 and so on.
                 Preconditions.checkNotNull(runnable, "r");
                 return new Thread(runnable, Preconditions.withPrefix(
                         Integer.valueOf(((AtomicInteger) this.counter).getAndIncrement()),
                         "TranscoderThread #"));
             case 5:
                 Thread thread4 = new Thread(runnable);
                 thread4.setName(
                         "arch_disk_io_" + ((AtomicInteger) this.counter).getAndIncrement());
                 return thread4;
             default:
                 Thread thread5 = new Thread(runnable, StringUtil.appendWithSuffix(")",
                         new StringBuilder("Push Listener Processor ("), ((PacketReader) this.counter).connection.connectionId));
                 // As a daemon, this thread does not keep the JVM running once all non-daemon
                 // threads have ended.
                 thread5.setDaemon(true);
                 return thread5;
         }
     }
 }

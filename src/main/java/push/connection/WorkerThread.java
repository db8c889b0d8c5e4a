/*
 * Runs one of three loops on its own thread, chosen by taskType. Type 0 reads and parses bytes
 * from the connection's input stream for a PacketReader. Type 1 drains a PacketWriter's queue onto
 * its output stream. Any other value calls decode on a SimpleDecoder repeatedly. The reader and
 * writer loops continue only while their owner is not done or closed and still refers to this
 * thread, so a replaced thread stops after its current round. I/O failures on either side are
 * reported through the reader's reportError.
 */
package push.connection;

import com.alipay.mobile.monitor.traffic.AOPHelper;
import com.alipay.pushsdk.util.log.LogUtil;

import app.packet.Message2;
import decoder.SimpleDecoder;

import java.io.IOException;
import java.util.Arrays;

/**
 * A target related thread.
 */
public final class WorkerThread extends Thread {

	public final int taskType;
	public final Object target;

	// 0 : PacketReader
	// 1 : PacketWriter
	// 2 : SimpleDecoder

	public WorkerThread(int taskType, Object target) {
		this.taskType = taskType;
		this.target = target;
	}

	@Override
    public final void run() {
		switch (taskType) {
		case 0: {
			PacketReader reader = (PacketReader) target;
			PushConnection connection = reader.connection;
			ConnectionConfig config = connection.config;
			try {
				byte[] buffer = new byte[4096];
				PacketReader.log("parsePackets begin");
				int offset = 0;
				do {
					connection.logSocketState();
					// Each read is bounded by 4096 - offset, so unparsed bytes left at the front
					// of the buffer are kept and new data follows them.
					int read = connection.inputStream.read(buffer, offset, 4096 - offset);
					if (read <= 0) {
						PacketReader.log("parsePackets reader() count=" + read + " and end of stream!");
						Exception cause = new Exception("-1 : end of stream");
						reader.reportError(new PushException("reader reached the end of stream.", cause));
						return;
					}
					PacketReader.log("parsePackets reader() count=" + read);
					try {
						AOPHelper.handleTraffic(config.host + ":" + config.port, 0L, read, "Push");
					} catch (Throwable throwable) {
						//maybe no such class
					}
					int total = offset + read;
					if (total > 0 && 8192 > total) {
						byte[] data = new byte[total];
						System.arraycopy(buffer, 0, data, 0, total);
						// Example: with 100 bytes carried over and 300 newly read, total is 400;
						// if parse consumes 350, the 50 leftover bytes move to the front and the
						// next read starts at offset 50.
						int consumed = reader.parse(total, data);
						if (consumed < total) {
							// keep the unparsed rest at the start of the buffer
							offset = total - consumed;
							System.arraycopy(data, consumed, buffer, 0, offset);
							// In a do-while, continue still evaluates the done and thread checks
							// below before the next read.
							continue;
						}
						// Everything was consumed, so the buffer is zeroed and the next read
						// starts at offset 0.
						Arrays.fill(buffer, (byte) 0);
					} else {
						Arrays.fill(buffer, (byte) 0);
					}
					offset = 0;
				} while (!reader.done && this == reader.thread);
				return;
			} catch (Exception e) {
				// Exceptions that arrive after the reader is marked done are not reported.
				if (!reader.done) {
					PacketReader.log("parsePackets() encounter Exception:" + e.getMessage());
					String message = "reader parsePackets encounter Exception:" + e.getMessage();
					Exception cause = new Exception("exception : reader");
					reader.reportError(new PushException(message, cause));
				}
			}
			return;
		}
		case 1: {
			PacketWriter writer = (PacketWriter) target;
			try {
				while (!writer.closed && (writer.writerThread == this)) {
					Message2 packet = (Message2) writer.nextPacket();
					if (packet != null) {
						// Encoding, writing, flushing and arming the timeout all happen while
						// holding the stream's monitor, so one packet's bytes are not interleaved
						// with other code that locks the same stream.
						synchronized (writer.outputStream) {
							byte[] data = packet.encode();
							LogUtil.d(PacketWriter.logTag, "writePackets curMsgId=" + packet.id + " packet is " + new String(data));
							writer.outputStream.write(data);
							writer.outputStream.flush();
							try {
								AOPHelper.handleTraffic(writer.connection.config.host  + ":" + writer.connection.config.port, data.length, 0L, "Push");
							} catch (Throwable throwable) {
								//maybe no such class
							}
							long startTime = System.currentTimeMillis();
							// Only messages with secureFlag 0 arm the heartbeat timeout, and each
							// such send replaces the previous timer.
							if (packet.secureFlag == 0) {
								writer.connection.scheduleTimeout(packet.id, startTime);
							}
						}
					}
					synchronized (writer.queue) {
						LogUtil.d(PacketWriter.logTag, "writePackets queue len=" + writer.queue.size());
					}
				}
				// On a normal exit, the pending packets are discarded, and then the stream is
				// flushed and closed below.
				writer.queue.clear();
			} catch (IOException e) {
				// A write failure is reported only if the writer was not already closed by a
				// shutdown; this path returns without flushing or closing the stream.
				if (!writer.closed) {
					writer.closed = true;
					Exception cause = new Exception("IOException : write");
					PushException exc = new PushException("IOException happened when writer to write.", cause);
					writer.connection.reader.reportError(exc);
				}
				return;
			}

			try {
				writer.outputStream.flush();
			} catch (Exception e) {
				LogUtil.e(e);
			} finally {
				try {
					writer.outputStream.close();
				} catch (Exception e) {
					LogUtil.e(e);
				}
			}
			return;
		}
		default: {
			SimpleDecoder decoder = (SimpleDecoder) target;
			try {
				// Loops until decode returns false; an interrupt becomes an unchecked
				// IllegalStateException that ends the thread.
				while (decoder.decode()) {
				}
				return;
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		}
	}

	public WorkerThread(SimpleDecoder decoder) {
		super("ExoPlayer:SimpleDecoder");
		this.taskType = 2;
		this.target = decoder;
	}
}

package app.queue;

import queue.SimpleQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A Single-Producer-Single-Consumer queue backed by chunked buffers. When a
 * buffer is full, a new one of the same length is allocated and linked from
 * the last cell of the old one.
 *
 * @param <E> the element type
 */
 
public final class UnboundedSpscQueue<E> implements SimpleQueue<E> {

	// Producer index
	public final AtomicLong producerIndex;
	public AtomicReferenceArray producerBuffer;
	public final int mask;

	// Consumer index
	public final AtomicLong consumerIndex;
	public AtomicReferenceArray consumerBuffer;
	public final int consumerMask;

	// Producer index below which the slots are known to be free
	public long producerLimit;

	// Size of the look-ahead step for producer
	public static final int MAX_LOOKAHEAD_STEP =
			Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
	public final int lookAheadStep;
	// Tells the consumer to continue in the linked next buffer
	public static final Object JUMP_MARKER = new Object();

	/**
	 * Construct an unbounded queue.
	 *
	 * @param chunkSize
	 *        The size of each buffer, at least 8 and rounded up to the
	 *        next power of 2.
	 */
	public UnboundedSpscQueue(final int chunkSize) {
		consumerIndex = new AtomicLong();
		producerIndex = new AtomicLong();
		// Chunk size is at least 8 and rounded up to a power of two. For example, 10 becomes 16.
		int powerOfTwo = 1 << (32 - Integer.numberOfLeadingZeros(Math.max(8, chunkSize) - 1));
		// The extra last cell holds the link to the next buffer and is never used by an element.
		producerBuffer = new AtomicReferenceArray(powerOfTwo + 1); // add a cell for the link
		mask = (powerOfTwo - 1); // use next power of 2 as a mask
		lookAheadStep =
				Math.min(powerOfTwo / 4,
						MAX_LOOKAHEAD_STEP);
		consumerBuffer = producerBuffer;
		consumerMask = mask;
		producerLimit = powerOfTwo - 2; // we know its all empty to start with
		producerIndex.lazySet(0L);

	}

@Override
	public final void clear() {
			while (poll() != null || !isEmpty()) {
				; // empty the buffer
			}
	}

	@Override
	public final boolean isEmpty() {return consumerIndex.get() == producerIndex.get();}

	@Override
		public final boolean offer(final E e) {
		if (e == null) {
			throw new NullPointerException("Null is not a valid element");
		}

		final AtomicReferenceArray buffer = producerBuffer;

		final long index = producerIndex.get();
		final int offset = (int) index & mask;

		if (index < producerLimit) {
			buffer.lazySet(offset, e); // StoreStore
			producerIndex.lazySet(index + 1);
			return true;
		}

		// we have reached the mark, lookahead to see if we have a slot
		final long lookAheadIndex = index + lookAheadStep;
		
		final int lookAheadOffset = (int) lookAheadIndex & mask;
		if (null == buffer.get(lookAheadOffset)) {// LoadLoad
			// Slots before the look-ahead index are free, so later offers skip these checks until
			// the index reaches them.
			producerLimit = lookAheadIndex - 1; // there's plenty of room
			buffer.lazySet(offset, e); // StoreStore
			producerIndex.lazySet(index + 1);
			return true;
		}

		// Only the next slot is free, so producerLimit is left as it is and every following offer
		// checks again.
		long nextIndex = index+1 ;// next slot is empty
		if(null == buffer.get((int) (nextIndex & mask))){
			buffer.lazySet(offset, e);
			producerIndex.lazySet(nextIndex);
			return true;
		}
		// add a buffer and link old to new
		AtomicReferenceArray<E> newBuffer = new AtomicReferenceArray<E>(buffer.length());
		producerBuffer =  newBuffer;

		// The new buffer is empty, so the limit lies almost a full chunk ahead. For example, with
		// chunk 16, mask is 15 and the limit is index + 14.
		producerLimit = index + mask - 1;

		// Offsets keep coming from the same index and mask, so the element takes the same offset
		// in the new buffer.
		newBuffer.lazySet(offset, e);

		// link to next buffer and add next indicator as sentinel
		buffer.lazySet(buffer.length() - 1, newBuffer);

		// The marker is written after the link, so a consumer that sees it always finds the next
		// buffer.
		buffer.lazySet(offset, JUMP_MARKER);
		producerIndex.lazySet(nextIndex);
		return true;
	}

	@Override
		public final E poll() {
		AtomicReferenceArray<E> buffer = consumerBuffer;

		final long index = consumerIndex.get(); // LoadLoad
		int consumerMask = this.consumerMask;
		final int offset = (int) index & consumerMask;
		Object e = buffer.get(offset); // LoadLoad
		// On the marker, the consumer follows the link and reads the same offset in the next
		// buffer.
		boolean isNextBuffer = e == JUMP_MARKER;
		if (e == null || isNextBuffer) {
			if (isNextBuffer) {
				AtomicReferenceArray<E> nextBuffer = (AtomicReferenceArray<E>) buffer.get(consumerMask + 1);
				// The link cell is cleared once the old buffer has been left.
				buffer.lazySet(consumerMask+1, null); // StoreStore
				buffer = nextBuffer;
				consumerBuffer = buffer;
				e = buffer.get(offset); // LoadLoad
			} else {
				return null;
			}
		}
		// The index advances only when an element was taken.
		if(e!=null){
			buffer.lazySet(offset, null);
			consumerIndex.lazySet(index+1);
		}
		return (E) e;

	}

}

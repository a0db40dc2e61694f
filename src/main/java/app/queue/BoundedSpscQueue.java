package app.queue;

import queue.SimpleQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A Single-Producer-Single-Consumer queue backed by a pre-allocated buffer
 * whose length is rounded up to a power of two.
 *
 * @param <E> the element type
 */
public final class BoundedSpscQueue<E> extends
		AtomicReferenceArray<E> implements SimpleQueue<E> {

	// Mask turning an index into a buffer offset
	public final int mask;

	// Producer index
	public final AtomicLong producerIndex;

	// Consumer index
	public final AtomicLong consumerIndex;

	// Producer index below which the slots are known to be free
	public long producerLimit;

	// Size of the look-ahead step for producer
	public final int lookAheadStep;

	public static final Integer MAX_LOOKAHEAD_STEP =
			Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

	/**
	 * Constructs a queue whose buffer length is the capacity rounded up to the
	 * next power of two.
	 *
	 * @param capacity the requested capacity
	 */
	public BoundedSpscQueue(final int capacity) {
		// Buffer length is capacity rounded up to a power of two so that masking can replace
		// modulo. For example, 100 becomes 128 and 128 stays 128.
		super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));

		mask = length() - 1;
		consumerIndex = new AtomicLong();
		producerIndex = new AtomicLong();
		// The look-ahead step is a quarter of the requested capacity, capped by
		// MAX_LOOKAHEAD_STEP. For example, capacity 100 gives a step of 25.
		lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP );
	}

@Override
public final void clear() {
			// A null poll while the indices still differ means an element is not yet visible, so
			// the loop keeps polling.
			while (poll() != null || !isEmpty()) {
				;
			}
	}

	@Override
	public final boolean isEmpty() {return producerIndex.get() == consumerIndex.get();}

	@Override
	public final boolean offer(E e) {
		if (e == null) {
			throw new NullPointerException("Null is not a valid element");
		}

		final long currProducerIndex = producerIndex.get();
		final int offset = (int) currProducerIndex & mask;

		// The producer re-reads buffer slots only once it reaches producerLimit. A null slot one
		// step ahead frees the whole stretch, because the consumer clears slots in order.
		if (currProducerIndex >= producerLimit) {
			int lookAheadElementOffset = (int) (currProducerIndex + lookAheadStep) & mask;

			if (null == get(lookAheadElementOffset)) {
				producerLimit = currProducerIndex + lookAheadStep;
			} else if (null != get(offset)) {
				return false; // the queue is full
			}
		}

		// The element is stored before the index is advanced, so a reader that sees the new index
		// also sees the element.
		lazySet(offset, e);
		producerIndex.lazySet(currProducerIndex + 1L);
		return true;
	}

	@Override
	public final E poll() {
		final long currentConsumerIndex = consumerIndex.get(); // LoadLoad
		final int offset = (int) currentConsumerIndex & mask;
		// LoadLoad
		final E e = get(offset);
		if (null == e) {
			return null;
		}
		// StoreStore
		consumerIndex.lazySet(currentConsumerIndex + 1L);
		// A null slot is what tells the producer the slot is free again.
		lazySet(offset, null);

		return e;
	}

}

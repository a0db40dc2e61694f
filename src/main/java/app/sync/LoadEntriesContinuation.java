/*
 * Keeps the suspended state of AddressLookup.lookup, including its entries and ordered map.
 * Resuming stores the result, sets the sign bit of stateFlags, and calls lookup again with this
 * object in place of the argument.
 */
package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoadEntriesContinuation extends kh.c_2 {
    public Map entries;
    public LinkedHashMap orderedEntries;
    public Object result;
    public int stateFlags;
    public final AddressLookup owner;

    public LoadEntriesContinuation(AddressLookup addressLookup, ih.e_2 continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.lookup(null, this);
    }
}

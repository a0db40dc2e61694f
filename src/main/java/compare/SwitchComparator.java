/*
 * Orders either read checkpoints or messages by their date, picked by kind. Kind 24 casts both
 * arguments to ReadCheckPoint, and every other value casts them to Message, so a list of the other
 * type throws ClassCastException.
 */
package compare;

import com.amplifyframework.datastore.generated.model.Message;
import com.amplifyframework.datastore.generated.model.ReadCheckPoint;

import java.util.Comparator;

/**
 * Comparator whose [kind] picks what it orders by: 17 Amplify messages by send date (the DataStore
 * observer's message list), 24 read checkpoints by read date (who read a message, first reader
 * first); oldest first.
 */
public final class SwitchComparator implements Comparator<Object> {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 24) {
            // Ties compare as 0, so readers with the same read date keep their list order under a
            // stable sort such as Collections.sort.
            return ((ReadCheckPoint) a).getReadDate().compareTo(((ReadCheckPoint) b).getReadDate());
        }
        // Every kind other than 24 reaches this line, and it compares the send dates the same way.
        return ((Message) a).getSendDate().compareTo(((Message) b).getSendDate());
    }
}

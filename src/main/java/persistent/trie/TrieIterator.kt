/*
 * Walks the elements of a 32-way trie in both directions, keeping the array for each level in
 * levels so that most steps read the leaf array directly. When the index crosses a 32-element
 * boundary, only the levels whose index segments rolled over are reloaded from the level above.
 */
package persistent.trie

import collectionutils.indexSegment
import java.util.NoSuchElementException

class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var depth: Int
) : TrieIteratorBase(index, size) {
    var levels = arrayOfNulls<Any>(depth)
    var atEnd = index == size

    init {
        levels[0] = root
        // At the end the path is built for index - 1, so previous() can return the last element
        // without reloading any level.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentElement(): Any? {
        @Suppress("UNCHECKED_CAST")
        val temp = levels[depth - 1] as Array<Any?>
        return temp[index and 0x1f]
    }

    // Each trie level consumes 5 bits of the index.
    fun fillPath(index: Int, startLevel: Int) {
        var shift = (depth - startLevel) * 5
        var level = startLevel
        while (level < depth) {
            @Suppress("UNCHECKED_CAST")
            val prev = levels[level - 1] as Array<Any?>
            levels[level] = prev[indexSegment(index, shift)]
            shift -= 5
            level += 1
        }
    }

    fun alignPath(digit: Int) {
        var shift = 0
        while (indexSegment(index, shift) == digit) shift += 5
        // Example with depth 3: moving from 31 to 32 sets segment 0 to zero, so shift becomes 5
        // and only the leaf level is refilled.
        if (shift > 0) fillPath(index, depth - 1 - shift / 5 + 1)
    }

    override fun next(): Any? {
        if (!hasNext())
            throw NoSuchElementException()
        val e = currentElement()
        index += 1
        if (index == size) {
            atEnd = true
            return e
        }
        alignPath(0)
        return e
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }

}

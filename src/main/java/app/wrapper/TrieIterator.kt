/*
 * Walks a TrieNode tree depth-first, keeping one TrieNodeBaseIterator per level in path and
 * currentIndex on the level that yields values. The constructor seeds level 0 from the root and
 * moves to the first value. After each next(), moveToNextValue stays on the level while its q is
 * below d. Otherwise it climbs through findLeafIndex, which descends into children to find a level
 * with values left.
 */
package app.wrapper

import java.util.NoSuchElementException

/**
 * [TrieNode] の木を辿るイテレータ。階層ごとの読み取り位置を [path] に保持する。
 */
abstract class TrieIterator<K, V, T>(
    node: TrieNode<K, V>,
    protected val path: Array<TrieNodeBaseIterator<K, V, T>>
) : Iterator<T> {
    private var hasNextValue = true
    protected var currentIndex = 0

    init {
        with(path[0]) {
            c = node.d
            // Positions below twice the bit count of a are values, and positions from there up to
            // c.size are children.
            d = Integer.bitCount(node.a) * 2
            q = 0
        }
        currentIndex = 0
        moveToNextValue()
    }

    private fun moveToNextValue() {
        // 現在の階層に要素が残っていれば移動不要
        val current = path[currentIndex]
        if (current.q < current.d) {
            return
        }

        var cursorIndex = currentIndex
        while (cursorIndex > -1) {
            var leafIndex = findLeafIndex(cursorIndex)
            if (leafIndex == -1) {
                // 次の子要素へ進めて探し直す
                val cursor = path[cursorIndex]
                // On a miss, the level steps past the child just tried and searches once more
                // before giving up.
                if (cursor.q < cursor.c.size) {
                    cursor.q++
                    leafIndex = findLeafIndex(cursorIndex)
                }
            }
            if (leafIndex != -1) {
                currentIndex = leafIndex
                return
            }

            // この階層を使い切ったので、親の位置を進めて一つ上の階層へ戻る
            if (cursorIndex > 0) {
                // Moves the parent past this child, so later passes do not descend into it again.
                path[cursorIndex - 1].q++
            }
            with(path[cursorIndex]) {
                c = TrieNode.e.d
                d = 0
                q = 0
            }

            cursorIndex--
        }
        hasNextValue = false
    }

    private fun findLeafIndex(cursorIndex: Int): Int {
        with(path[cursorIndex]) {
            // 要素が残っている場合
            if (q < d) {
                return cursorIndex
            }

            // 子要素を持っている場合
            if (q < c.size) {
                @Suppress("UNCHECKED_CAST")
                val childNode = c[q] as TrieNode<K, V>
                if (cursorIndex == 6) {
                    // 最下層の子ノードは buffer 全体が要素
                    with(path[cursorIndex + 1]) {
                        c = childNode.d
                        d = childNode.d.size
                        q = 0
                    }
                } else {
                    with(path[cursorIndex + 1]) {
                        c = childNode.d
                        d = Integer.bitCount(childNode.a) * 2
                        q = 0
                    }
                }
                // Returns the first deeper level whose q is below d, or -1 when the child has
                // neither values nor children left.
                return findLeafIndex(cursorIndex + 1)
            }
        }
        // カーソル位置以下に要素がない
        return -1
    }

    final override fun hasNext() = hasNextValue

    override fun next(): T {
        if (!hasNextValue) {
            throw NoSuchElementException()
        }

        // Reads the value before advancing, so the cursor already points at the following value
        // when next returns.
        return path[currentIndex].next().also {
            moveToNextValue()
        }
    }
}

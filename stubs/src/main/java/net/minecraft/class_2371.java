// Stand-in for Minecraft's DefaultedList: a list of fixed size.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;

    @SafeVarargs
    class_2371(E... elements) { this.list = Arrays.asList(elements); }
    @Override public E get(int index) { return list.get(index); }
    /**
     * Accepts null, where the game's list rejects it.
     */
    @Override public E set(int index, E element) { return list.set(index, element); }
    @Override public int size() { return list.size(); }
}

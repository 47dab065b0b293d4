/*
 * Immutable two-element value built through the of factory. equals and hashCode use both elements
 * and treat null as equal to null, while only the first element has a getter.
 */
package com.valtavo.startobj.util.pack.tool;

/**
 * A tuple of two elements.
 */
final class Pair<A, B> {
    private final A first;
    private final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }


    /**
     * Pair.of 生成的对象调用 pair2.getFirst() 获取第一个对象值
     */
    public A getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so a Pair never equals an object of any other type.
        if (Pair.class != o.getClass()) {
            return false;
        }
        Pair other = (Pair) o;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        // Example: element hashes 1 and 2 give 31 * (31 + 1) + 2 = 994, and two nulls give 961.
        return prime * result + ((second == null) ? 0 : second.hashCode());
    }
}

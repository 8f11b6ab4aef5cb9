// Replaces com.linitix.toolkit.utils.ListUtils (the maker's toolkit, not served).
package com.linitix.toolkit.utils;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

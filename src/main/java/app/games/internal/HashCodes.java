package app.games.internal;

import java.util.Set;

final class HashCodes {
    private HashCodes() {
    }

    /** The Set.hashCode contract: the sum of the elements' hash codes, null counting 0. */
    static int hashCodeOf(Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}

package app.games.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;

final class CollectorsHelper {
    private CollectorsHelper() {
    }

    /** Collects into an ImmutableList in encounter order; a null element throws. */
    static Collector toListCollector() {
        return Collector.<Object, List<Object>, ImmutableList>of(ArrayList::new, List::add, (left, right) -> {
            left.addAll(right);
            return left;
        }, list -> ImmutableList.fromArray(ArrayChecks.checkElementsNotNull(list.toArray(), list.size()), list.size()));
    }
}

package g.a.a.l.a.i0.a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Bank card brands: how many digits a number has, after which digits a gap is shown, how long the
 * expiry date (MMYY) is, and the number prefix ranges that tell the brand.
 */
public enum CardType {
    UNKNOWN(16, 4, 4, 8, 12),
    VISA(16, 4, 4, 8, 12),
    MASTERCARD(16, 4, 4, 8, 12),
    AMEX(15, 4, 4, 10);

    /** Prefix ranges (lowest, highest) to the brand whose numbers start within them. */
    public static final Map<Pair<String, String>, CardType> intervalLookup = new HashMap<>();

    public static final CardTypeLookup lookup = new CardTypeLookup();

    static {
        intervalLookup.put(new Pair<>("4", "4"), VISA);
        intervalLookup.put(new Pair<>("51", "55"), MASTERCARD);
        intervalLookup.put(new Pair<>("2221", "2720"), MASTERCARD);
        intervalLookup.put(new Pair<>("34", "34"), AMEX);
        intervalLookup.put(new Pair<>("37", "37"), AMEX);
    }

    public final int numberLength;
    public final int expDateLength;
    public final Set<Integer> spacePositions;

    CardType(int numberLength, int expDateLength, Integer... spacePositions) {
        this.numberLength = numberLength;
        this.expDateLength = expDateLength;
        this.spacePositions = new HashSet<>(Arrays.asList(spacePositions));
    }

    /** Holder of the brand lookup; the watchers match prefixes against intervalLookup. */
    public static final class CardTypeLookup {
    }
}

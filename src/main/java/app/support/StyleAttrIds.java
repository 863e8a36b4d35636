/*
 * Holds eight fixed int arrays, grouped by the widget kind in their names. They are built once in
 * the static initializer when the class is first initialized, and the class has no methods. A
 * caller that reads these arrays by index depends on the order set here, so entries should not be
 * reordered or removed without updating such callers.
 */
package app.support;

public final class StyleAttrIds {
    public static final int[] buttonAttrs;
    public static final int[] cardAttrs;
    public static final int[] chipAttrs;
    public static final int[] dividerAttrs;
    public static final int[] tabAttrs;
    public static final int[] textAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] viewAttrs;

    static {
        // buttonAttrs gets 12 entries, so its valid indexes run from 0 to 11, and index 12 throws
        // ArrayIndexOutOfBoundsException.
        int[] buttonIds = new int[12];
        buttonIds[0] = 2130903150;
        buttonIds[1] = 2130903151;
        buttonIds[2] = 2130903152;
        buttonIds[3] = 2130903153;
        buttonIds[4] = 2130903339;
        buttonIds[5] = 2130903480;
        buttonIds[6] = 2130903605;
        buttonIds[7] = 2130903606;
        buttonIds[8] = 2130903723;
        buttonIds[9] = 2130903886;
        buttonIds[10] = 2130903911;
        buttonIds[11] = 2130903935;
        buttonAttrs = buttonIds;
        // viewAttrs, the largest array here, gets 19 entries with indexes 0 to 18.
        int[] viewIds = new int[19];
        viewIds[0] = 16844100;
        viewIds[1] = 2130903196;
        viewIds[2] = 2130903199;
        viewIds[3] = 2130903200;
        viewIds[4] = 2130903203;
        viewIds[5] = 2130903204;
        viewIds[6] = 2130903205;
        viewIds[7] = 2130903206;
        viewIds[8] = 2130903207;
        viewIds[9] = 2130903208;
        viewIds[10] = 2130903209;
        viewIds[11] = 2130903210;
        viewIds[12] = 2130903439;
        viewIds[13] = 2130903539;
        viewIds[14] = 2130903602;
        viewIds[15] = 2130903603;
        viewIds[16] = 2130903604;
        viewIds[17] = 2130904034;
        viewIds[18] = 2130904035;
        viewAttrs = viewIds;
        // chipAttrs gets 3 entries.
        int[] chipIds = new int[3];
        chipIds[0] = 2130903464;
        chipIds[1] = 2130903468;
        chipIds[2] = 2130903469;
        chipAttrs = chipIds;
        // tabAttrs gets 5 entries.
        int[] tabIds = new int[5];
        tabIds[0] = 2130903457;
        tabIds[1] = 2130903458;
        tabIds[2] = 2130903459;
        tabIds[3] = 2130903460;
        tabIds[4] = 2130903461;
        tabAttrs = tabIds;
        // toolbarAttrs gets 8 entries.
        int[] toolbarIds = new int[8];
        toolbarIds[0] = 2130903470;
        toolbarIds[1] = 2130903471;
        toolbarIds[2] = 2130903472;
        toolbarIds[3] = 2130903473;
        toolbarIds[4] = 2130903474;
        toolbarIds[5] = 2130903476;
        toolbarIds[6] = 2130903477;
        toolbarIds[7] = 2130903478;
        toolbarAttrs = toolbarIds;
        // dividerAttrs is a single-element array, so only index 0 is valid.
        dividerAttrs = new int[]{2130903040};
        // textAttrs gets 17 entries with indexes 0 to 16.
        int[] textIds = new int[17];
        textIds[0] = 16843056;
        textIds[1] = 16843090;
        textIds[2] = 16843660;
        textIds[3] = 2130903041;
        textIds[4] = 2130903042;
        textIds[5] = 2130903043;
        textIds[6] = 2130903044;
        textIds[7] = 2130903045;
        textIds[8] = 2130903046;
        textIds[9] = 2130903047;
        textIds[10] = 2130903048;
        textIds[11] = 2130903049;
        textIds[12] = 2130903050;
        textIds[13] = 2130903051;
        textIds[14] = 2130903052;
        textIds[15] = 2130903053;
        textIds[16] = 2130903054;
        textAttrs = textIds;
        // cardAttrs gets 12 entries, the same count as buttonAttrs.
        int[] cardIds = new int[12];
        cardIds[0] = 2130903113;
        cardIds[1] = 2130903389;
        cardIds[2] = 2130903565;
        cardIds[3] = 2130903566;
        cardIds[4] = 2130903567;
        cardIds[5] = 2130903568;
        cardIds[6] = 2130903571;
        cardIds[7] = 2130903678;
        cardIds[8] = 2130903679;
        cardIds[9] = 2130903871;
        cardIds[10] = 2130903872;
        cardIds[11] = 2130903967;
        cardAttrs = cardIds;
    }
}

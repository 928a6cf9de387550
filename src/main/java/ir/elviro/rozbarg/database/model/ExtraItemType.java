/*
 * Maps stored integer codes to four constants, falling back to Taghche when no constant matches.
 */
package ir.elviro.rozbarg.database.model;

public enum ExtraItemType {
    Taghche(1), Safir(2), Koshk(3), Naghare(4);

    public final int value;

    ExtraItemType(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(); for example 3 returns Koshk and 0 returns Taghche.
     */
    public static ExtraItemType getExtraItemType(int value) {
        for (ExtraItemType type : values()) {
            if (type.value == value)
                return type;
        }
        return Taghche;
    }
}

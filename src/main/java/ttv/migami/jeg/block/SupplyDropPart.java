/*
 * Names each of the eight crate cells by layer, row and side, for use as the PART block-state
 * value.
 */
package ttv.migami.jeg.block;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum SupplyDropPart implements StringRepresentable {
    BOTTOM_DOWN_LEFT,
    BOTTOM_DOWN_RIGHT,
    BOTTOM_TOP_LEFT,
    BOTTOM_TOP_RIGHT,
    TOP_DOWN_LEFT,
    TOP_DOWN_RIGHT,
    TOP_TOP_LEFT,
    TOP_TOP_RIGHT;

    /**
     * Lowercases with Locale.ROOT so the value does not depend on the system locale; for example,
     * TOP_TOP_RIGHT becomes top_top_right.
     */
    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T> extends Property<T> {
    /**
     * Both arguments are ignored here; the library keeps the name and takes the enum's constants
     * as allowed values.
     */
    public static <T> EnumProperty<T> m_61587_(String name, Class<T> type) { return new EnumProperty<>(); }
}

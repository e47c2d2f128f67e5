// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    /**
     * The name argument is ignored here, unlike the library, which keeps it.
     */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(); }
}

// Stand-in for Forge.
package net.minecraftforge.registries;

public class ForgeRegistries {
    /**
     * Bare objects here, with no lookup or registration, unlike Forge's registries.
     */
    public static final Object BLOCKS = new Object(), BLOCK_ENTITY_TYPES = new Object();
}

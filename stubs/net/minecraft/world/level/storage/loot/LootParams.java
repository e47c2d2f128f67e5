// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public interface DynamicDrop {
        void add(Consumer<ItemStack> output);
    }

    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public final List<DynamicDrop> drops = new ArrayList<>();

        public Builder(ServerLevel level) {}

        public <T> Builder m_287289_(LootContextParam<T> param, T value) { params.put(param, value); return this; }

        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) { return (T) params.get(param); }

        /**
         * The name is ignored here; Minecraft keys dynamic drops by name.
         */
        public Builder m_287145_(ResourceLocation name, DynamicDrop drop) { drops.add(drop); return this; }
    }
}

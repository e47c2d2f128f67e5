// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class LootParams {
    public interface DynamicDrop {
        void add(Consumer<ItemStack> output);
    }

    public static class Builder {
        private final Map<Object, Object> params = new HashMap<>();
        public final List<DynamicDrop> drops = new ArrayList<>();

        public Builder(ServerLevel level) {}

        public Builder m_287289_(Object param, Object value) { params.put(param, value); return this; }

        public Object m_287159_(Object param) { return params.get(param); }

        public Builder m_287145_(ResourceLocation name, DynamicDrop drop) { drops.add(drop); return this; }
    }
}

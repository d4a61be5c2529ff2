// Stand-in for Minecraft's BlockBehaviour: properties and the base of block states.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        float destroyTime;
        boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Only the destroy time is copied, not replaceability, unlike Minecraft, which copies
         * every property.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            return of().strength(block.properties.destroyTime);
        }

        public Properties strength(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }
    }

    public abstract static class BlockStateBase {
        protected final Block owner;
        protected final Map<Property<?>, Object> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Object> values) {
            this.owner = owner;
            this.values = values;
        }

        public Block getBlock() { return owner; }
        public abstract BlockState asState();
        public boolean is(Block block) { return owner == block; }
        public boolean isAir() { return owner == Blocks.AIR; }
        public boolean canBeReplaced() { return owner.properties.replaceable; }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }

        /**
         * A property the state lacks gives null here, unlike Minecraft, which throws.
         */
        @SuppressWarnings("unchecked")
        public <T> T getValue(Property<T> property) {
            return (T) values.get(property);
        }
    }
}

// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.CommonLevelAccessor: entities, blocks and writes together.
package net.minecraft.world.level;

public interface CommonLevelAccessor extends EntityGetter, LevelReader, LevelWriter
{
}

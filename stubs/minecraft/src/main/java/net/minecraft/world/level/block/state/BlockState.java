// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockState: one state of a block.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.extensions.IForgeBlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends BlockBehaviour.BlockStateBase implements IForgeBlockState
{
	// Plain form: {"Name": registered block name, "Properties": {property: value name}}.
	public static final Codec<BlockState> f_61039_ = Codec.of(BlockState::toForm, BlockState::fromForm);

	public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(owner, values);
	}

	private static Object toForm(BlockState state)
	{
		Map<String, Object> form = new LinkedHashMap<>();
		form.put("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
		form.put("Properties", NbtUtils.propertyValues(state));
		return form;
	}

	@SuppressWarnings("unchecked")
	private static BlockState fromForm(Object form)
	{
		if (!(form instanceof Map<?, ?> map) || !(map.get("Name") instanceof String name))
		{
			throw new IllegalArgumentException("Not a block state: " + form);
		}
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
		if (block == null)
		{
			throw new IllegalArgumentException("Unknown block: " + name);
		}
		Object properties = map.get("Properties");
		return NbtUtils.withPropertyValues(block.m_49966_(), properties instanceof Map<?, ?> values ? (Map<String, String>) values : Map.of());
	}
}

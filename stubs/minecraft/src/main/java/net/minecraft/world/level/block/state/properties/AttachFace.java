// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.AttachFace: the face a lever-like block hangs on.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable
{
	FLOOR,
	WALL,
	CEILING;

	@Override
	public String m_7912_()
	{
		return this.name().toLowerCase(Locale.ROOT);
	}
}
